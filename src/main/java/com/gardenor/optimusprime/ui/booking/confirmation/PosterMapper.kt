/*
 * Maps a booking to its poster value, or an empty string.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import com.gardenor.optimusprime.model.Booking

internal object PosterMapper : (Booking?) -> String by { booking ->
    booking?.moviePoster.orEmpty()
}
