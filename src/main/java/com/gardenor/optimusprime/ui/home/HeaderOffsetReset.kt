/*
 * Returns the header to fully shown, with offset 0, whenever it receives an events list, whatever
 * that list contains.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.MutableState
import com.gardenor.optimusprime.model.EventWithType

private class HeaderOffsetReset(
    val headerOffset: MutableState<Float>,
) : (List<EventWithType>) -> Unit {

    override fun invoke(events: List<EventWithType>) {
        headerOffset.value = 0f
    }
}
