/*
 * Checks TicketStubActivity's pages and the view models behind them. Each test stores a booking
 * through fetchBooking before opening the stub. Helpers look up the ViewPager's page fragments by
 * tag, read the previous and next button labels for a page and read the code image's aspect ratio.
 * Other tests build ReceiptTicketFragmentVM and EticketTicketFragmentVM directly around bookings
 * whose start time is set relative to now, and observe their LiveData until values arrive.
 */
package com.gardenor.optimusprime.booking

import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.TestSupport
import com.gardenor.optimusprime.TestSupport.startServer
import com.gardenor.optimusprime.TestSupport.texts
import com.gardenor.optimusprime.TestSupport.waitFor
import com.gardenor.optimusprime.TestSupport.waitForFrames
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.ui.common.CancelReservationItem
import com.gardenor.optimusprime.ui.ticket.stub.EticketTicketFragmentVM
import com.gardenor.optimusprime.ui.ticket.stub.ReceiptTicketFragmentVM
import com.gardenor.optimusprime.ui.ticket.stub.TicketPagerAdapter
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.BookingWebviewListener
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.Utils
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import kotlin.concurrent.thread

/**
 * Fetches a booking through the repository and blocks until onSuccess. onError fails through
 * error() with the reference and the message. BookingTest uses it too.
 */
internal fun fetchBooking(app: Application, reference: String) {
    startServer()
    // Set by the listener and polled by waitFor; it never goes back to false.
    var done = false
    InjectorUtils.provideRepository(app).fetchTicketFromWebview(app, reference, object : BookingWebviewListener {
        override fun onSuccess(bookingReference: String?) { done = true }
        override fun onError(message: String?) = error("fetch $reference: $message")
    })
    waitFor { done }
}

@RunWith(RobolectricTestRunner::class)
class TicketStubTest {
    @After
    fun settle() = TestSupport.settleFrames()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * The booking is fetched between build and setup, so it is stored before the activity is
     * created; the pager adapter is then awaited.
     */
    private fun open(reference: String) = Robolectric.buildActivity(TicketStubActivity::class.java,
        TicketStubActivity.newIntent(app, reference, false)).also { fetchBooking(app, reference) }.setup()
        .also { c -> waitFor { c.get().binding.viewPagerTicket.adapter != null } }

