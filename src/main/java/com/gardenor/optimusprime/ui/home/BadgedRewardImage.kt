/*
 * Composable lambda that loads a reward image from a possibly null URL and draws it at 60% size.
 * The image is tinted with the theme's image color, and the star placeholder shows both while
 * loading and when loading fails.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl

internal class BadgedRewardImage(private val url: String?) : @Composable (() -> Unit) {
    @Composable
    override operator fun invoke() {
        ImageFromUrl(
            mediaUrl = url,
            modifier = Modifier.scale(0.6f),
            contentColor = Color(
                DSTheme.colors.pbImage
            ),
            placeHolder = R.drawable.ic_placeholder_stars,
            error = R.drawable.ic_placeholder_stars
        )
    }
}
