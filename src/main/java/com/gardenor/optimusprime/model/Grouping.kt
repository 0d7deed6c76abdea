package com.gardenor.optimusprime.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A group of showtimes sharing the same attributes (format, language...), shown in sorting order.
 */
@Entity(tableName = "groupings")
data class Grouping(
    @PrimaryKey val id: String,
    val groupLabel: String,
    val sorting: Int = 0
)
