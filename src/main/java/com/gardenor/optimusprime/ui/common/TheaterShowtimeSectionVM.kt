package com.gardenor.optimusprime.ui.common

import androidx.databinding.BaseObservable
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Movie

/**
 * A movie heading in a theater's showtime list (item_theater_showtime_section). A numeric
 * certification ("12", "16") is drawn by the PEGI image, any other one ("PG-13") as text.
 */
class TheaterShowtimeSectionVM(movie: Movie, private val onClick: () -> Unit) : BaseObservable() {
    val movieName: String? = movie.title
    val moviePoster: String? = movie.posterPicture
    val moviePegi: String? = movie.certification
    val displayPegiAsText: Boolean = !moviePegi.isNullOrEmpty() && moviePegi.toIntOrNull() == null
    val colorPegi: Int = DSTheme.colors.titleShowtimeSection

    /**
     * Minutes as text: "125" gives "2h05"; null, zero or non-numeric gives "".
     */
    val movieDuration: String = movie.duration?.toIntOrNull()?.takeIf { it > 0 }?.let {
        val minutes = it % 60
        if (minutes < 10) "${it / 60}h0$minutes" else "${it / 60}h$minutes"
    } ?: ""

    fun onClickMovieTitle() = onClick()
}
