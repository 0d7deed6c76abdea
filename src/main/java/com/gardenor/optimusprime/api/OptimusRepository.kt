package com.gardenor.optimusprime.api

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.api.feed.BookingFeed
import com.gardenor.optimusprime.api.feed.EventFeed
import com.gardenor.optimusprime.api.feed.LoginRequest
import com.gardenor.optimusprime.api.feed.MovieFeed
import com.gardenor.optimusprime.api.feed.ProfileFeed
import com.gardenor.optimusprime.api.feed.ShowtimesFeed
import com.gardenor.optimusprime.api.feed.TheaterFeed
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.Barcode
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.Event
import com.gardenor.optimusprime.model.EventAssociatedMovie
import com.gardenor.optimusprime.model.EventShowtime
import com.gardenor.optimusprime.model.EventType
import com.gardenor.optimusprime.model.Grouping
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.model.MemberPoints
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.Profile
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.model.RewardItems
import com.gardenor.optimusprime.model.RewardOrderItem
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.model.TheaterFavourite
import com.gardenor.optimusprime.ui.account.cardholder.GiftCardItem
import com.gardenor.optimusprime.utils.BasicListener
import com.gardenor.optimusprime.utils.BasicStringListener
import com.gardenor.optimusprime.utils.BookingWebviewListener
import com.gardenor.optimusprime.utils.IdListener
import com.gardenor.optimusprime.utils.UserManager
import com.gardenor.optimusprime.utils.Utils
import com.gardenor.optimusprime.utils.notifications.removeAllMovieReminders
import com.google.android.gms.recaptcha.RecaptchaHandle
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * The single source of the screens' data: fetches from the cinema's API, stores in the database
 * and answers from the database. Members taking a listener run on their own and call it back on
 * the main thread; the suspend members are called from the callers' coroutines.
 */
class OptimusRepository(context: Context) {

    private val appContext: Context = context.applicationContext
    val database: MyDatabase = MyDatabase.get(appContext)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val api: OptimusApi
        get() = ApiClient.get()

    /** The location the screens use; null fetches without a distance filter. */
    private val userLocation: LocationHistory?
        get() = OptimusPrime.instance?.pickedLocation?.value

    /*********************************************************************************************/
    /*******************************************EVENTS********************************************/
    /*********************************************************************************************/

    val liveDataEvents: LiveData<List<Event>> = database.eventDao().getLiveEvents()
    val liveDataEventsFilters: LiveData<List<EventType>> = database.eventDao().getLiveEventTypes()

    /** Replaces the stored events and types with those around the location (all without one). */
    suspend fun fetchEvents(context: Context, lat: Double? = null, lng: Double? = null) {
        attempt("fetchEvents") {
            val feed = api.events(lat, lng)
            database.eventDao().replaceEvents(feed.events.map { it.toEvent() },
                feed.types.mapIndexed { index, type -> EventType(type.id, type.name, index) })
        }
    }

    /** Stores the event with its movies; a stored event still opens when the fetch fails. */
    fun fetchSingleEvent(context: Context, eventId: String, listener: IdListener) {
        scope.launch {
            val id = attempt("fetchSingleEvent") {
                val feed = api.event(eventId)
                database.eventDao().insertEventWithMovies(feed.toEvent(),
                    feed.movies.map { EventAssociatedMovie(feed.id, it.boxofficeId) })
                feed.id
            } ?: database.eventDao().getEventById(eventId)?.id
            withContext(Dispatchers.Main) {
                if (id != null) listener.ongetId(id) else listener.onFailed()
            }
        }
    }

    fun getEventById(eventId: String): LiveData<Event?> = database.eventDao().getLiveEventById(eventId)

    suspend fun getMoviesAssociatedToEvent(eventId: String): List<EventAssociatedMovie> =
        database.eventDao().getMoviesAssociatedToEvent(eventId)

