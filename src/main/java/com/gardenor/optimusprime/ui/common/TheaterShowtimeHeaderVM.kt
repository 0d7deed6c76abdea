package com.gardenor.optimusprime.ui.common

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.gardenor.optimusprime.model.Attribute

/**
 * Top of a theater's showtime list (item_theater_showtime_header): the chosen day, its picker and
 * the attribute filters when there are any.
 */
class TheaterShowtimeHeaderVM(
    val attributes: List<Attribute>,
    date: String?,
    private val onDatePicker: () -> Unit
) : BaseObservable() {
    val displayDate = ObservableField<String>(date ?: "")
    val filterVisibility = ObservableField<Boolean>(attributes.isNotEmpty())

    fun openDatePicker() = onDatePicker()
}
