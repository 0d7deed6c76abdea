package com.gardenor.optimusprime.ui.common

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

/**
 * Base of the screen view models: an AndroidViewModel that data binding can observe.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application), Observable {
    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /** Tells the bindings that every property changed. */
    fun notifyChange() {
        callbacks.notifyCallbacks(this, 0, null)
    }

    fun getString(context: Context, @StringRes resId: Int): String = context.getString(resId)
}
