/*
 * Loads the booking for one reference as LiveData and derives each confirmation header field from
 * it through a mapper; the factory supplies the reference.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.InjectorUtils

/**
 * The confirmed booking of one reference, turned into the header texts by the mappers.
 */
class BookingConfirmationActivityVM(application: Application, referenceId: String) : BaseViewModel(application) {
    /**
     * Every mapped field below re-runs whenever this LiveData emits, so all the fields follow the
     * same booking.
     */
    val booking = InjectorUtils.provideRepository(application).getLiveBooking(referenceId)
    val poster = booking.map(PosterMapper)
    val title = booking.map(TitleMovieMapper)
    val date = booking.map(DateMapper)
    val location = booking.map(LocationMapper)
    val certification = booking.map(CertificationMapper)
}

/**
 * Needed because the view model takes a reference id that the default factory cannot supply.
 */
class BookingConfirmationActivityVMFactory(private val application: Application, private val referenceId: String) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BookingConfirmationActivityVM(application, referenceId) as T
}
