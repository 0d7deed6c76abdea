/*
 * Holds LiveData for one booking reference: the booking from the repository, its receipt lines
 * from the database, and values derived from the booking. Derived values treat a null booking as
 * having no food and an empty poster. Button clicks become events that the activity observes to
 * move pages. The four arrow labels are HTML string resources parsed once, at construction. A
 * Timer that callers start and stop polls the booking every minute and posts its
 * prepare-concession flag.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Application
import android.os.Build
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call
import java.util.Timer
import java.util.TimerTask

class TicketStubActivityVM(application: Application, bookingReference: String) : BaseViewModel(application) {

    var prepareConcessionTimer: Timer? = null
    val booking = InjectorUtils.provideRepository(application).getLiveBooking(bookingReference)
    val receiptLines = MyDatabase.get(application).receiptLineDao().getLiveLinesByBookingReference(bookingReference)
    /**
     * This is false while the booking is null.
     */
    val hasFoodAndBeverage = booking.map { it?.hasFoodAndBeverage ?: false }

    val isPrepareConcessionActive = MutableLiveData(false)
    /**
     * The timer posts the same flag every minute, so this copy notifies observers only when the
     * value changes.
     */
    val isPrepareConcessionActiveDistinct = isPrepareConcessionActive.distinctUntilChanged()

    val previousClick = SingleLiveEvent<Unit>()
    val nextClick = SingleLiveEvent<Unit>()

    fun clickOnPrevious() = previousClick.call()
    fun clickOnNext() = nextClick.call()

    val poster = booking.map { it?.moviePoster ?: "" }

    /**
     * On API N and above, the text is parsed with compact mode; older versions use the
     * single-argument call. The other three labels follow the same pattern.
     */
    val nextIsReceipt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(application.getString(R.string.receipt_before_N), FROM_HTML_MODE_COMPACT)
    else
        Html.fromHtml(application.getString(R.string.receipt_after_N))

    val nextIsFood = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(application.getString(R.string.F_B_before_N), FROM_HTML_MODE_COMPACT)
    else
        Html.fromHtml(application.getString(R.string.F_B_after_N))

    val previousIsTicket = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(application.getString(R.string.ticket_before_N), FROM_HTML_MODE_COMPACT)
    else
        Html.fromHtml(application.getString(R.string.ticket_after_N))

    val previousIsFood = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(application.getString(R.string.arrow_F_B_before_N), FROM_HTML_MODE_COMPACT)
    else
        Html.fromHtml(application.getString(R.string.arrow_F_B_after_N))

    /**
     * A booking with exactly one barcode gets the receipt label; any other count, or a null
     * booking, gets the food label.
     */
    val nextText = booking.map {
        if (it?.barcodes?.size == 1)
            nextIsReceipt
        else
            nextIsFood
    }

    /**
     * The first run is immediate (delay 0), then it repeats every 60000 ms, that is, each minute.
     * The task runs on the timer's thread, so it uses postValue. It reads only the booking's
     * current value, and null counts as false.
     */
    fun createPrepareConcessionTimer() {
        prepareConcessionTimer = Timer()
        prepareConcessionTimer?.schedule(object : TimerTask() {
            override fun run() {
                isPrepareConcessionActive.postValue(booking.value?.isPrepareConcessionActive ?: false)
            }
        }, 0, 60000)
    }

    /**
     * Cancels future runs and clears the reference, so a later create starts a new Timer.
     */
    fun deletePrepareConcessionTimer() {
        prepareConcessionTimer?.cancel()
        prepareConcessionTimer?.purge()
        prepareConcessionTimer = null
    }
}
