package com.gardenor.optimusprime.ui.splash

import android.os.Bundle
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.ui.home.MainActivity

/**
 * Launcher entry (also what BaseActivity.restartApp opens): hands over to MainActivity at once.
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(MainActivity.newIntent(this))
        finish()
    }
}
