package com.gardenor.optimusprime.ui.common.custom

import androidx.databinding.BindingAdapter

/**
 * Shows a movie's certification in the badge; null or empty hides the badge's content.
 */
@BindingAdapter("pegi")
fun setPegi(view: PegiImageView, pegi: String?) {
    view.pegi = pegi
}

/**
 * Colors the badge's text and border.
 */
@BindingAdapter("colorInt")
fun setColorInt(view: PegiImageView, color: Int) {
    view.color = color
}
