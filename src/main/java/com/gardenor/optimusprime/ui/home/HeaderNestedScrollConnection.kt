/*
 * Collapses the header as content scrolls. It slides the header offset between zero and minus the
 * header height, and leaves every scroll delta for the child.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

private class HeaderNestedScrollConnection(
    val headerOffset: MutableState<Float>,
    val headerHeightPx: State<Float>,
) : NestedScrollConnection {

    // Override onPreScroll to intercept the scroll event and adjust the header's position
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // For example, with a height of 120 and an offset of -100, a scroll of -50 gives -150,
        // which is clamped to -120.
        headerOffset.value = (headerOffset.value + available.y).coerceIn(-headerHeightPx.value, 0f)
        // Consuming nothing means the list still scrolls by the full amount while the header
        // moves.
        return Offset.Zero
    }
}
