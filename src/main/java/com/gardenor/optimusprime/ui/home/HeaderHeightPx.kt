/*
 * Converts the header height from Dp back to whole pixels as a Float. For example, 50.dp at
 * density 2 gives 100f.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private class HeaderHeightPx(
    val density: Density,
    val headerHeight: State<Dp>,
) : () -> Float {

    override fun invoke(): Float {
        return density.run { headerHeight.value.roundToPx().toFloat() }
    }
}
