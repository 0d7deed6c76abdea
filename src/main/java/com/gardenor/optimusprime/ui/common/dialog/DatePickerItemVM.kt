package com.gardenor.optimusprime.ui.common.dialog

import com.gardenor.optimusprime.utils.Utils
import java.util.Date

/**
 * The days the date picker offers and the one currently chosen; days compare as roomDayFormat
 * strings, so any time of the selected day matches.
 */
class DatePickerItemVM(val dates: List<Date>, private val selectedDate: Date?) {

    fun isSelected(date: Date): Boolean =
        selectedDate != null && Utils.roomDayFormat.format(date) == Utils.roomDayFormat.format(selectedDate)

    fun label(date: Date): String = Utils.displayDateWithDashFormatLightYear.format(date)
}
