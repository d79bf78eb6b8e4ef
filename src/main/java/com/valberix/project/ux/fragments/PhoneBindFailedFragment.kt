/*
 * Shows the screen for a failed phone binding and wires its service link to a confirmation dialog
 * that displays a hotline number. Confirming hands the number to IntentUtils.callPhone with this
 * fragment, and cancelling only dismisses the dialog. The dialog is shown through
 * childFragmentManager, so it is tied to this fragment.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.sj.arch.app.fragmentation.FragmentBase
import com.valberix.project.R
import com.valberix.project.ux.dialogs.AlertDialog
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.utils.IntentUtils

class PhoneBindFailedFragment : FragmentBase() {
    override fun getLayoutRes(): Int = R.layout.fragment_phone_bind_failed

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.tvLogin).throttleClick {
        }
        requireView().findViewById<TextView>(R.id.tvService).throttleClick {
            AlertDialog.Builder()
                .setContent("400-0000-0000")
                .setConfirm("呼叫", object : AlertDialog.OnConfirmListener {
                    override fun onConfirm(view: View) {
                        // The dialed string carries the same digits as the dialog text, without
                        // the hyphens.
                        IntentUtils.callPhone(this@PhoneBindFailedFragment, "40000000000")
                    }
                })
                .setCancel("取消")
                .show(childFragmentManager)
        }
    }
}