    /** Stores the movie's showtimes in the event around the location, linked to the event. */
    suspend fun fetchAssociatedMovieShowtimes(context: Context, eventId: String, association: EventAssociatedMovie) {
        attempt("fetchAssociatedMovieShowtimes") {
            val feed = api.showtimes(eventId = eventId, boxofficeId = association.boxofficeId,
                lat = userLocation?.latitude, lng = userLocation?.longitude)
            store(feed)
            database.eventShowtimeDao().insert(feed.showtimes.map { EventShowtime(eventId, it.id) })
        }
    }

    /** The internal id of the movie with this boxoffice id, fetched when it isn't stored yet. */
    suspend fun getAssociatedMovieId(eventId: String, boxofficeId: String): String =
        database.movieDao().getMovieIdByBoxofficeId(boxofficeId)
            ?: attempt("getAssociatedMovieId") {
                api.movieByBoxofficeId(boxofficeId).also { database.movieDao().insert(listOf(it.toMovie())) }.id
            } ?: ""

    suspend fun getShowtimesForEvent(eventId: String): List<Showtime> =
        database.eventShowtimeDao().getShowtimesForEvent(eventId)

    suspend fun getShowdatesForEvent(eventId: String): List<String> =
        database.eventShowtimeDao().getShowdatesForEvent(eventId)

    suspend fun getTheaterIdsForEventId(eventId: String): List<Int> =
        database.eventDao().getEventById(eventId)?.theaterIds ?: emptyList()

    /*********************************************************************************************/
    /*******************************************MOVIES********************************************/
    /*********************************************************************************************/

    val liveNowPlayingMovies: LiveData<List<Movie>> = database.movieDao().getLiveNowPlayingMovies()
    val liveComingSoonMovies: LiveData<List<Movie>> = database.movieDao().getLiveComingSoonMovies()

    suspend fun fetchMovies(context: Context) {
        attempt("fetchMovies") {
            database.movieDao().insert((api.movies("nowplaying") + api.movies("comingsoon")).map { it.toMovie() })
        }
    }

    suspend fun getMovieById(movieId: String): Movie = database.movieDao().getMovieById(movieId)

    /** Fetches the movie and its showtimes around the location; onFinish is called in any case. */
    fun fetchSingleMovie(context: Context, movieId: String, listener: BasicListener) {
        scope.launch {
            attempt("fetchSingleMovie") { fetchMovieWithShowtimes(api.movie(movieId)) }
            withContext(Dispatchers.Main) { listener.onFinish() }
        }
    }

    /** Resolves an external id (or a deep link's internal code) to the internal movie id. */
    fun fetchSingleInternalMovie(context: Context, externalId: String, listener: IdListener) {
        resolveMovie(listener) { api.movieByExternalId(externalId) }
    }

    fun fetchSingleBoxofficeMovie(context: Context, boxofficeId: String, listener: IdListener) {
        resolveMovie(listener) { api.movieByBoxofficeId(boxofficeId) }
    }

    private fun resolveMovie(listener: IdListener, fetch: suspend () -> MovieFeed) {
        scope.launch {
            val id = attempt("resolveMovie") { fetchMovieWithShowtimes(fetch()) }
            withContext(Dispatchers.Main) {
                if (id != null) listener.ongetId(id) else listener.onFailed()
            }
        }
    }

    private suspend fun fetchMovieWithShowtimes(movie: MovieFeed): String {
        database.movieDao().insert(listOf(movie.toMovie()))
        val feed = api.showtimes(movieId = movie.id, lat = userLocation?.latitude, lng = userLocation?.longitude)
        database.showtimeDao().deleteForMovie(movie.id)
        store(feed)
        return movie.id
    }

    /** The days, from today on, that have a stored showtime of the movie (roomDayFormat). */
    suspend fun getNextShowdateForMovie(movieId: String): List<String> =
        database.showtimeDao().getShowdatesForMovie(movieId, Utils.roomDayFormat.format(Date()))

    suspend fun getShowtimesForMovie(movieId: String): List<Showtime> =
        database.showtimeDao().getShowtimesForMovie(movieId)

    suspend fun getGroupingById(groupingId: String): Grouping = database.showtimeDao().getGroupingById(groupingId)

