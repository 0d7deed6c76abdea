/*
 * Builds the display state for one e-ticket from a fixed Booking: the title, poster, screen,
 * seats, formatted date and time, and the barcode or reference number. It also drives two
 * interactive parts. Saving to Google Pay sets saveOnGooglePay, and visibilityGooglePlayButton
 * recomputes from it. The locker flow runs from requestUnlockTicket to isLocked, which
 * lockTicketText maps to a message, colour and weight. Every showtime check compares the current
 * clock with booking.showtimeDate parsed by the room date format.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Application
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.Utils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EticketTicketFragmentVM(application: Application, val booking: Booking) : BaseViewModel(application) {
    val premiumVisibility = false

    /**
     * Starts at "" so the switchMap below emits as soon as it is observed and the button can start
     * out VISIBLE.
     */
    var saveOnGooglePay = SingleLiveEvent<String>().apply { value = "" }
    val isGooglePlayButtonLoading = MutableLiveData(View.GONE)

    private val isLocked = MutableLiveData(false)
    /**
     * Emits false for every isLocked value, so the lock state never changes the Google Pay button.
     */
    val ticketIsLocked = isLocked.map { false }

    // Hidden without an order id or for past tickets; kept invisible once a save was requested
    val visibilityGooglePlayButton = saveOnGooglePay.switchMap { gPay ->
        ticketIsLocked.map {
            if (booking.externalOrderId.isNullOrEmpty() || booking.isPastTicket) View.GONE else if (gPay.isNotEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }
    var visibilityCancelButton = !booking.cancellationUrl.isNullOrEmpty()

    val title = booking.movieTitle

    val textBarCode = getString(application, R.string.ticket_scan_for_entry)
    /**
     * Parsed once at construction; the time and date fields below all format this same value.
     */
    val completeDate = Utils.getRoomDateFormat().parse(booking.showtimeDate)

    val posterLarge = booking.moviePoster
    val poster = booking.moviePoster

    val pegi = booking.movieCertification
    val startTime = Utils.getHourUSticket().format(completeDate)
    val pm = Utils.getPmOrAm().format(completeDate)
    val screen = booking.screenName

    /**
     * An empty string when the booking has no seats, which hides the seats row through
     * seatsVisibility.
     */
    val seats = booking.seats?.let { Utils.getFormattedSeats(it) } ?: ""
    val seatsVisibility = seats.isNotEmpty()

    val date = Utils.getDisplayDateMonthUSFormat().format(completeDate)
    val theater = booking.theaterName
    /**
     * Uses the e-ticket code when one exists and is non-empty, and otherwise falls back to the
     * booking reference.
     */
    val number = Utils.getEticketCode(booking.barcodes)?.code.orEmpty().ifEmpty { booking.bookingReference }
    val isBarcode = Utils.isBarcode(Utils.getEticketCode(booking.barcodes))

    val lockerIsLoading = MutableLiveData(false)
    val triggerAnimation = MutableLiveData(false)
    /**
     * Rewritten inside the lockTicketText mapping, so these values only match the shown text after
     * that mapping has run for an observer.
     */
    var lockTicketTextColor: Color = Color(DSTheme.colors.eTicketText)
    var lockTicketTextWeight: FontWeight = FontWeight.Normal
    /**
     * The 30-minute check wins over the lock state. With a 20:00 showtime and the clock at 19:20,
     * it shows the "locked before" text even when isLocked is true. At 19:45 it follows isLocked.
     */
    val lockTicketText = isLocked.map {
        lockTicketTextColor = Color(DSTheme.colors.eTicketText)
        lockTicketTextWeight = FontWeight.Normal
        if (is30minutesBeforeShowtime()) {
            getString(application, R.string.locker_description_locked_before)
        } else if (it) {
            lockTicketTextColor = Color(DSTheme.colors.greenText)
            lockTicketTextWeight = FontWeight.Bold
            getString(application, R.string.locker_description_locked)
        } else {
            getString(application, R.string.locker_description_unlocked)
        }
    }

    fun clickOnSaveOnGooglePlay() {
        isGooglePlayButtonLoading.value = View.VISIBLE
        // A non-empty id here turns the button INVISIBLE. A missing id cannot reach this path
        // visibly, because the button is GONE for it.
        saveOnGooglePay.value = booking.externalOrderId
    }

    fun is30minutesBeforeShowtime(): Boolean {
        val showTime = booking.showtimeDate?.let { Utils.getRoomDateFormat().parse(it)?.time }
        // 30 * 60 * 1000 is 1,800,000 ms. True when now is at or before showtime minus 30 minutes.
        // A null or unparseable date gives false.
        return showTime?.let { System.currentTimeMillis() <= it - (30 * 60 * 1000) } ?: false
    }

    fun requestUnlockTicket() {
        // Set with value, so this must run on the main thread. Inside the IO coroutine only
        // postValue is used.
        lockerIsLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            delay(500)
            lockerIsLoading.postValue(false)
            // Within 30 minutes of showtime, or after it, the ticket becomes locked and the
            // animation fires. Earlier than that, it stays unlocked.
            if (!is30minutesBeforeShowtime()) {
                isLocked.postValue(true)
                triggerAnimation.postValue(true)
            } else {
                isLocked.postValue(false)
            }
        }
    }
}
