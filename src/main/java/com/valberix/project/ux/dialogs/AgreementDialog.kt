/*
 * Shows a dialog with agreement text that the user cannot cancel by back press or outside touch.
 * Two fixed character ranges of the text are colored and made clickable; they report index 0 or 1
 * to the listener. Cancel and confirm each call their own listener method and then dismiss. Every
 * dismissal also calls onDismiss, so a button tap yields its own callback followed by onDismiss.
 */
package com.valberix.project.ux.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import com.sj.arch.app.fragmentation.DialogFragmentBase
import com.valberix.project.R
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.setClickSpan
import com.valberix.project.ux.extensions.setColorSpan
import com.valberix.project.ux.extensions.throttleClick

class AgreementDialog : DialogFragmentBase() {

    var mListener: DialogListener? = null

    override fun getLayoutRes(): Int = R.layout.dialog_agreement_layout

    /**
     * Returning false forces the user to leave through one of the two buttons.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SKLTextView>(R.id.tvContent).apply {
            text = getDialogPrivacy()
            // Without LinkMovementMethod, the click spans set in getDialogPrivacy would not
            // receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        requireView().findViewById<SKLTextView>(R.id.tvCancel).throttleClick {
            mListener?.onNegativeClick()
            dismiss()
        }
        requireView().findViewById<SKLTextView>(R.id.tvConfirm).throttleClick {
            mListener?.onSureClick()
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDimAmount(0.5f)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mListener?.onDismiss()
    }

    private fun getDialogPrivacy(): CharSequence {

        // The span offsets below are fixed, so they assume the resource text is at least 64
        // characters long and that the two link words sit exactly at those positions.
        val spannable = SpannableString(getString(R.string.agreement_dialog_content))
        // The whole text is first colored dark grey; the two link ranges are then colored blue on
        // top of it.
        spannable.setColorSpan(R.color.primaryDarkGrey, 0, spannable.length)
        spannable.setColorSpan(R.color.primaryBlue, 43, 54)
        spannable.setColorSpan(R.color.primaryBlue, 58, 64)
        spannable.setClickSpan(43, 54) {
            // The first range reports 0 and the second reports 1, letting the listener tell the
            // two documents apart.
            mListener?.onPrivacyClick(0)
        }
        spannable.setClickSpan(58, 64) {
            mListener?.onPrivacyClick(1)
        }

        return spannable
    }

    interface DialogListener {
        fun onSureClick()
        fun onNegativeClick()
        fun onPrivacyClick(position: Int)
        fun onDismiss()
    }
}
