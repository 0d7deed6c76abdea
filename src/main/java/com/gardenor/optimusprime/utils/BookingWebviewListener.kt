package com.gardenor.optimusprime.utils

/** Answers the ticket lookup that follows a booking made in the web view. */
interface BookingWebviewListener {
    fun onSuccess(bookingReference: String?)
    fun onError(message: String?)
}
