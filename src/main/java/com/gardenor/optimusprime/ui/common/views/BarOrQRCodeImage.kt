/*
 * Chooses between a barcode and a QR code from the number's characters, encodes it with ZXing into
 * a black-and-white bitmap, and shows it at a width fraction and aspect ratio set by the format.
 * The bitmap is remembered per number, so recomposing with the same number does not encode again.
 */
package com.gardenor.optimusprime.ui.common.views

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/**
 * Draws a card number as a CODE_128 barcode when it is all digits, else as a QR code. A null or
 * empty number keeps the space of a barcode, empty.
 */
@Composable
fun BarOrQRCodeImage(modifier: Modifier = Modifier, number: String?) {
    // An empty number counts as a barcode, so the blank box takes the barcode's 3:1 shape.
    val isBarcode = number.isNullOrEmpty() || number.all { it.isDigit() }
    val bitmap = remember(number) { number?.takeIf { it.isNotEmpty() }?.let { encodeCode(it, isBarcode) } }
    val sizeModifier = modifier
        .fillMaxWidth(if (isBarcode) 0.8f else 0.5f)
        .aspectRatio(if (isBarcode) 3f else 1f)
    if (bitmap == null) {
        Box(sizeModifier)
    } else {
        // FillBounds with no filtering stretches the module grid with hard edges instead of
        // blurring it.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = number,
            modifier = sizeModifier,
            contentScale = ContentScale.FillBounds,
            filterQuality = FilterQuality.None
        )
    }
}

private fun encodeCode(number: String, isBarcode: Boolean): Bitmap {
    val format = if (isBarcode) BarcodeFormat.CODE_128 else BarcodeFormat.QR_CODE
    // Requests 300×100 or 200×200 pixels with a one-module margin.
    val matrix = MultiFormatWriter().encode(
        number, format, if (isBarcode) 300 else 200, if (isBarcode) 100 else 200,
        mapOf(EncodeHintType.MARGIN to 1)
    )
    // The pixels are row-major: index i maps to x = i % width and y = i / width, e.g. width 300
    // and i = 301 give x 1, y 1. Set modules are opaque black; the others are opaque white.
    val pixels = IntArray(matrix.width * matrix.height) { i ->
        if (matrix.get(i % matrix.width, i / matrix.width)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
    }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}
