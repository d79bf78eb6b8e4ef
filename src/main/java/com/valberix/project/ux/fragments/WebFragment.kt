/*
 * Shows a single web page inside a WebView, framed by a back button and a title bar. The URL comes
 * from the "ARGUMENT_URL" argument and is loaded in onBeginViewTransactions, under an overlay
 * loading indicator. A WebViewClient records any main-frame error between onPageStarted and
 * onPageFinished. On finish it hides the indicator and shows an error view if such an error was
 * recorded. A WebChromeClient copies the page title into the title bar. The back button and the
 * system back press first step back through the WebView's history, and the fragment closes only
 * when there is none.
 */
package com.valberix.project.ux.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.valberix.project.R
import com.valberix.project.hybrid.DefaultWebAdapter
import com.valberix.project.hybrid.WebAdapter
import com.valberix.project.hybrid.WebDelegate
import com.valberix.project.ux.components.FixedWebView
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.showError
import com.valberix.project.ux.indicator.showLoading

class WebFragment : FragmentBase(), WebDelegate {

    /**
     * Holds an empty string when the argument is missing; getUrl exposes the same value to
     * WebDelegate callers.
     */
    private var mUrl = ""
    /**
     * Set only through setAdapter; when it is null, URL interception and onDestroyView do not
     * reach any adapter.
     */
    private var mWebAdapter: WebAdapter? = null
    /**
     * The error of the current main-frame load, or null. It is read by both onPageFinished and
     * onReceivedTitle.
     */
    private var mWebResourceError: WebResourceError? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUrl = arguments?.getString("ARGUMENT_URL") ?: ""
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_webview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun getUrl(): String {
        return mUrl
    }

    override fun onBeginViewTransactions() {
        super.onBeginViewTransactions()
        showLoading(this, dpToPx(51))
        requireView().findViewById<FixedWebView>(R.id.wbContainer).loadUrl(mUrl)
    }

    override fun onInterceptBackPressEvent(): Boolean {
        // Returns true, consuming the back press, only when the WebView actually stepped back in
        // its history.
        return onBack()
    }

    override fun getWebView(): WebView {
        return requireView().findViewById<FixedWebView>(R.id.wbContainer)
    }

    override fun setAdapter(webAdapter: WebAdapter) {
        this.mWebAdapter = webAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mWebAdapter?.onDestroy(requireView().findViewById<FixedWebView>(R.id.wbContainer))
    }

    /**
     * 初始化
     */
    private fun initView() {
        // If no adapter was set, a new DefaultWebAdapter is created for this call only and is not
        // stored in mWebAdapter.
        mWebAdapter?.onCreate(lifecycle, requireView().findViewById<FixedWebView>(R.id.wbContainer))
            ?: DefaultWebAdapter().onCreate(lifecycle, requireView().findViewById<FixedWebView>(R.id.wbContainer))

        requireView().findViewById<ImageView>(R.id.ivLeft).throttleClick {
            if (!onBack())
                finish()
        }

        requireView().findViewById<FixedWebView>(R.id.wbContainer).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Without an adapter this returns false, so the WebView loads the requested URL
                // itself.
                return mWebAdapter?.onInterceptOverrideUrlLoading(view, request) ?: false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideLoading(this@WebFragment)
                if (mWebResourceError != null)
                    // The error view is shown after the loading indicator is hidden, so it
                    // replaces the indicator for a failed page.
                    showError(this@WebFragment, dpToPx(51))
            }


            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Clears the error for each new load, so a failure on an earlier page does not
                // mark this one as failed.
                mWebResourceError = null
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Errors from sub-resources such as images are ignored; only a failed main
                // document counts.
                if (request?.isForMainFrame == true)
                    mWebResourceError = error
            }
        }

        requireView().findViewById<FixedWebView>(R.id.wbContainer).webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                title?.run {
                    view?.run {
                        // A title that appears inside the current URL is skipped, for example a
                        // URL reported as the title before the page has one of its own.
                        if (!this@run.url!!.contains(title)) {
                            try {
                                when {
                                    mWebResourceError != null -> {
                                        // A failed load shows the app name instead of the error
                                        // page's title.
                                        requireView().findViewById<SKLTextView>(R.id.tvTitle)?.text = getString(R.string.app_name)
                                    }

                                    else -> {
                                        var txt: String? = title
                                        if (TextUtils.isEmpty(txt)) {
                                            txt = ""
                                        } else if (txt!!.length > 10) {
                                            // Keeps the first 10 characters and adds "...", so
                                            // "Course Introduction" (19 characters) becomes
                                            // "Course Int...".
                                            txt = txt.substring(0, 10) + "..."
                                        }

                                        requireView().findViewById<SKLTextView>(R.id.tvTitle)?.text = txt
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }


                        }
                    }
                }
            }
        }
    }

    private fun onBack(): Boolean {
        // Shared by the back button and the system back press; it returns true only after going
        // back one history entry.
        val canBack = requireView().findViewById<FixedWebView>(R.id.wbContainer).canGoBack()
        if (canBack) {
            requireView().findViewById<FixedWebView>(R.id.wbContainer).goBack()
        }
        return canBack
    }
}
