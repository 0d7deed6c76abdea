package com.gardenor.optimusprime.utils

import android.content.Context
import com.gardenor.optimusprime.R
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Loads the "impact" banners, the ads shown at the top of a screen.
 */
object OptimusAdsManager {
    /** Loads an ad into the banner, targeted at its position on the screen (e.g. "header"). */
    fun loadImpactBanner(banner: AdManagerAdView, position: String, context: Context) {
        if (banner.adUnitId.isNullOrEmpty()) {
            banner.adUnitId = context.getString(R.string.KEY_DFP_IMPACT_ID)
        }
        banner.loadAd(AdManagerAdRequest.Builder().addCustomTargeting(POSITION, position).build())
    }

    private const val POSITION = "position"
}
