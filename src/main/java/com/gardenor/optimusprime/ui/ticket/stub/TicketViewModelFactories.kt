/*
 * Each factory passes its constructor arguments to one initializer and delegates the Factory
 * interface to the result. A ViewModelProvider therefore calls the constructor only when it holds
 * no instance for that key yet.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.gardenor.optimusprime.model.Booking

/** Build the view models of the ticket stub with the arguments of their screen. */
class TicketStubActivityVMFactory(application: Application, bookingReference: String) :
    ViewModelProvider.Factory by viewModelFactory({ initializer { TicketStubActivityVM(application, bookingReference) } })

/**
 * Unlike the activity factory, these take the whole Booking rather than its reference.
 */
class EticketTicketFragmentVMFactory(application: Application, booking: Booking) :
    ViewModelProvider.Factory by viewModelFactory({ initializer { EticketTicketFragmentVM(application, booking) } })

class EticketFoodFragmentVMFactory(application: Application, booking: Booking) :
    ViewModelProvider.Factory by viewModelFactory({ initializer { EticketFoodFragmentVM(application, booking) } })
