/*
 * Draws the contents of a filter bottom sheet. It shows a centred title with the event count, then
 * a "see all" row that selects all filters, a faint divider, and a lazy list of the individual
 * filters. It holds no state of its own. The count, the select-all flag and the filter list are
 * read from Compose State, so changes to them recompose the sheet. Every click goes to the
 * fragment, which must update those states for the checkboxes to change.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme

/**
 * Takes a ColumnScope so the caller's column lays out the title, row, divider and list in order
 * from top to bottom.
 */
internal class FilterBottomSheetContent(
    val eventsCount: State<Int>,
    val fragment: EventsFragment,
    val isSelectAllEnabled: State<Boolean>,
    val filtersList: State<List<EventFilterWithCount>>,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text(
            text = buildAnnotatedString {
                // The title is the uppercased filter_events string followed by the count in
                // brackets, so a count of 12 ends in " (12)". The same count also appears on the
                // see-all row.
                append(stringResource(R.string.filter_events).uppercase())
                append(" (${eventsCount.value})")
            },
            modifier = Modifier.fillMaxWidth(),
            color = Color(DSTheme.colors.text),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The click handler is added before the background, so the click area and ripple cover the
        // whole tinted row.
        val modifier = Modifier
            .clickable { fragment.onSelectAllClick() }
            .background(Color(DSTheme.colors.colorSecondary))

        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Passing null for onCheckedChange makes the checkbox display-only. A tap anywhere on
            // the row goes to onSelectAllClick, and the box shows only what isSelectAllEnabled
            // holds.
            Checkbox(
                checked = isSelectAllEnabled.value,
                onCheckedChange = null,
                modifier = Modifier.padding(12.dp),
                colors = CheckboxDefaults.colors(checkedColor = Color(DSTheme.colors.colorAccentText)),
            )

            // The label has a weight of 1, so it takes the rest of the row's width and is cut
            // short with an ellipsis on one line.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.see_all))
                    append(" (${eventsCount.value})")
                },
                modifier = Modifier.weight(1f),
                color = Color(DSTheme.colors.text),
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        Divider(
            modifier = Modifier
                .padding(start = 48.dp, end = 8.dp)
                .alpha(0.1f),
            color = Color(DSTheme.colors.colorAccentText),
            thickness = 1.dp,
        )

        // The list content is a FilterListContent object rather than a lambda. It reads
        // filtersList each time the list content is rebuilt.
        LazyColumn(
            modifier = Modifier.padding(bottom = 54.dp),
            content = FilterListContent(filtersList, fragment),
        )
    }
}
