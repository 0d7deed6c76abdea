/*
 * ViewModel for one event screen that reads the event as LiveData from the repository and derives
 * each displayed field from it with map. In init, an IO coroutine fetches the event's associated
 * movies and their showtimes, picks a starting date, then posts showtimes, movies and the loading
 * flag. openLocationPicker sets requireReload, and a later reloadShowtimes call consumes that flag
 * to refetch showtimes for the new location. movieAssociations is assigned by the init coroutine
 * and read again by reloadShowtimes.
 */
package com.gardenor.optimusprime.ui.event

import android.content.Context
import android.content.Intent
import android.text.Spanned
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.Event
import com.gardenor.optimusprime.model.EventAssociatedMovie
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.ui.common.dialog.DatePickerDialog
import com.gardenor.optimusprime.ui.common.views.stringToHtml
import com.gardenor.optimusprime.ui.movie.PickLocationActivity
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.Utils
import com.gardenor.util.collection.IterUtil
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity supplies the application and the repository, and eventId keys every event, showtime
 * and show-date query below.
 */
class EventFragmentVM(activity: FragmentActivity, val eventId: String) : BaseViewModel(activity.application) {

    val optimusInstance: OptimusPrime
    val repository: OptimusRepository
    val loading: MutableLiveData<Boolean>
    /**
     * Set by openLocationPicker and cleared by reloadShowtimes, so each location pick causes at
     * most one refetch.
     */
    var requireReload = false
    var hasPickedDateOnce = false

    val event: LiveData<Event?>
    val bookingUrl: LiveData<String?>
    val buttonLabel: LiveData<String?>

    /**
     * Assigned inside the init coroutine, not at construction, and reused by reloadShowtimes to
     * refetch showtimes.
     */
    lateinit var movieAssociations: List<EventAssociatedMovie>
    val movies = MutableLiveData<List<Movie>>()
    /**
     * Starts as an empty list, so observers get a non-null value before the first fetch finishes.
     */
    var showtimes: MutableLiveData<List<Showtime>?> = MutableLiveData(emptyList())


    val shouldDisplayPopUpForFavoriteTheaters: LiveData<Boolean>
    val still: LiveData<String?>
    val poster: LiveData<String?>
    val title: LiveData<String?>
    val shortSynopsis: LiveData<String?>
    val hasReleaseDate: LiveData<Boolean>
    val longSynopsis: LiveData<Spanned?>
    val dateFormat = Utils.displayDateWithDashFormatLightYear
    val eventDate: LiveData<String?>
    val endDate: LiveData<String?>
    val timeFormat = Utils.displayDateUSFormat
    val time: LiveData<String?>
    /**
     * Stays null until initSelectedDate posts a date; the date picker dialog gets this same
     * LiveData and writes the user's choice into it.
     */
    var selectedDate = MutableLiveData<Date?>(null)
    val displayDate: LiveData<String?>
    var selectedLocation: MutableLiveData<LocationHistory?>
    var selectedLocationType: MutableLiveData<String?>
    val displayLocation: LiveData<String?>

    init {

        optimusInstance = activity.application as OptimusPrime
        repository = InjectorUtils.provideRepository(activity)
        loading = MutableLiveData(false)

        event = repository.getEventById(eventId)


        bookingUrl = event.map { event -> event?.bookingUrl }
        buttonLabel = event.map { event -> event?.buttonLabel }

        // 1 - Fetch event associated movies
        // 2 - For each associated movie, fetch its showtimes
        // 3 - Fetch each associated movie by using its boxoffice_id
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this block runs on the IO dispatcher, not the main thread.
            loading.postValue(true)
            val listMovies = ArrayList<Movie>()
            movieAssociations = repository.getMoviesAssociatedToEvent(eventId)
            movieAssociations.forEach { associations ->
                repository.fetchAssociatedMovieShowtimes(optimusInstance, eventId, associations)
                // The movie id is resolved through the association's boxofficeId before the movie
                // row is loaded.
                val movieId = repository.getAssociatedMovieId(eventId, associations.boxofficeId)
                val movie = repository.getMovieById(movieId)
                listMovies.add(movie)
            }

            val showtimeList = repository.getShowtimesForEvent(eventId)

            // Called with the default false flag, so a starting date is always chosen on first
            // load.
            initSelectedDate()
            showtimes.postValue(showtimeList)
            movies.postValue(listMovies)
            loading.postValue(false)
        }

        // switchMap re-subscribes to pickedLocation whenever the favourite theaters list changes;
        // for example, no picked longitude and an empty list gives true, while any favourite
        // theater gives false.
        shouldDisplayPopUpForFavoriteTheaters = InjectorUtils.provideRepository(activity).liveFavouriteTheaters.switchMap { list ->
            optimusInstance.pickedLocation.map { location ->
                location?.longitude == null && list.isEmpty() // condition is true if we should display the popup
            }
        }

