/*
 * Shows an alert with an optional title, optional body text and up to three buttons, set up
 * through the nested Builder. The Builder writes texts and show flags into a Bundle that becomes
 * the fragment's arguments. It hands the click listeners straight to the new instance's fields.
 * onViewCreated reads the arguments back, wires each button to call its listener and then dismiss,
 * and hides whatever was not configured.
 */
package com.valberix.project.ux.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.sj.arch.app.fragmentation.DialogFragmentBase
import com.valberix.project.R
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.throttleClick

class AlertDialog : DialogFragmentBase() {

    /**
     * Set only by Builder.show and not stored in the arguments Bundle, so a fragment recreated
     * from its arguments has no listeners and its buttons only dismiss.
     */
    private var onConfirmListener: OnConfirmListener? = null
    private var onCancelListener: OnCancelListener? = null
    private var onNeutralListener: OnNeutralListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With null arguments every value here is null; with arguments but a missing flag key,
        // getBoolean gives false, so either way a button that was never configured is hidden.
        val title = arguments?.getString(TITLE)
        val content = arguments?.getString(CONTENT)
        val confirmText = arguments?.getString(CONFIRM_TEXT)
        val cancelText = arguments?.getString(CANCEL_TEXT)
        val showConfirm = arguments?.getBoolean(SHOW_CONFIRM)
        val showCancel = arguments?.getBoolean(SHOW_CANCEL)
        val showNeutral = arguments?.getBoolean(SHOW_NEUTRAL)
        val neutralText = arguments?.getString(NEUTRAL_TEXT)

        val confirm = requireView().findViewById<SKLTextView>(R.id.tvConfirm)
        // Each button calls its listener, if any, with the clicked view and then always dismisses,
        // so a listener cannot keep the dialog open.
        confirm.throttleClick {
            onConfirmListener?.onConfirm(it)
            dismiss()
        }
        val cancel = requireView().findViewById<SKLTextView>(R.id.tvCancel)
        cancel.throttleClick {
            onCancelListener?.onCancel(it)
            dismiss()
        }
        val neutral = requireView().findViewById<SKLTextView>(R.id.tvNeutral)
        neutral.throttleClick {
            onNeutralListener?.onNeutral(it)
            dismiss()
        }
        val tvTitle = requireView().findViewById<SKLTextView>(R.id.tvTitle)
        // Only null hides the title; an empty string still leaves a visible empty row. The content
        // below follows the same rule.
        if (title != null) {
            tvTitle.text = title
            tvTitle.visibility = View.VISIBLE
        } else {
            tvTitle.visibility = View.GONE
        }
        val tvContent = requireView().findViewById<SKLTextView>(R.id.tvContent)
        if (content != null) {
            tvContent.text = content
            tvContent.visibility = View.VISIBLE
        } else {
            tvContent.visibility = View.GONE
        }
        confirm.text = confirmText
        cancel.text = cancelText
        // When the neutral button is shown, confirm and cancel visibility are not set here at all,
        // whatever their flags say; only without it do SHOW_CONFIRM and SHOW_CANCEL decide.
        if (showNeutral == true) {
            neutral.visibility = View.VISIBLE
            neutral.text = neutralText
        } else {
            neutral.visibility = View.GONE
            if (showConfirm == true) {
                confirm.visibility = View.VISIBLE
            } else {
                confirm.visibility = View.GONE
            }
            if (showCancel == true) {
                cancel.visibility = View.VISIBLE
            } else {
                cancel.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the listeners once the view is gone stops the fragment holding the caller's
        // callbacks beyond the life of the buttons that use them.
        onConfirmListener = null
        onCancelListener = null
        onNeutralListener = null
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_alert
    }

    interface OnConfirmListener {
        fun onConfirm(view: View)
    }

    interface OnCancelListener {
        fun onCancel(view: View)
    }

    interface OnNeutralListener {
        fun onNeutral(view: View)
    }

    class Builder {

        /**
         * Collects texts and show flags for the dialog's arguments. A button appears only if its
         * setter was called: Builder().setContent("x").setConfirm("OK") never writes SHOW_CANCEL,
         * so cancel reads false and is hidden.
         */
        private val bundle: Bundle = Bundle()
        private var onConfirmListener: OnConfirmListener? = null
        private var onCancelListener: OnCancelListener? = null
        private var onNeutralListener: OnNeutralListener? = null

        fun setTitle(title: String?): Builder = apply {
            bundle.putString(TITLE, title)
        }

        fun setContent(content: String?): Builder = apply {
            bundle.putString(CONTENT, content)
        }

        fun setConfirm(
            confirmText: String?,
            onConfirmListener: OnConfirmListener? = null
        ): Builder = apply {
            this.onConfirmListener = onConfirmListener
            bundle.putBoolean(SHOW_CONFIRM, true)
            bundle.putString(CONFIRM_TEXT, confirmText)
        }

        fun setCancel(
            cancelText: String?,
            onCancelListener: OnCancelListener? = null
        ): Builder = apply {
            this.onCancelListener = onCancelListener
            bundle.putBoolean(SHOW_CANCEL, true)
            bundle.putString(CANCEL_TEXT, cancelText)
        }

        fun setNeutral(
            neutralText: String?,
            onNeutralListener: OnNeutralListener? = null
        ): Builder = apply {
            this.onNeutralListener = onNeutralListener
            bundle.putBoolean(SHOW_NEUTRAL, true)
            bundle.putString(NEUTRAL_TEXT, neutralText)
        }

        fun show(fragmentManager: FragmentManager) {
            val alert = newInstance(bundle).also {
                it.onConfirmListener = onConfirmListener
                it.onCancelListener = onCancelListener
                it.onNeutralListener = onNeutralListener
            }
            alert.show(fragmentManager)
            // Clearing the listeners means a second show on the same Builder gets no callbacks,
            // while the texts and flags stay in the Bundle.
            onNeutralListener = null
            onCancelListener = null
            onConfirmListener = null
        }
    }

    companion object {

        fun newInstance(bundle: Bundle): AlertDialog = AlertDialog().also {
            it.arguments = bundle
        }

        /**
         * Argument keys; each show flag has a key separate from its text key, so a button's
         * visibility does not depend on whether its text is null.
         */
        private const val TITLE = "alert_fragment_title"
        private const val CONTENT = "alert_fragment_content"
        private const val SHOW_CONFIRM = "alert_fragment_confirm"
        private const val CONFIRM_TEXT = "alert_fragment_confirm_text"
        private const val SHOW_CANCEL = "alert_fragment_cancel"
        private const val CANCEL_TEXT = "alert_fragment_cancel_text"
        private const val SHOW_NEUTRAL = "alert_fragment_neutral"
        private const val NEUTRAL_TEXT = "alert_fragment_neutral_text"
    }
}
