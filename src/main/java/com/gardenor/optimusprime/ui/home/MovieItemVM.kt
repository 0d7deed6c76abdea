/*
 * Prepares one movie for a list item: title, images with fallbacks, certification, formatted
 * duration and a countdown to release. Day counts are computed once, at construction, against the
 * time at that moment, so they don't advance while the item lives. Taps are forwarded as one-shot
 * events: selection carries the movie id and the ice action carries nothing.
 */
package com.gardenor.optimusprime.ui.home

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.Movie
import com.gardenor.optimusprime.ui.common.list.ItemViewModel
import com.gardenor.optimusprime.utils.Utils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call
import java.util.Calendar

class MovieItemVM(context: Context, item: Movie, position: Int) : ItemViewModel<Movie>(item, position) {
    val movie = item

    val openMovieInfos = SingleLiveEvent<String>()

    val name = item.title
    val currentDate = Calendar.getInstance().timeInMillis

    /**
     * Null when the movie has no release date, which also leaves days and daysLabel null.
     */
    val releaseDate = if (movie.releaseDate.isNullOrEmpty()) null else Utils.apiDateFormat.parse(movie.releaseDate!!)?.time
    val days = releaseDate?.let { Utils.getDaysBetweenDates(it, currentDate) }
    val openIceEmphasis = SingleLiveEvent<Unit>()
    val daysLabel = days?.let { Utils.getPlurals(context, R.plurals.days, (it + 1).toInt()) }

    val gradient: Drawable? = ContextCompat.getDrawable(context, R.drawable.gradient_for_item)
    val textColor = ContextCompat.getColor(context, R.color.textOnGradient)

    fun onClickIce() {
        openIceEmphasis.call()
    }
    val poster = movie.posterPicture ?: ""
    /**
     * Falls back to the poster, then to an empty string.
     */
    val still = movie.stillPicture ?: movie.posterPicture ?: ""
    val pegi = movie.certification
    fun displayPremiumIndicator(): Boolean {
        return movie.premium == true
    }

    fun displayTextIndicator(): Boolean {
        return if (movie.releaseDate.isNullOrEmpty() || movie.isInNowPlaying == true) false
        else {
            // Adds one to the day count, the same offset that daysLabel and daysRemaining() use;
            // the badge shows only for results 1 through 15.
            val daysRemaining = releaseDate!!.let { Utils.getDaysBetweenDates(it, currentDate) } + 1
            daysRemaining < 16 && daysRemaining > 0
        }
    }

    fun duration(): String {
        val durationInt = movie.duration?.toIntOrNull()
        // A missing, non-numeric or zero duration gives an empty string; 65 becomes "1h05" and 95
        // becomes "1h35".
        return if (durationInt == null || durationInt == 0) ""
        else {
            val hours = durationInt / 60
            val minutes = durationInt % 60
            if (minutes < 10) "${hours}h0$minutes" else "${hours}h$minutes"
        }
    }

    fun daysRemaining(): String {
        return if (displayTextIndicator()) {
            days?.let {
                (it + 1).toString()
            } ?: ""
        } else ""
    }

    fun onSelected() {
        openMovieInfos.value = movie.id
    }

}
