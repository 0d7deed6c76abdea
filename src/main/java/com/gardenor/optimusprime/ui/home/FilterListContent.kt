/*
 * Builds the rows of the filter list inside a LazyColumn. Each row holds a checkbox and the
 * filter's display name. It reads the current list from State when the scope is filled, and each
 * row reports taps by filter id to the fragment. The checkbox only shows the filter's selected
 * flag, so a row changes only after the fragment updates the list.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.ds.DSTheme

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed directly as LazyColumn content.
 */
internal class FilterListContent(
    val filtersList: State<List<EventFilterWithCount>>,
    val fragment: EventsFragment,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        val list = filtersList.value

        // Items are keyed by filterId. This keeps each row's identity when filters are reordered,
        // and it means two filters with the same id would break the list, because lazy list keys
        // must be unique.
        scope.itemsIndexed(list, key = { _, item -> item.filter.filterId }) { _, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { fragment.onFilterFromMenuClicked(item.filter.filterId) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox is display-only with a null callback, so the row's clickable
                // handles the tap instead.
                Checkbox(
                    checked = item.filter.selected,
                    onCheckedChange = null,
                    modifier = Modifier.padding(12.dp),
                    colors = CheckboxDefaults.colors(checkedColor = Color(DSTheme.colors.colorAccentText)),
                )

                Text(
                    text = item.displayName,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    color = Color(DSTheme.colors.text),
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
