package com.gardenor.optimusprime.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * day is in Utils.roomDayFormat and startsAt in Utils.roomDateFormat.
 */
@Entity(tableName = "showtimes")
data class Showtime(
    @PrimaryKey val id: String,
    val movieId: String,
    val theaterId: Int,
    val groupingId: String,
    val day: String? = null,
    val startsAt: String? = null,
    val bookingUrl: String? = null
)
