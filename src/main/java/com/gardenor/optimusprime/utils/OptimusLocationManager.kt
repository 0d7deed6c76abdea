package com.gardenor.optimusprime.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gardenor.optimusprime.OptimusPrime

/**
 * Gets the device's location. Every answer, a fix or an error, is published in lastLocation.
 * Without the permission it is asked for first; with the location switched off the location
 * settings are opened, and the answer comes in onActivityResult.
 */
object OptimusLocationManager {
    const val REQUEST_LOCATION_SETTINGS = 1123

    // A known fix older than this is published, then followed by a fresh one.
    private const val MAX_FIX_AGE = 2 * 60 * 1000L

    private val location = MutableLiveData<LocationOrError>()

    // Callers use both the property and the getter form.
    @JvmField
    val lastLocation: LiveData<LocationOrError> = location

    fun getLastLocation(): LiveData<LocationOrError> = lastLocation

    private var used = false
    private var pendingListener: LocationListenerCompat? = null

    /** True while the screens show places relative to the device's location. */
    fun isLocationUsed(): Boolean = used

    fun setLocationUsed(used: Boolean) {
        this.used = used
    }

    fun requestLocation(activity: Activity) {
        if (!PermissionsManager.isLocationPermissionGranted(activity)) {
            // A request is already waiting for its answer, which decides.
            if (PermissionsManager.requestPending) return
            if (PermissionsManager.isLocationPermanentlyDenied(activity)) {
                publishError(LocationError.PERMISSION_DENIED)
            } else {
                PermissionsManager.requestLocationPermission(activity)
            }
            return
        }
        val manager = locationManager(activity)
        if (!LocationManagerCompat.isLocationEnabled(manager)) {
            publishError(LocationError.LOCATION_DISABLED)
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS)
            return
        }
        fetchLocation(manager)
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_LOCATION_SETTINGS) return
        val manager = locationManager(activity)
        if (PermissionsManager.isLocationPermissionGranted(activity) && LocationManagerCompat.isLocationEnabled(manager)) {
            fetchLocation(manager)
        }
    }

    /** The answer to the permission request made by requestLocation. */
    fun onPermissionResult(granted: Boolean) {
        val activity = OptimusPrime.instance?.currentActivity
        if (granted && activity != null) {
            requestLocation(activity)
        } else if (!granted) {
            publishError(LocationError.PERMISSION_DENIED)
        }
    }

    private fun locationManager(context: Context) =
        context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @SuppressLint("MissingPermission")
    private fun fetchLocation(manager: LocationManager) {
        val providers = manager.getProviders(true)
        val known = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (known != null) {
            publish(known)
            if (System.currentTimeMillis() - known.time < MAX_FIX_AGE) return
        }
        val provider = when {
            LocationManager.GPS_PROVIDER in providers -> LocationManager.GPS_PROVIDER
            LocationManager.NETWORK_PROVIDER in providers -> LocationManager.NETWORK_PROVIDER
            else -> providers.firstOrNull()
        }
        if (provider == null) {
            if (known == null) publishError(LocationError.LOCATION_DISABLED)
            return
        }
        if (pendingListener != null) return
        val listener = object : LocationListenerCompat {
            override fun onLocationChanged(fix: Location) {
                manager.removeUpdates(this)
                pendingListener = null
                publish(fix)
            }
        }
        pendingListener = listener
        manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
    }

    private fun publish(fix: Location) {
        used = true
        location.value = LocationOrError(fix, LocationError.NO_ERROR)
    }

    private fun publishError(error: LocationError) {
        location.value = LocationOrError(null, error)
    }
}
