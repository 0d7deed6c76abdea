package com.gardenor.optimusprime.ui.common.list

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gardenor.optimusprime.ui.common.BaseViewModel

/**
 * State of a list screen as default_list binds it: the progress bar shows until dataLoaded, the
 * list once loaded, the empty or error state when empty (error when error is set too), and the
 * reload button calls reload().
 */
open class ListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * True when the loaded list has no row. A subclass overrides it with a LiveData mapped from
     * its rows.
     */
    open val empty: LiveData<Boolean> = MutableLiveData(false)

    /**
     * True to leave room for an action bar above the list.
     */
    open val hasMargin: Boolean = false

    val dataLoaded = ObservableBoolean(false)
    val error = ObservableBoolean(false)

    /**
     * Back to the loading state; a subclass fetches its rows again and sets dataLoaded, or error.
     */
    open fun reload() {
        error.set(false)
        dataLoaded.set(false)
    }
}
