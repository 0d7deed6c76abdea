/*
 * Builds the showtime list for one movie within an event as LiveData items for the screen. Event
 * showtimes are first narrowed to the selected day. They are then combined with the full event
 * showtimes and the application's picked location to produce theater headers, grouped showtime
 * rows and empty-state messages, and the active filters are applied last. Each stage is chained
 * with switchMap, so a change to the date, the event showtimes, the location or the filters reruns
 * everything downstream of it. The list building runs inside liveData builder blocks that query
 * the repository for theaters, favourites and groupings.
 */
package com.gardenor.optimusprime.ui.common

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.db.EmptyFilterItem
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.db.ShowtimesForTheaterGroupItem
import com.gardenor.optimusprime.db.TheaterItem
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.FavouriteTheater
import com.gardenor.optimusprime.model.Grouping
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.OptimusLocationManager
import com.gardenor.optimusprime.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max

/**
 * Holds the movie and the LiveData inputs for its showtime section. The date, showtime and filter
 * sources are supplied by the caller and are observed only through the derived LiveData fields
 * below.
 */
class ShowtimeSectionVM(
    application: Application,
    val eventId: String,
    val movie: Movie,
    val eventShowtimes: LiveData<List<Showtime>>, val selectedDate: LiveData<Date>,
    val activeFilters: LiveData<List<Attribute>>
) :
    ViewModel() {

    /**
     * Kept for filterItems, which needs a Context each time the filters are reapplied.
     */
    val appContext = application.applicationContext
    val repository: OptimusRepository =
        InjectorUtils.provideRepository(application)

    /**
     * Day strings are compared as text, so selectedDate is formatted with the same roomDayFormat
     * used for Showtime.day, and a null date falls back to the current time. The inner map
     * re-filters whenever eventShowtimes changes, and a new date replaces that inner source.
     */
    val showtimesForSelectedDate: LiveData<List<Showtime>> = selectedDate.switchMap { date ->
        val dateStr = Utils.roomDayFormat.format(date ?: Date(System.currentTimeMillis()))
        eventShowtimes.map { showtimes ->
            showtimes.filter { it.day == dateStr }
        }
    }

    /**
     * Formats the up-to-three day labels offered when a theater has no showtimes on the selected
     * day.
     */
    val dateFormat: SimpleDateFormat = Utils.displayDateWithDashFormatLightYear
    private val showtimesForSingleTheater: LiveData<List<ShowtimeListItem>> =
        showtimesForSelectedDate.switchMap { showtimesFromDb ->
            liveData {
                val result = arrayListOf<ShowtimeListItem>()
                val groups = arrayListOf<Grouping>()

                val showtimesMap = linkedMapOf<String, MutableList<Showtime>>()

                showtimesFromDb.forEach { showtimeFromDb ->
                    if (groups.filter { it.id == showtimeFromDb.groupingId }.isEmpty()) {
                        val repository = InjectorUtils.provideRepository(application)
                        val grouping = repository.getGroupingById(showtimeFromDb.groupingId)
                        groups.add(grouping)
                        showtimesMap[showtimeFromDb.groupingId] = arrayListOf()
                    }
                    showtimesMap[showtimeFromDb.groupingId]?.add(showtimeFromDb)
                }

                groups.sortedWith(compareBy { it.sorting }).forEach { group ->
                    showtimesMap[group.id]?.let {
                        val item = ShowtimesForTheaterGroupItem(
                            0,
                            it.toMutableList(),
                            group.groupLabel, group.id
                        )
                        result.add(item)
                    }
                }

                emit(result.toList())
            }
        }

    /**
     * Four nested switchMaps make this rerun on any change to the day's showtimes, the whole
     * event's showtimes or the picked location. The innermost liveData block builds the list from
     * scratch each time and emits once.
     */
    private val showtimesForNetworkTheater: LiveData<List<ShowtimeListItem>> =
        showtimesForSelectedDate.switchMap { showtimesFromDb ->
            eventShowtimes.switchMap { allShowtimesForEvent ->
                (application as OptimusPrime).pickedLocation.switchMap { userLoc ->
                    liveData {
                        val result = arrayListOf<ShowtimeListItem>()
                        // With no showtimes for the day, the theater block is skipped and only the
                        // fallback message below is emitted.
                        if (showtimesFromDb.isNotEmpty()) {
                            val groups = arrayListOf<Grouping>()
                            val showtimesMap =
                                linkedMapOf<Int, LinkedHashMap<String, MutableList<Showtime>>>()
                            val theaterShowtimesNb = linkedMapOf<Int, Int>()
                            var favouriteTheaters: ArrayList<FavouriteTheater>
                            val theaters = InjectorUtils.provideRepository(application).getTheaters()
                            val theaterIdsForEvent =
                                InjectorUtils.provideRepository(application).getTheaterIdsForEventId(eventId)
                            // True when the event plays at exactly one theater; it later decides
                            // whether a non-favourite theater without showtimes gets the list of
                            // other days.
                            val displayDaysIfEmpty = theaterIdsForEvent.size == 1

                            val favourites = InjectorUtils.provideRepository(application)
                                .getFavouriteTheaters(theaters.map { it.id })
                            // Creates one FavouriteTheater per known theater. Without a location
                            // the distance stays -1.0, so all entries tie in the sorts below and
                            // keep the repository order. Each theater also gets an empty grouping
                            // map here, which is what lets the loop below file showtimes under it.
                            favouriteTheaters = ArrayList(theaters.map {
                                val isFavourite = favourites.contains(it.id)
                                var distanceInMilesOrKilometer = -1.0

                                if (userLoc != null) {
                                    distanceInMilesOrKilometer = Utils.getDistanceBetweenLocations(
                                        it.latitude, it.longitude,
                                        userLoc.latitude, userLoc.longitude
                                    )
                                }
                                showtimesMap[it.id] = linkedMapOf()
                                FavouriteTheater(
                                    it, isFavourite,
                                    distanceInMilesOrKilometer, it.id
                                )
                            })
                            // Each grouping is fetched once per id. A showtime whose theater is
                            // not in the theater list is dropped by the ?. calls. Grouping slots
                            // are opened for every showtime of the day, but only this movie's
                            // showtimes are added and counted, so slots for other movies stay
                            // empty and are skipped when rows are built.
                            showtimesFromDb.forEach { showtimeFromDb ->
                                if (groups.filter { it.id == showtimeFromDb.groupingId }.isEmpty()) {
                                    val grouping = InjectorUtils.provideRepository(application)
                                        .getGroupingById(showtimeFromDb.groupingId)
                                    groups.add(grouping)
                                }
                                if(showtimesMap[showtimeFromDb.theaterId]?.containsKey(showtimeFromDb.groupingId) != true) {
                                    showtimesMap[showtimeFromDb.theaterId]?.set(showtimeFromDb.groupingId,
                                        arrayListOf()
                                    )

                                }
                                if(showtimeFromDb.movieId == movie.id) {
                                    showtimesMap[showtimeFromDb.theaterId]?.get(
                                        showtimeFromDb.groupingId
                                    )?.add(showtimeFromDb)
                                    theaterShowtimesNb[showtimeFromDb.theaterId] =
                                        theaterShowtimesNb[showtimeFromDb.theaterId]?.plus(1) ?: 1
                                }
                            }

                            // Final order is favourites with showtimes, then favourites without,
                            // each nearest first, then the other theaters by distance and then
                            // name.
                            val favSortedTheatersWithShowtimes =
                                favouriteTheaters.filter { it.favourite && (theaterShowtimesNb[it.id]
                                    ?: 0) != 0 }
                                .sortedBy { it.distanceInMilesOrKilometer }

                            val favSortedTheatersWithoutShowtimes =
                                favouriteTheaters.filter { it.favourite && (theaterShowtimesNb[it.id]
                                    ?: 0) == 0 }
                                .sortedBy { it.distanceInMilesOrKilometer }

                            val otherSortedTheaters =
                                favouriteTheaters.filter { !it.favourite }
                                    .sortedWith(
                                        compareBy<FavouriteTheater> { it.distanceInMilesOrKilometer }
                                            .thenBy { it.theater.name }
                                    )

                            favouriteTheaters =
                                ArrayList(
                                    favSortedTheatersWithShowtimes + favSortedTheatersWithoutShowtimes + otherSortedTheaters
                                )

                            // Without a location only the first theater is kept; otherwise the
                            // favourites at 60 or more plus the theaters within 60 (at least one)
                            val closestTheaters =
                                if (userLoc == null)
                                    // All distances are -1.0 here, so this is the first theater in
                                    // the favourite-first order.
                                    favouriteTheaters.take(1)
                                else {
                                    // Example: favourite A at 10 with showtimes, favourite B at
                                    // 80, and others C at 30 and D at 100 give the order A, B, C,
                                    // D. One favourite is at 60 or more and two theaters (A and C)
                                    // are within 60, so take(3) keeps A, B and C.
                                    val nbClosestFavTheaters =
                                        favouriteTheaters.filter {
                                            it.favourite &&
                                                    it.distanceInMilesOrKilometer >= 60
                                        }.size
                                    val nbClosestTheatersWithCurrentMovie =
                                        favouriteTheaters.filter {
                                            it.distanceInMilesOrKilometer <= 60
                                        }.size

                                    favouriteTheaters.take(nbClosestFavTheaters + max(1, nbClosestTheatersWithCurrentMovie))
                                }

                            // Only theaters that play the event are listed. Each gets a header row
                            // followed by its non-empty groupings, ordered by sorting.
                            closestTheaters.filter {
                                theaterIdsForEvent.contains(it.id)
                            }.forEach { theater ->
                                val distanceFormatted: String =
                                    if (theater.distance > -1 && OptimusLocationManager.isLocationUsed())
                                        // The distance text stays empty unless the theater's
                                        // distance is above -1 and location use is on.
                                        Utils.formatDistance(application, theater.distance) else ""
                                val theaterItem = TheaterItem(
                                    theater.theater.id,
                                    theater.theater.name ?: "", distanceFormatted,
                                    theater.favourite
                                )
                                result.add(theaterItem)
                                var hasAlreadyShowtimes = false
                                groups.sortedWith(
                                    compareBy { it.sorting }
                                ).forEach { group ->
                                    showtimesMap[theater.theater.id]?.get(group.id)?.let {
                                        if (it.isNotEmpty()) {
                                            hasAlreadyShowtimes = true
                                            val item = ShowtimesForTheaterGroupItem(
                                                theater.theater.id,
                                                it.toMutableList(),
                                                group.groupLabel, group.id
                                            )
                                            result.add(item)
                                        }
                                    }
                                }
                                // When the chosen day produced no row, up to three distinct dates
                                // on which this movie plays at the theater are collected from all
                                // event showtimes. They keep their list order and are formatted
                                // with dateFormat, and a null day maps to null.
                                if(!hasAlreadyShowtimes) {
                                    val movieShowtimesForThis = allShowtimesForEvent
                                        .filter { s -> s.theaterId == theater.theater.id && s.movieId == movie.id}
                                    val days = movieShowtimesForThis
                                        .map {
                                            it.day?.let { day -> Utils.roomDayFormat.parse(day) }
                                                ?.let { date -> dateFormat.format(date) }
                                        }
                                        .distinct()
                                        .take(3)
                                    // Every theater reaching this point is in theaterIdsForEvent.
                                    // So the generic message goes to non-favourites of
                                    // multi-theater events, while favourites and the sole theater
                                    // of a single-theater event get the day-specific message with
                                    // the other dates.
                                    if(!theater.favourite && (!displayDaysIfEmpty || !theaterIdsForEvent.contains(theater.id)))  {
                                        result.add(
                                            EmptyFilterItem(application.getString(R.string.no_showtimes_for_theater))
                                        )

                                    } else {
                                        result.add(
                                            EmptyFilterItem(
                                                application.getString(R.string.no_showtime_for_this_day),
                                                days
                                            )
                                        )
                                    }

                                }
                            }
                        }
                        // Makes sure the screen receives at least one item, for example when the
                        // day has no showtimes or no listed theater plays the event.
                        if (result.isEmpty()) {
                            result.add(
                                EmptyFilterItem(
                                    application.getString(R.string.no_showtimes_for_theater)
                                )
                            )
                        }
                        // Emits a copy of the built list as a read-only List.
                        emit(result.toList())
                    }
                }
            }
        }

    /**
     * The unfiltered list exposed to the screen is the one built per theater above.
     */
    val showtimeItems: LiveData<List<ShowtimeListItem>> = showtimesForNetworkTheater
    /**
     * Recomputed when either the built list or the active filters change; the matching of items
     * against filters is done by ShowtimeFiltersVM.filterItems.
     */
    val filteredShowtimeItems = showtimeItems.switchMap { showtimes ->
        activeFilters.map {
            ShowtimeFiltersVM.filterItems(showtimes, it, appContext)
        }
    }

    /**
     * Treats movie.duration as whole minutes and formats hours with zero-padded minutes, e.g. 125
     * gives 2h05 and 90 gives 1h30. A null or 0 duration gives an empty string, and a non-numeric
     * string makes toInt throw NumberFormatException.
     */
    fun movieDuration() : String {
        val durationStr = movie.duration
        val duration = if(durationStr != null) durationStr.toInt() else 0
        if(duration == 0)
            return ""
        val hour = duration / 60
        val minutes = duration - (hour * 60)
        return if(minutes < 10) "${hour}h0$minutes" else "${hour}h${minutes}"
    }
}
