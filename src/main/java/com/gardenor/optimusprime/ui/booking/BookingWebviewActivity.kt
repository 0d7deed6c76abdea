/*
 * Shows a BookingWebviewFragment built from the URL and title in the intent, and takes over back
 * and up navigation. While showDialogToQuit is true, back asks before finishing. Callers can
 * switch that with setShowDialogToQuit, and openErrorView switches it off when it replaces the
 * fragment with an error text. openOrderConfirmation starts the confirmation screen for a booking
 * reference.
 */
package com.gardenor.optimusprime.ui.booking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.booking.confirmation.BookingConfirmationActivity
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.BundleManager

/**
 * Hosts the booking web flow; leaving it mid-booking asks first.
 */
class BookingWebviewActivity : BaseActivity() {
    private var showDialogToQuit = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so its page is not replaced by a new one.
        if (savedInstanceState == null) {
            val bundle = BundleManager().from(this)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, BookingWebviewFragment.instance(bundle.extractUrl(), bundle.extractTitle().orEmpty()))
                .commit()
        }
        // Registered with this activity as lifecycle owner, so the callback goes away with the
        // activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!showDialogToQuit) {
                    finish()
                    return
                }
                AlertDialog.Builder(this@BookingWebviewActivity)
                    .setMessage(R.string.booking_quit_message)
                    .setPositiveButton(R.string.booking_quit) { _, _ -> finish() }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar's up arrow through the same back callback, so up also asks before
        // leaving mid-booking.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    fun setShowDialogToQuit(show: Boolean) {
        showDialogToQuit = show
    }

    fun openOrderConfirmation(bookingReference: String) {
        startActivity(BookingConfirmationActivity.newIntent(this, bookingReference))
    }

    fun openErrorView() {
        // Cleared first so back finishes straight from the error screen; commitNow removes the
        // fragment at once, before the text is added to the same container.
        showDialogToQuit = false
        supportFragmentManager.findFragmentById(R.id.container)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        findViewById<FrameLayout>(R.id.container).addView(TextView(this).apply {
            setText(R.string.error_retrieve_tickets)
            gravity = Gravity.CENTER
        })
    }

    companion object {
        fun newIntent(context: Context, url: String, name: String): Intent =
            Intent(context, BookingWebviewActivity::class.java).also {
                BundleManager().attachUrl(url).attachTitle(name).into(it)
            }
    }
}
