/*
 * Draws a progress gauge as two arcs sharing one square box at the top edge, centred horizontally:
 * a half-width track over the full maxAngle, then a gradient arc over the progress share of it.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class ProgressSweepDraw(
    private val sizeReference: Float,
    private val sweepRotation: Float,
    private val maxAngle: Float,
    private val progress: Float,
    private val sweepBgColor: Color,
    private val sweepEndColor: Color,
    private val sweepStartColor: Color
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // With sizeReference 190 the box is 100 square and the stroke about 14.6.
            val size = sizeReference / 1.9f
            val stroke = sizeReference / 13f
            // Centres the span on sweepRotation: rotation 270 and maxAngle 240 start at 150, and
            // progress 0.5 then sweeps 120 degrees.
            val startAngle = sweepRotation - maxAngle / 2
            // The gradient's final stop sits at 0.6 plus 0.4 times progress clamped to 0.02–0.4,
            // or at 1.0 when progress is exactly 1, so 0.5 gives 0.8; its centre matches the
            // arc's.
            val sweepAngle = maxAngle * progress

            /* Background */
            drawArc(
                color = sweepBgColor,
                startAngle = startAngle,
                sweepAngle = maxAngle,
                useCenter = false,
                topLeft = Offset((center.x - (size / 2)), 0f),
                size = Size(size, size),
                style = Stroke(stroke / 2, cap = StrokeCap.Round)
            )
            /* Content */
            drawArc(
                brush = Brush.sweepGradient(
                    0.2f to sweepEndColor,
                    0.2f to sweepStartColor,
                    0.4f to sweepStartColor,
                    (0.6f + (if (progress == 1f) 0.4f else ((0.4f * progress).coerceIn(0.020000001f, 0.4f)))) to sweepEndColor,
                    center = Offset(center.x, size / 2),
                ),
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset((center.x - (size / 2)), 0f),
                size = Size(size, size),
                style = Stroke(stroke, cap = StrokeCap.Round)
            )
        }
    }
}
