/*
 * Shows a progress dialog from the dialog_progress layout with a dim amount of 0f; it has no
 * setters, so its content comes only from that layout.
 */
package com.valberix.project.ux.dialogs

import android.os.Bundle
import com.sj.arch.app.fragmentation.DialogFragmentBase
import com.valberix.project.R

/**
 * 介绍:进度弹窗
 */
class ProgressDialog : DialogFragmentBase() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //透明度
        setDimAmount(0f)
    }

    override fun getLayoutRes() = R.layout.dialog_progress
}
