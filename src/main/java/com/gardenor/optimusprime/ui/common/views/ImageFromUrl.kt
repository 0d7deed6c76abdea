package com.gardenor.optimusprime.ui.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage

/**
 * Image loaded from a URL with Coil. The callers name the source model, mediaUrl or url (one is
 * given). While loading, on error or with no URL it shows the placeHolder / error drawables
 * (tinted with contentColor) or the fallback colour. AsyncImage loads at the size the layout
 * allows, so an image given only a width, or no size, loads and takes its own aspect ratio.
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
    val context = LocalContext.current
    val fallbackPainter: Painter? = fallback?.let { ColorPainter(it) }
    val placeHolderPainter = placeHolder?.let { id -> remember(id) { drawablePainter(context, id) } } ?: fallbackPainter
    val errorPainter = error?.let { id -> remember(id) { drawablePainter(context, id) } } ?: fallbackPainter
    val source = model ?: mediaUrl ?: url
    var loaded by remember(source) { mutableStateOf(false) }
    AsyncImage(
        model = source,
        contentDescription = null,
        modifier = modifier,
        placeholder = placeHolderPainter,
        error = errorPainter,
        fallback = errorPainter,
        onSuccess = { loaded = true },
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = if (!loaded && contentColor != null) ColorFilter.tint(contentColor) else null,
    )
}

private fun drawablePainter(context: Context, @DrawableRes id: Int): Painter? =
    ContextCompat.getDrawable(context, id)?.let { DrawablePainter(it) }

/** Draws any drawable resource (shape placeholders included, which painterResource refuses). */
private class DrawablePainter(private val drawable: Drawable) : Painter() {
    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0)
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()) else Size.Unspecified

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
            drawable.draw(canvas.nativeCanvas)
        }
    }
}
