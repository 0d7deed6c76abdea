/*
 * Embeds an AdManagerAdView in Compose at full width. The factory sets the ad unit id and then
 * hands the view to OptimusAdsManager with the position to load the banner.
 */
package com.gardenor.optimusprime.ui.common.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.gardenor.optimusprime.utils.OptimusAdsManager
import com.google.android.gms.ads.admanager.AdManagerAdView

/** The impact banner of a Compose screen, for the given ad unit and position. */
@Composable
fun ImpactBanner(adUnitId: String, position: String) {
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            AdManagerAdView(context).also {
                // adUnitId and position are read only when the view is created; new values passed
                // on recomposition are not applied.
                it.adUnitId = adUnitId
                OptimusAdsManager.loadImpactBanner(it, position, context)
            }
        }
    )
}
