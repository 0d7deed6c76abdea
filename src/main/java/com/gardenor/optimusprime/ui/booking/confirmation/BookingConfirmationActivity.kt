/*
 * Shows the details of one booking, identified by a reference id. newIntent puts the id into the
 * extras, and onCreate reads it back. onCreate then styles the toolbar with a tinted close icon
 * and builds a view model for that id. It binds the view model to the layout and places a fragment
 * for the same id in the container, which shows the ticket content.
 */
package com.gardenor.optimusprime.ui.booking.confirmation

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ActivityBookingConfirmationBinding
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.BundleManager

class BookingConfirmationActivity : BaseActivity() {
    companion object {
        /**
         * The reference id goes into the extras through BundleManager.attachTicket, and onCreate
         * reads it back with extractTicket, so the two calls must stay paired.
         */
        fun newIntent(context: Context, referenceId: String) = Intent(context, BookingConfirmationActivity::class.java).apply {
            BundleManager().attachTicket(referenceId).into(this)
        }
    }

    lateinit var binding: ActivityBookingConfirmationBinding
    lateinit var viewModel: BookingConfirmationActivityVM

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when(item.itemId) {
                // The up button, drawn as a close icon, behaves like the back button.
                android.R.id.home -> {
                    onBackPressed()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val upArrow = resources.getDrawable(R.drawable.ic_close_white_24dp)
        // SRC_ATOP tints the icon's opaque pixels with the toolbar icon colour from DSTheme.
        upArrow.setColorFilter(DSTheme.colors.iconInToolbar, PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.bgToolbar))

        val referenceId = BundleManager().from(this).extractTicket()

        setTitle(getString(R.string.order_details))

        // The factory passes the reference id to the view model. viewModels keeps one instance
        // across configuration changes, so the factory runs only when no instance exists yet.
        val vm by viewModels<BookingConfirmationActivityVM> {
            BookingConfirmationActivityVMFactory(application, referenceId)
        }
        viewModel = vm

        binding = DataBindingUtil.setContentView<ActivityBookingConfirmationBinding>(this, R.layout.activity_booking_confirmation).apply {
            // Setting the lifecycle owner lets LiveData used in the layout refresh the views.
            lifecycleOwner = this@BookingConfirmationActivity
            viewModel = vm
        }

        // replace is used, so when onCreate runs again the fragment in the container is swapped
        // out instead of stacked.
        displayTicketInfos(referenceId)
    }

    private fun displayTicketInfos(referenceId: String) {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, BookingConfirmationFragment.instance(referenceId), "ticket_details")
                .commit()
    }
}
