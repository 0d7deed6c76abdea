package com.gardenor.optimusprime

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.utils.LocationOrError
import com.gardenor.optimusprime.utils.OptimusLocationManager
import com.gardenor.optimusprime.utils.PermissionsManager
import com.gardenor.optimusprime.utils.Prefs
import java.lang.ref.WeakReference

/**
 * Application state shared by every screen: the location type in use (the picked place or the
 * device's current location), the picked place, the last device fix and the day/night theme.
 */
class OptimusPrime : Application() {

    val prefs: Prefs by lazy { Prefs(this) }

    /** The location the screens use: the last picked place, or the device fix while the current location is in use. */
    val pickedLocation = MutableLiveData<LocationHistory?>()

    /** CURRENT_LOCATION or PICKED_LOCATION. */
    val selectedLocationType = MutableLiveData<String?>()

    /** The last error-free device fix. */
    var currentLocation: LocationOrError? = null
        private set

    private var lastPickedPlace: LocationHistory? = null
    private var currentActivityRef: WeakReference<Activity>? = null

    /** The activity started last; permission results continue the location request in it. */
    val currentActivity: Activity?
        get() = currentActivityRef?.get()

    val themes = Themes

    override fun onCreate() {
        super.onCreate()
        instance = this
        selectedLocationType.value = prefs.pickedLocation
        setCurrentTheme(themes.determineCurrent(this))
    }

    /** Persists the location type, so the choice survives a restart. */
    fun setTypeLocation(type: String) {
        prefs.pickedLocation = type
        selectedLocationType.value = type
        pickedLocation.value = deviceEntry() ?: placeOrLastPicked()
    }

    fun setPickedLocation(location: LocationHistory) {
        lastPickedPlace = location
        pickedLocation.value = deviceEntry() ?: location
    }

    fun setDeviceLocation(location: LocationOrError) {
        currentLocation = location
        deviceEntry()?.let { pickedLocation.value = it }
    }

    // While the current location is in use and known, the screens get the device coordinates.
    private fun deviceEntry(): LocationHistory? {
        val device = currentLocation?.location ?: return null
        if (selectedLocationType.value != CURRENT_LOCATION) return null
        return LocationHistory(CURRENT_LOCATION, getString(R.string.current_location), device.latitude, device.longitude)
    }

    // The place set last (the picker sets pickedLocation directly), never the device entry.
    private fun placeOrLastPicked(): LocationHistory? =
        pickedLocation.value?.takeIf { it.placeId != CURRENT_LOCATION } ?: lastPickedPlace

    fun setCurrentActivity(activity: Activity) {
        currentActivityRef = WeakReference(activity)
    }

    /**
     * Without the location permission the device location can't be used: the picked place is used
     * instead, and the device fix is forgotten.
     */
    fun manageLocationPermissionState(activity: Activity) {
        if (!PermissionsManager.isLocationPermissionGranted(activity)) {
            currentLocation = null
            OptimusLocationManager.setLocationUsed(false)
            pickedLocation.value = placeOrLastPicked()
            if (selectedLocationType.value == CURRENT_LOCATION && pickedLocation.value != null) {
                setTypeLocation(PICKED_LOCATION)
            }
        }
    }

    fun setCurrentTheme(nightMode: Int) {
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    /** The theme is an AppCompatDelegate night mode. */
    object Themes {
        fun determineCurrent(app: OptimusPrime): Int = app.prefs.darkMode
    }

    companion object {
        const val CURRENT_LOCATION = "current_location"
        const val PICKED_LOCATION = "picked_location"

        @JvmField
        var instance: OptimusPrime? = null
    }
}
