package com.gardenor.optimusprime.model

import androidx.room.Entity

/**
 * Links a showtime to the event it was fetched for.
 */
@Entity(tableName = "event_showtimes", primaryKeys = ["eventId", "showtimeId"])
data class EventShowtime(
    val eventId: String,
    val showtimeId: String
)
