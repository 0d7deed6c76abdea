/*
 * Draws a rating string inside a rounded, coloured outline, on top of whatever the image view
 * itself draws. Setting pegi triggers a new measure and a redraw; setting color triggers only a
 * redraw, because colour does not change the size. onMeasure sizes the view to the text plus fixed
 * padding, or to zero when there is no text. onDraw reuses the same RectF and the same two Paints
 * on every draw.
 */
package com.gardenor.optimusprime.ui.common.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.gardenor.optimusprime.ds.DSTheme

/**
 * The certification badge of a movie (e.g. "PG-13"): the rating framed by a rounded border in
 * color. With no rating it takes no room.
 */
class PegiImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val density = resources.displayMetrics.density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // scaledDensity makes the 11 follow the user's font-size setting, while the border and
        // padding use plain density.
        textSize = 11 * resources.displayMetrics.scaledDensity
        typeface = Typeface.DEFAULT_BOLD
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is one dp wide. onDraw insets the frame by half of it so the whole stroke
        // stays inside the view's bounds.
        strokeWidth = density
    }
    private val frame = RectF()

    var pegi: String? = null
        set(value) {
            field = value
            // requestLayout is needed because the text width sets the measured width; invalidate
            // alone would keep the old size.
            requestLayout()
            invalidate()
        }

    var color: Int = DSTheme.colors.text
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = pegi
        if (text.isNullOrEmpty()) {
            // resolveSize(0, spec) gives 0 unless the parent imposes a size, so an empty badge
            // collapses.
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec))
            return
        }
        // Adds 6 dp of padding on each side. For example, a text 40 px wide at density 2 gives 40
        // + 24 = 64 px.
        val width = textPaint.measureText(text) + 12 * density
        // fontSpacing is the font's line height, plus 2 dp above and 2 dp below.
        val height = textPaint.fontSpacing + 4 * density
        setMeasuredDimension(resolveSize(width.toInt(), widthMeasureSpec), resolveSize(height.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = pegi
        if (text.isNullOrEmpty()) return
        textPaint.color = color
        borderPaint.color = color
        val half = borderPaint.strokeWidth / 2
        frame.set(half, half, width - half, height - half)
        canvas.drawRoundRect(frame, 3 * density, 3 * density, borderPaint)
        // Centres the text vertically. Ascent is negative, so for example ascent -20, descent 6
        // and height 40 give 20 - (6 - 20) / 2 = 27 as the baseline.
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        // Centres the text horizontally by splitting the leftover width equally on both sides.
        canvas.drawText(text, (width - textPaint.measureText(text)) / 2, baseline, textPaint)
    }
}
