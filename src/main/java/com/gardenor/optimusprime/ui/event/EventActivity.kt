/*
 * Shows the details of one event. The activity starts with a loading fragment and reads the event
 * id from its launch intent. It then asks the repository for that event and swaps in an
 * EventFragment once an internal id comes back. Any change of the selected location, whether from
 * the location-state observer or from the picker result, runs the fetch again. The toolbar title
 * is looked up separately in the local database.
 */
package com.gardenor.optimusprime.ui.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.common.LoadingFragment
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.movie.PickLocationActivity
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.IdListener
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.OptimusAnalytics
import com.gardenor.optimusprime.utils.PermissionsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventActivity : BaseActivity() {

    /**
     * Set in onCreate from the intent extras written by newIntent; reading it before then throws.
     */
    lateinit var eventId: String
    /**
     * Latest location label; every value set here runs fetchEvent again through the observer
     * registered in onCreate.
     */
    val selectedLocation = MutableLiveData<String>()

    /**
     * The toolbar up arrow, enabled in onCreate, acts like the back button; other items go to the
     * base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean  = if (item.itemId == android.R.id.home) {
        onBackPressed(); true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic)
        // The loading fragment fills the container until the repository answers and
        // displayEventInfos replaces it.
        displayLoadingView()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.bgTransparentToolbar))
        OptimusAnalytics.sendScreenName(this, "Event Detail")
        eventId = BundleManager().from(this).extractEvent()
        this.observeLocationStates { selectedLocation.value = it }
        // The first fetch starts directly. If selectedLocation already holds a value when it is
        // observed below, LiveData delivers it once the activity starts, which triggers a second
        // fetch.
        fetchEvent(eventId)
        selectedLocation.observe(this) { fetchEvent(eventId) }
        // The title is looked up first by the id from the intent and again by the internal id the
        // repository returns.
        updateTitle(eventId)
    }

    private fun fetchEvent(eventId: String) {
        InjectorUtils.provideRepository(this).fetchSingleEvent(this, eventId, object : IdListener {

            override fun ongetId(internalId: String) {
                updateTitle(internalId)
                // The callback can arrive after the activity is gone, and committing on a
                // destroyed fragment manager would throw.
                if (!supportFragmentManager.isDestroyed) {
                    displayEventInfos(internalId)
                }
            }

            // With no event to show, the user is sent to the home screen and this activity closes.
            override fun onFailed() {
                startActivity(MainActivity.newIntent(applicationContext))
                finish()
            }
        })
    }

    private fun updateTitle(eventId: String) {
        // The database query runs on the IO dispatcher and the title is set back on Main;
        // lifecycleScope cancels the work when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val eventName = MyDatabase.get(this@EventActivity).eventDao().getEventName(eventId)
            withContext(Dispatchers.Main) {
                supportActionBar?.title = eventName
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Location permission request: refresh as soon as one permission is granted
        if (requestCode == PermissionsManager.REQUEST_CODE_LOCATION) {
            // A single granted entry is enough; an empty result array refreshes nothing.
            if (grantResults.filter { it == PackageManager.PERMISSION_GRANTED }.isNotEmpty()) {
                refreshDeviceLocation()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PickLocationActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("pickedLocation")?.let { pickedLocation ->
                selectedLocation.value = pickedLocation
                // The value is stored before branching, so the fetch runs again even when the
                // label matches neither case and the location type stays unchanged.
                when (pickedLocation) {
                    getString(R.string.current_location) -> {
                        (application as OptimusPrime).setTypeLocation(OptimusPrime.CURRENT_LOCATION)
                    }
                    "pickedLocation" -> {
                        (application as OptimusPrime).setTypeLocation(OptimusPrime.PICKED_LOCATION)
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun displayLoadingView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, LoadingFragment.instance(), "loading")
            .commitAllowingStateLoss()
    }

    /**
     * State loss is allowed because this runs from an asynchronous callback that may arrive after
     * the state has been saved.
     */
    private fun displayEventInfos(eventId: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, EventFragment.instance(eventId), "event_details")
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // Permission and location-settings state are checked again on each resume, so changes made
        // while the activity was in the background are picked up.
        OptimusPrime.instance?.manageLocationPermissionState(this)
        PermissionsManager.handleLocationSettingsUpdate(this) {
            this.refreshDeviceLocation()
        }
    }

    companion object {
        fun newIntent(context: Context, id: String): Intent {
            val intent = Intent(context, EventActivity::class.java)
            // The id travels as an intent extra that onCreate reads back with extractEvent.
            BundleManager().attachEvent(id).into(intent)
            return intent
        }
    }

}
