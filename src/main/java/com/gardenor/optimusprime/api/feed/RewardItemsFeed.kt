package com.gardenor.optimusprime.api.feed

import com.gardenor.optimusprime.model.Entitlement

/**
 * A reward of the loyalty programme as the server sends it; model.RewardItems is built from it.
 * The entitlement is null for rewards that are always active.
 */
data class RewardItemsFeed(
    val pointsCost: Float = 0f,
    val displayName: String = "",
    val imageUrl: String = "",
    val isDisplayedInProgressBar: Boolean = false,
    val entitlement: Entitlement? = null,
    val priority: Int = 0,
    val rewardUrl: String? = null,
    val outOfStock: Boolean = false,
    val alwaysActive: Boolean = false,
)
