/*
 * Backs an events list screen by combining the repository's events and event types with a search
 * text and a set of selected type ids into the visible list, per-type counts and header entries.
 * The UI changes the selection through toggleFilter and clickOnSelectAll, which also keep
 * isSelectAllEnabled and scrollUpRequired in step. The fetch methods start a repository fetch on
 * the IO dispatcher, using the last known location when it has no error. They also clear the
 * hosting activity's fetch flag.
 */
package com.gardenor.optimusprime.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.model.EventWithType
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.LocationError
import com.gardenor.optimusprime.utils.OptimusLocationManager
import com.gardenor.optimusprime.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventsFragmentVM(@SuppressLint("StaticFieldLeak") val context: Context) : ViewModel() {
    val repository = InjectorUtils.provideRepository(context)


    //Search Field
    var searchFieldText = MutableLiveData("")

    //events
    val allEvents = repository.liveDataEvents

    val eventFilters = repository.liveDataEventsFilters
    /**
     * An empty list means no type filtering. toggleFilter and clickOnSelectAll turn
     * isSelectAllEnabled back on when the selection becomes empty.
     */
    val selectedFilterIds = MutableLiveData<List<String>>(ArrayList())
    val isSelectAllEnabled = MutableLiveData(true)

    /**
     * Set to true after a fetch or a return to select all; nothing in this class sets it back to
     * false.
     */
    val scrollUpRequired = MutableLiveData(false)


    /**
     * Recomputed whenever the events, the types (they name each event's type), the search text or
     * the selected filters change. An empty selection means no type filtering, which is the
     * "select all" state. Results are ordered by apiOrder.
     */
    val displayedEvents = allEvents.distinctUntilChanged().switchMap { all -> eventFilters.switchMap {
        // The eventFilters value is not read here. Its change only re-triggers the chain, so
        // getFilterName sees the new type names.
        searchFieldText.switchMap { search ->
            selectedFilterIds.map { filters ->
                if (filters.isEmpty()){
                    all.filter { compareWithSearchText(search, it.name) }
                } else {
                    // Example: with filters ["a"] and search "cafe", an event of type "a" is kept
                    // only if its normalised name contains the normalised "cafe".
                    all.filter { filters.contains(it.typeId) && compareWithSearchText(search, it.name) }
                }
            }.map { it.sortedBy { it.apiOrder }.map { EventWithType(it,getFilterName(it.typeId)) } }
        }
    } }

    /**
     * Each count object gets the full event list, so the counts ignore the search text and the
     * selection.
     */
    val eventFiltersWithCount = allEvents.switchMap { events -> eventFilters.map { filterList ->
        filterList.map { EventFilterWithCount(it,events) }
    } }

    /**
     * Keeps the order of eventFilters, not the order in which ids were selected.
     */
    val selectedFiltersForHeader = eventFiltersWithCount.switchMap { filters ->
        selectedFilterIds.map { selected ->
            filters.filter { selected.contains(it.eventType.id) }
        }
    }

    val eventsCount = allEvents.map { it.size }

    // Loading data
    val loading = MutableLiveData(false)


    val displayFilterSheet = MutableLiveData(false)


    /*********************************************************************************************/
    /**************************************FUNCTIONS**********************************************/
    /*********************************************************************************************/


    fun fetchEventsIfRequired(activity: Activity) {
       // The activity must be a MainActivity, or the cast throws ClassCastException.
       if ((activity as MainActivity).dataObserver.eventsFetchRequired) {
           fetchEvents(activity)
           scrollUpRequired.value = true
       }
    }

    /**
     * The flag is cleared right after the coroutine is launched, before the fetch finishes.
     */
    fun fetchEvents(activity: Activity) {
       viewModelScope.launch(Dispatchers.IO) {OptimusLocationManager.lastLocation?.value?.also {
           // If lastLocation or its value is null, no fetch happens. With NO_ERROR but a null
           // location, nothing is fetched either; any other error fetches without coordinates.
           if (it.error == LocationError.NO_ERROR) {
               if (it.location?.latitude != null) repository.fetchEvents(context, it.location!!.latitude, it.location!!.longitude)
           }
           else repository.fetchEvents(context)
       }}
      (activity as MainActivity).dataObserver.eventsFetchRequired = false

    }

    /*********************************************************************************************/
    /*************************************FILTER SELECTION****************************************/
    /*********************************************************************************************/
    fun clickOnSelectAll(){
        // Does nothing while select all is already on. Otherwise it drops every selected id.
        if (isSelectAllEnabled.value == false){
            selectedFilterIds.value = emptyList()
            isSelectAllEnabled.value = true
            if (scrollUpRequired.value != true)
                scrollUpRequired.value = true
        }

    }

    /**
     * Example: with selection ["a"], toggle("a") turns select all back on and leaves []. Then
     * toggle("b") turns select all off and gives ["b"].
     */
    fun toggleFilter(id: String) {
        if (selectedFilterIds.value?.contains(id) == true){
            //We are going to disable a filter
            if (selectedFilterIds.value?.size == 1){
                // We disable all filters at once, we need to toggle back select all.
                if (isSelectAllEnabled.value != true ){
                    isSelectAllEnabled.value = true
                    if (scrollUpRequired.value != true)
                        scrollUpRequired.value = true
                }
            }
            selectedFilterIds.value = selectedFilterIds.value?.minus(id)
        }
        else {
            if (selectedFilterIds.value?.isEmpty() == true)
                isSelectAllEnabled.value = false
            selectedFilterIds.value = (selectedFilterIds.value ?: listOf()).plus(id)
        }
    }


    /*********************************************************************************************/
    /****************************************HELPER FUNCTIONS**********************************************/
    /*********************************************************************************************/


    fun getFilterName(id: String):String{
        // Returns "" when the id is unknown or no types are loaded yet.
        return eventFilters.value?.firstOrNull { it.id == id }?.name ?: ""
    }
    fun compareWithSearchText(search: String, name: String) : Boolean {
        // An empty search matches every name. Otherwise both strings go through the same
        // normalisation before the substring test.
        return if (search.isEmpty()) true else Utils.lowercaseWithNoAccent(name).contains(Utils.lowercaseWithNoAccent(search))
    }



}
