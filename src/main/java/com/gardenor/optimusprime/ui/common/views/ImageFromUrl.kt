package com.gardenor.optimusprime.ui.common.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

/**
 * Image loaded from a URL with Coil. The callers name the source model, mediaUrl or url (one is
 * given). While loading, on error or with no URL it shows the placeHolder / error drawables
 * (tinted with contentColor) or the fallback colour.
 */
@Composable
fun ImageFromUrl(
    modifier: Modifier = Modifier,
    model: Any? = null,
    mediaUrl: String? = null,
    url: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    contentColor: Color? = null,
    @DrawableRes placeHolder: Int? = null,
    @DrawableRes error: Int? = null,
    fallback: Color? = null,
) {
    val fallbackPainter: Painter? = fallback?.let { ColorPainter(it) }
    val placeHolderPainter = placeHolder?.let { painterResource(it) } ?: fallbackPainter
    val errorPainter = error?.let { painterResource(it) } ?: fallbackPainter
    val painter = rememberAsyncImagePainter(
        model = model ?: mediaUrl ?: url,
        placeholder = placeHolderPainter,
        error = errorPainter,
        fallback = errorPainter,
    )
    val loaded = painter.state is AsyncImagePainter.State.Success
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = if (!loaded && contentColor != null) ColorFilter.tint(contentColor) else null,
    )
}
