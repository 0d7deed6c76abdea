/*
 * Turns a list index into that item's key; out-of-range indexes throw.
 */
package com.gardenor.optimusprime.ui.event

class ItemKeyFunction(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = key(items[index])
}
