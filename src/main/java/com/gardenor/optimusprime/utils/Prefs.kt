package com.gardenor.optimusprime.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.gardenor.optimusprime.OptimusPrime

/**
 * The app's settings, kept in its shared preferences.
 */
class Prefs(context: Context) {
    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** When an activity was last paused (ms). */
    var lastPause: Long
        get() = preferences.getLong(LAST_PAUSE, 0L)
        set(value) = preferences.edit().putLong(LAST_PAUSE, value).apply()

    /** An AppCompatDelegate night mode; the device's setting until the user picks one. */
    var darkMode: Int
        get() = preferences.getInt(DARK_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        set(value) = preferences.edit().putInt(DARK_MODE, value).apply()

    var filmReminder: Boolean
        get() = preferences.getBoolean(FILM_REMINDER, false)
        set(value) = preferences.edit().putBoolean(FILM_REMINDER, value).apply()

    /** The location type in use, OptimusPrime.CURRENT_LOCATION (the default) or PICKED_LOCATION. */
    var pickedLocation: String?
        get() = preferences.getString(PICKED_LOCATION, OptimusPrime.CURRENT_LOCATION)
        set(value) = preferences.edit().putString(PICKED_LOCATION, value).apply()

    /** The location permission was asked for once, so a refusal without rationale is permanent. */
    var locationPermissionAsked: Boolean
        get() = preferences.getBoolean(LOCATION_PERMISSION_ASKED, false)
        set(value) = preferences.edit().putBoolean(LOCATION_PERMISSION_ASKED, value).apply()

    companion object {
        private const val FILE_NAME = "optimus_prefs"
        private const val LAST_PAUSE = "last_pause"
        private const val DARK_MODE = "dark_mode"
        private const val FILM_REMINDER = "film_reminder"
        private const val PICKED_LOCATION = "picked_location"
        private const val LOCATION_PERMISSION_ASKED = "location_permission_asked"
    }
}
