/*
 * Builds a plain view in code from the booking reference in its arguments: a confirmation text and
 * a button that opens that reference's ticket stub. Create it through instance() so the arguments
 * carry the reference.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.BundleManager

/**
 * Confirms the order just booked, with its reference and a button to its ticket.
 */
class BookingConfirmationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reads the reference that instance() attached; arguments survive recreation, unlike
        // constructor values.
        val reference = BundleManager().from(arguments).extractTicket()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // These values are raw pixels, not dp.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = getString(R.string.booking_confirmed, reference) })
            addView(Button(context).apply {
                setText(R.string.show_my_ticket)
                setOnClickListener { startActivity(TicketStubActivity.newIntent(requireContext(), reference, true)) }
            })
        }
    }

    companion object {
        fun instance(referenceId: String) = BookingConfirmationFragment().also {
            BundleManager().attachTicket(referenceId).into(it)
        }
    }
}
