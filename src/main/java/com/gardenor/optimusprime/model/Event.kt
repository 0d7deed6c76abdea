package com.gardenor.optimusprime.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An event of the events tab. startDate and endDate are in Utils.roomDateFormat; theaterIds are the
 * theaters that show it.
 */
@Entity(tableName = "events")
data class Event(
    @PrimaryKey val id: String,
    val name: String,
    val typeId: String,
    val apiOrder: Int = 0,
    val poster: String? = null,
    val still: String? = null,
    val location: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val description: String? = null,
    val shortDescription: String? = null,
    val bookingUrl: String? = null,
    val buttonLabel: String? = null,
    val theaterIds: List<Int> = emptyList()
)
