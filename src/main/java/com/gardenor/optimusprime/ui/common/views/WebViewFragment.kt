package com.gardenor.optimusprime.ui.common.views

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardenor.optimusprime.utils.BundleManager

/**
 * Shows the page of the url argument in a WebView under a pull-to-refresh; the boolean argument
 * turns pull-to-refresh on. Subclasses change how the first page is loaded and which client runs.
 */
open class WebViewFragment : Fragment() {
    lateinit var webview: WebView
    lateinit var swipeRefresh: SwipeRefreshLayout
    val url: String get() = BundleManager().from(arguments).extractUrl()
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webview = WebView(requireContext())
        swipeRefresh = SwipeRefreshLayout(requireContext()).apply { addView(webview) }
        return swipeRefresh
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        webview.webViewClient = GenericWebViewClient(swipeRefresh, webview)
        swipeRefresh.isEnabled = BundleManager().from(arguments).extractBoolean()
        swipeRefresh.setOnRefreshListener { webview.reload() }
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            swipeRefresh.isRefreshing = true
            performInitialLoad()
        }
    }

    open fun performInitialLoad() {
        webview.loadUrl(url)
    }

    open class GenericWebViewClient(val swipeRefresh: SwipeRefreshLayout, val webview: WebView) : WebViewClient() {
        open fun overrideUrlLoading(view: WebView?, webResourceRequest: WebResourceRequest): Boolean = false

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean =
            overrideUrlLoading(view, request)

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            swipeRefresh.isRefreshing = false
            // The cancellation page has cancelled the booking: the screen that opened it gets RESULT_OK.
            if (url?.contains("/book/cancelled") == true) (webview.context as? Activity)?.setResult(Activity.RESULT_OK)
        }
    }

    companion object {
        /** Query parameter added to every page so the site knows it is shown in the app. */
        val ANDROID_PARAM = Pair("platform", "android")
        /** Form body prefix that hands the member's session to the booking site. */
        const val TOKEN_API_CGR = "access_token="
    }
}
