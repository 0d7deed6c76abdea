/*
 * Loads a reward's image at a third of itemWidth, filling that width and anchored top-centre, with
 * a light accent colour as fallback; it fades to 30% opacity when the item counts as unavailable.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.RewardItems
import com.gardenor.optimusprime.model.TheaterEntity
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl

@Composable
internal fun BoxScope.RewardItemImage(
    rewardItem: RewardItems,
    available: Boolean,
    itemWidth: Float
) {
    // For BNB builds availability depends only on alwaysActive, ignoring stock and the available
    // flag; every other entity needs the item in stock and available.
    val theaterAvailable = when (BuildConfig.THEATER_ENTITY) {
        TheaterEntity.BNB -> rewardItem.alwaysActive
        else -> !rewardItem.outOfStock && available
    }
    ImageFromUrl(
        url = rewardItem.imageUrl,
        modifier = Modifier
            .width(Dp(itemWidth / 3))
            .alpha(if (theaterAvailable) 1f else 0.3f),
        contentScale = ContentScale.FillWidth,
        alignment = Alignment.TopCenter,
        fallback = Color(DSTheme.colors.colorAccentLight)
    )
}
