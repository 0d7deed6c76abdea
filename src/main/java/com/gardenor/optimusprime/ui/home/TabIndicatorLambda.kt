/*
 * Draws the tab row's underline under the tab that matches the pager's current page. It uses the
 * default indicator height and the theme's accent color.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.gardenor.optimusprime.ds.DSTheme

internal class TabIndicatorLambda(private val pagerState: PagerState) {

    @Composable
    operator fun invoke(indicatorTabPositions: List<TabPosition>) {
        // The list needs one position per page: on page 2 the indicator sits under the third tab,
        // and a shorter list throws.
        val currentTabPosition = indicatorTabPositions[pagerState.currentPage]
        TabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffset(currentTabPosition),
            height = TabRowDefaults.IndicatorHeight,
            color = Color(DSTheme.colors.colorAccent)
        )
    }
}
