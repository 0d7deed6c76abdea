/*
 * Renders the quantity as plain text in the secondary theme colour, used as the badge content in
 * RewardBadgeBox.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.gardenor.optimusprime.ds.DSTheme

@Composable
internal fun RowScope.RewardBadgeCount(
    quantity: Int
) {
    Text(
        text = "$quantity",
        color = Color(DSTheme.colors.colorSecondary)
    )
}
