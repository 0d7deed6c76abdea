/*
 * Joins screen and theater names as "screen - theater". A missing booking gives an empty string.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import com.gardenor.optimusprime.model.Booking

internal object LocationMapper : (Booking?) -> String by { booking ->
    booking?.run {
        "${screenName.orEmpty()} - ${theaterName.orEmpty()}"
    }.orEmpty()
}
