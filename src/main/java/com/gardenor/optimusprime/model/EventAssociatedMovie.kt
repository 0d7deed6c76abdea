package com.gardenor.optimusprime.model

import androidx.room.Entity

/**
 * A movie shown in an event, known by its boxoffice id.
 */
@Entity(tableName = "event_movies", primaryKeys = ["eventId", "boxofficeId"])
data class EventAssociatedMovie(
    val eventId: String,
    val boxofficeId: String
)
