/*
 * Exposes a booking's title, poster, reformatted showtime and dimming to data binding; a click
 * opens the booking's ticket stub by its reference.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Activity
import androidx.databinding.BaseObservable
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.Utils

/**
 * One ticket of the member's list; past tickets are dimmed, a tap opens the ticket stub.
 */
class TicketItemVM(private val activity: Activity, private val booking: Booking) : BaseObservable() {
    val movieTitle = booking.movieTitle
    val moviePoster = booking.moviePoster
    /**
     * Parsed with roomDateFormat and formatted again with displayTicketDateUSFormat. Null when the
     * booking has no date.
     */
    val showtimeDate: String? = booking.showtimeDate?.let { date ->
        Utils.roomDateFormat.parse(date)?.let { Utils.displayTicketDateUSFormat.format(it) }
    }
    /**
     * Past tickets are drawn at half opacity.
     */
    val alpha = if (booking.isPastTicket) 0.5f else 1f

    fun onClick() {
        activity.startActivity(TicketStubActivity.newIntent(activity, booking.bookingReference, false))
    }
}
