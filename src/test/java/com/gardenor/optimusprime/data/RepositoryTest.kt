/*
 * Exercises the repository against the test server under Robolectric. Each test gets the
 * repository from InjectorUtils, calls a fetch or store method, then reads the result back through
 * LiveData, a Flow, a DAO or a listener callback. Three private helpers turn these asynchronous
 * results into plain values. await collects LiveData emissions until one matches a condition.
 * resolve captures the id or the failure an IdListener receives, and book does the same for a
 * BookingWebviewListener. Assertions run only after one of these helpers or waitFor has seen the
 * awaited state, so they do not race the repository's writes.
 */
package com.gardenor.optimusprime.data

import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.TestSupport.startServer
import com.gardenor.optimusprime.TestSupport.waitFor
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.model.Event
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.utils.BookingWebviewListener
import com.gardenor.optimusprime.utils.IdListener
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.UserManager
import com.gardenor.optimusprime.utils.Utils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * Robolectric supplies the Android application context that ApplicationProvider returns, and the
 * repository and its database are built on it.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val app: OptimusPrime = ApplicationProvider.getApplicationContext()
    /**
     * Assigned in setUp after startServer has run, so no test reaches the repository before its
     * server is up.
     */
    private lateinit var repo: OptimusRepository

    @Before
    fun setUp() {
        startServer()
        repo = InjectorUtils.provideRepository(app)
    }

    /** The latest value the LiveData delivered that satisfies [ok], waiting for one. */
    private fun <T> LiveData<T>.await(ok: (T) -> Boolean = { true }): T {
        // Every emission is kept, not just the latest, because a matching value may be followed by
        // a non-matching one before waitFor polls. For example, with ok = isNotEmpty and emissions
        // [] then [four events], last(ok) picks the four-event list.
        val seen = mutableListOf<T>()
        val observer = androidx.lifecycle.Observer<T> { seen += it }
        // observeForever needs no lifecycle owner, so the observer is active at once, and LiveData
        // hands it the current value immediately if one is set.
        observeForever(observer)
        try {
            waitFor { seen.any(ok) }
        } finally {
            // Removal sits in finally so a wait that gives up does not leave the observer attached
            // during later assertions.
            removeObserver(observer)
        }
        return seen.last(ok)
    }

    /** The id an IdListener gets, or "failed". */
    private fun resolve(call: (IdListener) -> Unit): String {
        // Either callback fills answer, and onFailed maps to the literal "failed", so a test
        // compares success and failure as one string.
        var answer: String? = null
        call(object : IdListener {
            override fun ongetId(internalId: String) { answer = internalId }
            override fun onFailed() { answer = "failed" }
        })
        // Polling here lets call report back asynchronously; once the loop ends, answer is
        // non-null and the !! cannot throw.
        waitFor { answer != null }
        return answer!!
    }

    /**
     * Same pattern as resolve for bookings: success becomes "ok " plus the reference the listener
     * reports, and any error becomes "error", with its message dropped.
     */
    private fun book(reference: String): String {
        var answer: String? = null
        repo.fetchTicketFromWebview(app, reference, object : BookingWebviewListener {
            override fun onSuccess(bookingReference: String?) { answer = "ok $bookingReference" }
            override fun onError(message: String?) { answer = "error" }
        })
        waitFor { answer != null }
        return answer!!
    }

    @Test
    fun eventsAroundTheLocationReplaceTheStoredListAndAStoredEventOpensWhenItsFetchFails() {
        // runBlocking waits for the suspend fetch itself. The LiveData is then awaited with
        // isNotEmpty so that an earlier empty emission is not taken.
        runBlocking { repo.fetchEvents(app, 30.2672, -97.7431) }
        // Compared as a list, so both the four ids and their order matter.
        assertEquals(listOf("e-ghibli", "e-opera", "e-pompeii", "e-classics"),
            repo.liveDataEvents.await { it.isNotEmpty() }.map { it.id })
        assertEquals(4, repo.liveDataEventsFilters.await().size)
        // A fetch far from every theater must leave the stored list empty, which shows a fetch
        // replaces the stored events rather than adding to them.
        runBlocking { repo.fetchEvents(app, 48.8566, 2.3522) } // Paris: no theater within reach
        assertEquals(emptyList<Event>(), repo.liveDataEvents.await { it.isEmpty() })

        assertEquals("e-opera", resolve { repo.fetchSingleEvent(app, "e-opera", it) })
        assertEquals(listOf("HO00001007"), runBlocking { repo.getMoviesAssociatedToEvent("e-opera") }.map { it.boxofficeId })
        // e-kept exists only in the local table, yet it resolves to its own id, while e-unknown,
        // stored nowhere, reaches onFailed.
        runBlocking { repo.database.eventDao().insertEvents(listOf(Event("e-kept", "Kept", "opera"))) }
        assertEquals("e-kept", resolve { repo.fetchSingleEvent(app, "e-kept", it) })
        assertEquals("failed", resolve { repo.fetchSingleEvent(app, "e-unknown", it) })
    }

    @Test
    fun boxofficeAndExternalIdsResolveToTheInternalMovieWithItsShowtimesAndAnUnknownIdFails() {
        // A boxoffice id (HO…) and an external id (ext-…) both resolve to an internal movie id; an
        // unknown boxoffice id reaches onFailed.
        assertEquals("1002", resolve { repo.fetchSingleBoxofficeMovie(app, "HO00001002", it) })
        assertEquals("1001", resolve { repo.fetchSingleInternalMovie(app, "ext-55101", it) })
        assertEquals("failed", resolve { repo.fetchSingleBoxofficeMovie(app, "HO09999999", it) })
        runBlocking {
            // Compared as a set, so duplicates and order are ignored; every showtime returned must
            // belong to movie 1002.
            assertEquals(setOf("1002"), repo.getShowtimesForMovie("1002").map { it.movieId }.toSet())
            // No events are fetched in this test, yet event id e-any with boxoffice id HO00001002
            // still yields movie 1002.
            assertEquals("1002", repo.getAssociatedMovieId("e-any", "HO00001002"))
        }
    }

    @Test
    fun aWebviewReferenceStoresTheBookingWithItsReceiptOnceAndAnUnknownOneIsAnError() {
        // Both fetches of the same reference succeed. The receipt check below finds four lines,
        // not eight, after the second one.
        assertEquals("ok OPX7K2Q9", book("OPX7K2Q9"))
        assertEquals("ok OPX7K2Q9", book("OPX7K2Q9")) // fetched again: the receipt is replaced, not doubled
        // The stored booking keeps its seats as one comma-joined string.
        assertEquals("F7,F8", repo.getLiveBooking("OPX7K2Q9").await()?.seats)
        assertEquals(listOf("Adult - IMAX 3D", "Booking fee", "Large popcorn", "Medium soda"),
            repo.database.receiptLineDao().getLiveLinesByBookingReference("OPX7K2Q9").await().map { it.label })
        // An unknown reference reports an error and stores nothing, so the booking LiveData for it
        // emits null.
        assertEquals("error", book("NOPE0000"))
        assertEquals(null, repo.getLiveBooking("NOPE0000").await())
    }

    @Test
    fun theLastLocationAddedIsTheLastLocationAlsoWhenAnOlderOneIsPickedAgain() {
        val dao = repo.database.locationHistoryDao()
        // Adds a pick, waits until the Flow of recent searches holds it, then returns the placeId
        // that the DAO's lastLocation LiveData reports.
        fun add(location: LocationHistory): String? {
            Thread.sleep(2) // picks are milliseconds apart at least, as a user's are
            repo.addChoosenLocation(location)
            // runBlocking with first() takes a single snapshot of the Flow on each poll instead of
            // collecting it.
            waitFor { runBlocking { dao.getFlowLastLocationSearches().first() }.contains(location) }
            return dao.lastLocation.await()?.placeId
        }
        val austin = LocationHistory("austin", "Austin", 30.27, -97.74)
        assertEquals("austin", add(austin))
        assertEquals("round-rock", add(LocationHistory("round-rock", "Round Rock", 30.51, -97.68)))
        assertEquals("austin", add(austin)) // the same history row picked again
    }
}
