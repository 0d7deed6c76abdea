/*
 * Holds the chosen attribute filters as LiveData and applies them to a flat showtime list.
 * addOrRemoveFilter toggles a filter by case-insensitive name. filterItems keeps only grouping
 * rows that have every chosen name, and adds an empty message to any block that loses all its
 * groups.
 */
package com.gardenor.optimusprime.ui.common

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.EmptyFilterItem
import com.gardenor.optimusprime.db.ShowtimeListItem
import com.gardenor.optimusprime.db.ShowtimesForTheaterGroupItem
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.utils.InjectorUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The attribute filters chosen on a showtime screen. Attributes are told apart by name, as the
 * filter row lists each name once.
 */
class ShowtimeFiltersVM : ViewModel() {

    /**
     * Starts as an empty list; each toggle sets a new list rather than changing the old one, so
     * observers get a fresh value.
     */
    val activeFilters = MutableLiveData<List<Attribute>>(emptyList())

    fun addOrRemoveFilter(attribute: Attribute) {
        val filters = activeFilters.value ?: emptyList()
        // Example: with [IMAX] active, toggling an attribute named "imax" removes it; toggling
        // "VO" gives [IMAX, VO].
        activeFilters.value = if (filters.any { sameName(it, attribute) }) {
            filters.filterNot { sameName(it, attribute) }
        } else {
            filters + attribute
        }
    }

    companion object {

        private fun sameName(a: Attribute, b: Attribute) =
            a.name?.lowercase(Locale.ROOT) == b.name?.lowercase(Locale.ROOT)

        /**
         * Keeps the showtime groups whose grouping has every filtered attribute. A theater (the
         * items up to the next TheaterItem) whose groups are all filtered out gets an empty
         * message instead.
         */
        fun filterItems(items: List<ShowtimeListItem>, filters: List<Attribute>, context: Context): List<ShowtimeListItem> {
            if (filters.isEmpty()) {
                return items
            }
            // A filter whose name is null adds no requirement.
            val wanted = filters.mapNotNull { it.name?.lowercase(Locale.ROOT) }.toSet()
            val groupingIds = items.filterIsInstance<ShowtimesForTheaterGroupItem>().map { it.groupingId }.distinct()
            val repository = InjectorUtils.provideRepository(context)
            // Blocks the calling thread until the attributes of each grouping are loaded on the IO
            // dispatcher, with one query per grouping.
            val namesByGrouping = runBlocking(Dispatchers.IO) {
                groupingIds.associateWith { id ->
                    repository.getAttributesForGroupingIds(listOf(id))
                        .mapNotNull { it.name?.lowercase(Locale.ROOT) }.toSet()
                }
            }
            val result = arrayListOf<ShowtimeListItem>()
            var hadGroups = false
            var keptGroups = false
            // Closes a block: the empty message is added only if the block had groups and none was
            // kept, so a block with no groups gets no message.
            fun closeBlock() {
                if (hadGroups && !keptGroups) {
                    result.add(EmptyFilterItem(context.getString(R.string.no_showtime_for_filters)))
                }
                hadGroups = false
                keptGroups = false
            }
            items.forEach { item ->
                when (item) {
                    is ShowtimesForTheaterGroupItem -> {
                        hadGroups = true
                        // A grouping missing from the map, or lacking any wanted name, is dropped;
                        // names {imax, vo} pass wanted {imax}.
                        if (namesByGrouping[item.groupingId]?.containsAll(wanted) == true) {
                            keptGroups = true
                            result.add(item)
                        }
                    }
                    is EmptyFilterItem -> result.add(item)
                    else -> {
                        closeBlock()
                        result.add(item)
                    }
                }
            }
            // Closes the last block, because no later item does it.
            closeBlock()
            return result
        }
    }
}
