/*
 * Drives phone-code login, WeChat login, phone binding and password checks for the login screens.
 * Input is checked locally first, and only valid calls reach AuthorizationDataSource, through
 * refreshSource or request under action keys. Code fetching first gets a session and asks for the
 * code only if that succeeds. Once a fetch starts, the send button in the shared CountDownField
 * stays disabled until startCountDown's timer finishes or reset runs.
 */
package com.valberix.project.vm

import android.os.CountDownTimer
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sj.arch.app.SharedViewModel
import com.sj.arch.redux.ResponseAction
import com.valberix.project.R
import com.valberix.project.backend.beans.VerifyCodeBean
import com.valberix.project.backend.exceptions.InternalException
import com.valberix.project.backend.source.AuthorizationDataSource
import com.valberix.project.profile.UserManager
import com.valberix.project.ux.extensions.getString
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.observable.CountDownField

class LoginViewModel : SharedViewModel() {

    companion object {
        const val CODE_LOGIN = "CODE_LOGIN"
    }

    private val mAuthorizationDataSource = AuthorizationDataSource()
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Starts with the fetch-code label and the button enabled.
     */
    val mCountDownField = CountDownField(
        ObservableField(getString(R.string.authorization_fetch_code)),
        ObservableBoolean(true)
    )


    //登陆
    fun login(phone: String, code: String) {
        // The phone must be exactly 11 characters and the code exactly 6, with no digit check, so
        // any 11-character string counts as a phone.
        if (!isValidPhone(phone) || code.length != 6) {
            showToast("请输入正确的手机号码或者验证码！")
            return
        }
        refreshSource(CODE_LOGIN) { mAuthorizationDataSource.loginByCode(phone, code) }
    }

    //校验密码格式，不符合时提示
    fun setPwd(code: String, pwd: String) {
        if (!isPwdEnable(pwd)) {
            showToast(getString(R.string.pwd_set_error))
        }
    }

    //绑定手机号
    fun bindPhone(phone: String, code: String) {
        if (!isValidPhone(phone) || code.length != 6) {
            showToast("请输入正确的手机号码或者验证码！")
            return
        }
        // With no current user, nothing is requested and no toast is shown.
        UserManager.instance.user?.let {
            request("ACTION_BIND_PHONE") { mAuthorizationDataSource.bindPhone(it.id, phone, code) }
        }
    }


    //获取绑定手机验证码
    fun fetchBindPhoneCode(phone: String) {
        if (!isValidPhone(phone)) {
            showToast("请输入正确的手机号码!")
            return
        }
        UserManager.instance.user?.let {
            request("ACTION_BIND_PHONE_CODE") {
                mAuthorizationDataSource.fetchBindPhoneCode(
                    it.id,
                    phone
                )
            }
        }
    }

    //微信登陆
    fun loginByWeChat(code: String) {
        request("ACTION_LOGIN_BY_WECHAT") { mAuthorizationDataSource.loginByWeChat(code) }
    }

    //获取验证码
    fun fetchCode(phone: String) {
        if (!isValidPhone(phone)) {
            showToast("请输入正确手机号码！")
            return
        }
        // Disabled before the request so the button stays off while the request runs; only reset
        // or the timer's onFinish turns it back on.
        mCountDownField.countDownEnable.set(false)
        refreshSource("ACTION_USER_MESSAGE_CODE") {
            val sessionAction = mAuthorizationDataSource.fetchSessions()
            // If the session step fails, the code request is skipped and an Error wrapping
            // InternalException is returned instead.
            if (sessionAction is ResponseAction.Success) {
                mAuthorizationDataSource.fetchCode(phone)
            } else {
                ResponseAction.Error(InternalException())
            }
        }
    }

    //开始倒计时
    fun startCountDown(verifyCodeBean: VerifyCodeBean) {
        // Cancels any running timer so two timers never write the same field.
        mCountDownTimer?.cancel()
        val countDownInterval: Long = 1000
        // expire is taken as seconds, so expire 60 gives a 60000 ms timer ticking every 1000 ms.
        mCountDownTimer = object : CountDownTimer((verifyCodeBean.expire * 1000).toLong(), countDownInterval) {
            override fun onFinish() {
                reset(false)
            }

            override fun onTick(millisUntilFinished: Long) {
                with(mCountDownField) {
                    countDownEnable.set(false)
                    // Integer division shows whole seconds left, so 59999 ms shows 59s.
                    countDown.set("重新发送(${millisUntilFinished / 1000}s)")
                }
            }

        }
        mCountDownTimer?.start()
    }

    //重置验证码
    fun reset(errorOccurs: Boolean = true) {
        // On error it shows a toast and restores the first-time label; otherwise, as when the
        // timer finishes, it shows the fetch-again label, and both paths re-enable the button.
        errorOccurs.takeIf { it }?.apply {
            showToast("验证码获取失败~")
            mCountDownField.countDown.set(getString(R.string.authorization_fetch_code))
        } ?: mCountDownField.countDown.set(getString(R.string.authorization_fetch_code_again))
        mCountDownField.countDownEnable.set(true)
    }

    // 判断是否可以登陆
    fun isLoginEnable(phone: String?, code: String?): Boolean =
        isValidPhone(phone) && code != null && code.length == 6

    //判断验证码是否可以使用
    fun isAuthCodeEnable(code: String?): Boolean =
        code != null && code.length == 6

    //判断手机号是否有效
    private fun isValidPhone(phone: String?): Boolean = phone != null && phone.length == 11


    /**
     * Needs at least 6 characters, at least one digit and one letter, and only ASCII letters or
     * digits; "abc123" passes, while "abcdef" and "abc12!" fail.
     */
    fun isPwdEnable(pwd: String) =
        if (TextUtils.isEmpty(pwd) || pwd.length < 6) {
            false
        } else {
            var hasDigit = false
            var hasLetter = false

            for (ch in pwd) {
                if (ch.isDigit()) {
                    hasDigit = true
                } else if (ch.isLetter()) {
                    hasLetter = true
                }
            }
            hasDigit && hasLetter && pwd.matches("^[a-zA-Z0-9]+$".toRegex())
        }


    fun isSetPwdEnable(pwd: String?, code: String?): Boolean {
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(code)) {
            return false
        }
        // The !! relies on the empty check above, and unlike isPwdEnable only the length of pwd is
        // checked.
        return pwd!!.length >= 6 && code != null && code.length == 6
    }
}
