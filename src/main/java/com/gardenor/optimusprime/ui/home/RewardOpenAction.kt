/*
 * Click callback that opens the reward item's page through the fragment, and does nothing when the
 * reward URL was flagged invalid.
 */
package com.gardenor.optimusprime.ui.home

import com.gardenor.optimusprime.model.RewardItems

internal class RewardOpenAction(
    private val isRewardUrlInvalid: Boolean,
    private val fragment: AccountFragment,
    private val rewardItem: RewardItems
) : () -> Unit {

    override fun invoke() {
        if (!isRewardUrlInvalid) {
            fragment.openRewardsItemPage(rewardItem.rewardUrl)
        }
    }
}
