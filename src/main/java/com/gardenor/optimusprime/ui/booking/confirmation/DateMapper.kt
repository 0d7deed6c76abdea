/*
 * Turns a booking's showtime into display text. It parses showtimeDate with roomDateFormat and
 * reformats it with displayTicketDateUSFormat.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.utils.Utils

internal object DateMapper : (Booking?) -> String by { booking ->
    booking?.run {
        // A null booking skips parsing, and orEmpty turns the result into an empty string.
        Utils.displayTicketDateUSFormat.format(Utils.roomDateFormat.parse(showtimeDate))
    }.orEmpty()
}
