/*
 * Zero-argument callback that adds its attribute to, or removes it from, the fragment's showtime
 * filters.
 */
package com.gardenor.optimusprime.ui.event

import com.gardenor.optimusprime.model.Attribute

internal class FilterToggle(private val fragment: EventFragment, private val attribute: Attribute) : () -> Unit {
  override fun invoke() {
    fragment.showtimeFiltersVM.addOrRemoveFilter(attribute)
  }
}
