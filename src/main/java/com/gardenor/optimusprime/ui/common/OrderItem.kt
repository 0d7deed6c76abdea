package com.gardenor.optimusprime.ui.common

/**
 * One row of a receipt: an order line, the total, or the cancel entry.
 */
open class OrderItem

class OrderLineItem(val label: String, val quantity: Int, val price: Double) : OrderItem()

class OrderTotalItem(val label: String, val total: Double) : OrderItem()

class CancelReservationItem(val url: String, val bookingReference: String) : OrderItem()
