package com.gardenor.optimusprime.utils

import android.app.Activity

/** The window's brightness, 0 to 1, or a negative value when it follows the device setting. */
fun Activity.getScreenBrightness(): Float = window.attributes.screenBrightness

fun Activity.setScreenBrightness(brightness: Float) {
    window.attributes = window.attributes.apply { screenBrightness = brightness }
}
