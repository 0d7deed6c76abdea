package com.gardenor.optimusprime.ds

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.gardenor.optimusprime.OptimusPrime

/**
 * The colours of the current day/night mode: the app's night mode, or the device's when the app
 * follows the system.
 */
object DSTheme {
    val colors: DSColors
        get() = if (isNight()) DSColors.dark else DSColors.light

    private fun isNight(): Boolean = when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        else -> OptimusPrime.instance?.let {
            it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        } ?: false
    }
}
