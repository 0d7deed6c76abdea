/*
 * Moves the shared tab row offset by each vertical scroll delta before children scroll, which
 * hides or shows the row.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

internal class TabRowNestedScrollConnection(
    private val tabRowHeight: Float,
    private val tabRowOffset: MutableState<Float>
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // With height 100, offset -30 and delta -90, the sum is -120, which clamps to -100.
        val newOffset = tabRowOffset.value + available.y

        // Keep the tab row between fully hidden and fully shown
        tabRowOffset.value = newOffset.coerceIn(
            minimumValue = -tabRowHeight,
            maximumValue = 0f
        )
        // Consumes nothing, so children still scroll by the full delta.
        return Offset.Zero
    }
}
