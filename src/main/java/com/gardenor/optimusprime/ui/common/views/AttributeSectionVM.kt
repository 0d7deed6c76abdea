/*
 * Loads one grouping's attributes from the repository as LiveData, removes duplicates and orders
 * them, then splits them into two derived streams. attributesMixed feeds both other streams, so
 * each repository emission recomputes all three. Attributes with a logo stay as objects; the
 * others become display names joined by bullet separators.
 */
package com.gardenor.optimusprime.ui.common.views

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.gardenor.optimusprime.model.Attribute
import com.gardenor.optimusprime.utils.InjectorUtils
import java.util.Locale

class AttributeSectionVM(
    val groupingId: String,
    val context: Context
) : ViewModel() {
    val attributesMixed: LiveData<List<Attribute>> =
        InjectorUtils.provideRepository(context)
            .getLiveAttributesForGroupingIds(listOf(groupingId))
            .map {
                if (it.isNotEmpty()) {
                    return@map cleanAttributesList(it)
                }
                it
            }

    val attributesWithLogo: LiveData<List<Attribute>> =
        attributesMixed.map { list -> list.filter { !it.logo.isNullOrEmpty() } }

    val attributesWithoutLogo: LiveData<List<String>> =
        attributesMixed.map { list ->
            val returningList = arrayListOf<String>()
            val filteredList = list.filter { it.logo.isNullOrEmpty() }
            // Index of the last attribute without a logo, so no separator follows it; e.g. names
            // Wifi, Bar become Wifi, bullet, Bar.
            val lastItem = filteredList.size - 1
            filteredList.map { it.name }.forEachIndexed { index, item ->
                if (!item.isNullOrEmpty()) {
                    returningList.add(item)
                    if (index < lastItem) returningList.add(" \u2022 ")
                }
            }
            returningList
        }

    private fun cleanAttributesList(
        attributes: List<Attribute>
    ): List<Attribute> {
        val result = ArrayList<Attribute>()
        val hash = HashSet<String?>()

        // remove duplicate by name
        fun uniqueAttributeList(attributes: List<Attribute>): List<Attribute> {
            val result = ArrayList<Attribute>()
            attributes.forEach {
                // Names are compared in lower case, so the first attribute per name wins and only
                // the first null name is kept.
                if (hash.add(it.name?.lowercase(Locale.ROOT))) {
                    result.add(it)
                }
            }
            return result
        }

        uniqueAttributeList(attributes)
            .sortedWith(compareByDescending<Attribute> { it.isPremium() }.thenBy { it.name })
            .forEach {
                // Premium items are inserted at the front, which reverses their sorted order:
                // premium B, C and plain A end up as C, B, A.
                if (it.isPremium()) {
                    result.add(0, it)
                } else {
                    result.add(it)
                }
            }
        return result
    }
}
