package com.gardenor.optimusprime.model

import java.io.Serializable

/**
 * The signed-in member, as the login answers it; stored by UserManager.
 */
data class Profile(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val premium: Boolean = false,
    val loyaltyNumber: String? = null,
    val memberPoints: MemberPoints? = null
) : Serializable

data class MemberPoints(
    val pointsTotal: Int? = null,
    val moneyTotal: Float? = null,
    val memberPointsTypeBalances: ArrayList<MemberPointsTypeBalances>? = null
) : Serializable
