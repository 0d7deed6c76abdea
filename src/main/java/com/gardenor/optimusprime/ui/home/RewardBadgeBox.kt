/*
 * Shows a reward count badge on the accent colour only when the reward is available and the
 * build's theater entity isn't CGR; otherwise nothing is emitted.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.TheaterEntity

@Composable
internal fun BoxScope.RewardBadgeBox(
    available: Boolean,
    quantity: Int
) {
    if (available && BuildConfig.THEATER_ENTITY != TheaterEntity.CGR) {
        Badge(
            backgroundColor = Color(DSTheme.colors.colorAccent),
            content = { RewardBadgeCount(quantity) }
        )
    }
}
