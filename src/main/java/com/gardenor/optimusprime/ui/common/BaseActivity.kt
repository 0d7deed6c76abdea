/*
 * Base activity that keeps location state and app lifecycle bookkeeping. observeLocationStates
 * watches two sources, the last stored location history and the device location stream. The
 * requireLocationUpdate flag links them. When the current location is picked but lacks
 * coordinates, the flag is set and a fix is requested. The next successful fix clears the flag and
 * reports the current-location label. Activity and permission results go to the location and
 * permission managers. onStart registers the activity with the application, onPause records a
 * timestamp, and onResume relaunches the splash screen when Utils reports the instance deprecated.
 */
package com.gardenor.optimusprime.ui.common

import android.content.Intent
import android.util.Log
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ui.splash.SplashActivity
import com.gardenor.optimusprime.utils.LocationError
import com.gardenor.optimusprime.utils.OptimusLocationManager
import com.gardenor.optimusprime.utils.PermissionsManager
import com.gardenor.optimusprime.utils.Prefs
import com.gardenor.optimusprime.utils.UriHandlerActivity
import com.gardenor.optimusprime.utils.Utils

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set while a picked current location waits for a device fix. The device observer clears it,
     * so the callback reports the label once per request.
     */
    var requireLocationUpdate = false

    fun observeLocationStates(onPickedLocationUpdate: (String) -> Unit) {
        MyDatabase.get(this)
                .locationHistoryDao()
                .lastLocation
                .observe(this, Observer { history ->
                    history?.let {
                        (application as OptimusPrime).setPickedLocation(it)
                        // Runs only when a history entry exists. The missing-location check below
                        // runs even when it is null.
                        onPickedLocationUpdate(it.label)
                    }
                    if (missingCurrentLocation()) {
                        requireLocationUpdate = true
                        refreshDeviceLocation()
                    }
                })

        OptimusLocationManager.getLastLocation().observe(this, Observer {
            // Fixes with an error or no location are ignored. They neither update the application
            // nor clear the pending flag.
            if (it.error == LocationError.NO_ERROR && it.location != null) {
                val application = application as OptimusPrime
                application.setDeviceLocation(it)

                if (requireLocationUpdate) {
                    requireLocationUpdate = false
                    onPickedLocationUpdate(getString(R.string.current_location))
                }
            }
        })
    }

    // True when the current location is the picked one but it isn't resolved to coordinates yet.
    fun missingCurrentLocation(): Boolean = try {
        // The check is true only when the preference is the current-location marker and either no
        // picked location value or no latitude is available yet.
        OptimusPrime.instance?.prefs?.pickedLocation == OptimusPrime.CURRENT_LOCATION
            && (OptimusPrime.instance?.pickedLocation?.value == null
            || OptimusPrime.instance?.currentLocation?.location?.latitude == null)
    } catch (e: Exception) {
        // An exception counts as not missing, so no refresh is started.
        Log.e("BaseActivity", "couldn't eval missingCurrentLocation")
        false
    }

    fun refreshDeviceLocation() {
        (application as OptimusPrime).setTypeLocation(OptimusPrime.CURRENT_LOCATION)
        // The type is switched to the current location before the fix is requested.
        OptimusLocationManager.requestLocation(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on with its request code to OptimusLocationManager after the
        // default handling.
        OptimusLocationManager.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        PermissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // The splash and URI handler activities are exempt, so the restart target never restarts
        // itself.
        if (this !is SplashActivity && this !is UriHandlerActivity && Utils.isInstanceDeprecated(this))
            restartApp()
    }

    override fun onStart() {
        super.onStart()
        (application as OptimusPrime).setCurrentActivity(this)
    }

    override fun onPause() {
        super.onPause()
        // Saved in milliseconds on every pause.
        Prefs(this).lastPause = System.currentTimeMillis()
    }

    fun restartApp() {
        Log.d("BaseActivity", "RESTART APP ($localClassName)")
        val mStartActivity = Intent(this, SplashActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes the task's existing activities, so the splash screen
        // starts a fresh stack.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        mStartActivity.addCategory(Intent.CATEGORY_LAUNCHER)
        mStartActivity.action = Intent.ACTION_MAIN
        startActivity(mStartActivity)
    }

}
