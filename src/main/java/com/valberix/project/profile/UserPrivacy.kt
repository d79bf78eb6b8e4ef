/*
 * Builds the login consent text as a SpannableString that is grey throughout, with the two
 * bracketed titles in blue and clickable, opening the service agreement and the privacy policy
 * from the top fragment.
 */
package com.valberix.project.profile

import android.text.SpannableString
import com.sj.arch.app.ActivityBase
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.FragmentStackHelper
import com.valberix.project.R
import com.valberix.project.router.startPrivacy
import com.valberix.project.router.startServiceAgree
import com.valberix.project.ux.extensions.setClickSpan
import com.valberix.project.ux.extensions.setColorSpan

fun getPrivacy(): CharSequence {

    val privacy = "登录即表示同意《尚课铃用户服务协议》及《隐私政策》"

    val spannable = SpannableString(privacy)

    spannable.setColorSpan(R.color.primaryGrey, 0, spannable.length)
    // Span offsets are the lengths of prefix literals, so any change to the text must change these
    // prefixes to match.
    spannable.setColorSpan(R.color.primaryBlue, "登录即表示同意".length, "登录即表示同意《尚课铃用户服务协议》".length)
    // This range runs to the end, covering the second title and its closing bracket.
    spannable.setColorSpan(
        R.color.primaryBlue,
        "登录即表示同意《尚课铃用户服务协议》及".length,
        spannable.length
    )
    spannable.setClickSpan("登录即表示同意".length, "登录即表示同意《尚课铃用户服务协议》".length) {

        val context = it.context
        // The click does nothing unless the view's context is an ActivityBase whose top fragment
        // is a FragmentBase.
        if (context is ActivityBase) {

            val top = FragmentStackHelper.getTopFragment(context.supportFragmentManager)

            if (top is FragmentBase)
                top.startServiceAgree()
        }

    }
    spannable.setClickSpan(
        "登录即表示同意《尚课铃用户服务协议》及".length,
        spannable.length
    ) {
        val context = it.context
        if (context is ActivityBase) {
            val top = FragmentStackHelper.getTopFragment(context.supportFragmentManager)
            if (top is FragmentBase)
                top.startPrivacy()
        }
    }

    return spannable
}