    fun getLiveAttributesForGroupingIds(groupingIds: List<String>): LiveData<List<Attribute>> =
        database.showtimeDao().getLiveAttributesForGroupingIds(groupingIds)

    suspend fun getAttributesForGroupingIds(groupingIds: List<String>): List<Attribute> =
        database.showtimeDao().getAttributesForGroupingIds(groupingIds)

    /*********************************************************************************************/
    /******************************************THEATERS*******************************************/
    /*********************************************************************************************/

    val liveTheaters: LiveData<List<Theater>> = database.theaterDao().getLiveTheaters()

    /** The ids of the favourite theaters. */
    val liveFavouriteTheaters: LiveData<List<Int>> = database.theaterDao().getLiveFavouriteTheaterIds()

    /** Replaces the stored theaters with those around the location (all without one); false on failure. */
    suspend fun fetchTheaters(context: Context, lat: Double? = null, lng: Double? = null): Boolean =
        attempt("fetchTheaters") {
            database.theaterDao().replaceAll(api.theaters(lat, lng).map { it.toTheater() })
        } != null

    suspend fun getTheaters(): List<Theater> = database.theaterDao().getTheaters()

    fun getLiveTheaterById(theaterId: Int): LiveData<Theater?> = database.theaterDao().getLiveTheaterById(theaterId)

    /** The favourites among theaterIds. */
    suspend fun getFavouriteTheaters(theaterIds: List<Int>): List<Int> =
        database.theaterDao().getFavouriteTheaterIds(theaterIds)

    fun liveIsFavouriteTheater(theaterId: Int): LiveData<Boolean> = database.theaterDao().getLiveIsFavourite(theaterId)

    suspend fun toggleFavouriteTheater(theaterId: Int) {
        val dao = database.theaterDao()
        if (dao.isFavourite(theaterId)) dao.deleteFavourite(theaterId) else dao.insertFavourite(TheaterFavourite(theaterId))
    }

    suspend fun fetchShowtimesForTheater(context: Context, theaterId: Int) {
        attempt("fetchShowtimesForTheater") {
            val feed = api.showtimes(theaterId = theaterId)
            database.showtimeDao().deleteForTheater(theaterId)
            store(feed)
        }
    }

    suspend fun getShowtimesForTheater(theaterId: Int): List<Showtime> =
        database.showtimeDao().getShowtimesForTheater(theaterId)

    /** Stores a picked location as the newest one. */
    fun addChoosenLocation(location: LocationHistory) {
        location.date = System.currentTimeMillis()
        scope.launch { database.locationHistoryDao().insert(location) }
    }

    /*********************************************************************************************/
    /*******************************************TICKETS*******************************************/
    /*********************************************************************************************/

    val liveTickets: LiveData<List<Booking>> = database.bookingDao().getLiveTickets()

    /** Bookings whose showtime is at or after date (Utils.apiDateFormat). */
    fun getLiveFutureTickets(date: String): LiveData<List<Booking>> = database.bookingDao().getLiveFutureTickets(date)

    fun getLiveBooking(bookingReference: String): LiveData<Booking?> = database.bookingDao().getLiveBooking(bookingReference)

    /** Stores the booking made in the web view; onError gets the failure's message. */
    fun fetchTicketFromWebview(context: Context, reference: String, listener: BookingWebviewListener) {
        scope.launch {
            try {
                val booking = api.booking(reference)
                storeBookings(listOf(booking))
                withContext(Dispatchers.Main) { listener.onSuccess(booking.bookingReference) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "fetchTicketFromWebview", e)
                withContext(Dispatchers.Main) { listener.onError(e.message) }
            }
        }
    }

    /**
     * With start, asks the theater to prepare the booking's food and beverage order; without, only
     * refreshes the booking. onFinish is called in any case.
     */
    fun prepareConcession(context: Context, reference: String, start: Boolean, listener: BasicListener) {
        scope.launch {
            attempt("prepareConcession") {
                storeBookings(listOf(if (start) api.prepareConcession(reference) else api.booking(reference)))
            }
            withContext(Dispatchers.Main) { listener.onFinish() }
        }
    }