        // still and poster each fall back to the other, so either image shows when only one is
        // set.
        still = event.map { event -> event?.still ?: event?.poster }
        poster = event.map { event -> event?.poster ?: event?.still }
        title = event.map { event -> event?.name }
        shortSynopsis = event.map { event -> event?.shortDescription }
        hasReleaseDate = event.map { event -> event?.startDate != null }
        // A missing description becomes an empty string before HTML conversion.
        longSynopsis = event.map { event -> stringToHtml(event?.description ?: "") }
        // The Room-formatted start date is parsed and reformatted for display; a parse failure
        // yields null instead of throwing.
        eventDate = event.map { event ->
            event?.startDate?.let {
                try {
                    val date = Utils.roomDateFormat.parse(it)
                    date?.let { dateFormat.format(it) }
                } catch (e: Exception) {
                    null
                }

            }
        }
        endDate = event.map { event ->
            event?.endDate?.let {
                try {
                    val date = Utils.roomDateFormat.parse(it)
                    date?.let { dateFormat.format(it) }
                } catch (e: Exception) {
                    null
                }

            }
        }
        // A start exactly at midnight is treated as having no time: 00:00 maps to null, while
        // 19:30 is formatted with timeFormat.
        time = event.map { event ->
            event?.startDate?.let {
                try {
                    val date = Utils.roomDateFormat.parse(it)
                    if (date?.hours == 0 && date?.minutes == 0) {
                        // Returns null from the map lambda, skipping the format step below.
                        return@map null
                    }
                    date?.let { timeFormat.format(it) }
                } catch (e: Exception) {
                    null
                }
            }
        }
        displayDate = selectedDate.map { date ->
            date?.let { dateFormat.format(it) }
        }
        selectedLocation = optimusInstance.pickedLocation
        selectedLocationType = optimusInstance.selectedLocationType

        // Recomputed when either the location or its type changes: PICKED_LOCATION shows the
        // location's label, CURRENT_LOCATION shows a string resource, and any other type or a null
        // location gives null.
        displayLocation = selectedLocation.switchMap { pickedLocation ->
            selectedLocationType.map {
                var result: String? = null
                if (pickedLocation != null) {
                    result = if (it == OptimusPrime.PICKED_LOCATION) {
                        pickedLocation.label
                    } else if (it == OptimusPrime.CURRENT_LOCATION) {

                        getString(optimusInstance, R.string.current_location)
                    } else null
                }
                result
            }
        }
    }

    /**
     * Does nothing unless a location pick set requireReload; the flag is cleared before the
     * coroutine starts, so repeated calls do not launch a second refetch.
     */
    fun reloadShowtimes() {
        if (!requireReload) {
            return
        }
        requireReload = false
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            // With no associations, the delete and fetch steps are skipped and only the stored
            // showtimes are read again.
            if(movieAssociations.isNotEmpty()) {
                val dao = repository.database.eventShowtimeDao()
                // Rows are deleted through the event showtime DAO before the refetch, so showtimes
                // from the previous location do not stay in the table.
                dao.deleteAll()
                movieAssociations.forEach { associations ->
                    repository.fetchAssociatedMovieShowtimes(optimusInstance, eventId, associations)
                }
            }
            val showtimeList = repository.getShowtimesForEvent(eventId)
            // true keeps a date the user already chose; a new one is computed only if none is set.
            initSelectedDate(true)
            showtimes.postValue(showtimeList)
            loading.postValue(false)
        }
    }

    /**
     * Reads the event straight from the database instead of the event LiveData; if no row exists,
     * nothing is shared.
     */
    fun shareEvent(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val event = MyDatabase.get(context).eventDao().getEventById(eventId)
            if (event != null) {
                val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                }
                val appName = context.getString(R.string.app_name)
                val body = context.getString(R.string.share_social_body, event.name, appName, event.bookingUrl)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, body)
                // The chooser is started on the main dispatcher after the lookup on IO.
                withContext(Dispatchers.Main) {
                    context.startActivity(sharingIntent)
                }
            }
        }
    }

    /**
     * Uses the first show date returned by the repository: if it is after now it is selected,
     * otherwise today; with no show dates it selects today.
     */
    suspend fun initSelectedDate(keepCurrentDate: Boolean = false) {
        if (keepCurrentDate && selectedDate.value != null) {
            return
        }
        val today = Date(System.currentTimeMillis())
        val showDates = repository.getShowdatesForEvent(eventId)
        selectedDate.postValue(if (!IterUtil.isEmpty(showDates)) {
            val date = Utils.roomDayFormat.parse(showDates.first())
            if (date.after(today)) date else today
        } else {
            today
        })
    }

    /**
     * Passing selectedDate lets the dialog's pick flow straight into displayDate.
     */
    fun openDatePicker(eventId: String, activity: FragmentActivity) {
        DatePickerDialog.instance(selectedDate, eventId).show(activity.supportFragmentManager, "date_picker")
    }

    fun openLocationPicker(activity: FragmentActivity) {
        // Set before the picker starts, so the next reloadShowtimes call refetches for the newly
        // picked location.
        requireReload = true
        activity.startActivityForResult(PickLocationActivity.newIntent(activity),
                PickLocationActivity.REQUEST_CODE)
    }
}
