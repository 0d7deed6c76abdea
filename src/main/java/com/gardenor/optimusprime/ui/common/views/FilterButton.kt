/*
 * Renders an attribute name as a pill-shaped, clickable chip whose selected look comes from
 * observing activeFilters. A DisposableEffect registers an Observer with the activity as lifecycle
 * owner and removes it when the chip leaves composition or when activeFilters or attribute change.
 * As a result, each chip holds at most one observer. The observer writes local Compose state,
 * which recomposes the chip. A click only calls onClick; the chip turns selected once the LiveData
 * emits a list containing the attribute.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Attribute

/**
 * One attribute of the filter row: filled with the accent colour while it is an active filter.
 * The active filters are observed for the lifetime of the activity that shows the row.
 */
@Composable
fun FilterButton(attribute: Attribute, activeFilters: LiveData<List<Attribute>>, onClick: () -> Unit, activity: FragmentActivity) {
    // Starts unselected. LiveData then delivers its current value to the new observer once the
    // activity is at least started.
    var selected by remember { mutableStateOf(false) }
    DisposableEffect(activeFilters, attribute) {
        val observer = Observer<List<Attribute>> { filters ->
            selected = filters.any { it.name.equals(attribute.name, ignoreCase = true) }
        }
        activeFilters.observe(activity, observer)
        onDispose { activeFilters.removeObserver(observer) }
    }
    // One shape is used for the clip, the background and the border, so their corners line up.
    val shape = RoundedCornerShape(16.dp)
    // The first padding spaces chips apart outside the border and the click area; the last one
    // sits inside, around the text.
    Text(
        text = attribute.name ?: "",
        fontSize = 14.sp,
        color = Color(if (selected) DSTheme.colors.colorSecondary else DSTheme.colors.text),
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 6.dp)
            .clip(shape)
            .background(Color(if (selected) DSTheme.colors.colorAccent else DSTheme.colors.colorSecondary))
            .border(1.dp, Color(DSTheme.colors.colorAccent), shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp)
    )
}
