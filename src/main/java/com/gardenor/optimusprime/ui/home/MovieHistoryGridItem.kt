/*
 * Adapts the fragment's MovieHistoryItem composable into a callable grid cell that draws one
 * Booking per call.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.gardenor.optimusprime.model.Booking

/**
 * Les items de la grille des tickets
 */
class MovieHistoryGridItem(private val fragment: AccountFragment) {

    @Composable
    operator fun invoke(gridItems: BoxScope, ticket: Booking) {
        fragment.MovieHistoryItem(booking = ticket)
    }
}
