/*
 * Adds and removes full-size loading and error overlays on a fragment's root FrameLayout, shows
 * and dismisses a ProgressDialog through the child fragment manager, and posts toasts through
 * UIScope with the application context. An overlay is added only while the root holds a single
 * child, so at most one overlay sits above the content view at index 0. hideLoading finds its
 * overlay by the loading id, while removeAllIndicators clears every child above index 0. The
 * top-level wrappers at the end give Java callers distinct static names.
 */
package com.valberix.project.ux.indicator

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.sj.arch.app.UIScope
import com.valberix.project.R
import com.valberix.project.SKLApp
import com.valberix.project.ux.dialogs.ProgressDialog

fun Fragment.showLoading(marginTop: Int = 0) {
    val layout = view
    // A null view, a non-FrameLayout root or an already shown overlay makes the call do nothing,
    // so repeated calls never stack overlays.
    if (layout is FrameLayout && layout.childCount == 1) {
        val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A marginTop of 48 leaves the top 48 pixels of the content uncovered.
        layoutParams.topMargin = marginTop
        val loadingIndicator = View.inflate(context, R.layout.layout_loading_indicator, null)
        // This fixed id is how hideLoading locates the view later.
        loadingIndicator.id = R.id.loading
        loadingIndicator.layoutParams = layoutParams
        layout.addView(loadingIndicator)
    }
}

fun Fragment.hideLoading() {
    val layout = view
    if (layout is FrameLayout) {
        (0 until layout.childCount)
                .map { layout.getChildAt(it) }
                .firstOrNull { it.id == R.id.loading }
                ?.apply { layout.removeView(this) }
    }
}

fun Fragment.removeAllIndicators() {
    val layout = view
    if (layout is FrameLayout) {
        // The content view at index 0 stays; removal runs backwards so indices remain valid
        (layout.childCount - 1 downTo 1).forEach {
            layout.removeViewAt(it)
        }
    }
}

fun Fragment.showError(marginTop: Int = 0) {
    val layout = view
    if (layout is FrameLayout && layout.childCount == 1) {
        val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.topMargin = marginTop
        val errorIndicator = View.inflate(context, R.layout.layout_error_indicator, null)
        errorIndicator.id = R.id.error
        errorIndicator.layoutParams = layoutParams
        layout.addView(errorIndicator)
    }
}

fun Fragment.showProgress() {
    // Scanning existing child fragments keeps a repeat call from stacking a second dialog.
    var shown = false
    childFragmentManager.fragments.forEach {
        if (it is ProgressDialog) {
            shown = true
        }
    }
    if (!shown) {
        ProgressDialog().show(childFragmentManager)
        // Commits the show immediately so a following showProgress call already sees the dialog.
        childFragmentManager.executePendingTransactions()
    }
}

fun Fragment.hideProgress() {
    // Returns early when the fragment is not added, so nothing is dismissed.
    if (!isAdded) return
    childFragmentManager.fragments.forEach {
        if (it is ProgressDialog) {
            (it).dismiss()
        }
    }
}

fun showError(throwable: Throwable?){
    // A null throwable or null message falls back to a fixed text; appContext!! throws if it is
    // unset.
    UIScope.showToast(SKLApp.appContext!!, (throwable?.message ?: "网络开小差啦!"))
}

fun showToast(message: String?){
    // A null message is shown as an empty toast.
    UIScope.showToast(SKLApp.appContext!!, message ?: "")
}

@JvmName("showToastOf")
fun String?.showToast() { showToast(this) }

@JvmName("showLoadingOf")
fun showLoading(fragment: Fragment, marginTop: Int = 0) { fragment.showLoading(marginTop) }

@JvmName("hideLoadingOf")
fun hideLoading(fragment: Fragment) { fragment.hideLoading() }

@JvmName("showErrorOf")
fun showError(fragment: Fragment, marginTop: Int = 0) { fragment.showError(marginTop) }

@JvmName("showProgressOf")
fun showProgress(fragment: Fragment) { fragment.showProgress() }

@JvmName("hideProgressOf")
fun hideProgress(fragment: Fragment) { fragment.hideProgress() }
