/*
 * Each instance wraps one Bundle. The attach calls write into it and return the same instance so
 * they chain, into copies it onto an intent or a fragment, and from swaps it for the bundle that
 * the extract calls then read. For example, instance(booking) writes
 * attachBooking(booking).into(fragment), and the fragment later reads
 * from(arguments).extractBooking().
 */
package com.gardenor.optimusprime.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.model.Booking

/**
 * Puts screen arguments into an intent or a fragment and reads them back, each value under its
 * own key. A missing string reads as "", a missing flag as false.
 */
class BundleManager {
    private var bundle = Bundle()

    /**
     * from replaces the bundle, so values attached before it are dropped. With no intent or no
     * extras, the extract calls return their defaults.
     */
    fun from(activity: Activity): BundleManager = apply { bundle = activity.intent?.extras ?: Bundle() }

    fun from(arguments: Bundle?): BundleManager = apply { bundle = arguments ?: Bundle() }

    fun into(intent: Intent) {
        // putExtras adds to any extras the intent already has.
        intent.putExtras(bundle)
    }

    fun into(fragment: Fragment) {
        // Merges into any existing arguments, so earlier keys stay and a key written again is
        // overwritten.
        fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(bundle) }
    }

    fun attachMovie(id: String) = apply { bundle.putString(MOVIE, id) }
    fun extractMovie(): String = bundle.getString(MOVIE) ?: ""

    fun attachExternalMovieId(id: String) = apply { bundle.putString(EXTERNAL_MOVIE_ID, id) }
    fun extractExternalMovieId(): String = bundle.getString(EXTERNAL_MOVIE_ID) ?: ""

    fun attachBoxofficeId(id: String) = apply { bundle.putString(BOXOFFICE_ID, id) }
    fun extractBoxofficeId(): String = bundle.getString(BOXOFFICE_ID) ?: ""

    fun attachNowPlaying(nowPlaying: Boolean) = apply { bundle.putBoolean(NOW_PLAYING, nowPlaying) }
    fun extractNowPlaying(): Boolean = bundle.getBoolean(NOW_PLAYING)

    fun attachTab(tab: Int) = apply { bundle.putInt(TAB, tab) }
    /**
     * A missing tab reads as 0.
     */
    fun extractTab(): Int = bundle.getInt(TAB)

    fun attachEvent(id: String) = apply { bundle.putString(EVENT, id) }
    fun extractEvent(): String = bundle.getString(EVENT) ?: ""

    fun attachDeeplink(deeplink: String) = apply { bundle.putString(DEEPLINK, deeplink) }
    fun extractDeeplink(): String = bundle.getString(DEEPLINK) ?: ""

    fun attachIceTab(iceTab: Boolean) = apply { bundle.putBoolean(ICE_TAB, iceTab) }
    fun extractIceTab(): Boolean = bundle.getBoolean(ICE_TAB)

    fun attachUrl(url: String) = apply { bundle.putString(URL, url) }
    fun extractUrl(): String = bundle.getString(URL) ?: ""

    fun attachTitle(title: String) = apply { bundle.putString(TITLE, title) }
    /**
     * Unlike the other string getters, a missing title comes back as null.
     */
    fun extractTitle(): String? = bundle.getString(TITLE)

    fun attachBoolean(value: Boolean) = apply { bundle.putBoolean(BOOLEAN, value) }
    fun extractBoolean(): Boolean = bundle.getBoolean(BOOLEAN)

    fun attachTicket(reference: String) = apply { bundle.putString(TICKET, reference) }
    fun extractTicket(): String = bundle.getString(TICKET) ?: ""

    fun attachBooking(booking: Booking) = apply { bundle.putSerializable(BOOKING, booking) }
    /**
     * Null when the booking key is absent or holds some other type.
     */
    fun extractBooking(): Booking? = BundleCompat.getSerializable(bundle, BOOKING, Booking::class.java)

    /**
     * Attach and extract share these keys, so renaming one stops older intents or saved arguments
     * from being read under the new key.
     */
    companion object {
        private const val MOVIE = "movie"
        private const val EXTERNAL_MOVIE_ID = "external_movie_id"
        private const val BOXOFFICE_ID = "boxoffice_id"
        private const val NOW_PLAYING = "now_playing"
        private const val TAB = "tab"
        private const val EVENT = "event"
        private const val DEEPLINK = "deeplink"
        private const val ICE_TAB = "ice_tab"
        private const val URL = "url"
        private const val TITLE = "title"
        private const val BOOLEAN = "boolean"
        private const val TICKET = "ticket"
        private const val BOOKING = "booking"
    }
}
