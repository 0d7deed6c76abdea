package com.gardenor.optimusprime.tmpdata

// TEMPORARY check by the data helper; deleted after the run.

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.stubs.server.CinemaServer
import com.gardenor.optimusprime.utils.BookingWebviewListener
import com.gardenor.optimusprime.utils.IdListener
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.UserManager
import com.gardenor.optimusprime.utils.Utils
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DataTmpCheckTest {
    lateinit var server: CinemaServer

    @Before
    fun setUp() {
        server = CinemaServer.start(0)
        BuildConfig.API_BASE_URL = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun pump(cond: () -> Boolean) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return
            Thread.sleep(100)
        }
    }

    private fun <T> LiveData<T>.await(): T? {
        val obs = androidx.lifecycle.Observer<T> { }
        observeForever(obs)
        pump { value != null }
        removeObserver(obs)
        return value
    }

    @Test
    fun everything() {
        val app = ApplicationProvider.getApplicationContext<OptimusPrime>()
        val repo = InjectorUtils.provideRepository(app)
        runBlocking {
            repo.fetchEvents(app)
            println("EVENTS " + repo.liveDataEvents.await()?.map { it.id + ":" + it.name + ":" + it.theaterIds })
            println("TYPES " + repo.liveDataEventsFilters.await())
            val ev = repo.liveDataEvents.await()!!.first()
            var got: String? = null
            repo.fetchSingleEvent(app, ev.id, object : IdListener {
                override fun ongetId(internalId: String) { got = internalId }
                override fun onFailed() { got = "FAILED" }
            })
            pump { got != null }
            println("SINGLE EVENT $got")
            val assoc = repo.getMoviesAssociatedToEvent(ev.id)
            println("ASSOC $assoc")
            assoc.forEach {
                repo.fetchAssociatedMovieShowtimes(app, ev.id, it)
                val mid = repo.getAssociatedMovieId(ev.id, it.boxofficeId)
                println("MOVIE " + repo.getMovieById(mid))
            }
            val sts = repo.getShowtimesForEvent(ev.id)
            println("EVENT SHOWTIMES ${sts.size} ${sts.take(2)}")
            println("SHOWDATES " + repo.getShowdatesForEvent(ev.id))
            println("THEATERIDS " + repo.getTheaterIdsForEventId(ev.id))
            sts.firstOrNull()?.let {
                println("GROUPING " + repo.getGroupingById(it.groupingId))
                println("ATTRS " + repo.getAttributesForGroupingIds(listOf(it.groupingId)))
            }
            println("FETCH THEATERS " + repo.fetchTheaters(app))
            println("THEATERS " + repo.getTheaters().map { it.id.toString() + ":" + it.name + ":" + it.distance })
            repo.toggleFavouriteTheater(repo.getTheaters().first().id)
            println("FAVS " + repo.getFavouriteTheaters(repo.getTheaters().map { it.id }) + " live " + repo.liveFavouriteTheaters.await())
            repo.fetchMovies(app)
            println("NOW " + repo.liveNowPlayingMovies.await()?.map { it.title })
            println("SOON " + repo.liveComingSoonMovies.await()?.map { it.title + "@" + it.releaseDate })
            val m = repo.liveNowPlayingMovies.await()!!.first()
            var resolved: String? = null
            repo.fetchSingleBoxofficeMovie(app, m.boxofficeId!!, object : IdListener {
                override fun ongetId(internalId: String) { resolved = internalId }
                override fun onFailed() { resolved = "FAILED" }
            })
            pump { resolved != null }
            println("BOXOFFICE -> $resolved next " + repo.getNextShowdateForMovie(m.id) + " showtimes " + repo.getShowtimesForMovie(m.id).size)
            // location history
            repo.addChoosenLocation(LocationHistory("p1", "Paris", 48.85, 2.35))
            Thread.sleep(300)
            println("LAST " + MyDatabase.get(app).locationHistoryDao().lastLocation.await())
            println("HISTORY " + MyDatabase.get(app).locationHistoryDao().getFlowLastLocationSearches().first())
            // account
            println("LOGIN bad " + repo.login(app, "jane.doe@example.com", "nope"))
            println("LOGIN " + repo.login(app, "jane.doe@example.com", "popcorn42") + " profile " + UserManager(app).getProfile())
            repo.fetchAllAccountData(app)
            println("REWARDS " + repo.rewards.await()?.map { it.displayName + ":" + it.entitlement })
            println("ORDERS " + repo.rewardOrders.await())
            println("GIFT " + repo.liveGiftCard.await())
            println("TICKETS " + repo.liveTickets.await()?.map { it.bookingReference + ":" + it.showtimeDate + ":" + it.isPast3HoursTicket })
            val now = Utils.apiDateFormat.format(Date())
            println("FUTURE " + repo.getLiveFutureTickets(now).await()?.map { it.bookingReference } + " svc " + MyDatabase.get(app).bookingDao().getFutureTicketsService(now).map { it.bookingReference })
            var ref: String? = null
            repo.fetchTicketFromWebview(app, "OPX7K2Q9", object : BookingWebviewListener {
                override fun onSuccess(bookingReference: String?) { ref = bookingReference }
                override fun onError(message: String?) { ref = "ERR $message" }
            })
            pump { ref != null }
            println("WEBVIEW $ref booking " + repo.getLiveBooking("OPX7K2Q9").await())
            println("LINES " + MyDatabase.get(app).receiptLineDao().getLiveLinesByBookingReference("OPX7K2Q9").await())
            // debug ticket
            val t = System.currentTimeMillis()
            MyDatabase.get(app).bookingDao().insert(Booking(showtimeUid = t.toString(), beginsAt = Utils.roomDateFormat.format(Date(t))))
            println("DEBUG " + repo.getLiveBooking(t.toString()).await())
            repo.logout(app)
            println("LOGOUT connected=" + UserManager(app).isConnected() + " rewards " + repo.rewards.value)
        }
    }
}
