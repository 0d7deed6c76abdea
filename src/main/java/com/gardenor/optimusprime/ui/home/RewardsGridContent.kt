/*
 * Lays out reward items in a grid inside a BoxWithConstraints scope, as an object that can stand
 * wherever a composable content lambda taking that scope is expected. It derives the number of
 * items per row and each item's width from the scope's maxWidth, then walks the rewards list in
 * row-sized chunks. Each chunk renders as two rows: one draws the items through the fragment's
 * RewardItem, and the other places an action button under each item at the same width so they line
 * up. A divider separates each chunk from the one before it.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.RewardItems
import com.gardenor.optimusprime.model.TheaterEntity
import com.gardenor.optimusprime.ui.common.views.DefaultButton
import kotlin.math.roundToInt
import kotlin.math.truncate

internal class RewardsGridContent(
    private val itemDefaultWidth: Dp,
    private val itemsInRowMin: Int,
    private val rewards: List<RewardItems>,
    private val fragment: AccountFragment
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) = with(scope) {
        // Fit as many items per row as the width allows, but never fewer than itemsInRowMin.
        var currentItemWidth = itemDefaultWidth
        // Dp divided by Dp yields a Float, truncated to whole items. With maxWidth 300dp and a
        // 120dp default, 2.5 becomes 2; if itemsInRowMin is 3, the branch below shrinks items to
        // 100dp each and sets 3 per row.
        var itemsInRow = truncate(maxWidth / currentItemWidth).roundToInt()
        if (itemsInRow < itemsInRowMin) {
            currentItemWidth = maxWidth / itemsInRowMin
            itemsInRow = itemsInRowMin
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val lastIndex = rewards.size - 1
            // For an empty list lastIndex is -1 and the range is empty, so nothing is drawn. Each
            // pass starts a chunk at a multiple of itemsInRow, such as 0, 3 and 6 for three per
            // row. A step must be positive, so itemsInRowMin must be at least 1 whenever maxWidth
            // can be narrower than itemDefaultWidth.
            for (rewardSlidingIndex in 0..lastIndex step itemsInRow) {

                // Only the first chunk has no divider above it.
                if (rewardSlidingIndex >= itemsInRow) {
                    Divider(
                        modifier = Modifier
                            .padding(bottom = 30.dp)
                            .alpha(0.1f),
                        color = Color(DSTheme.colors.colorAccentText),
                        thickness = 1.dp,
                        startIndent = 0.dp
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    for (i in 0 until itemsInRow) {
                        val itemIndex = rewardSlidingIndex + i
                        // The last chunk may be short. Missing slots are not emitted, so
                        // SpaceEvenly spreads the remaining items across the row.
                        if (itemIndex < rewards.size) {
                            fragment.RewardItem(
                                currentItemWidth,
                                rewards[itemIndex]
                            )
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    for (i in 0 until itemsInRow) {
                        val itemIndex = rewardSlidingIndex + i
                        if (itemIndex < rewards.size) {
                            // The column is emitted even when no button is shown. This keeps each
                            // slot at the item width, so buttons stay under their items.
                            Column(modifier = Modifier.width(currentItemWidth)) {
                                val reward = rewards[itemIndex]
                                val isOnClickUrlEmpty = reward.rewardUrl.isBlank()
                                // In the BNB build only alwaysActive decides. Otherwise the reward
                                // must be in stock and have a positive currentlyAvailable count,
                                // and a missing entitlement counts as 0.
                                val isEnable = when (BuildConfig.THEATER_ENTITY) {
                                    TheaterEntity.BNB -> {
                                        reward.alwaysActive
                                    }
                                    else -> {
                                        !reward.outOfStock && (reward.entitlement?.currentlyAvailable
                                            ?: 0) > 0
                                    }
                                }
                                val title =
                                    if (reward.outOfStock) stringResource(R.string.reward_out_of_stock) else stringResource(
                                        R.string.reward_unlock
                                    )
                                // A reward whose URL is blank or whitespace-only gets no button,
                                // so isEnable and title take effect only when a URL is present.
                                if (!isOnClickUrlEmpty) {
                                    DefaultButton(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .align(alignment = Alignment.CenterHorizontally)
                                            .padding(start = 8.dp, end = 8.dp, bottom = 2.dp),
                                        text = title.uppercase(),
                                        onClick = RewardOpenAction(
                                            isRewardUrlInvalid = isOnClickUrlEmpty,
                                            fragment = fragment,
                                            rewardItem = reward
                                        ),
                                        enabled = isEnable,
                                        backgroundColor = Color(DSTheme.colors.colorAccent)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
