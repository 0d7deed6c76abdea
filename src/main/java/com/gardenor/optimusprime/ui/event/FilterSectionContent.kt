/*
 * Fills a lazy row with one filter button per attribute. Each button gets the fragment's active
 * filters and a FilterToggle that adds or removes that attribute.
 */
package com.gardenor.optimusprime.ui.event

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.ui.common.views.FilterButton

internal class FilterSectionContent(
    private val attributesDelegate: State<List<Attribute>?>,
    private val fragment: EventFragment
) : (LazyListScope) -> Unit {
  override fun invoke(lazyRow: LazyListScope) {
    // Throws if the attribute state is still null, so the row must only be built once the state
    // holds a list.
    val items = attributesDelegate.value!!
    lazyRow.items(items.size, null, { null }) { index ->
      val attribute = items[index]
      FilterButton(attribute,
          fragment.showtimeFiltersVM.activeFilters,
          FilterToggle(fragment, attribute),
          fragment.requireActivity())
    }
  }
}
