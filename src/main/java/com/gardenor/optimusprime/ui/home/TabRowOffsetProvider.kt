/*
 * Turns the shared tab row offset into a vertical IntOffset, reading it on each call so the layout
 * follows scrolling; density is not used.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class TabRowOffsetProvider(private val tabRowOffset: MutableState<Float>) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset = IntOffset(
        x = 0,
        y = tabRowOffset.value.roundToInt()
    )
}
