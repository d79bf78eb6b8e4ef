/*
 * Shows the third-party binding screen: a back arrow that closes the fragment, a fixed title, and
 * a bind row whose click only shows a toast. showFailOtherReason builds a one-button alert for a
 * failed one-tap bind.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View

import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.valberix.project.R
import com.valberix.project.ux.dialogs.AlertDialog
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.showToast

import kotlinx.android.synthetic.main.fragment_third_bind.*

/**
 * 第三方绑定
 */
class FragmentThirdPartBind : FragmentBase() {
    override fun getLayoutRes(): Int {
        return R.layout.fragment_third_bind
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        throttleClick(ivLeft) {
            finish()
        }

        // The title comes from resources, so the shared layout's title view shows this screen's
        // text.
        tvTitle.text = getString(R.string.third_bind_title)

        throttleClick(ll_bind) {
            showToast("绑定微信")
        }
    }

    /**
     * 一键绑定失败，其他原因
     */
    private fun showFailOtherReason(){
        // getString needs an attached fragment, so the dialog is only built while a context
        // exists.
        if (context != null) {

            AlertDialog.Builder()
                    .setContent(getString(R.string.bind_failed_dialog_tip))
                    .setNeutral(getString(R.string.ok))
                    .show(childFragmentManager)

        }
    }
}
