package com.gardenor.optimusprime.utils.dday

import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.utils.Utils
import java.util.Date

/**
 * D-days are the days listed in R.array.dday_dates (roomDayFormat); on those days the theme can't
 * be changed.
 */
object DdayManager {
    fun isItDday(): Boolean {
        val app = OptimusPrime.instance ?: return false
        return Utils.roomDayFormat.format(Date()) in app.resources.getStringArray(R.array.dday_dates)
    }
}
