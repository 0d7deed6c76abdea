/*
 * Checks rules that run without screens. BundleManager must read back each value it attached, on
 * an Intent and on a Fragment's arguments. The test also covers Utils' day counts, accent removal,
 * distances in miles, plurals, receipt rows, barcode types and seat formatting. Finally, a
 * SingleLiveEvent is observed through a hand-made lifecycle owner that is already resumed.
 */
package com.gardenor.optimusprime.core

import android.content.Intent
import android.location.Location
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.Barcode
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.ui.common.OrderLineItem
import com.gardenor.optimusprime.ui.common.OrderTotalItem
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.Utils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {
    private val app: OptimusPrime = ApplicationProvider.getApplicationContext()

    @Test
    fun eachAttachedValueIsReadBackByItsExtract() {
        val booking = Booking("s1", "2030-06-03T19:30:00", seats = "A1")
        val intent = Intent()
        // The attach calls chain, and into() writes them all into the intent's extras at once.
        BundleManager().attachMovie("m").attachExternalMovieId("x").attachBoxofficeId("b").attachNowPlaying(true)
            .attachTab(2).attachEvent("e").attachDeeplink("d").attachIceTab(false).attachUrl("u").attachTitle("t")
            .attachBoolean(true).attachTicket("r").attachBooking(booking).into(intent)
        val read = BundleManager().from(intent.extras)
        assertEquals(listOf("m", "x", "b", "e", "d", "u", "t", "r"), with(read) {
            listOf(extractMovie(), extractExternalMovieId(), extractBoxofficeId(), extractEvent(), extractDeeplink(),
                extractUrl(), extractTitle(), extractTicket())
        })
        assertEquals(listOf(true, 2, false, true, booking),
            listOf(read.extractNowPlaying(), read.extractTab(), read.extractIceTab(), read.extractBoolean(), read.extractBooking()))
        val fragment = Fragment()
        // into() on a fragment writes to its arguments, which from() then reads.
        BundleManager().attachEvent("e2").into(fragment)
        assertEquals("e2", BundleManager().from(fragment.arguments).extractEvent())
    }

    @Test
    fun utilsRules() {
        val now = System.currentTimeMillis()
        val hour = 3600_000L
        // 73 hours ahead gives 3 days (73/24 ≈ 3.04), and 25 hours behind gives -1, so the count
        // follows the argument order.
        assertEquals(3L, Utils.getDaysBetweenDates(now + 73 * hour, now))
        assertEquals(-1L, Utils.getDaysBetweenDates(now - 25 * hour, now))
        // Accents are stripped and letters lowercased; spaces stay.
        assertEquals("ete a cote", Utils.lowercaseWithNoAccent("Été À Côté"))

        val meters = FloatArray(1).also { Location.distanceBetween(30.2672, -97.7431, 30.5083, -97.6789, it) }[0]
        // Miles are the Android distance in metres divided by 1609.344, within 0.1.
        assertEquals(meters / 1609.344, Utils.getDistanceBetweenLocations(30.2672, -97.7431, 30.5083, -97.6789), 0.1)
        // A null coordinate yields -1 instead of a distance.
        assertEquals(-1.0, Utils.getDistanceBetweenLocations(null, -97.7431, 30.5083, -97.6789), 0.0)
        // One decimal with the mi unit: 12.34 becomes "12.3 mi".
        assertEquals("12.3 mi", Utils.formatDistance(app, 12.34))
        assertEquals(listOf("In 1 day", "In 3 days"), listOf(1, 3).map { Utils.getPlurals(app, R.plurals.days, it) })

        val lines = listOf(ReceiptLine(bookingReference = "r", label = "Adult", category = "ticket", quantity = 2, amount = 24f),
            ReceiptLine(bookingReference = "r", label = "Popcorn", category = "food", quantity = 1, amount = 8.5f))
        fun rows(foodOnly: Boolean) = Utils.getReceiptAsList(app, Booking("r"), lines, foodOnly).map {
            when (it) { is OrderLineItem -> "${it.label} ${it.quantity} ${it.price}"; is OrderTotalItem -> "${it.label} ${it.total}"; else -> "?" }
        }
        // foodOnly keeps only food-category lines, while the full receipt totals 24 + 8.5 = 32.5.
        assertEquals(listOf("Popcorn 1 8.5", "Total 8.5"), rows(true))
        assertEquals(listOf("Adult 2 24.0", "Popcorn 1 8.5", "Total 32.5"), rows(false))

        assertEquals(listOf(false, true, false),
            listOf(Barcode("1", "QR_CODE"), Barcode("2", "CODE_128"), null).map { Utils.isBarcode(it) })
        assertEquals("A1, A2", Utils.getFormattedSeats("A1,A2"))
    }

    @Test
    fun aSingleLiveEventIsDeliveredOnce() {
        val owner = object : LifecycleOwner {
            // The owner is resumed at once, so observers are active as soon as they register.
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val seen = mutableListOf<String>()
        val event = SingleLiveEvent<Unit>()
        event.observe(owner) { seen += "first" }
        event.call()
        event.observe(owner) { seen += "again" } // an observer that comes back, e.g. after a rotation
        call(event)
        // The returning observer gets neither the earlier value nor the new one; only the first
        // observer sees the second call.
        assertEquals(listOf("first", "first"), seen)
    }
}
