/*
 * Runs a location picker screen. Typed text passes through a debounced Places autocomplete search,
 * and its predictions, the loading flag, the input and the stored recent searches are merged into
 * one list of picker rows that the screen observes. Picking a row fetches that place's coordinates
 * and hands the location to the repository and to the app-wide picked location. It then starts a
 * theater fetch and closes the activity with the place id as its result.
 */
package com.gardenor.optimusprime.ui.movie

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.OptimusLocationManager
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class PickLocationFragmentVM(application: Application, val placesClient: PlacesClient) : BaseViewModel(application) {

    /**
     * Milliseconds the input must stay unchanged before a search runs; typing "Aus" quickly and
     * then pausing sends one request, for "Aus", 2.5 seconds after the last keystroke.
     */
    val DEBOUNCE_DELAY = 2500L
    val userInput = MutableStateFlow("")
    val autocompletePredictions = MutableStateFlow<List<AutocompletePrediction>>(emptyList())
    val hasPickedLocation = SingleLiveEvent<LocationHistory>()
    val waitForLocationAddress = SingleLiveEvent<Boolean>().apply { value = false }
    /**
     * True from a non-empty keystroke until the autocomplete reply or failure arrives; the row
     * builder reads it to hold back the "no results" row.
     */
    val isLoading = MutableStateFlow(false)

    private val historyItems = MyDatabase.get(application).locationHistoryDao().getFlowLastLocationSearches()


    /**
     * Rebuilds the whole row list whenever any of the four sources emits. Empty input gives the
     * nearby and recent-search sections, and any other input gives a results section. Eagerly
     * sharing starts collecting as soon as the view model is built, so items holds real rows
     * before the screen subscribes.
     */
    val items: StateFlow<List<LocationPickerItem>> = combine(historyItems, userInput, autocompletePredictions, isLoading) { history, input, predictions, isLoading ->
        val items = mutableListOf<LocationPickerItem>()
        if (input.isEmpty()) {
            items.add(LocationPickerItem(0, application.getString(R.string.nearby)))
            items.add(LocationPickerItem("", 2, application.getString(R.string.use_current_location), true))

            items.add(LocationPickerItem())
            items.add(LocationPickerItem(0, application.getString(R.string.recent_searches)))
            // Each history entry becomes a selectable row keyed by its placeId; with no history, a
            // single non-selectable placeholder row is shown instead.
            if (history.isNotEmpty()) {
                history.forEach { location ->
                    items.add(LocationPickerItem(location.placeId, 3, location.label, true))
                }
            } else {
                items.add(LocationPickerItem(3, application.getString(R.string.no_recent_searches)))
            }
        } else {
            //this is when the user searched a query
            items.add(LocationPickerItem(0, application.getString(R.string.results)))
            // Prediction rows show the full text with no highlight style (null), keyed by placeId
            // for the later fetchPlace call.
            predictions.forEach { prediction ->
                items.add(LocationPickerItem(prediction.placeId, 3, prediction.getFullText(null).toString(), true))
            }
            // The no-results row appears only once loading has ended, so a search still in flight
            // does not briefly show "no results" for the new query.
            if (predictions.isEmpty() && !isLoading) {
                items.add(LocationPickerItem(3, application.getString(R.string.places_autocomplete_no_results_for_query, input)))
            }
        }
        return@combine items

    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    init {
        // One session token is created per view model and shared by every query it sends.
        val token = AutocompleteSessionToken.newInstance()
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is raised on every typed keystroke, before the debounce, so the "no results"
            // row stays hidden during the wait; an empty field searches nothing.
            userInput.onEach { isLoading.value = it.isNotEmpty() }
                .debounce(DEBOUNCE_DELAY)
                .filter { it.isNotEmpty() }
                .collectLatest { searchForAutocompletion(it, token) }
        }
    }

    private fun searchForAutocompletion(query: String, token: AutocompleteSessionToken) {
        isLoading.value = true
        val requestBuilder = FindAutocompletePredictionsRequest.builder()
            .setTypesFilter(listOf("locality"))
            .setSessionToken(token)
            .setQuery(query)
        // Predictions are limited to localities in the US, as set by the type filter and this
        // country code.
        requestBuilder.setCountries("us")
        val request = requestBuilder.build()


        // A successful reply replaces the previous predictions entirely. On failure the old
        // predictions stay in place and only the loading flag is cleared.
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                autocompletePredictions.value = response.autocompletePredictions
                isLoading.value = false
            }.addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    // Only ApiException failures are logged, with their status code; any other
                    // exception just ends loading.
                    Log.e("PickLocationFragment", "Place not found: " + exception.statusCode)
                }
                isLoading.value = false
            }
    }

    fun selectLocation(activity: Activity, selectedLocation: LocationHistory) {
        // Only the ID and coordinates are needed
        val placeFields = listOf(Place.Field.ID, Place.Field.LAT_LNG)
        // Only the ID and coordinates are requested, and the lookup uses the placeId the row
        // carries.
        val request = FetchPlaceRequest.newInstance(selectedLocation.placeId, placeFields)

        placesClient.fetchPlace(request)
            .addOnSuccessListener { response: FetchPlaceResponse ->
                val place = response.place
                // Use the `place` object to get the latitude and longitude.
                place.latLng!!.let { latLng ->
                    selectedLocation.latitude = latLng.latitude
                    selectedLocation.longitude = latLng.longitude
                    // The coordinates are written into selectedLocation first, so the repository,
                    // the app-wide value and the result all get a location with latitude and
                    // longitude filled in.
                    InjectorUtils.provideRepository(activity)
                        .addChoosenLocation(selectedLocation)
                    // If the app instance is null, the global picked location is simply not
                    // updated.
                    OptimusPrime.instance?.pickedLocation?.value = selectedLocation
                    val intent = Intent().apply {
                        putExtra("pickedLocationId", selectedLocation.placeId)
                        putExtra("pickedLocation", "pickedLocation")
                    }
                    // The theater fetch runs on the IO dispatcher in viewModelScope, while the
                    // activity finishes without waiting for it.
                    viewModelScope.launch(Dispatchers.IO) {
                        InjectorUtils.provideRepository(activity)
                            .fetchTheaters(activity, place.latLng!!.latitude, place.latLng!!.longitude)
                    }
                    OptimusLocationManager.setLocationUsed(false)
                    // The result carries the place id under "pickedLocationId".
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            .addOnFailureListener { exception: Exception ->
                Log.e("PickLocationFragmentVM", "fetchPlace: ${exception.message}")
            }
    }

}
