package com.gardenor.optimusprime.ui.account.cardholder

import java.io.Serializable

/**
 * A gift or loyalty card of the member: its number (shown as a code), balance and expiry date
 * (Utils.apiDateFormat).
 */
data class GiftCardItem(
    val number: String? = null,
    val balance: Int? = null,
    val expiracy: String? = null
) : Serializable
