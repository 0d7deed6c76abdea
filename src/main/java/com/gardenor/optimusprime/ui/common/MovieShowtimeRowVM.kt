package com.gardenor.optimusprime.ui.common

import androidx.databinding.BaseObservable
import com.gardenor.optimusprime.model.Showtime

/**
 * The showtimes of one grouping at one theater (item_movie_showtime_row); the info button lists
 * the grouping's attributes.
 */
class MovieShowtimeRowVM(
    val showtimes: List<Showtime>,
    val paddingBottom: Float,
    val groupingId: String,
    val groupLabel: String?,
    private val onInfo: () -> Unit
) : BaseObservable() {
    fun openAttributeInfos() = onInfo()
}
