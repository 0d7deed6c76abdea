package com.gardenor.optimusprime.api.feed

/**
 * A booking (ticket order). beginsAt and showtimeDate both hold the showtime's start as a date-time.
 * Food and beverage are the receipt lines of category "food".
 */
data class BookingFeed(
    val bookingReference: String = "",
    val showtimeUid: String = "",
    val beginsAt: String = "",
    val showtimeDate: String = "",
    val movieId: String = "",
    val movieTitle: String? = null,
    val moviePoster: String? = null,
    val movieCertification: String? = null,
    val screenName: String? = null,
    val theaterId: Int = 0,
    val theaterName: String? = null,
    val seats: List<SeatFeed> = emptyList(),
    val barcodes: List<BarcodeFeed> = emptyList(),
    val externalOrderId: String? = null,
    val cancellationUrl: String? = null,
    val hasFoodAndBeverage: Boolean = false,
    val prepareConcession: Boolean = false,
    val receiptLines: List<ReceiptLineFeed> = emptyList(),
    val total: Float = 0f,
)

data class SeatFeed(val row: String = "", val number: String = "")

/** format is a zxing BarcodeFormat name: "QR_CODE" or "CODE_128". */
data class BarcodeFeed(val code: String = "", val format: String = "")

/** category is "ticket", "food" or "fee". */
data class ReceiptLineFeed(
    val label: String = "",
    val category: String = "",
    val quantity: Int = 0,
    val unitPrice: Float = 0f,
    val amount: Float = 0f,
)

/** Answer of GET wallet/eticket/{orderId}: the link that saves the e-ticket to Google Wallet. */
data class WalletFeed(val url: String = "")
