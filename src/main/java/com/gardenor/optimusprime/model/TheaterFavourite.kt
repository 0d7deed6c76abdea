package com.gardenor.optimusprime.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A theater the user marked as favourite.
 */
@Entity(tableName = "favourite_theaters")
data class TheaterFavourite(@PrimaryKey val theaterId: Int)
