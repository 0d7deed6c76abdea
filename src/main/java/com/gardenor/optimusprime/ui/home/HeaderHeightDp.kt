/*
 * Converts the measured header height from pixels to Dp using the given density. For example, 100
 * px at density 2 gives 50.dp.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private class HeaderHeightDp(
    val density: Density,
    val realHeaderHeight: MutableState<Int>,
) : () -> Dp {

    override fun invoke(): Dp {
        return density.run { realHeaderHeight.value.toDp() }
    }
}