    /** onSuccess gets the part of the wallet link that follows WALLET_SAVE_URL. */
    fun getETicketCardForGoogleWallet(orderId: String, context: Context, handle: RecaptchaHandle?,
                                      listener: BasicStringListener) {
        walletLink(listener) { api.eticketWalletUrl(orderId).url }
    }

    /** Same for a member's loyalty or gift card, by its number. */
    fun getLoyaltyCardForGoogleWallet(cardNumber: String, context: Context, listener: BasicStringListener) {
        walletLink(listener) { api.loyaltyWalletUrl(cardNumber).url }
    }

    private fun walletLink(listener: BasicStringListener, fetch: suspend () -> String) {
        scope.launch {
            val link = attempt("walletLink") { fetch().removePrefix(WALLET_SAVE_URL).substringAfterLast('/') }
            withContext(Dispatchers.Main) {
                if (!link.isNullOrEmpty()) listener.onSuccess(link) else listener.onFailed()
            }
        }
    }

    private suspend fun storeBookings(bookings: List<BookingFeed>) {
        // An unchanged booking is not written again: that would re-emit it, and the ticket screen rebuilds its
        // pages (which refresh the booking again) on each emission.
        val dao = database.bookingDao()
        dao.insertAll(bookings.map { it.toBooking() }.filter { it != dao.getBooking(it.bookingReference) })
        bookings.forEach { booking ->
            database.receiptLineDao().deleteByBookingReference(booking.bookingReference)
            database.receiptLineDao().insert(booking.receiptLines.map {
                ReceiptLine(bookingReference = booking.bookingReference, label = it.label, category = it.category,
                    quantity = it.quantity, unitPrice = it.unitPrice, amount = it.amount)
            })
        }
    }

    /** Forgets the stored bookings other than those of kept, with their receipt lines and film reminders. */
    private suspend fun dropBookingsExcept(kept: List<String>) {
        val dao = database.bookingDao()
        removeAllMovieReminders(appContext, dao.getFutureTicketsService(Utils.roomDateFormat.format(Date()))
            .filter { it.bookingReference !in kept })
        dao.deleteAllExcept(kept)
        database.receiptLineDao().deleteAllExcept(kept)
    }

    /*********************************************************************************************/
    /*******************************************ACCOUNT*******************************************/
    /*********************************************************************************************/

    // Account data that isn't stored in the database; InjectorUtils keeps one repository per app.
    private val liveRewards = MutableLiveData<List<RewardItems>>(emptyList())
    private val giftCard = MutableLiveData<GiftCardItem?>(null)
    val rewards: LiveData<List<RewardItems>> = liveRewards
    val rewardOrders: LiveData<List<RewardOrderItem>> = database.rewardOrderDao().getLiveRewardOrders()
    val liveGiftCard: LiveData<GiftCardItem?> = giftCard

    /** True when the credentials were accepted; the session and profile are then stored. */
    suspend fun login(context: Context, email: String, password: String): Boolean =
        attempt("login") {
            val feed = api.login(LoginRequest(email, password))
            UserManager(appContext).saveSession(feed.sessionId, feed.profile?.toProfile() ?: Profile())
        } != null

    /** Ends the session, also locally when the server can't be reached, and forgets the account data and tickets. */
    suspend fun logout(context: Context) {
        val userManager = UserManager(appContext)
        attempt("logout") { api.logout(ApiClient.auth(userManager.getSessionId())) }
        userManager.logout()
        liveRewards.postValue(emptyList())
        giftCard.postValue(null)
        database.rewardOrderDao().deleteAll()
        dropBookingsExcept(emptyList())
    }

