package com.gardenor.optimusprime.utils.notifications

import android.content.Context
import com.gardenor.optimusprime.OptimusPrime
import java.util.UUID

/**
 * The app's wrapper of the Actito push service. The Actito SDK is not served here, so this
 * wrapper only keeps a device id, made once and stored in the app's preferences; nothing is
 * registered or received.
 */
object ActitoManager {
    private const val FILE_NAME = "actito"
    private const val DEVICE_ID = "device_id"

    /** Null until the application has started. */
    fun getDeviceId(): String? {
        val preferences = OptimusPrime.instance?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE) ?: return null
        return preferences.getString(DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(DEVICE_ID, it).apply()
        }
    }
}
