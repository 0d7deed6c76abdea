package com.gardenor.optimusprime.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * releaseDate is in Utils.apiDateFormat; duration is in minutes, as text.
 */
@Entity(tableName = "movies")
data class Movie(
    @PrimaryKey val id: String,
    val title: String,
    val boxofficeId: String? = null,
    val externalId: String? = null,
    val duration: String? = null,
    val releaseDate: String? = null,
    val posterPicture: String? = null,
    val stillPicture: String? = null,
    val certification: String? = null,
    val synopsis: String? = null,
    val trailer: String? = null,
    val premium: Boolean? = null,
    val isInNowPlaying: Boolean? = null
)
