/*
 * Keeps the signed-in member's session id and profile in a private preferences file, the profile
 * as a Java-serialized object stored as Base64 text. Being connected depends on the session id
 * alone, while the premium and loyalty checks decode the profile again on each call, and logout
 * empties the whole file.
 */
package com.gardenor.optimusprime.utils

import android.content.Context
import android.util.Base64
import android.util.Log
import com.gardenor.optimusprime.model.Profile
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The signed-in member's session id and profile, kept in shared preferences. The repository saves
 * them after logging in and clears them on logout.
 */
class UserManager(context: Context) {
    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Only the session id counts, so a profile stored without an id still reads as not connected.
     */
    fun isConnected(): Boolean = !getSessionId().isNullOrEmpty()

    fun isPremium(): Boolean = getProfile()?.premium == true

    fun hasLoyaltyAccount(): Boolean = !getProfile()?.loyaltyNumber.isNullOrEmpty()

    fun getSessionId(): String? = preferences.getString(SESSION_ID, null)

    fun getProfile(): Profile? {
        val stored = preferences.getString(PROFILE, null) ?: return null
        return try {
            // Any failure to decode, deserialize or cast lands in the catch, where it is logged
            // and treated as no profile, so isPremium and hasLoyaltyAccount then return false.
            ObjectInputStream(ByteArrayInputStream(Base64.decode(stored, Base64.DEFAULT))).use { it.readObject() as Profile }
        } catch (e: Exception) {
            Log.e("UserManager", "unreadable profile", e)
            null
        }
    }

    fun saveSession(sessionId: String, profile: Profile) {
        preferences.edit().putString(SESSION_ID, sessionId).apply()
        saveProfile(profile)
    }

    fun saveProfile(profile: Profile) {
        val bytes = ByteArrayOutputStream()
        // use closes the object stream, which flushes its buffered bytes before toByteArray reads
        // them.
        ObjectOutputStream(bytes).use { it.writeObject(profile) }
        preferences.edit().putString(PROFILE, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply()
    }

    fun logout() {
        // Removes every key in this file, both the session id and the profile.
        preferences.edit().clear().apply()
    }

    companion object {
        private const val FILE_NAME = "optimus_user"
        private const val SESSION_ID = "session_id"
        private const val PROFILE = "profile"
    }
}
