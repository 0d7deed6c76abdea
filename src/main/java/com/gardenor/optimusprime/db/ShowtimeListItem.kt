package com.gardenor.optimusprime.db

import com.gardenor.optimusprime.model.Showtime

/**
 * The rows of a showtime section: a theater header, its showtimes per grouping, or a message.
 */
sealed class ShowtimeListItem

data class TheaterItem(
    val theaterId: Int,
    val name: String,
    val distance: String,
    val favourite: Boolean
) : ShowtimeListItem()

data class ShowtimesForTheaterGroupItem(
    val theaterId: Int,
    val showtimes: MutableList<Showtime>,
    val groupLabel: String,
    val groupingId: String
) : ShowtimeListItem()

/**
 * days lists other days (already formatted for display) that have showtimes; null for a showtime
 * without a day.
 */
data class EmptyFilterItem(
    val message: String,
    val days: List<String?> = emptyList()
) : ShowtimeListItem()
