package com.gardenor.optimusprime.utils

import android.app.Activity
import android.content.Context
import androidx.annotation.PluralsRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.Barcode
import com.gardenor.optimusprime.model.Booking
import com.gardenor.optimusprime.model.ReceiptLine
import com.gardenor.optimusprime.ui.common.OrderItem
import com.gardenor.optimusprime.ui.common.OrderLineItem
import com.gardenor.optimusprime.ui.common.OrderTotalItem
import java.text.DateFormat
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object Utils {
    // The stored and the API date-times share one sortable local pattern, so either format reads
    // the other's text. Callers use both the property and the getter form of these two.
    @JvmField
    val roomDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    @JvmField
    val apiDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    fun getRoomDateFormat(): DateFormat = roomDateFormat
    fun getApiDateFormat(): DateFormat = apiDateFormat

    /** Days only; showtime days are compared as strings of this format. */
    val roomDayFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    val displayDateWithDashFormatLightYear = SimpleDateFormat("MM-dd-yy", Locale.US)
    private val displayDateWithDashFormat = SimpleDateFormat("MM-dd-yyyy", Locale.US)

    /** A time of day, e.g. "7:30 PM". */
    val displayDateUSFormat: DateFormat = SimpleDateFormat("h:mm a", Locale.US)
    val displayTicketDateUSFormat: DateFormat = SimpleDateFormat("EEEE, MMMM d, yyyy 'at' h:mm a", Locale.US)
    private val hourUSticket = SimpleDateFormat("h:mm", Locale.US)
    private val pmOrAm = SimpleDateFormat("a", Locale.US)
    private val displayDateMonthUSFormat = SimpleDateFormat("EEE, MMM d", Locale.US)

    fun getHourUSticket(): DateFormat = hourUSticket
    fun getPmOrAm(): DateFormat = pmOrAm
    fun getDisplayDateMonthUSFormat(): DateFormat = displayDateMonthUSFormat

    /** A day (or a date-time) as "MM-dd-yyyy"; null when it can't be read. */
    fun displayDateWithDash(date: String): String? = try {
        roomDayFormat.parse(date)?.let { displayDateWithDashFormat.format(it) }
    } catch (e: Exception) {
        null
    }

    /** Now, moved by offsetHours. */
    fun now(offsetHours: Int): Calendar = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, offsetHours) }

    /** Whole days from `to` until `from` (negative when `from` is earlier). */
    fun getDaysBetweenDates(from: Long, to: Long): Long = TimeUnit.MILLISECONDS.toDays(from - to)

    fun getPlurals(context: Context, @PluralsRes pluralsRes: Int, quantity: Int): String =
        context.resources.getQuantityString(pluralsRes, quantity, quantity)

    /** Lower case without diacritics, so "Éte" matches "ete". */
    fun lowercaseWithNoAccent(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), "").lowercase(Locale.US)

    /** Great-circle distance in miles; -1 when a coordinate is missing. */
    fun getDistanceBetweenLocations(lat1: Double?, lng1: Double?, lat2: Double?, lng2: Double?): Double {
        if (lat1 == null || lng1 == null || lat2 == null || lng2 == null) return -1.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * EARTH_RADIUS_MILES * asin(sqrt(a))
    }

    fun formatDistance(context: Context, distance: Double): String =
        context.getString(R.string.distance_miles, distance)

    /**
     * After this long in the background the app starts again from the splash screen, so its data
     * is fresh. The pause time is cleared so the restart happens once.
     */
    fun isInstanceDeprecated(activity: Activity): Boolean {
        val prefs = Prefs(activity)
        val lastPause = prefs.lastPause
        val deprecated = lastPause > 0 && System.currentTimeMillis() - lastPause > INSTANCE_LIFETIME
        if (deprecated) prefs.lastPause = 0L
        return deprecated
    }

    /** A message with a cancel button (firstAction) and a button labelled secondLabel (secondAction). */
    fun simpleDialog(
        activity: FragmentActivity,
        message: String,
        firstAction: () -> Unit,
        secondLabel: String,
        secondAction: () -> Unit
    ): AlertDialog = AlertDialog.Builder(activity)
        .setMessage(message)
        .setNegativeButton(android.R.string.cancel) { _, _ -> firstAction() }
        .setPositiveButton(secondLabel) { _, _ -> secondAction() }
        .show()

    /** "A1,A2" reads "A1, A2". */
    fun getFormattedSeats(seats: String): String =
        seats.split(",").map { it.trim() }.filter { it.isNotEmpty() }.joinToString(", ")

    /** The first code that can be shown. */
    fun getEticketCode(barcodes: List<Barcode>?): Barcode? = barcodes?.firstOrNull { !it.code.isNullOrEmpty() }

    /** A barcode rather than a QR code (the default). */
    fun isBarcode(code: Barcode?): Boolean = code?.format?.let { !it.equals(QR_CODE, ignoreCase = true) } ?: false

    /**
     * The receipt rows: one per line (only the food and beverage ones when foodAndBeverageOnly),
     * then the total of those lines. A line's price is its total amount.
     */
    fun getReceiptAsList(
        context: Context,
        booking: Booking,
        lines: List<ReceiptLine>,
        foodAndBeverageOnly: Boolean
    ): MutableList<OrderItem> {
        val shown = lines.filter { !foodAndBeverageOnly || it.category == FOOD }
        val items = mutableListOf<OrderItem>()
        shown.forEach { items.add(OrderLineItem(it.label ?: "", it.quantity, it.amount.toDouble())) }
        if (shown.isNotEmpty()) {
            items.add(OrderTotalItem(context.getString(R.string.receipt_total), shown.sumOf { it.amount.toDouble() }))
        }
        return items
    }

    private const val QR_CODE = "QR_CODE"
    private const val FOOD = "food"
    private const val EARTH_RADIUS_MILES = 3958.8
    private val INSTANCE_LIFETIME = TimeUnit.HOURS.toMillis(4)
}
