/*
 * Wraps a function as a LiveData observer that forwards each changed value to it. Equality and
 * hashing both use the wrapped function, so separate wrappers of one function act as one observer.
 */
package com.gardenor.optimusprime.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class EventsFragmentObserver(val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equal to any observer that is also a FunctionAdapter whose delegate equals this wrapper's
     * function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any) {
        function.invoke(value)
    }
}
