package com.gardenor.optimusprime.model

import java.io.Serializable

/**
 * A member's balance of one points type; expiryDate is in Utils.apiDateFormat.
 */
data class MemberPointsTypeBalances(
    val name: String? = null,
    val points: Int = 0,
    val expiryDate: String? = null
) : Serializable
