/*
 * Shows one theater's screen by placing a TheaterFragment for the id taken from its intent extra.
 * It also sets a see-through toolbar and sends a screen-name analytics event.
 */
package com.gardenor.optimusprime.ui.theater

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.OptimusAnalytics

/**
 * Hosts the theater screen of one theater.
 */
class TheaterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.bgTransparentToolbar))
        OptimusAnalytics.sendScreenName(this, "Theater Detail")
        // On recreation the fragment manager restores the fragment, so it is added only on first
        // creation.
        if (savedInstanceState == null) {
            // The id travels as a string; a missing or non-numeric extra gives theater id 0.
            val theaterId = intent.getStringExtra(THEATER_ID)?.toIntOrNull() ?: 0
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, TheaterFragment.instance(theaterId), "theater_details")
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        // Up behaves like back.
        onBackPressed(); true
    } else {
        super.onOptionsItemSelected(item)
    }

    companion object {
        private const val THEATER_ID = "theaterId"

        fun newIntent(context: Context, theaterId: String): Intent =
            Intent(context, TheaterActivity::class.java).putExtra(THEATER_ID, theaterId)

        /**
         * Sends the number as text, so both overloads fill the same string extra.
         */
        fun newIntent(context: Context, theaterId: Int): Intent = newIntent(context, theaterId.toString())
    }
}
