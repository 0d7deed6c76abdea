/*
 * Loads one movie, its show days, its attributes and its stored showtimes once, in an IO coroutine
 * started in init. It then builds the screen's list from three inputs: those showtimes, the
 * selected date and the app-wide picked location. The items chain stays silent until init posts
 * the showtimes, and it rebuilds on IO whenever any of the three inputs changes. buildItems turns
 * one day's showtimes into theater rows, each followed by its grouping rows, or into a single
 * empty-day message. displayLocation and hasLocation read the location's current value without
 * observing it.
 */
package com.gardenor.optimusprime.ui.movie

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.EmptyFilterItem
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.db.ShowtimesForTheaterGroupItem
import com.gardenor.optimusprime.db.TheaterItem
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.FavouriteTheater
import com.gardenor.optimusprime.model.Grouping
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.OptimusLocationManager
import com.gardenor.optimusprime.utils.Utils
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One movie and its stored showtimes (as MovieActivity's fetch left them for the chosen
 * location), laid out per theater for the selected day.
 */
class MovieFragmentVM(application: Application, val movieId: String, nowPlaying: Boolean, nextShowdate: String) :
    AndroidViewModel(application) {

    private val repository = InjectorUtils.provideRepository(application)
    private val optimusInstance = application as OptimusPrime

    val movie = MutableLiveData<Movie?>()
    val showDays = MutableLiveData<List<String>>(emptyList())
    val attributes = MutableLiveData<List<Attribute>>(emptyList())
    /**
     * Stays true until init has counted the stored theaters, then holds whether there are more
     * than one.
     */
    var isNetworkTheater = true
    private val showtimes = MutableLiveData<List<Showtime>>()

    /**
     * A movie not playing yet opens on its next show day; otherwise, or when that day is past or
     * unreadable, on today.
     */
    val selectedDate = MutableLiveData<Date?>(
        if (nowPlaying || nextShowdate.isEmpty()) Date() else try {
            // The parsed day is midnight, so a next show day equal to today is not after now and
            // also falls back to the current date. A parse exception lands in the catch below.
            Utils.roomDayFormat.parse(nextShowdate)?.takeIf { it.after(Date()) } ?: Date()
        } catch (e: Exception) {
            Date()
        }
    )

    init {
        viewModelScope.launch(Dispatchers.IO) {
            movie.postValue(repository.getMovieById(movieId))
            isNetworkTheater = repository.getTheaters().size > 1
            showDays.postValue(repository.getNextShowdateForMovie(movieId))
            val list = repository.getShowtimesForMovie(movieId)
            // Attributes come from the distinct grouping ids of all the movie's showtimes. The
            // first attribute of each name is kept, with names compared in lower case, so "3D" and
            // "3d" appear once.
            attributes.postValue(
                repository.getAttributesForGroupingIds(list.map { it.groupingId }.distinct())
                    .distinctBy { it.name?.lowercase(Locale.ROOT) }
            )
            // Posted last, so the items chain starts only after the movie, show days and
            // attributes have been posted.
            showtimes.postValue(list)
        }
    }

    /**
     * switchMap calls nothing until its source has a value, so no list is built before init posts
     * the showtimes. Each date or location change starts a fresh IO build, and a null date means
     * today.
     */
    val items: LiveData<List<ShowtimeListItem>> = showtimes.switchMap { all ->
        selectedDate.switchMap { date ->
            optimusInstance.pickedLocation.switchMap { userLoc ->
                liveData(Dispatchers.IO) { emit(buildItems(all, date ?: Date(), userLoc)) }
            }
        }
    }

    /**
     * Theaters showing the movie that day, favourites first and then the nearest, each followed by
     * its showtimes per grouping in grouping order. A day without showtimes gives one message
     * offering the next show days.
     */
    private suspend fun buildItems(all: List<Showtime>, date: Date, userLoc: LocationHistory?): List<ShowtimeListItem> {
        val app = getApplication<Application>()
        val day = Utils.roomDayFormat.format(date)
        // A showtime matches when its stored day string equals the date formatted with
        // roomDayFormat.
        val dayShowtimes = all.filter { it.day == day }
        if (dayShowtimes.isEmpty()) {
            // Offers at most three later days, compared and sorted as day strings, each
            // reformatted for display. A string that fails to parse yields null. With later days
            // d1 < d2 < d3 < d4, it gives d1, d2, d3.
            val nextDays = all.mapNotNull { it.day }.distinct().filter { it > day }.sorted().take(3)
                .map { Utils.roomDayFormat.parse(it)?.let { d -> Utils.displayDateWithDashFormatLightYear.format(d) } }
            return listOf(EmptyFilterItem(app.getString(R.string.no_showtime_for_this_day), nextDays))
        }
        val byTheater = dayShowtimes.groupBy { it.theaterId }
        // Keeps the repository's theater order, limited to theaters that have showtimes that day;
        // the sort below reorders them.
        val theaters = repository.getTheaters().filter { byTheater.containsKey(it.id) }
        val favourites = repository.getFavouriteTheaters(theaters.map { it.id })
        val sortedTheaters = theaters.map {
            // Stays -1 without a picked location, so every theater ties on distance and the order
            // falls to favourites first, then name.
            var distanceInMilesOrKilometer = -1.0
            if (userLoc != null) {
                distanceInMilesOrKilometer = Utils.getDistanceBetweenLocations(
                    it.latitude, it.longitude,
                    userLoc.latitude, userLoc.longitude
                )
            }
            FavouriteTheater(it, favourites.contains(it.id), distanceInMilesOrKilometer, it.id)
        }.sortedWith(
            compareByDescending<FavouriteTheater> { it.favourite }
                .thenBy { it.distanceInMilesOrKilometer }
                .thenBy { it.theater.name }
        )
        // Each grouping is read from the repository once per build, even when several theaters
        // share it.
        val groupings = hashMapOf<String, Grouping>()
        val result = arrayListOf<ShowtimeListItem>()
        // The distance text stays empty when no distance was computed or location is not in use.
        sortedTheaters.forEach { theater ->
            val distanceFormatted: String =
                if (theater.distance > -1 && OptimusLocationManager.isLocationUsed())
                    Utils.formatDistance(app, theater.distance) else ""
            result.add(TheaterItem(theater.theater.id, theater.theater.name ?: "", distanceFormatted, theater.favourite))
            // Within one theater, grouping rows follow each grouping's sorting value; showtimes
            // inside a grouping keep their stored order.
            byTheater[theater.id].orEmpty().groupBy { it.groupingId }.entries
                .map { (groupingId, list) ->
                    groupings.getOrPut(groupingId) { repository.getGroupingById(groupingId) } to list
                }
                .sortedBy { it.first.sorting }
                .forEach { (grouping, list) ->
                    result.add(ShowtimesForTheaterGroupItem(theater.theater.id, list.toMutableList(), grouping.groupLabel, grouping.id))
                }
        }
        return result
    }

    /**
     * The picked location's label, "current location", or the invitation to pick one.
     */
    fun displayLocation(): String {
        val app = getApplication<Application>()
        val location = optimusInstance.pickedLocation.value
        // Needs both a location value and a matching location type. Any other type, or no
        // location, shows the invitation to pick one.
        return when {
            location != null && optimusInstance.selectedLocationType.value == OptimusPrime.PICKED_LOCATION -> location.label
            location != null && optimusInstance.selectedLocationType.value == OptimusPrime.CURRENT_LOCATION ->
                app.getString(R.string.current_location)
            else -> app.getString(R.string.pick_location)
        }
    }

    fun hasLocation() = optimusInstance.pickedLocation.value != null
}
