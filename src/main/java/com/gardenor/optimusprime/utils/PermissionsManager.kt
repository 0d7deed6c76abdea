package com.gardenor.optimusprime.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The location permission: its state, its request (code 1121, which the activities expect) and
 * the return from the app's settings screen.
 */
object PermissionsManager {
    const val REQUEST_CODE_LOCATION = 1121

    private val LOCATION_PERMISSIONS =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** A request was made and its answer hasn't come yet. */
    internal var requestPending = false

    /** The app's settings screen was opened to grant the permission. */
    internal var settingsOpened = false

    fun isLocationPermissionGranted(context: Context): Boolean = LOCATION_PERMISSIONS.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Refused after being asked, with no rationale left to show: only the settings can grant it. */
    fun isLocationPermanentlyDenied(activity: Activity): Boolean =
        !isLocationPermissionGranted(activity) && Prefs(activity).locationPermissionAsked &&
            LOCATION_PERMISSIONS.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    fun requestLocationPermission(activity: Activity) {
        Prefs(activity).locationPermissionAsked = true
        requestPending = true
        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE_LOCATION) return
        requestPending = false
        // An empty result is a cancelled request.
        if (grantResults.isEmpty()) return
        OptimusLocationManager.onPermissionResult(grantResults.any { it == PackageManager.PERMISSION_GRANTED })
    }

    /** Back from the app's settings screen with the permission granted, onUpdate runs once. */
    fun handleLocationSettingsUpdate(activity: Activity, onUpdate: () -> Unit) {
        if (!settingsOpened) return
        settingsOpened = false
        if (isLocationPermissionGranted(activity)) onUpdate()
    }
}

/**
 * Asks for the location permission; once it is permanently denied, opens the app's settings
 * screen where it can still be granted.
 */
fun requestLocationPermissionEvenIfPermanentlyDenied(activity: Activity) {
    if (!PermissionsManager.isLocationPermanentlyDenied(activity)) {
        PermissionsManager.requestLocationPermission(activity)
        return
    }
    PermissionsManager.settingsOpened = true
    activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    )
}
