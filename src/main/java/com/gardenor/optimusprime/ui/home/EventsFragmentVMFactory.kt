/*
 * Supplies an EventsFragmentVM built on the given context to a ViewModelProvider.
 */
package com.gardenor.optimusprime.ui.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EventsFragmentVMFactory(private val context: Context) : ViewModelProvider.Factory {
    /**
     * The cast holds only when modelClass is EventsFragmentVM.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EventsFragmentVM(context) as T
}
