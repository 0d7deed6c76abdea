/*
 * Renders one selectable filter row in Compose: a display-only checkbox, the filter name and,
 * optionally, a faint divider below. The checked state comes from a per-filter FilterViewModel
 * that watches the shared list of selected ids, so the row redraws whenever that list changes.
 * Tapping the row only reports the id through onClick, so the caller must update selectedFilterIds
 * before the checkbox changes.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gardenor.optimusprime.ds.DSTheme

@Composable
fun FilterComponent(
    id: String,
    name: String,
    selectedFilterIds: LiveData<List<String>>,
    onClick: (id: String) -> Unit,
    hasBottomDivider: Boolean = false
) {
    // Keyed by id so each filter row gets its own ViewModel in the store; without the key, every
    // row would reuse the first instance and show that filter's state.
    val model: FilterViewModel =
        viewModel(key = id, factory = FilterVMFactory(id, selectedFilterIds))
    // Starts as false until the LiveData delivers its first value.
    val state = model.checked.observeAsState(false)
    Row(
        modifier = Modifier
            .clickable {
                onClick(model.id)
            }
            .background(Color(DSTheme.colors.colorSecondary)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onCheckedChange is null, so the box takes no input of its own; the row's click is the
        // only way to toggle it.
        Checkbox(
            checked = state.isChecked(),
            onCheckedChange = null,
            modifier = Modifier.padding(12.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = Color(DSTheme.colors.colorAccentText)
            )
        )
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = Color(DSTheme.colors.text),
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
    if (hasBottomDivider) {
        Divider(
            modifier = Modifier
                .padding(start = 48.dp, end = 8.dp)
                .alpha(.1f),
            color = Color(DSTheme.colors.colorAccentText),
            thickness = 1.dp
        )
    }

}

private fun State<Boolean>.isChecked(): Boolean {
    return this.value
}
