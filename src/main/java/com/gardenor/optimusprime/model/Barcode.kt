package com.gardenor.optimusprime.model

import java.io.Serializable

/**
 * An e-ticket code; format is a zxing BarcodeFormat name: "QR_CODE" for a QR code, else a barcode
 * (e.g. "CODE_128").
 */
data class Barcode(
    val code: String? = null,
    val format: String? = null
) : Serializable
