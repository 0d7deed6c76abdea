package com.gardenor.optimusprime.ui.home

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.ui.theater.TheaterActivity

/**
 * One row of the theaters tab (item_theater_with_picture). A favourite toggle updates the row at
 * once (whole-object notification) and hands the change to onToggleFavourite.
 */
class TheaterItemVM(
    private val context: Context,
    val theater: Theater,
    favourite: Boolean,
    private val onToggleFavourite: (Theater) -> Unit
) : BaseObservable() {

    var favourite = favourite
        private set

    val name: String? = theater.name
    val address: String? = theater.address
    val image: String? = theater.image
    val premium: Boolean? = theater.premium

    val gradient: Drawable? = ContextCompat.getDrawable(context, R.drawable.gradient_for_item)
    val textColor = ContextCompat.getColor(context, R.color.textOnGradient)

    val drawableFavourite: Drawable?
        get() = ContextCompat.getDrawable(
            context,
            if (favourite) R.drawable.ic_favourite_selected else R.drawable.ic_favourite_unselected
        )

    fun onSelected() {
        context.startActivity(TheaterActivity.newIntent(context, theater.id))
    }

    fun toggleFavorite() {
        favourite = !favourite
        notifyChange()
        onToggleFavourite(theater)
    }

    // The premium (ICE) badge opens the movies tab on the premium movies.
    fun clickIceIcon() {
        context.startActivity(MainActivity.newIntent(context, openIceTab = true))
    }
}
