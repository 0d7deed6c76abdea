/*
 * Layout callback that stores the header's measured height in pixels into shared state for the
 * converters to read.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

private class HeaderHeightMeasurer(
    val realHeaderHeight: MutableState<Int>,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        realHeaderHeight.value = coordinates.size.height
    }
}
