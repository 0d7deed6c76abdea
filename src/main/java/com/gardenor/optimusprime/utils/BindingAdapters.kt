package com.gardenor.optimusprime.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import coil.load
import coil.size.Size
import coil.transform.Transformation
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.ui.booking.BookingWebviewActivity
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shows the view when visible, else removes it from the layout.
 */
@BindingAdapter("visible")
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A resource id of 0 clears the text.
 */
@BindingAdapter("textResource")
fun setTextResource(view: TextView, resId: Int) {
    if (resId == 0) view.text = "" else view.setText(resId)
}

/**
 * Loads the image at url into the view; a null or empty url clears it.
 */
@BindingAdapter("imageUrl")
fun loadImageUrl(view: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        view.setImageDrawable(null)
        return
    }
    view.load(url)
}

/**
 * Like loadImageUrl, blurred: the picture is shrunk then scaled back up.
 */
@BindingAdapter("blurImageUrl")
fun loadBlurImageUrl(view: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        view.setImageDrawable(null)
        return
    }
    view.load(url) { transformations(DownscaleBlur) }
}

private object DownscaleBlur : Transformation {
    private const val FACTOR = 16
    override val cacheKey = "DownscaleBlur$FACTOR"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val small = Bitmap.createScaledBitmap(input, maxOf(1, input.width / FACTOR), maxOf(1, input.height / FACTOR), true)
        return Bitmap.createScaledBitmap(small, input.width, input.height, true)
    }
}

@BindingAdapter("drawable")
fun setDrawable(view: ImageView, drawable: Drawable?) {
    view.setImageDrawable(drawable)
}

/**
 * A shadow of the given color and blur radius (px) behind the text, to keep it readable on a
 * picture.
 */
@BindingAdapter("shadowColor", "shadowRadius")
fun setShadowColor(view: TextView, color: Int, radius: Float) {
    view.setShadowLayer(radius, 0f, 0f, color)
}

@BindingAdapter("imageTint")
fun setImageTint(view: ImageView, color: Int) {
    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
}

@BindingAdapter("tabIndicatorColor")
fun setTabIndicatorColor(tabs: TabLayout, color: Int) {
    tabs.setSelectedTabIndicatorColor(color)
}

/**
 * Tab titles in the theme's text color, the selected one in its accent color.
 */
@BindingAdapter("tabTextDSColors")
fun setTabTextDSColors(tabs: TabLayout, enabled: Boolean) {
    if (enabled) tabs.setTabTextColors(DSTheme.colors.text, DSTheme.colors.colorAccent)
}

/**
 * Selects the tab at selected (when given) and reports the tab selections to the listeners. The
 * listener set by an earlier call is replaced, not added to.
 */
@BindingAdapter(value = ["selectedTab", "onTabSelected", "onTabReselected"], requireAll = false)
fun bindSelectedTab(
    tabs: TabLayout,
    selected: Int?,
    onSelected: OnTabSelectedListener?,
    onReselected: OnTabReselectedListener?
) {
    (tabs.getTag(R.id.tab_selected_listener) as? TabLayout.OnTabSelectedListener)?.let { tabs.removeOnTabSelectedListener(it) }
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            onSelected?.onTabSelected(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {
            onReselected?.onTabReselected(tab.position)
        }
    }
    tabs.setTag(R.id.tab_selected_listener, listener)
    tabs.addOnTabSelectedListener(listener)
    if (selected != null && selected != tabs.selectedTabPosition) tabs.getTabAt(selected)?.select()
}

/**
 * The rounded field behind the search text.
 */
@BindingAdapter("backgroundSearchfield")
fun setBackgroundSearchfield(view: View, enabled: Boolean) {
    if (enabled) view.background = roundedBackground(view.context, DSTheme.colors.colorSecondary, DSTheme.colors.hintSearchfield)
}

/**
 * The rounded frame of a date or location picker.
 */
@BindingAdapter("bgPicker")
fun setBgPicker(view: View, enabled: Boolean) {
    if (enabled) view.background = roundedBackground(view.context, Color.TRANSPARENT, DSTheme.colors.iconPicker)
}

private fun roundedBackground(context: Context, fill: Int, stroke: Int): Drawable {
    val density = context.resources.displayMetrics.density
    return GradientDrawable().apply {
        cornerRadius = 8 * density
        setColor(fill)
        setStroke(density.toInt().coerceAtLeast(1), stroke)
    }
}

/**
 * The ticket code as a CODE_128 barcode or a QR code. A locked ticket keeps its place but hides
 * the code; no code clears the image.
 */
@BindingAdapter("code", "isBarcode", "locked")
fun setBarOrQrCode(view: ImageView, code: String?, isBarcode: Boolean, locked: Boolean) {
    view.visibility = if (locked) View.INVISIBLE else View.VISIBLE
    if (code.isNullOrEmpty()) {
        view.setImageDrawable(null)
        return
    }
    val format = if (isBarcode) BarcodeFormat.CODE_128 else BarcodeFormat.QR_CODE
    val matrix = try {
        if (isBarcode) MultiFormatWriter().encode(code, format, 700, 200)
        else MultiFormatWriter().encode(code, format, 400, 400)
    } catch (e: WriterException) {
        Log.e("BindingAdapters", "cannot encode the ticket code: ${e.message}")
        view.setImageDrawable(null)
        return
    } catch (e: IllegalArgumentException) {
        Log.e("BindingAdapters", "cannot encode the ticket code: ${e.message}")
        view.setImageDrawable(null)
        return
    }
    val pixels = IntArray(matrix.width * matrix.height) { i ->
        if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
    }
    view.setImageBitmap(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
}

private val showtimeHourFormat = SimpleDateFormat("h:mm a", Locale.US)

/**
 * One chip per showtime, with its start time; a tap opens the showtime's booking page, titled
 * after the screen it was tapped on.
 */
@BindingAdapter("showtimes")
fun addShowtimes(layout: FlexboxLayout, showtimes: List<Showtime>?) {
    layout.removeAllViews()
    val density = layout.resources.displayMetrics.density
    showtimes.orEmpty().forEach { showtime ->
        val chip = TextView(layout.context).apply {
            text = showtimeLabel(showtime.startsAt)
            setTextColor(DSTheme.colors.text)
            background = roundedBackground(context, Color.TRANSPARENT, DSTheme.colors.colorAccent)
            setPadding((12 * density).toInt(), (6 * density).toInt(), (12 * density).toInt(), (6 * density).toInt())
            layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, 0, (8 * density).toInt(), (8 * density).toInt())
            }
            val url = showtime.bookingUrl
            if (url.isNullOrEmpty()) {
                alpha = 0.5f
            } else {
                setOnClickListener { view ->
                    val title = view.context.findActivity()?.title?.toString().orEmpty()
                    view.context.startActivity(BookingWebviewActivity.newIntent(view.context, url, title))
                }
            }
        }
        layout.addView(chip)
    }
}

private fun showtimeLabel(startsAt: String?): String {
    if (startsAt.isNullOrEmpty()) return ""
    val date = try {
        Utils.roomDateFormat.parse(startsAt)
    } catch (e: Exception) {
        null
    }
    return date?.let { showtimeHourFormat.format(it) } ?: startsAt
}

private fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
