/*
 * Loads one booking and its receipt lines as LiveData by booking reference. It derives the title,
 * poster and certification, each falling back to "" while the booking is null. The booking and
 * lines together feed orderLineList.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.ui.common.CancelReservationItem
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.Utils

class ReceiptTicketFragmentVM(application: Application, bookingReference: String) :
    BaseViewModel(application) {
    val premiumVisibility = false

    val booking = InjectorUtils.provideRepository(application).getLiveBooking(bookingReference)
    val receiptLines = MyDatabase.get(application).receiptLineDao()
        .getLiveLinesByBookingReference(bookingReference)

    val title = booking.map {
        it?.movieTitle ?: ""
    }
    val posterLarge = booking.map {
        it?.moviePoster ?: ""
    }
    val pegi = booking.map {
        it?.movieCertification ?: ""
    }

    /**
     * Each booking emission re-maps receiptLines, so the list is rebuilt whenever either source
     * changes, always using the latest booking.
     */
    val orderLineList: LiveData<List<OrderItem>> = booking.switchMap { bookingValue ->
        receiptLines.map {
            if (bookingValue != null && it != null) {
                val list =
                    Utils.getReceiptAsList(getApplication<Application>(), bookingValue, it, false)
                // A cancel row is added only for upcoming bookings with a non-empty cancellation
                // URL.
                if (!bookingValue.isPastTicket && bookingValue.cancellationUrl?.isNotEmpty() == true) {
                    list.add(CancelReservationItem(bookingValue.cancellationUrl, bookingReference))
                }
                // Copies the mutable working list into the List exposed to observers.
                list.toList()
            } else {
                Log.e("ReceiptTicketFragmentVM", "Found booking:$bookingValue, receiptLines:$it")
                // Emits an empty list while either the booking or its lines are null, for example
                // before both have loaded.
                listOf()
            }
        }
    }
}
