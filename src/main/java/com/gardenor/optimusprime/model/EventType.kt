package com.gardenor.optimusprime.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An event type, used as a filter of the events tab.
 */
@Entity(tableName = "event_types")
data class EventType(
    @PrimaryKey val id: String,
    val name: String,
    val apiOrder: Int = 0
)
