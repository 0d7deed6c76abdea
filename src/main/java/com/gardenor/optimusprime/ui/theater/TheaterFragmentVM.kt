/*
 * Serves one theater's screen. The theater's details come as repository LiveData mapped into
 * display values, while its showtimes are fetched, read back and posted once from an IO coroutine
 * in init. moviesWithShowtimes waits for those showtimes, then regroups the selected day's
 * showtimes per movie on IO each time the date changes. Phone, e-mail, map, premium-icon and movie
 * actions become intents in openIntent for the fragment to start. The favourite toggle writes to
 * the repository, and the icon follows liveIsFavouriteTheater.
 */
package com.gardenor.optimusprime.ui.theater

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.ShowtimesForTheaterGroupItem
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.model.Grouping
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.ui.movie.MovieActivity
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.Utils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The theater screen (fragment_theater): its details, favourite state, and its showtimes per movie
 * for the selected day. Tab 0 shows the showtimes, tab 1 the details.
 */
class TheaterFragmentVM(application: Application, val theaterId: Int) : BaseViewModel(application) {

    private val repository = InjectorUtils.provideRepository(application)

    val theater = repository.getLiveTheaterById(theaterId)
    val image: LiveData<String> = theater.map { it?.image ?: "" }
    /**
     * Uses fullAddress, where empty parts drop out: street A, zip Z and city C give "A\nZ C"; a
     * city alone gives "C"; nothing gives an empty string.
     */
    val address: LiveData<String> = theater.map { fullAddress(it) }
    val premium: LiveData<Boolean> = theater.map { it?.premium == true }
    /** A theater without a phone number is contacted by e-mail. */
    val displayEmail: LiveData<Boolean> = theater.map { it?.phone.isNullOrEmpty() && !it?.email.isNullOrEmpty() }
    /**
     * Each favourite value maps to one of two icons, asserted non-null.
     */
    val drawableFavourite: LiveData<Drawable> = repository.liveIsFavouriteTheater(theaterId).map { favourite ->
        ContextCompat.getDrawable(application, if (favourite) R.drawable.ic_favourite_selected else R.drawable.ic_favourite_unselected)!!
    }

    private val selectedTab = MutableLiveData(0)
    /**
     * Tab 0 shows the showtimes, and any other position shows the details, so the two visibilities
     * are always opposite.
     */
    val showtimesVisibility: LiveData<Int> = selectedTab.map { if (it == 0) View.VISIBLE else View.GONE }
    val detailsVisibility: LiveData<Int> = selectedTab.map { if (it == 0) View.GONE else View.VISIBLE }

    val textColor: Int = ContextCompat.getColor(application, R.color.textOnGradient)
    val shadowColor: Int = Color.BLACK
    val radius: Float = 4f
    val favouriteButtonVisibility: Boolean = true
    val gradient: Drawable? = ContextCompat.getDrawable(application, R.drawable.gradient_for_item)

    /** Intents for the fragment to start (phone, e-mail, map, movie). */
    val openIntent = SingleLiveEvent<Intent>()

    val selectedDate = MutableLiveData<Date?>(Date())
    val showDays = MutableLiveData<List<String>>(emptyList())
    val attributes = MutableLiveData<List<Attribute>>(emptyList())
    private val showtimes = MutableLiveData<List<Showtime>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Both calls run in sequence in this coroutine, so the fetch completes before the
            // stored showtimes are read.
            repository.fetchShowtimesForTheater(application, theaterId)
            val list = repository.getShowtimesForTheater(theaterId)
            val today = Utils.roomDayFormat.format(Date())
            // Show days are the distinct stored days from today on, compared and sorted as
            // roomDayFormat strings, so past days drop out.
            showDays.postValue(list.mapNotNull { it.day }.distinct().filter { it >= today }.sorted())
            // Keeps the first attribute of each name, compared in lower case, across every
            // grouping used at this theater.
            attributes.postValue(
                repository.getAttributesForGroupingIds(list.map { it.groupingId }.distinct())
                    .distinctBy { it.name?.lowercase(Locale.ROOT) }
            )
            // Posted last: its arrival starts moviesWithShowtimes, and the show days and
            // attributes have been posted before it.
            showtimes.postValue(list)
        }
    }

    /**
     * The selected day's showtimes per movie (by title), each movie's groupings in grouping order.
     */
    val moviesWithShowtimes: LiveData<List<Pair<Movie, List<ShowtimesForTheaterGroupItem>>>> = showtimes.switchMap { all ->
        selectedDate.switchMap { date ->
            liveData(Dispatchers.IO) {
                // A null date means today.
                val day = Utils.roomDayFormat.format(date ?: Date())
                // This cache is shared by all movies in one build, so each grouping is read once.
                val groupings = hashMapOf<String, Grouping>()
                val result = all.filter { it.day == day }.groupBy { it.movieId }.map { (movieId, list) ->
                    val groups = list.groupBy { it.groupingId }.entries
                        .map { (groupingId, showtimes) ->
                            groupings.getOrPut(groupingId) { repository.getGroupingById(groupingId) } to showtimes
                        }
                        .sortedBy { it.first.sorting }
                        .map { (grouping, showtimes) ->
                            ShowtimesForTheaterGroupItem(theaterId, showtimes.toMutableList(), grouping.groupLabel, grouping.id)
                        }
                    // getMovieById runs once per movie with showtimes that day; the pairs are then
                    // sorted by title.
                    repository.getMovieById(movieId) to groups
                }.sortedBy { it.first.title }
                emit(result)
            }
        }
    }

    /**
     * The street, then the zip code and city.
     */
    fun fullAddress(theater: Theater?): String =
        listOfNotNull(theater?.address, listOfNotNull(theater?.zipCode, theater?.city).joinToString(" ").ifEmpty { null })
            .joinToString("\n")

    fun onTabSelected(position: Int) {
        selectedTab.value = position
    }

    fun toggleFavorite() {
        // Sets no value here; the icon changes through drawableFavourite.
        viewModelScope.launch(Dispatchers.IO) { repository.toggleFavouriteTheater(theaterId) }
    }

    fun contactTheater() {
        // Does nothing before the theater has loaded. Without a phone it falls back to e-mail,
        // which in turn does nothing without an address.
        val current = theater.value ?: return
        if (current.phone.isNullOrEmpty()) {
            emailTheater()
        } else {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            openIntent.value = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${current.phone}"))
        }
    }

    fun emailTheater() {
        val email = theater.value?.email
        if (!email.isNullOrEmpty()) {
            openIntent.value = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        }
    }

    fun startNavigation() {
        val current = theater.value ?: return
        // The query joins the name and the one-line address with ", " and is URI-encoded; the
        // coordinates go in the geo URI itself.
        val query = Uri.encode(listOfNotNull(current.name, fullAddress(current).replace('\n', ' ')).joinToString(", "))
        openIntent.value = Intent(Intent.ACTION_VIEW, Uri.parse("geo:${current.latitude},${current.longitude}?q=$query"))
    }

    /**
     * The premium icon leads to the movies tab listing the premium (ICE) movies.
     */
    fun clickIceIcon() {
        openIntent.value = MainActivity.newIntent(getApplication(), openIceTab = true)
    }

    fun openMovie(movie: Movie) {
        // Opens the movie screen by the movie's id.
        openIntent.value = MovieActivity.newIntentWithId(getApplication(), movie.id)
    }
}
