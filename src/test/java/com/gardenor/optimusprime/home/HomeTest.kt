/*
 * Drives the home activity and the screens it leads to under Robolectric against the test server.
 * It covers deep links through UriHandlerActivity, the movies, events and theaters tabs, and the
 * location picker. Navigation is checked through the intents recorded on the application's shadow:
 * started waits for one aimed at a given class, drain discards the rest, and BundleManager decodes
 * their extras. Location comes either from a device location set by deviceInAustin or from the
 * application's picked location. row finds the innermost clickable view showing a text so it can
 * be clicked.
 */
package com.gardenor.optimusprime.home

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.TestSupport
import com.gardenor.optimusprime.TestSupport.texts
import com.gardenor.optimusprime.TestSupport.waitFor
import com.gardenor.optimusprime.TestSupport.waitForFrames
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.ui.event.EventActivity
import com.gardenor.optimusprime.ui.home.EventsFragment
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.ui.movie.PickLocationActivity
import com.gardenor.optimusprime.ui.movie.PickLocationFragment
import com.gardenor.optimusprime.ui.theater.TheaterActivity
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.OptimusLocationManager
import com.gardenor.optimusprime.utils.UriHandlerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 2, 4, 5, 6, 11: deep links, the home tabs and the location picker. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @After
    fun settle() = TestSupport.settleFrames()

    private val app: OptimusPrime = ApplicationProvider.getApplicationContext()
    private val lastLighthouse = "The Last Lighthouse"

    @Before
    fun setUp() {
        TestSupport.startServer()
        OptimusLocationManager.onPermissionResult(false)
    }

    /** Waits for the next start of [cls], skipping others. */
    private fun started(cls: Class<*>): Intent {
        var found: Intent? = null
        // Each poll pops recorded starts until one matches cls. Intents that do not match are
        // consumed and lost, so a test waiting for two starts must ask for them in the order they
        // happen.
        waitForFrames { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null }
        return found!!
    }

    /**
     * Empties the recorded starts so a later call to started cannot match an intent from an
     * earlier step.
     */
    private fun drain() { while (shadowOf(app).nextStartedActivity != null) Unit }

    /**
     * Defaults to the plain home intent; deep-link tests pass the intent the handler forwarded
     * instead.
     */
    private fun main(intent: Intent = MainActivity.newIntent(app)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** The device knows a fresh fix in Austin and the permission is granted. */
    private fun deviceInAustin() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.2672; longitude = -97.7431; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    /** The innermost view under [root] that is clickable and shows [text]. */
    private fun row(root: View, text: String): View {
        // Lists views parent before children, so among nested matches last() takes the deepest
        // clickable holding the text rather than a clickable ancestor.
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }).orEmpty()
        return all(root).last { it.isClickable && text in texts(it) }
    }

    @Test
    fun job2_aDeepLinkOpensTheLinkedMovieAndAListLinkStaysOnTheList() {
        // Each link goes through the handler, which must finish itself and forward the URI in a
        // MainActivity start. That intent then opens MainActivity as a user would reach it.
        fun link(uri: String): MainActivity {
            val handler = Robolectric.buildActivity(UriHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get()
            assertTrue(handler.isFinishing)
            val next = started(MainActivity::class.java)
            assertEquals(uri, BundleManager().from(next.extras).extractDeeplink())
            return main(next)
        }
        // Last path segment = external id (internalCode).
        link("optimusprime://movie/ext-55102")
        // External id ext-55102 reaches MovieActivity as internal movie id 1002.
        assertEquals("1002", BundleManager().from(started(MovieActivity::class.java).extras).extractMovie())
        link("optimusprime://movie?BoxofficeId=HO00001003")
        // A BoxofficeId query parameter reaches MovieActivity unchanged, as the boxoffice id.
        assertEquals("HO00001003", BundleManager().from(started(MovieActivity::class.java).extras).extractBoxofficeId())

        val list = link("optimusprime://movies/nowplaying")
        waitForFrames { lastLighthouse in texts(list) }
        // A list link shows the now-playing list, and no MovieActivity start is among those
        // recorded.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == MovieActivity::class.java.name })
    }

    @Test
    fun job4_theMoviesTabListsSearchesAndOpensAMovie() {
        val main = main()
        waitForFrames { lastLighthouse in texts(main) && "Midnight in Marfa" in texts(main) }
        assertFalse("Glacier Kings" in texts(main)) // coming soon, on the other page
        // Starts made while the list loaded are dropped, so started below sees only the one from
        // the click.
        drain()

        // Upper-case ORBIT still finds Orbit Runners and hides the rest, so the search ignores
        // case.
        main.findViewById<EditText>(R.id.search).setText("ORBIT")
        waitForFrames { lastLighthouse !in texts(main) }
        assertTrue("Orbit Runners" in texts(main))

        TestSupport.click(main.window.decorView, "Orbit Runners")
        assertEquals("1002", BundleManager().from(started(MovieActivity::class.java).extras).extractMovie())
    }

    @Test
    @Config(qualifiers = "w411dp-h3000dp") // all four rows in view
    fun job5_theEventsTabListsSearchesFiltersAndOpensAnEvent() {
        // Austin puts the four test events within reach, as in the repository test's first fetch.
        deviceInAustin()
        val main = main()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_events
        val names = listOf("The Magic Flute", "Spirited Away Anniversary Fest", "Live at Pompeii", "Classics Double Bill")
        waitForFrames { texts(main).containsAll(names) }
        assertFalse(lastLighthouse in texts(main))
        // single() also checks that exactly one EventsFragment is attached.
        val events = main.supportFragmentManager.fragments.filterIsInstance<EventsFragment>().single()
        // Each event names its type from the first display on.
        assertEquals(setOf("Opera", "Anime", "Concert", "Classics"), events.viewModel.displayedEvents.value!!.map { it.typeName }.toSet())
        drain()

        // Search: accents and case are ignored.
        val search = TestSupport.nodes(main.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        search.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("FLÛTE"))
        waitForFrames { "Live at Pompeii" !in texts(main) }
        assertTrue("The Magic Flute" in texts(main))
        // The query is cleared before filtering, so the type filter alone decides what shows.
        search.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))

        // Filter by type (the bottom sheet's rows), then back to all.
        events.onFilterFromMenuClicked("concert")
        waitForFrames { "The Magic Flute" !in texts(main) }
        assertEquals(listOf("Live at Pompeii"), names.filter { it in texts(main) })
        events.onSelectAllClick()
        waitForFrames { texts(main).containsAll(names) }

        TestSupport.click(main.window.decorView, "Classics Double Bill")
        assertEquals("e-classics", BundleManager().from(started(EventActivity::class.java).extras).extractEvent())
    }

    @Test
    fun job6_theTheatersTabListsThemForThePickedPlaceAndASearchNarrowsThem() {
        // Set on the application before the activity starts, so the tab loads theaters around
        // Austin, TX from its first display.
        app.setPickedLocation(LocationHistory("loc-us-tx-austin", "Austin, TX, USA", 30.2672, -97.7431))
        val main = main()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_theaters
        // The tab fragment is looked up by its tag once its view exists.
        waitForFrames { main.supportFragmentManager.findFragmentByTag("theaters")?.view != null }
        val tab = main.supportFragmentManager.findFragmentByTag("theaters")!!.requireView()
        val list = tab.findViewById<RecyclerView>(R.id.list)
        waitForFrames { "Downtown Palace 8" in texts(list) }
        assertTrue("Downtown Palace 8" in texts(list.getChildAt(0))) // the nearest first
        assertTrue("Austin, TX, USA" in texts(tab))
        drain()

        row(list, "Downtown Palace 8").performClick()
        // The theater screen's extras hold a single value, which the row click makes 2: Downtown
        // Palace 8 is theater 2.
        assertEquals("2", started(TheaterActivity::class.java).extras!!.let { e -> e.keySet().map { e.get(it).toString() } }.single())

        // The search opens the picker; a far place leaves none in range.
        tab.findViewById<View>(R.id.search).performClick()
        val pick = started(PickLocationActivity::class.java)
        // The picker is not driven. The new place is written to the application and RESULT_OK is
        // delivered to MainActivity as though the picker had returned.
        app.pickedLocation.value = LocationHistory("loc-us-mn-austin", "Austin, MN, USA", 43.6666, -92.9746)
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("pickedLocation", "pickedLocation"))
        // Austin, MN lies far from every test theater, so the list empties while the new label
        // shows.
        waitForFrames { list.childCount == 0 && "Austin, MN, USA" in texts(tab) }
        assertTrue(app.getString(R.string.theaters_empty) in texts(tab))
    }

    @Test
    fun backingOutOfThePickerLeavesTheLocationAsItWas() {
        deviceInAustin()
        val place = LocationHistory("loc-us-tx-austin", "Austin, TX, USA", 30.2672, -97.7431)
        // Picked-location mode with Austin, TX set before the activity starts, so there is a known
        // state to compare against after cancelling.
        app.setTypeLocation(OptimusPrime.PICKED_LOCATION)
        app.setPickedLocation(place)
        val main = main()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_theaters
        waitForFrames { main.supportFragmentManager.findFragmentByTag("theaters")?.view != null }
        main.supportFragmentManager.findFragmentByTag("theaters")!!.requireView().findViewById<View>(R.id.search).performClick()
        val pick = started(PickLocationActivity::class.java)
        // The device location object is captured just before the cancelled result arrives.
        val device = OptimusLocationManager.lastLocation.value

        // A cancelled result with no data must leave the same device location instance and the
        // same picked place.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null)
        assertSame(device, OptimusLocationManager.lastLocation.value)
        assertEquals(place, app.pickedLocation.value)
    }

    @Test
    fun job11_pickLocationShowsRecentSearchesFindsPlacesAndReturnsThePick() {
        val dao = MyDatabase.get(app).locationHistoryDao()
        // One stored search is inserted before the picker opens, so the recent list starts with
        // Cedar Park.
        runBlocking { dao.insert(LocationHistory("place-recent", "Cedar Park, TX", 30.5052, -97.8203)) }
        val controller = Robolectric.buildActivity(PickLocationActivity::class.java, PickLocationActivity.newIntent(app)).setup()
        val pick = controller.get()
        val list = pick.findViewById<RecyclerView>(R.id.list_recent)
        waitForFrames { "Cedar Park, TX" in texts(list) && app.getString(R.string.recent_searches) in texts(list) }
        // The loading indicator is gone once the recent searches are displayed.
        assertEquals(View.GONE, pick.findViewById<View>(R.id.loading_indicator).visibility)

        // A partial lower-case query finds Round Rock and replaces the recent entries in the list.
        pick.findViewById<EditText>(R.id.search).setText("round r")
        waitForFrames { "Round Rock, TX, USA" in texts(list) }
        assertFalse("Cedar Park, TX" in texts(list))

        row(list, "Round Rock, TX, USA").performClick()
        waitForFrames { pick.isFinishing }
        // The pick finishes the activity with RESULT_OK and the place id under pickedLocationId.
        // It also sets the application's picked location, whose latitude is checked within 1e-4.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        assertEquals("loc-us-tx-round-rock", shadowOf(pick).resultIntent.getStringExtra("pickedLocationId"))
        assertEquals("Round Rock, TX, USA", app.pickedLocation.value?.label)
        assertEquals(30.5083, app.pickedLocation.value!!.latitude!!, 1e-4)
        // The pick is saved as a recent search too, found by its place id in the DAO's Flow.
        waitForFrames { runBlocking { dao.getFlowLastLocationSearches().first() }.any { it.placeId == "loc-us-tx-round-rock" } }

        // Closing the picker ends its view model's work.
        val vm = pick.supportFragmentManager.fragments.filterIsInstance<PickLocationFragment>().first().binding.viewModel!!
        controller.pause().stop().destroy()
        // The activity's destruction clears the view model, which cancels its viewModelScope.
        assertFalse(vm.viewModelScope.isActive)
    }
}
