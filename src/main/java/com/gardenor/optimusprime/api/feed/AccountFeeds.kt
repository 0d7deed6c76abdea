/*
 * Plain data classes carry account traffic: a login request of email and password, and the
 * server's answers for login, profile, member points, reward orders and gift cards. Every field of
 * the answer classes has a default, so each of them can also be built with no arguments.
 */
package com.gardenor.optimusprime.api.feed

import com.gardenor.optimusprime.model.MemberPointsTypeBalances

data class LoginRequest(val email: String, val password: String)

data class LoginFeed(val sessionId: String = "", val profile: ProfileFeed? = null)

/**
 * Loyalty number and member points are nullable, so a profile without them keeps them null. Every
 * other field falls back to an empty string or false.
 */
data class ProfileFeed(
    val id: String = "",
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val premium: Boolean = false,
    val loyaltyNumber: String? = null,
    val memberPoints: MemberPointsFeed? = null,
)

/** Each balance's expiryDate is a day. */
data class MemberPointsFeed(
    val pointsTotal: Int? = 0,
    val moneyTotal: Float? = 0f,
    val memberPointsTypeBalances: ArrayList<MemberPointsTypeBalances>? = null,
)

/** orderDate is a date-time. */
data class RewardOrderFeed(
    val id: String = "",
    val rewardName: String = "",
    val pointsCost: Int = 0,
    val orderDate: String = "",
    val status: String = "",
    val imageUrl: String? = null,
)

/** expiracy is a day. */
data class GiftCardFeed(val number: String? = null, val balance: Int? = null, val expiracy: String? = null)
