package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.utils.BasicListener
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.Utils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

/**
 * The food and beverage page of a ticket stub: the pick-up code, the food lines of the receipt and
 * the order's preparation status, which the member starts once at the theater.
 */
class EticketFoodFragmentVM(application: Application, val booking: Booking) : BaseViewModel(application) {
    private val repository = InjectorUtils.provideRepository(application)
    private val liveBooking = repository.getLiveBooking(booking.bookingReference)
    private val isLoading = MutableLiveData(false)

    /** A non-empty value is the order id of a wallet save in progress. */
    val saveOnGooglePay = SingleLiveEvent<String>().apply { value = "" }
    val visibilityGooglePlayButton = saveOnGooglePay.map {
        if (booking.externalOrderId.isNullOrEmpty() || booking.isPastTicket) View.GONE
        else if (it.isNotEmpty()) View.INVISIBLE else View.VISIBLE
    }

    val posterLarge = booking.moviePoster.orEmpty()
    val number = Utils.getEticketCode(booking.barcodes)?.code.orEmpty().ifEmpty { booking.bookingReference }

    val orderLineList: LiveData<List<OrderItem>> = liveBooking.switchMap { current ->
        MyDatabase.get(application).receiptLineDao().getLiveLinesByBookingReference(booking.bookingReference).map {
            if (current == null) listOf() else Utils.getReceiptAsList(application, current, it, true).toList()
        }
    }

    val orderStatusDisplayed = liveBooking.map {
        getString(application, if (it?.isPrepareConcessionActive == true) R.string.order_status_preparing else R.string.order_status_waiting)
    }
    val startMyOrderButtonEnabled = isLoading.switchMap { loading ->
        liveBooking.map { !loading && it?.isPrepareConcessionActive == false && !it.isPastTicket }
    }

    fun isBarcode() = Utils.isBarcode(Utils.getEticketCode(booking.barcodes))

    /** With start false this only refreshes the status; with true it asks the theater to prepare the order. */
    fun prepareConcession(start: Boolean) {
        isLoading.value = true
        repository.prepareConcession(getApplication(), booking.bookingReference, start, object : BasicListener {
            override fun onFinish() {
                isLoading.postValue(false)
            }
        })
    }

    fun clickOnSaveOnGooglePlay() {
        saveOnGooglePay.value = booking.externalOrderId
    }
}
