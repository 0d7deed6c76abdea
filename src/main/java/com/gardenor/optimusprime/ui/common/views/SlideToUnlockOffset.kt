/*
 * Builds an offset lambda that moves the thumb sideways by the swipe state's current offset.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * The float offset is rounded to whole pixels, so 12.6f gives x = 13, and y stays 0.
 */
internal fun SlideToUnlockOffset(swipeState: SwipeableState<SlideToUnlockAnchor>): (Density) -> IntOffset = {
    IntOffset(x = swipeState.offset.value.roundToInt(), y = 0)
}
