/*
 * Serializable data holder for one reward entry, built either directly or from a RewardItemsFeed
 * through the secondary constructor, with isTopPriority telling whether priority equals 1.
 */
package com.gardenor.optimusprime.model

import com.gardenor.optimusprime.api.feed.RewardItemsFeed
import java.io.Serializable

data class RewardItems(var pointsCost: Float = 0f,
                       var displayName: String = "",
                       var imageUrl: String = "",
                       var isDisplayedInProgressBar: Boolean = false,
                       var entitlement: Entitlement?,
                       var priority: Int = 0,
                       var rewardUrl: String = "",
                       var outOfStock: Boolean = false,
                       var alwaysActive: Boolean = false) : Serializable {

    /**
     * Copies each feed field one to one; only rewardUrl goes through orEmpty, so a null feed URL
     * becomes an empty string, while entitlement stays nullable.
     */
    constructor(rewardItemsFeed: RewardItemsFeed) : this(pointsCost = rewardItemsFeed.pointsCost,
            displayName = rewardItemsFeed.displayName,
            imageUrl = rewardItemsFeed.imageUrl,
            isDisplayedInProgressBar = rewardItemsFeed.isDisplayedInProgressBar,
            entitlement = rewardItemsFeed.entitlement,
            priority = rewardItemsFeed.priority,
            rewardUrl = rewardItemsFeed.rewardUrl.orEmpty(),
            outOfStock = rewardItemsFeed.outOfStock,
            alwaysActive = rewardItemsFeed.alwaysActive)

    /**
     * True only when priority is exactly 1; the default 0 and any other value give false.
     */
    fun isTopPriority() = priority == 1
}