    /** Refreshes the profile, rewards, reward orders, tickets and gift card of the member. */
    suspend fun fetchAllAccountData(context: Context) {
        val userManager = UserManager(appContext)
        if (!userManager.isConnected()) return
        val auth = ApiClient.auth(userManager.getSessionId())
        attempt("profile") { userManager.saveProfile(api.profile(auth).toProfile()) }
        attempt("rewards") { liveRewards.postValue(api.rewards(auth).map { RewardItems(it) }) }
        attempt("rewardOrders") {
            database.rewardOrderDao().replaceAll(api.rewardOrders(auth).map {
                RewardOrderItem(it.id, it.rewardName, it.orderDate, it.pointsCost)
            })
        }
        attempt("tickets") {
            // A stored booking that the server no longer returns for the member (cancelled) is dropped.
            val tickets = api.tickets(auth)
            dropBookingsExcept(tickets.map { it.bookingReference })
            storeBookings(tickets)
        }
        try {
            val card = api.giftCard(auth)
            giftCard.postValue(GiftCardItem(card.number, card.balance, card.expiracy))
        } catch (e: HttpException) {
            // 404: the member has no gift card.
            if (e.code() == 404) giftCard.postValue(null) else Log.e(TAG, "giftCard", e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "giftCard", e)
        }
    }

    /*********************************************************************************************/
    /*******************************************HELPERS*******************************************/
    /*********************************************************************************************/

    /** Runs block, logging a failure as null; cancellation is passed on. */
    private inline fun <T> attempt(what: String, block: () -> T): T? = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e(TAG, what, e)
        null
    }

    /** Stores a showtimes answer with the movies, theaters, groupings and attributes it refers to. */
    private suspend fun store(feed: ShowtimesFeed) {
        database.movieDao().insert(feed.movies.map { it.toMovie() })
        database.theaterDao().insert(feed.theaters.map { it.toTheater() })
        val attributes = feed.attributes.associateBy { it.id }
        database.showtimeDao().insertGroupings(feed.groupings.map { Grouping(it.id, it.groupLabel, it.sorting) })
        database.showtimeDao().insertAttributes(feed.groupings.flatMap { grouping ->
            grouping.attributeIds.mapNotNull { attributes[it] }.map {
                Attribute(it.id, grouping.id, it.name, it.logo, it.description, it.premium)
            }
        })
        database.showtimeDao().insert(feed.showtimes.map {
            Showtime(it.id, it.movieId, it.theaterId, it.groupingId, it.day, it.startsAt, it.bookingUrl)
        })
    }

    private fun EventFeed.toEvent() = Event(id, name, typeId, apiOrder, poster, still, location, startDate, endDate,
        description, shortDescription, bookingUrl, buttonLabel, theaterIds)

    private fun MovieFeed.toMovie() = Movie(id = id, title = title, boxofficeId = boxofficeId, externalId = externalId,
        duration = duration, releaseDate = releaseDate, posterPicture = posterPicture, stillPicture = stillPicture,
        certification = certification, synopsis = synopsis, trailer = trailer, premium = premium,
        isInNowPlaying = isInNowPlaying)

    private fun TheaterFeed.toTheater() = Theater(id, name, address, city, zipCode, latitude, longitude, phone, email,
        image, premium, distance)

    private fun BookingFeed.toBooking() = Booking(showtimeUid = showtimeUid, beginsAt = beginsAt,
        bookingReference = bookingReference, showtimeDate = showtimeDate, movieId = movieId, movieTitle = movieTitle,
        moviePoster = moviePoster, movieCertification = movieCertification, theaterId = theaterId,
        theaterName = theaterName, screenName = screenName,
        seats = seats.joinToString(",") { it.row + it.number }.ifEmpty { null },
        barcodes = barcodes.map { Barcode(it.code, it.format) }, externalOrderId = externalOrderId,
        cancellationUrl = cancellationUrl, hasFoodAndBeverage = hasFoodAndBeverage,
        prepareConcession = prepareConcession)

    private fun ProfileFeed.toProfile() = Profile(email, firstName, lastName, premium, loyaltyNumber,
        memberPoints?.let { MemberPoints(it.pointsTotal, it.moneyTotal, it.memberPointsTypeBalances) })

    companion object {
        private const val TAG = "OptimusRepository"
        private const val WALLET_SAVE_URL = "https://pay.google.com/gp/v/save/"

    }
}
