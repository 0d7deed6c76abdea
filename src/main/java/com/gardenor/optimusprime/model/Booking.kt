package com.gardenor.optimusprime.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.gardenor.optimusprime.utils.Utils
import java.io.Serializable

/**
 * A ticket. showtimeDate and beginsAt are in Utils.roomDateFormat. A booking made from a showtime
 * uid and a start only (the debug tool) is referenced by that uid and shown at that start.
 * seats is a comma-separated list.
 */
@Entity(tableName = "bookings")
data class Booking(
    val showtimeUid: String = "",
    val beginsAt: String = "",
    @PrimaryKey val bookingReference: String = showtimeUid,
    val showtimeDate: String? = beginsAt,
    val movieId: String? = null,
    val movieTitle: String? = null,
    val moviePoster: String? = null,
    val movieCertification: String? = null,
    val theaterId: Int = 0,
    val theaterName: String? = null,
    val screenName: String? = null,
    val seats: String? = null,
    val barcodes: List<Barcode>? = null,
    val externalOrderId: String? = null,
    val cancellationUrl: String? = null,
    val hasFoodAndBeverage: Boolean = false,
    val prepareConcession: Boolean = false
) : Serializable {

    private fun startMillis(): Long? = try {
        showtimeDate?.let { Utils.roomDateFormat.parse(it)?.time }
    } catch (e: Exception) {
        null
    }

    /** The showtime has begun. */
    val isPastTicket: Boolean
        get() = startMillis()?.let { it < System.currentTimeMillis() } ?: false

    /** The showtime began more than 3 hours ago. */
    val isPast3HoursTicket: Boolean
        get() = startMillis()?.let { it < System.currentTimeMillis() - THREE_HOURS } ?: false

    /**
     * The theater was asked to prepare the food and beverage order (prepareConcession); it stays
     * active until 3 hours after the showtime's start.
     */
    val isPrepareConcessionActive: Boolean
        get() = hasFoodAndBeverage && prepareConcession && !isPast3HoursTicket

    companion object {
        private const val THREE_HOURS = 3 * 60 * 60 * 1000L
    }
}
