/*
 * Login prompt offering phone-code and WeChat sign-in plus two tappable policy links, all reported
 * through Listener. Picking a login method sets isLogin before dismissing, so onDismiss tells the
 * listener whether the dialog closed because a login path was chosen.
 */
package com.valberix.project.ux.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.sj.arch.app.fragmentation.DialogFragmentBase
import com.valberix.project.R
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.setClickSpan
import com.valberix.project.ux.extensions.setColorSpan
import com.valberix.project.ux.extensions.throttleClick

/**
 * 登录弹窗
 */
class AuthorizationDialog : DialogFragmentBase() {

    var mListener: Listener? = null
    /**
     * Stays false when the dialog is closed through the close icon or any other dismissal.
     */
    private var isLogin = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDimAmount(0.5F)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SKLTextView>(R.id.tvPrivacy).text = getDialogPrivacy()
        // LinkMovementMethod is needed for the click spans built in getDialogPrivacy to receive
        // taps.
        requireView().findViewById<SKLTextView>(R.id.tvPrivacy)
            ?.movementMethod = LinkMovementMethod.getInstance()

        requireView().findViewById<SKLTextView>(R.id.tvPhone).throttleClick {
            isLogin = true
            mListener?.onCodeLogin()
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.tvWeChat).throttleClick {
            isLogin = true
            mListener?.onWeChatLogin()
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.iv_close).throttleClick {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mListener?.onDismiss(isLogin)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mListener = null
    }

    private fun getDialogPrivacy(): CharSequence {
        val string = SpannableString("《尚课铃用户服务协议》及《隐私政策》")
        setColorSpan(string, R.color.primaryGrey, 0, string.length)
        // The whole text is grey first, then the two bracketed titles turn blue. The range 0..11
        // covers the first title (characters 0 to 10, ending at its closing bracket) and
        // 12..length covers the second, leaving the joining character at index 11 grey and
        // unclickable.
        setColorSpan(string, R.color.primaryBlue, 0, 11)
        setColorSpan(string, R.color.primaryBlue, 12, string.length)
        // Tapping the first title reports position 0, the second position 1.
        setClickSpan(string, 0, 11) {
            mListener?.onPrivacyClick(0)
        }
        setClickSpan(string, 12, string.length) {
            mListener?.onPrivacyClick(1)
        }
        return string
    }

    override fun getLayoutRes() = R.layout.dialog_authorization

    interface Listener {
        fun onPrivacyClick(position: Int)
        fun onCodeLogin()
        fun onWeChatLogin()
        fun onDismiss(isLogin: Boolean)
    }
}
