/*
 * Shows the page named by the "ARGUMENT_URL" argument in a full-screen dialog anchored to the
 * bottom of the screen, with a back button and a title bar. onCreate reads the URL, and
 * onViewCreated then hands the WebView to the adapter given through setAdapter (or a new
 * DefaultWebAdapter), installs the clients, shows the loading indicator and starts the load. The
 * WebViewClient records main-frame failures in mWebResourceError, and both onPageFinished and the
 * title callback read it to choose between the page and the error state. setAdapter therefore has
 * to be called before the view is created to affect set-up.
 */
package com.valberix.project.ux.dialogs

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sj.arch.app.fragmentation.DialogFragmentBase
import com.valberix.project.R
import com.valberix.project.hybrid.DefaultWebAdapter
import com.valberix.project.hybrid.WebAdapter
import com.valberix.project.hybrid.WebDelegate
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.showError
import com.valberix.project.ux.indicator.showLoading
import kotlinx.android.synthetic.main.dialog_web.view.*

/**
 * 全屏WebDialog，使用者可以动态切换webView的内核
 */
class WebDialog : DialogFragmentBase(), WebDelegate {

    // Filled once in onCreate from the arguments and stays empty when the argument is absent.
    private var mUrl = ""
    // Receives onDestroy in onDestroyView; a DefaultWebAdapter created in onViewCreated is not
    // stored here, so it never gets that call.
    private var mWebAdapter: WebAdapter? = null
    // Set by onReceivedError for the main frame and cleared when a page starts, so a failed page's
    // finish shows the error view and the title falls back to the app name.
    private var mWebResourceError: WebResourceError? = null

    /**
     *
     * 创建dialog
     *
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.dialogFragmentPopAnimation)
        return dialog
    }

    /**
     *
     * 调整布局到底部
     *
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Called after super so the dialog and its window already exist when the gravity is
        // applied.
        setGravity(Gravity.BOTTOM)
    }

    /**
     *
     * WebView容器
     *
     */
    override fun getWebView(): WebView {
        // requireView throws IllegalStateException if called before the view exists or after it is
        // destroyed.
        return requireView().wbContainer
    }

    /**
     *
     * 切换WebView内核
     *
     */
    override fun setAdapter(webAdapter: WebAdapter) {
        mWebAdapter = webAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUrl = arguments?.getString("ARGUMENT_URL").orEmpty()
    }

    /**
     *
     * 获取加载的URL
     *
     */
    override fun getUrl(): String {
        return mUrl
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default adapter runs when mWebAdapter is null, and also when the set adapter's
        // onCreate returns null.
        mWebAdapter?.onCreate(this.lifecycle, requireView().wbContainer)
            ?: DefaultWebAdapter().onCreate(this.lifecycle, requireView().wbContainer)

        // The back arrow first steps back through the WebView history and closes the dialog only
        // when there is no history left.
        requireView().ivLeft.throttleClick {
            if (!onBack()) {
                dismiss()
            }
        }

        requireView().wbContainer.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Cleared at the start of every navigation so a failure from an earlier page does
                // not mark the new one as failed.
                mWebResourceError = null
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The loading indicator is hidden on every finish, including failed loads; the
                // error view is added only when the main frame failed.
                hideLoading()
                if (mWebResourceError != null) {
                    showError(dpToPx(51))
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Subresource failures such as images or scripts are ignored; the "== true" check
                // also treats a null request as not the main frame.
                if (request?.isForMainFrame == true) {
                    mWebResourceError = error
                }
            }
        }

        requireView().wbContainer.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Any throwable is swallowed, including the IllegalStateException from requireView
                // when a title arrives after the view is gone.
                try {
                    if (mWebResourceError != null) {
                        requireView().tvTitle?.text = getString(R.string.app_name)
                    } else {
                        // 使用网页的标题
                        requireView().tvTitle?.text = (title ?: "")
                    }
                } catch (throwable: Throwable) {

                }
            }
        }

        // Uses the same 51 dp offset as the error view shown in onPageFinished.
        showLoading(dpToPx(51))
        requireView().wbContainer.loadUrl(mUrl)
    }

    /**
     *
     * 资源清理
     *
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mWebAdapter?.onDestroy(requireView().wbContainer)
    }

    /**
     *
     * 返回上一层
     *
     */
    private fun onBack(): Boolean {
        // Returns whether a history step was taken, which the back arrow uses to decide between
        // going back and dismissing.
        val canGoBack = requireView().wbContainer.canGoBack()
        if (canGoBack) {
            requireView().wbContainer.goBack()
        }
        return canGoBack
    }

    /**
     *
     * 获取布局资源ID
     *
     */
    override fun getLayoutRes(): Int = R.layout.dialog_web

    /**
     *
     * 使用全屏的模式呈现
     *
     */
    override fun withFullScreen(): Boolean = true

}
