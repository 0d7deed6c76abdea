/*
 * Supplies a FilterViewModel, built on an id and the shared selected-filter-id LiveData, to a
 * ViewModelProvider.
 */
package com.gardenor.optimusprime.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FilterVMFactory(
    private val id: String,
    private val selectedFilterIds: LiveData<List<String>>
) : ViewModelProvider.Factory {
    /**
     * create ignores modelClass and returns a FilterViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FilterViewModel(id, selectedFilterIds) as T
}
