package com.gardenor.optimusprime.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A picked location; date (ms) orders the recent searches, newest first.
 */
@Entity(tableName = "location_history")
data class LocationHistory(
    @PrimaryKey val placeId: String,
    val label: String,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var date: Long = System.currentTimeMillis()
)
