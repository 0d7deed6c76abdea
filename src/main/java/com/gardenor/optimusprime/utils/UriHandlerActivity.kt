package com.gardenor.optimusprime.utils

import android.os.Bundle
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.home.MainActivity

/**
 * Deep-link entry: opens MainActivity with the link, whose movies tab
 * (MoviesFragment.instance(deeplink)) resolves it.
 */
class UriHandlerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(MainActivity.newIntent(this, intent?.data?.toString() ?: ""))
        finish()
    }
}
