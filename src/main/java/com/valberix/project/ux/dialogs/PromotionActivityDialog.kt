/*
 * Shows a promotion dialog from its layout. The close icon and the OK button both just dismiss it,
 * and no result or callback is passed back to the caller.
 */
package com.valberix.project.ux.dialogs

import android.os.Bundle
import android.view.View
import com.sj.arch.app.fragmentation.DialogFragmentBase
import com.valberix.project.R
import kotlinx.android.synthetic.main.dialog_promotion_activity.*

/**
 *  介绍：活动推广弹窗
 */
class PromotionActivityDialog : DialogFragmentBase() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivClose.setOnClickListener {
            this.dismiss()
        }

        tvOk.setOnClickListener {
            this.dismiss()
        }
    }

    override fun getLayoutRes() = R.layout.dialog_promotion_activity
}
