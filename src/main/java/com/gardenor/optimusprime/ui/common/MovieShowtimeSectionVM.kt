package com.gardenor.optimusprime.ui.common

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable

/**
 * A theater heading in a movie's showtime list (item_movie_showtime_section).
 */
class MovieShowtimeSectionVM(
    val theaterName: String?,
    val distance: String?,
    val isFavouriteTheater: Boolean,
    val drawableFavourite: Drawable?
) : BaseObservable()
