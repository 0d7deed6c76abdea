package com.gardenor.optimusprime.ui.movie

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.OptimusLocationManager
import com.gardenor.optimusprime.utils.PermissionsManager

/**
 * Hosts PickLocationFragment. The fragment sets the result: extra "pickedLocation" holds the
 * current-location label, or "pickedLocation" for a picked place (with "pickedLocationId").
 */
class PickLocationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.pick_location)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PickLocationFragment.instance(), "pick_location")
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        finish(); true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Back from the app's settings with the permission granted: "use current location" goes on.
        PermissionsManager.handleLocationSettingsUpdate(this) { OptimusLocationManager.requestLocation(this) }
    }

    companion object {
        const val REQUEST_CODE = 1122

        fun newIntent(context: Context): Intent = Intent(context, PickLocationActivity::class.java)
    }
}
