/*
 * Covers the end of the booking flow. BookingWebviewActivity reads a reference from the page URL
 * it finishes on and opens BookingConfirmationActivity. The confirmation screen opens the ticket
 * stub, and DebugToolBox creates a ticket at a time picked in dialogs. finish() calls the web view
 * client by hand and returns whatever activity that started. fetchBooking, declared next to
 * TicketStubTest, must store a booking before the confirmation screen can show it.
 */
package com.gardenor.optimusprime.booking

import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.view.View
import android.view.View.FIND_VIEWS_WITH_TEXT
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.TestSupport
import com.gardenor.optimusprime.TestSupport.click
import com.gardenor.optimusprime.TestSupport.startServer
import com.gardenor.optimusprime.TestSupport.texts
import com.gardenor.optimusprime.TestSupport.waitFor
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.gardenor.optimusprime.ui.booking.BookingWebviewFragment
import com.gardenor.optimusprime.ui.booking.confirmation.BookingConfirmationActivity
import com.gardenor.optimusprime.ui.common.custom.PegiImageView
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.DebugToolBox
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BookingTest {
    @After
    fun settle() = TestSupport.settleFrames()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Reads the ticket reference from the intent's extras through BundleManager, the way the app's
     * screens do.
     */
    private fun Intent.ticket() = BundleManager().from(extras).extractTicket()
    /**
     * Locale.US keeps month and day names independent of the JVM's default locale.
     */
    private fun dayAt8pm(days: Long, pattern: String) =
        LocalDate.now().plusDays(days).atTime(20, 0).format(DateTimeFormatter.ofPattern(pattern, Locale.US))

    /**
     * Returns the web activity together with the intent it started, or null when nothing was
     * started.
     */
    private fun finish(page: String): Pair<BookingWebviewActivity, Intent?> {
        startServer()
        val web = Robolectric.buildActivity(BookingWebviewActivity::class.java,
            BookingWebviewActivity.newIntent(app, BuildConfig.API_BASE_URL + "book?showtime=s1", "Orbit Runners")).setup().get()
        val fragment = web.supportFragmentManager.findFragmentById(R.id.container) as BookingWebviewFragment
        // Reports the page as loaded straight to the client, as the web view would after the
        // booking site navigated there.
        fragment.webview.webViewClient.onPageFinished(fragment.webview, BuildConfig.API_BASE_URL + page)
        // Stops waiting once the activity finishes or shows the ticket error; non-confirmation
        // pages expect neither, so the wait ends at once.
        waitFor { web.isFinishing || app.getString(R.string.error_retrieve_tickets) in texts(web) || "confirmation" !in page }
        return web to shadowOf(web).nextStartedActivity
    }

    @Test
    fun confirmationPageOpensTheOrderConfirmationAndABadReferenceTheErrorView() {
        // A known reference opens the confirmation and closes the web page; an unknown one keeps
        // the page open and starts nothing.
        val (web, next) = finish("book/confirmation?reference=OPX7K2Q9")
        assertEquals(BookingConfirmationActivity::class.java.name, next!!.component?.className)
        assertEquals("OPX7K2Q9", next.ticket())
        assertTrue(web.isFinishing)
        val (bad, none) = finish("book/confirmation?reference=NOPE")
        assertTrue(!bad.isFinishing && none == null)
    }

    @Test
    fun referenceIsTakenFromReferenceThenCleThenCidThenTheLastPathSegment() {
        assertEquals("OPX7K2Q9", finish("book/confirmation?reference=OPX7K2Q9&cle=OPM3D8W1").second?.ticket())
        assertEquals("OPM3D8W1", finish("book/confirmation?cle=OPM3D8W1&cid=OPX7K2Q9").second?.ticket())
        assertEquals("OPX7K2Q9", finish("book/confirmation?cid=OPX7K2Q9").second?.ticket())
        assertEquals("OPM3D8W1", finish("book/confirmation/OPM3D8W1?lang=en").second?.ticket())
        assertEquals(null, finish("book?showtime=s1").second)
    }

    @Test
    fun orderConfirmationShowsTheBookingAndOpensItsTicket() {
        // The booking is stored before the screen is built, so the confirmation shows stored data.
        fetchBooking(app, "OPX7K2Q9")
        val done = Robolectric.buildActivity(BookingConfirmationActivity::class.java,
            BookingConfirmationActivity.newIntent(app, "OPX7K2Q9")).setup().get()
        // The date line is two days ahead at 8 PM, in the full pattern the screen uses.
        val shown = listOf("Orbit Runners", "Screen 4 - IMAX - Lakeline Cinema 12",
            dayAt8pm(2, "EEEE, MMMM d, yyyy 'at' h:mm a"), "Your booking is confirmed. Reference: OPX7K2Q9")
        waitFor { texts(done).containsAll(shown) }
        assertEquals("PG-13", done.findViewById<PegiImageView>(R.id.cert).pegi)
        // The poster shown equals the booking's moviePoster, or an empty string when that is null.
        assertEquals(done.viewModel.booking.value!!.moviePoster.orEmpty(), done.viewModel.poster.value)
        val button = arrayListOf<View>().also { done.window.decorView.findViewsWithText(it, "Show my ticket", FIND_VIEWS_WITH_TEXT) }
        button.single().performClick()
        val ticket = shadowOf(done).nextStartedActivity
        assertEquals(TicketStubActivity::class.java.name to "OPX7K2Q9", ticket.component?.className to ticket.ticket())
    }

    @Test
    fun debugToolBoxCreatesAndDisplaysATicketAtThePickedTime() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        host.setContent { DebugToolBox(host) }
        waitFor { "Create & Display ticket" in texts(host) }
        // Clicks the first shown text containing a slash, which opens the date picker.
        click(host.window.decorView, texts(host).first { "/" in it })
        val day = LocalDate.now().plusDays(1)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog counts months from zero, hence monthValue - 1.
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth); getButton(BUTTON_POSITIVE).performClick()
        }
        waitFor { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(20, 0); getButton(BUTTON_POSITIVE).performClick() }
        // Month, day and minute are shown without zero padding, so 20:00 is expected as 20:0.
        waitFor { "${day.year}-${day.monthValue}-${day.dayOfMonth} 20:0" in texts(host) }
        click(host.window.decorView, "Create & Display ticket")
        // peek leaves the intent in place, so the next line can still take it.
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(TicketStubActivity::class.java.name, intent.component?.className)
        val stub = Robolectric.buildActivity(TicketStubActivity::class.java, intent).setup().get()
        // The stub must show the new reference, the 8:00 start and the short day name and date.
        waitFor { texts(stub).containsAll(listOf(intent.ticket(), "8:00", dayAt8pm(1, "EEE, MMM d"))) }
    }
}
