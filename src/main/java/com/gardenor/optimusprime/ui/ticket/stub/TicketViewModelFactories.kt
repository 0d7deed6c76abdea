package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.model.Booking

/** Builds a view model of the ticket stub with the arguments of its screen. */
@Suppress("UNCHECKED_CAST")
fun viewModelFactory(build: () -> ViewModel) = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = build() as T
}

class TicketStubActivityVMFactory(application: Application, bookingReference: String) :
    ViewModelProvider.Factory by viewModelFactory({ TicketStubActivityVM(application, bookingReference) })

class EticketTicketFragmentVMFactory(application: Application, booking: Booking) :
    ViewModelProvider.Factory by viewModelFactory({ EticketTicketFragmentVM(application, booking) })

class EticketFoodFragmentVMFactory(application: Application, booking: Booking) :
    ViewModelProvider.Factory by viewModelFactory({ EticketFoodFragmentVM(application, booking) })