    /** Waits, letting frames run (bindings and list layouts are applied on frames). */
    private fun shows(view: View, vararg shown: String) = waitForFrames { texts(view).containsAll(shown.toList()) }
    private fun pages(a: TicketStubActivity) = a.binding.viewPagerTicket.adapter as TicketPagerAdapter
    private fun page(a: TicketStubActivity, i: Int): View {
        // This is the tag FragmentPagerAdapter gives each page fragment: the pager's view id and
        // the page position.
        val tag = "android:switcher:${a.binding.viewPagerTicket.id}:$i"
        waitFor { a.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return a.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }
    private fun labels(a: TicketStubActivity, page: Int): List<String> {
        // Moving the pager updates both labels; an empty label means there is no page on that
        // side.
        a.binding.viewPagerTicket.currentItem = page
        return listOf(a.binding.previous.text.toString(), a.binding.next.text.toString())
    }
    private fun ratio(a: TicketStubActivity) =
        (page(a, 0).findViewById<ImageView>(R.id.qrcode).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio

    @Test
    fun ticketStubShowsCodeSeatsFoodAndReceiptAtFullBrightness() {
        val controller = open("OPX7K2Q9")
        val stub = controller.get()
        // The screen is at full brightness while the stub is shown; pausing restores -1, which
        // leaves the choice to the system.
        assertEquals(1f, stub.window.attributes.screenBrightness)
        // Three pages for this booking: ticket, food and receipt.
        assertEquals(3, pages(stub).count)
        val eticket = page(stub, 0)
        shows(eticket, "OPX7K2Q9-1002-F7F8", "F7, F8", "Lakeline Cinema 12")
        assertNotNull(eticket.findViewById<ImageView>(R.id.qrcode).drawable)
        assertEquals("W, 1:1", ratio(stub))
        val food = page(stub, 1)
        // Food lines only, with 8.75 + 10.50 = 19.25; the ticket line belongs only to the receipt.
        shows(food, "1 × Large popcorn $8.75", "2 × Medium soda $10.50", "Total $19.25")
        assertTrue("2 × Adult - IMAX 3D $35.00" !in texts(food))
        val receipt = page(stub, 2)
        shows(receipt, "2 × Adult - IMAX 3D $35.00", "Total $55.75", "Cancel reservation")
        assertEquals(listOf("← Ticket", "Receipt →"), labels(stub, 1))
        assertEquals(listOf("← Food & beverage", ""), labels(stub, 2))
        // Labels are set per position: page 0 has no previous page, and page 2 has no next page.
        assertEquals(listOf("", "Food & beverage →"), labels(stub, 0))

        controller.pause()
        assertEquals(-1f, stub.window.attributes.screenBrightness)
    }

    @Test
    fun pastBarcodeTicketWithoutFoodHasTwoPagesAndNoCancel() {
        val stub = open("OPM3D8W1").get()
        // Without food the pager has only the ticket and the receipt.
        assertEquals(2, pages(stub).count)
        shows(page(stub, 0), "401200813377", "H12")
        assertEquals("W, 2:7", ratio(stub))
        val receipt = page(stub, 1)
        shows(receipt, "1 × Adult $12.50", "Total $14.00")
        // A past booking's receipt offers no cancellation.
        assertTrue("Cancel reservation" !in texts(receipt))
        assertEquals(listOf("← Ticket", ""), labels(stub, 1))
        assertEquals(listOf("", "Receipt →"), labels(stub, 0))
    }

    private fun booking(minutesFromNow: Long, cancellationUrl: String? = null) = Booking(
        showtimeUid = "T$minutesFromNow$cancellationUrl",
        beginsAt = Utils.roomDateFormat.format(Date(System.currentTimeMillis() + minutesFromNow * 60_000)),
        cancellationUrl = cancellationUrl
    )

    @Test
    fun receiptOffersCancelOnlyForUpcomingBookingsWithACancellationUrl() {
        fun hasCancel(booking: Booking): Boolean {
            // The insert runs on another thread, and join waits for it before the view model
            // reads.
            thread { MyDatabase.get(app).bookingDao().insert(booking) }.join()
            // observeForever makes the LiveData active so it produces a value.
            val items = ReceiptTicketFragmentVM(app, booking.bookingReference).orderLineList.also { it.observeForever {} }
            waitFor { items.value != null }
            return items.value!!.any { it is CancelReservationItem }
        }
        // Cancel appears only when the show is ahead and a cancellation URL exists; the other two
        // cases each drop one condition.
        assertTrue(hasCancel(booking(60, "http://localhost/book/cancel")))
        assertFalse(hasCancel(booking(-60, "http://localhost/book/cancel")))
        assertFalse(hasCancel(booking(60)))
    }

    @Test
    fun startMyOrderAsksTheTheaterToPrepareTheFood() {
        val stub = open("OPX7K2Q9").get()
        // The page's views are looked up on every call rather than kept.
        fun status() = page(stub, 1).findViewById<TextView>(R.id.order_status).text.toString()
        fun start() = page(stub, 1).findViewById<Button>(R.id.start_my_order_button)
        // Before the tap, the status reads waiting and the button is enabled; afterwards it reads
        // preparing and the button is disabled.
        waitForFrames { status() == app.getString(R.string.order_status_waiting) && start().isEnabled }
        start().performClick()
        waitForFrames { status() == app.getString(R.string.order_status_preparing) && !start().isEnabled }
    }

    @Test
    fun eticketIsTooEarlyToUnlockUntilHalfAnHourBeforeTheShow() {
        // Builds a view model for a booking starting that many minutes from now, observes its text
        // and asks to unlock.
        fun unlock(minutesFromNow: Long) = EticketTicketFragmentVM(app, booking(minutesFromNow)).also {
            it.lockTicketText.observeForever {}
            it.requestUnlockTicket()
        }
        // 35 minutes is outside the half-hour window and 25 is inside, so each takes its own
        // branch.
        val early = unlock(35)
        val soon = unlock(25)
        // The animation is posted last, after the loading flag and the lock.
        waitFor { early.lockerIsLoading.value == false && soon.triggerAnimation.value == true }
        assertEquals(app.getString(R.string.locker_description_locked_before), early.lockTicketText.value)
        assertEquals(false, early.triggerAnimation.value)
        assertEquals(app.getString(R.string.locker_description_locked), soon.lockTicketText.value)
    }
}
