/*
 * Shows a booking flow in a WebView, adding a fixed query parameter to each URL and, for URLs
 * containing "cgrcinemas" while a user is signed in, sending the session id in a POST instead of a
 * plain load. performInitialLoad first wipes cookies and caches, then loads the start URL. The
 * custom client repeats the same rewrite for every later navigation. When a finished page's URL
 * contains "confirmation", the client hides the WebView, extracts a booking reference and asks the
 * repository for the ticket; success hands off to BookingWebviewActivity and closes it, failure
 * opens its error view.
 */
package com.gardenor.optimusprime.ui.booking

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.views.WebViewFragment
import com.gardenor.optimusprime.utils.BookingWebviewListener
import com.gardenor.optimusprime.utils.BundleManager
import com.gardenor.optimusprime.utils.InjectorUtils
import com.gardenor.optimusprime.utils.UserManager
import java.net.URLEncoder

class BookingWebviewFragment : WebViewFragment() {

    /**
     * Set the first time a confirmation page is handled, so later page finishes (reloads,
     * redirects) never start a second ticket fetch.
     */
    var requestedTicketOnce: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(webview.settings) {
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        // Replaces the client set up by the base class with one that rewrites navigations and
        // watches for the confirmation page.
        webview.webViewClient = ReservationWebViewClient(swipeRefresh, webview)
    }

    /**
     * Called from performInitialLoad, so the LOAD_NO_CACHE mode here replaces the cache-first mode
     * set in onActivityCreated. Any exception is logged and the load still goes ahead.
     */
    fun clearWebViewAllCache(context: Context, webView: WebView) {
        try {
            CookieManager.getInstance().removeAllCookies(null)
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

            context.deleteDatabase("webviewCache.db")
            context.deleteDatabase("webview.db")

            webView.clearCache(true)
            webView.clearHistory()
            webView.clearFormData()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("BookingWebviewFragment", "Clear cache error: ${Unit}")
        }
    }

    override fun performInitialLoad() {
        clearWebViewAllCache(requireActivity(), webview)

        try {
            var uri = Uri.parse(url)
            // Appended only when the parameter name is non-empty and the URL lacks a non-blank
            // value for it, e.g. "…?a=1" becomes "…?a=1&name=value", while a URL already carrying
            // it is left unchanged.
            if (ANDROID_PARAM.first.isNullOrEmpty().not()) {
                uri.getQueryParameter(ANDROID_PARAM.first).run {
                    if (isNullOrBlank()) {
                        uri = uri.buildUpon().appendQueryParameter(ANDROID_PARAM.first, ANDROID_PARAM.second).build()
                    }
                }
            }

            // The POST body is TOKEN_API_CGR followed by the URL-encoded session id, as UTF-8 form
            // bytes.
            if (uri.toString().contains("cgrcinemas") && UserManager(webview.context).isConnected()) {
                val accessToken = UserManager(webview.context).getSessionId()
                webview.postUrl(
                    uri.toString(),
                    (TOKEN_API_CGR + URLEncoder.encode(accessToken, "UTF-8")).toByteArray()
                )
            } else {
                webview.loadUrl(uri.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().title = BundleManager().from(arguments).extractTitle()
    }

    inner class ReservationWebViewClient(
        swipeRefresh: SwipeRefreshLayout,
        webview: WebView
    ) : GenericWebViewClient(swipeRefresh, webview) {

        /**
         * Returns true after starting its own load (a token POST or the rewritten GET), so the
         * WebView drops the original request; false lets the original load proceed. Because a URL
         * that already carries the parameter comes back unchanged, its re-entry falls through to
         * false instead of looping.
         */
        override fun overrideUrlLoading(view: WebView?, webResourceRequest: WebResourceRequest): Boolean {
            swipeRefresh.isRefreshing = true
            try {
                var uri = webResourceRequest.url
                if (ANDROID_PARAM.first.isNullOrEmpty().not()) {
                    uri.getQueryParameter(ANDROID_PARAM.first).run {
                        if (isNullOrBlank()) {
                            uri = uri.buildUpon().appendQueryParameter(ANDROID_PARAM.first, ANDROID_PARAM.second)
                                .build()
                        }
                    }
                }
                if (uri.toString().contains("cgrcinemas") && UserManager(webview.context).isConnected()) {
                    val accessToken = UserManager(webview.context).getSessionId()
                    webview.postUrl(
                        uri.toString(),
                        (TOKEN_API_CGR + URLEncoder.encode(accessToken, "UTF-8")).toByteArray()
                    )
                    return true
                }
                // Only reissues the load when the rewrite actually changed the URL.
                if (webResourceRequest.url.toString() != uri.toString()) {
                    webview.loadUrl(uri.toString())
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(requireContext(), getString(R.string.generic_error), Toast.LENGTH_SHORT).show()
            }
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Requires a non-null URL containing "confirmation" and no earlier fetch from this
            // fragment.
            if (url != null &&
                "confirmation".isNotEmpty() &&
                !requestedTicketOnce && url.contains("confirmation")
            ) {
                requestedTicketOnce = true
                // Hidden while the ticket is fetched, so the confirmation page can't be used in
                // the meantime.
                webview.visibility = View.INVISIBLE
                // Sources are tried in order "reference", "cle", "cid", then the last path
                // segment; e.g. "…/confirmation/AB12?x=1" with none of those parameters yields
                // "AB12".
                var reference: String? = Uri.parse(url).getQueryParameter("reference")
                if (reference.isNullOrEmpty()) {
                    reference = Uri.parse(url).getQueryParameter("cle")
                }
                if (reference.isNullOrEmpty()) {
                    reference = Uri.parse(url).getQueryParameter("cid")
                }
                if (reference.isNullOrEmpty()) {
                    // Fall back to the last path segment, without its query string
                    reference = url.substring(url.lastIndexOf('/') + 1).split('?')[0]
                }
                if (reference.isNullOrEmpty().not()) {
                    InjectorUtils.provideRepository(requireActivity().applicationContext)
                        .fetchTicketFromWebview(requireActivity().applicationContext, reference!!,
                            object : BookingWebviewListener {
                                override fun onSuccess(bookingReference: String?) {
                                    // The callback can arrive after the fragment is detached, when
                                    // requireActivity would throw, so isAdded is checked first.
                                    if (bookingReference != null && isAdded) {
                                        with(requireActivity() as BookingWebviewActivity) {
                                            openOrderConfirmation(bookingReference)
                                            // Turned off before finishing, so closing the activity
                                            // doesn't prompt the user to confirm leaving.
                                            setShowDialogToQuit(false)
                                            requireActivity().finish()
                                        }
                                    }
                                }

                                override fun onError(message: String?) {
                                    Log.d("BookingWebviewFragment", "fetchTicketFromWebview error:$message")
                                    if (isAdded) {
                                        (requireActivity() as BookingWebviewActivity).openErrorView()
                                    }
                                }
                            })
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error_retrieve_tickets),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    companion object {
        /**
         * Stores the URL, title and a true flag in the fragment's arguments; onResume reads the
         * title back from them.
         */
        fun instance(url: String, name: String) =
            BookingWebviewFragment().apply {
                BundleManager()
                    .attachUrl(url)
                    .attachTitle(name)
                    .attachBoolean(true)
                    .into(this)
            }
    }
}
