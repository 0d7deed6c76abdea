package com.gardenor.optimusprime.model

import java.io.Serializable

/**
 * How many of a reward the member can redeem now, and the points still missing for the next one.
 */
data class Entitlement(
    val currentlyAvailable: Int = 0,
    val pointsToNext: Float = 0f
) : Serializable
