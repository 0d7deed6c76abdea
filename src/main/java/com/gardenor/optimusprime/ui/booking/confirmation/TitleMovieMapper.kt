/*
 * Maps a booking to its movie title, or an empty string.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import com.gardenor.optimusprime.model.Booking

internal object TitleMovieMapper : (Booking?) -> String by { booking ->
    booking?.movieTitle.orEmpty()
}
