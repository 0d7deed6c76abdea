/*
 * Wraps a clear callback in a new lambda that forwards the call to it.
 */
package com.gardenor.optimusprime.ui.common.views

private fun BaseSearchFieldClear(onClear: () -> Unit): () -> Unit = { onClear() }
