package com.gardenor.optimusprime.ui.common.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.BundleManager

/**
 * Shows a web page in a WebViewFragment, with its title in the action bar.
 */
class WebviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic)
        title = BundleManager().from(this).extractTitle()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            // The fragment reads the url, title and flag from the same extras.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, WebViewFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        fun newIntent(context: Context, title: String, url: String, flag: Boolean): Intent =
            Intent(context, WebviewActivity::class.java).also {
                BundleManager().attachTitle(title).attachUrl(url).attachBoolean(flag).into(it)
            }
    }
}
