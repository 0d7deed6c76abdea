/*
 * Supplies the header's vertical offset as an IntOffset, with x always 0. The offset is rounded,
 * so -12.6 becomes -13.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

private class HeaderIntOffset(
    val headerOffset: MutableState<Float>,
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        return IntOffset(0, headerOffset.value.roundToInt())
    }
}
