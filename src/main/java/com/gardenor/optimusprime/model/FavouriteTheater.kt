package com.gardenor.optimusprime.model

/**
 * A theater with its favourite flag and its distance to the user (-1 when unknown).
 */
data class FavouriteTheater(
    val theater: Theater,
    val favourite: Boolean,
    val distanceInMilesOrKilometer: Double,
    val id: Int
) {
    val distance: Double
        get() = distanceInMilesOrKilometer
}
