package com.gardenor.optimusprime.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One line of a booking's receipt. category is "ticket", "food" (food and beverage) or "fee";
 * amount is the line total.
 */
@Entity(tableName = "receipt_lines")
data class ReceiptLine(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val bookingReference: String,
    val label: String? = null,
    val category: String? = null,
    val quantity: Int = 1,
    val unitPrice: Float = 0f,
    val amount: Float = 0f
)
