package com.gardenor.optimusprime.ui.common.views

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Turns an HTML text (an event's description) into styled text for a TextView.
 */
fun stringToHtml(text: String): Spanned? = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
