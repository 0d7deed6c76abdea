package com.gardenor.optimusprime.ui.common

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.gardenor.optimusprime.model.Attribute

/**
 * Top of a movie's showtime list (item_movie_showtime_header): the chosen day and location, their
 * pickers, and the attribute filters when there are any. The location picker only shows for a
 * network of theaters.
 */
class MovieShowtimeHeaderVM(
    val isNetworkTheater: Boolean,
    val attributes: List<Attribute>,
    date: String?,
    location: String?,
    private val onDatePicker: () -> Unit,
    private val onLocationPicker: () -> Unit
) : BaseObservable() {
    val displayDate = ObservableField<String>(date ?: "")
    val displayLocation = ObservableField<String>(location ?: "")
    val filterVisibility = ObservableField<Boolean>(attributes.isNotEmpty())

    fun openDatePicker() = onDatePicker()

    fun openLocationPicker() = onLocationPicker()
}
