package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.model.EventWithType

/**
 * The events list: a spacer as tall as the filter header drawn over the list's top, then one
 * EventItem per displayed event.
 */
fun LazyListScope.eventsListContent(
    headerHeight: Dp,
    displayedEvents: State<List<EventWithType>>,
    fragment: EventsFragment,
) {
    item { Spacer(modifier = Modifier.height(headerHeight.coerceAtLeast(0.dp))) }
    items(displayedEvents.value, key = { it.event.id }) { eventWithType ->
        EventItem(fragment.requireContext(), eventWithType)
    }
}

/**
 * Body of the filter bottom sheet: FilterBottomSheetContent, with each filter row marked selected
 * from the view model's selected filter ids.
 */
@Composable
fun ColumnScope.filterBottomSheetContent(
    eventsCount: Int,
    fragment: EventsFragment,
    isSelectAllEnabled: Boolean,
    filters: List<EventFilterWithCount>,
) {
    val selectedIds = fragment.viewModel.selectedFilterIds.observeAsState(listOf())
    FilterBottomSheetContent(
        rememberUpdatedState(eventsCount),
        fragment,
        rememberUpdatedState(isSelectAllEnabled),
        rememberUpdatedState(filters.map { it.withSelected(selectedIds.value.contains(it.eventType.id)) }),
    ).invoke(this)
}
