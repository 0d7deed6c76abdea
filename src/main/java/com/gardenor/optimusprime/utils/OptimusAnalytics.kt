// Stand-in for the analytics service, which is not part of this build: it only logs what it is given.
package com.gardenor.optimusprime.utils

import android.app.Activity
import android.content.Context
import android.util.Log

object OptimusAnalytics {
    private const val TAG = "OptimusAnalytics"

    fun sendScreenName(activity: Activity, name: String) {
        Log.i(TAG, "screen \"$name\" (${activity.localClassName})")
    }

    fun sendCustomEvent(context: Context, event: String, category: String, label: String) {
        Log.i(TAG, "event \"$event\" category=\"$category\" label=\"$label\"")
    }
}
