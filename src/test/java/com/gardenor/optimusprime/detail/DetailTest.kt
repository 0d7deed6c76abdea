/*
 * Opens the movie, event and theater detail activities under Robolectric, with the test server
 * running and the device's last known GPS location set in Austin. It then checks what the screens
 * display and what their clicks start or store. Helpers read the screen as text: shows waits for
 * all wanted strings, dialog waits for a tagged DialogFragment to be showing and returns its
 * window's root view, and day formats a date offset from today. Assertions come after a wait on
 * the expected text, because the screens load asynchronously. The very tall screen qualifier lets
 * RecyclerViews lay out rows that a phone-sized screen would leave unbound, so their texts can be
 * read.
 */
package com.gardenor.optimusprime.detail

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.TestSupport
import com.gardenor.optimusprime.TestSupport.nodes
import com.gardenor.optimusprime.TestSupport.startServer
import com.gardenor.optimusprime.TestSupport.texts
import com.gardenor.optimusprime.TestSupport.click
import com.gardenor.optimusprime.TestSupport.waitFor
import com.gardenor.optimusprime.TestSupport.waitForFrames
import com.gardenor.optimusprime.databinding.ItemTheaterShowtimeRowBinding
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ui.event.EventActivity
import com.gardenor.optimusprime.ui.event.EventFragment
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.ui.theater.TheaterActivity
import com.gardenor.optimusprime.utils.OptimusLocationManager
import com.google.android.material.tabs.TabLayout
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The detail screens (jobs 8, 9, 10, 16), opened as their callers open them, with the device in Austin. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class DetailTest {
    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    fun settle() = TestSupport.settleFrames()

    private val app: OptimusPrime = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        startServer()
        OptimusLocationManager.onPermissionResult(false)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // The time is set to now, so the location handed to the screens is as recent as possible.
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.2672; longitude = -97.7431; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    /**
     * setup() drives the activity through create, start, post-create, resume and visible before
     * returning it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    private fun shows(activity: Activity, vararg wanted: String) = try {
        waitFor { texts(activity).let { shown -> wanted.all { it in shown } } }
    } catch (e: IllegalStateException) {
        throw AssertionError("${wanted.toList()} not all in ${texts(activity)}")
    }

    /** Compose clickables without any text (share button, info icons), in screen order. */
    private fun untitledClicks(view: View): List<SemanticsNode> {
        // A node counts as titled if it or any descendant carries a Text property, so a button
        // wrapping a label is excluded.
        fun hasText(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text) != null || n.children.any { hasText(it) }
        return nodes(view).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !hasText(it) }
    }

    private fun dialog(activity: FragmentActivity, tag: String): View {
        // The fragment merely being added is not enough: its dialog must exist and be showing
        // before its decor view is returned.
        waitFor { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    /**
     * Uses the same month-day-two-digit-year pattern as the date buttons and picker rows, so these
     * strings compare equal to their texts.
     */
    private fun day(offset: Long) = LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("MM-dd-yy"))

    @Test
    fun job8_movieByBoxofficeIdShowsItsShowtimesPerTheater() {
        // Opened by boxoffice id, the screen must still show the movie's name, duration, rating
        // and its three theaters.
        val movie = open(MovieActivity::class.java, MovieActivity.newIntentWithBoxofficeId(app, "HO00001002"))
        // 9 PM is the movie's last daily showing, so whichever day opens lists it.
        shows(movie, "Orbit Runners", "2h12", "PG-13", "Downtown Palace 8", "Lakeline Cinema 12", "San Marcos Riverside 10", "9:00 PM")
        // The activity title is set to the movie name.
        assertEquals("Orbit Runners", movie.title)
    }

    @Test
    fun job9_eventScreenShowsItsDataAndShareSendsTheShareText() {
        val event = open(EventActivity::class.java, EventActivity.newIntent(app, "e-opera"))
        shows(event, "The Magic Flute", "Mozart's fairy-tale opera, live on the big screen.",
            "Book now")
        // The long description is checked by prefix only.
        assertTrue(texts(event).any { it.startsWith("Mozart's Magic Flute, broadcast live") })

        // invoke calls the Compose onClick lambda directly, without touch dispatch; on this screen
        // the first untitled clickable is the share button.
        untitledClicks(event.window.decorView).first().config[SemanticsActions.OnClick].action!!.invoke()
        // The share start may be recorded after the click returns, so the queue is polled with
        // peek before the intent is taken.
        waitFor { shadowOf(event).peekNextStartedActivity() != null }
        val share = shadowOf(event).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        val body = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body is passed as the message, so a mismatch prints what was actually sent.
        assertTrue(body, body.startsWith("The Magic Flute: book your seats with OptimusPrime on http"))
    }

    @Test
    fun eventShowtimesNarrowToTheToggledAttributeAndThePickedDate() {
        // The Magic Flute: standard showings at 6:55 PM in two theaters in two days, a premium one in a third in five.
        val controller = Robolectric.buildActivity(EventActivity::class.java, EventActivity.newIntent(app, "e-opera")).setup()
        val event = controller.get()
        // The text a theater shows in place of times when it has no showing on the selected date.
        val none = app.getString(R.string.no_showtimes_for_theater)
        fun count(text: String) = texts(event).count { it == text }
        // day(2) on screen means the date button opened on the first day with showings, two days
        // out.
        shows(event, "Downtown Palace 8", "Lakeline Cinema 12", "South Lamar Picturehouse", day(2))
        waitFor { count("6:55 PM") == 3 && count(none) == 1 } // the header's time, then the two theaters

        // With Premium on, the two theaters showing standard 6:55 PM that day switch to the
        // filter-empty text, leaving only the header's 6:55 PM. A second click turns the filter
        // off and all three return.
        click(event.window.decorView, "Premium")
        waitForFrames { count("6:55 PM") == 1 && count(app.getString(R.string.no_showtime_for_filters)) == 2 }
        click(event.window.decorView, "Premium")
        waitForFrames { count("6:55 PM") == 3 }

        // The date button opens the picker, which lists exactly the two days with showings, two
        // and five days out.
        click(event.window.decorView, day(2))
        val dates = dialog(event, "date_picker").findViewById<ViewGroup>(R.id.date_list)
        waitFor { texts(dates) == listOf(day(2), day(5)) }
        // Picking day(5) shows the premium theater's 12:00 PM. The two standard theaters then both
        // show the no-showtime text, and 6:55 PM remains once, in the header.
        dates.getChildAt(1).performClick()
        waitForFrames { "12:00 PM" in texts(event) && count(none) == 2 && count("6:55 PM") == 1 }

        // Back from the location picker, the showtimes are fetched again and the picked date stays.
        val vm = event.supportFragmentManager.fragments.filterIsInstance<EventFragment>().first().viewModel
        click(event.window.decorView, app.getString(R.string.current_location))
        // Captured before the pause and resume that stand in for returning from the picker. !==
        // below counts a new list as a refetch even if it holds equal data.
        val before = vm.showtimes.value
        controller.pause().resume()
        waitFor { vm.showtimes.value !== before }
        // The fifth-day date picked earlier is still applied after the reload.
        waitForFrames { "12:00 PM" in texts(event) && count(none) == 2 && count("6:55 PM") == 1 }
    }

    @Test
    fun job10_theaterScreenShowsItsDetailsAndTheFavouriteToggleIsStored() {
        // Theater id 1 is Lakeline Cinema 12, as the texts below confirm.
        val theater = open(TheaterActivity::class.java, TheaterActivity.newIntent(app, 1))
        shows(theater, "Lakeline Cinema 12", "11200 Lakeline Mall Dr\n78613 Cedar Park", "Directions", "Favorite",
            "Orbit Runners", "The Last Lighthouse")
        // The DAO is read directly, so the stored flag is checked rather than the button's look.
        val dao = MyDatabase.get(app).theaterDao()
        val favourite = theater.findViewById<TextView>(R.id.favourite_fake)
        // Two clicks toggle the favourite on, then off, and each state is confirmed in the
        // database before the next click.
        favourite.performClick()
        waitFor { runBlocking { dao.isFavourite(1) } }
        favourite.performClick()
        waitFor { !runBlocking { dao.isFavourite(1) } }

        // The Information tab's E-mail line writes to the theater, though it has a phone too.
        theater.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val lines = theater.findViewById<RecyclerView>(R.id.details_scrollview)
        waitFor { "E-mail\nlakeline@cinema.example" in texts(lines) }
        (0 until lines.childCount).map { lines.getChildAt(it) }.first { "E-mail\nlakeline@cinema.example" in texts(it) }.performClick()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The address travels as a mailto URI in the intent data, not as an extra.
        assertEquals("mailto:lakeline@cinema.example", mail.dataString)
    }

    @Test
    fun job16_datePickerListsTheShowDatesAPickNarrowsTheShowtimesAndInfoExplainsThem() {
        // Theater 2 shows The Last Lighthouse in original version (9:45 PM) every other day only.
        val theater = open(TheaterActivity::class.java, TheaterActivity.newIntent(app, 2))
        shows(theater, "Downtown Palace 8", "Orbit Runners")
        // This background view opens the date picker.
        theater.findViewById<View>(R.id.bg_calendar).performClick()
        val dates = dialog(theater, "date_picker").findViewById<ViewGroup>(R.id.date_list)
        // containsAll rather than equality, because the list may hold more dates between tomorrow
        // and six days out.
        waitFor { texts(dates).containsAll(listOf(day(1), day(6))) }
        // Relies on the picker's children lining up one to one, in order, with texts(dates).
        dates.getChildAt(texts(dates).indexOf(day(1))).performClick()
        waitFor { "9:45 PM" !in texts(theater) } // 7:20 PM and 5:30 PM are daily: they show on both days
        shows(theater, "7:20 PM", "5:30 PM")

        val rows = theater.findViewById<ViewGroup>(R.id.showtimes_recycler)
        // Rows are matched through their data binding's view model rather than by text, taking the
        // row whose grouping id is g-3d.
        val row3d = (0 until rows.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(rows.getChildAt(it)) }
            .filterIsInstance<ItemTheaterShowtimeRowBinding>().first { it.viewModel?.groupingId == "g-3d" }
        // Its info button opens the attribute_infos dialog, which must name 3D together with its
        // description.
        row3d.infoButton.performClick()
        val infos = dialog(theater, "attribute_infos")
        waitFor { texts(infos).containsAll(listOf("3D", "Shown in 3D, glasses provided.")) }
    }
}
