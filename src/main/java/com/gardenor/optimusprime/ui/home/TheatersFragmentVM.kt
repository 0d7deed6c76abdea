package com.gardenor.optimusprime.ui.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.LocationHistory
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.ui.common.list.ListViewModel
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * Theaters tab (fragment_theaters): the theaters around the location in use with their favourite
 * flag, the location's label, and the list states. A new location fetches the theaters again.
 */
class TheatersFragmentVM(application: Application) : ListViewModel(application) {

    private val repository = InjectorUtils.provideRepository(application)
    private val location: LiveData<LocationHistory?>? = OptimusPrime.instance?.pickedLocation

    /** Each stored theater with whether it is a favourite. */
    val theaters: LiveData<List<Pair<Theater, Boolean>>> = MediatorLiveData<List<Pair<Theater, Boolean>>>().apply {
        fun update() {
            value = (repository.liveTheaters.value ?: emptyList()).map { theater ->
                theater to (repository.liveFavouriteTheaters.value?.contains(theater.id) == true)
            }
        }
        addSource(repository.liveTheaters) { update() }
        addSource(repository.liveFavouriteTheaters) { update() }
    }

    override val empty: LiveData<Boolean> = theaters.map { it.isEmpty() }

    // The list sits under the home screen's action bar.
    override val hasMargin: Boolean = true

    val labelSelectedLocation: LiveData<String> =
        MediatorLiveData(getString(application, R.string.pick_location)).apply {
            location?.let { source -> addSource(source) { value = it?.label ?: getString(application, R.string.pick_location) } }
        }

    /** Asks the fragment to open the location picker. */
    val openLocationPicker = SingleLiveEvent<Unit>()

    private var fetchedFor: Pair<Double?, Double?>? = null
    private val locationObserver = Observer<LocationHistory?> {
        val coordinates = it?.latitude to it?.longitude
        if (coordinates != fetchedFor) fetch()
    }

    init {
        // Fetched at once with the location known so far (none yet: all theaters).
        location?.observeForever(locationObserver)
        if (fetchedFor == null) fetch()
    }

    fun toggleFavourite(theater: Theater) {
        viewModelScope.launch { repository.toggleFavouriteTheater(theater.id) }
    }

    fun onClickOnSearch() {
        openLocationPicker.value = Unit
    }

    override fun reload() {
        super.reload()
        fetch()
    }

    private fun fetch() {
        val picked = location?.value
        fetchedFor = picked?.latitude to picked?.longitude
        viewModelScope.launch {
            val fetched = repository.fetchTheaters(getApplication(), picked?.latitude, picked?.longitude)
            error.set(!fetched)
            dataLoaded.set(true)
        }
    }

    override fun onCleared() {
        location?.removeObserver(locationObserver)
        super.onCleared()
    }
}
