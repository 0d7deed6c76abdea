/*
 * Holds one filter's checked flag, true whenever the shared selected-id list contains this id.
 */
package com.gardenor.optimusprime.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

class FilterViewModel(
    val id: String,
    val selectedFilterIds: LiveData<List<String>>
) : ViewModel() {

    val checked: LiveData<Boolean> = selectedFilterIds.map {
        it.contains(id)
    }
}
