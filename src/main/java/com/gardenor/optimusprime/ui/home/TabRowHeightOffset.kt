/*
 * Gives a fixed vertical offset equal to the tab row height, rounded (55.6 becomes 56); density is
 * not used.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class TabRowHeightOffset(private val tabRowHeight: Float) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset = IntOffset(x = 0, y = tabRowHeight.roundToInt())
}
