/*
 * Reads the booking that instance put into the arguments and builds a view model keyed on its
 * reference. It then fills a vertical list with the view model's order lines through
 * OrderLineListAdapter. A click on the cancel row reaches the cancellation event, which opens the
 * cancellation page for a result.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentTicketReceiptBinding
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.CancelReservationItem
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent

/**
 * The receipt page of a ticket stub: the order lines and, for upcoming bookings, the cancel button,
 * which opens the cancellation page.
 */
class ReceiptTicketFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A fragment not made through instance has no booking, so the reference is empty.
        val reference = BundleManager().from(arguments).extractBooking()?.bookingReference.orEmpty()
        val viewModel: ReceiptTicketFragmentVM by viewModels {
            // The factory only runs when no view model is stored for this fragment yet. After a
            // configuration change, the existing one is reused with its first reference.
            viewModelFactory { initializer { ReceiptTicketFragmentVM(requireActivity().application, reference) } }
        }
        val cancellation = SingleLiveEvent<CancelReservationItem>()
        cancellation.observe(viewLifecycleOwner) {
            // Started from the activity, so the result arrives in the host activity's
            // onActivityResult under this request code, not in this fragment.
            requireActivity().startActivityForResult(
                WebviewActivity.newIntent(requireActivity(), getString(R.string.cancel_reservation), it.url, false),
                TicketStubActivity.REQUEST_CODE_ORDER_CANCELLATION
            )
        }
        val binding = FragmentTicketReceiptBinding.inflate(inflater, container, false)
        // Lets the layout's LiveData bindings follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.fragmentTicketDetail.layoutManager = LinearLayoutManager(requireContext())
        binding.fragmentTicketDetail.adapter = OrderLineListAdapter(
            requireContext(), viewLifecycleOwner, viewModel.orderLineList, cancellation, SingleLiveEvent()
        )
        return binding.root
    }

    companion object {
        fun instance(booking: Booking) = ReceiptTicketFragment().also {
            BundleManager().attachBooking(booking).into(it)
        }
    }
}
