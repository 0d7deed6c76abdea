package com.gardenor.optimusprime.ui.event

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; two wrappers are equal when they wrap the same function.
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
  override fun onChanged(value: T) = function(value)

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean {
    // Matches any observer adapter, so a separate wrapper around the same function counts as
    // equal.
    return if (other is Observer<*> && other is FunctionAdapter) {
      getFunctionDelegate() == other.functionDelegate
    } else false
  }

  /**
   * Hash follows the delegate so it agrees with equals.
   */
  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
