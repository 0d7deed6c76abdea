/*
 * Maps a booking to its movie certification, or null without a booking.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import com.gardenor.optimusprime.model.Booking

internal object CertificationMapper : (Booking?) -> String? by { booking ->
    booking?.movieCertification
}
