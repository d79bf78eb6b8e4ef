/*
 * Runs a phone-number and verification-code login screen backed by a per-instance LoginViewModel.
 * Edits to either field re-evaluate whether the login button is enabled, while the fetch-code and
 * login buttons hand the field contents to the view model. Two keyed observers turn the view
 * model's Refreshing, Success and Failure states into progress, toasts and navigation. On a
 * successful login the user either goes on to complete their profile through the host's login
 * controller or has their grade saved before the screen closes.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.sendMessage
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.beans.VerifyCodeBean
import com.valberix.project.databinding.FragmentLoginBinding
import com.valberix.project.profile.UserConfig
import com.valberix.project.profile.UserPreference
import com.valberix.project.profile.getPrivacy
import com.valberix.project.profile.authorization.ILoginController
import com.valberix.project.router.getActivityHost
import com.valberix.project.ux.extensions.getContent
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.LoginViewModel

class LoginFragment : FragmentBase() {
    private var mViewModel: LoginViewModel? = null
    private var mILoginController: ILoginController? = null
    private var mLoginBinding: FragmentLoginBinding? = null
    override fun getLayoutRes(): Int {
        return R.layout.fragment_login
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key is this instance's hashCode, so each fragment instance gets its own
        // LoginViewModel entry rather than the default shared one.
        mViewModel = ViewModelProviders.of(this).get(hashCode().toString(), LoginViewModel::class.java)
        // This may be null when no activity host is available, in which case the
        // profile-completion call below is skipped.
        mILoginController = getActivityHost()?.loginController
        initView()
    }

    private fun initView() {
        mLoginBinding = getViewDataBinding() as? FragmentLoginBinding
        mLoginBinding?.privacy = getPrivacy()
        // The layout binds the view model's count-down field, so the countdown started after a
        // code is sent is shown without further code here.
        mLoginBinding?.countDownField = mViewModel?.mCountDownField
        // Both watchers re-run checkLoginEnable after every edit, so the button's state follows
        // the latest phone and code text.
        mLoginBinding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkLoginEnable()
            }
        })
        mLoginBinding?.etCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkLoginEnable()
            }

        })
        mLoginBinding?.tvFetchCode?.throttleClick {
            // A missing view or content becomes an empty string, and checking it is left to
            // fetchCode.
            mViewModel?.fetchCode(mLoginBinding?.etPhone?.getContent() ?: "")
        }

        mViewModel?.observe("ACTION_USER_MESSAGE_CODE", viewLifecycleOwner, object : Observer<VerifyCodeBean> {
                        override fun onStateChanged(state: State, data: VerifyCodeBean?, error: Throwable?) {
                            if (state == State.Refreshing) {
                                showProgress(this@LoginFragment)
                            } else if (state == State.Success) {
                                showToast(getString(R.string.authorization_login_code_send_success))
                                hideProgress(this@LoginFragment)
                                // A null payload is replaced with a default VerifyCodeBean, so the
                                // countdown still starts.
                                mViewModel?.startCountDown(data ?: VerifyCodeBean())
                            } else if (state == State.Failure){
                                hideProgress(this@LoginFragment)
                                // A failure only hides progress and resets the view model, with no
                                // toast.
                                mViewModel?.reset()
                            }
                        }
                    })

        mViewModel?.observe("CODE_LOGIN", viewLifecycleOwner, object : Observer<UserBean> {
                        override fun onStateChanged(state: State, data: UserBean?, error: Throwable?) {
                            if (state == State.Refreshing) {
                                showProgress(this@LoginFragment)
                            } else if (state == State.Success) {
                                hideProgress(this@LoginFragment)
                                // A Success with null data hides progress but neither navigates
                                // nor broadcasts.
                                if (data != null) {
                                    // No learning phase yet: let the user complete the profile first
                                    if (data.learningPhase == 0) {
                                        // The fragment is not finished here, so the login screen
                                        // stays open while the profile is completed.
                                        mILoginController?.improveUserInfo(this@LoginFragment, data, true)
                                    } else {
                                        val grade = UserConfig.getInstance().getGrade(data.learningPhase)
                                        // The grade is saved only when UserConfig maps the
                                        // learning phase to one, but the screen closes either way.
                                        if (grade != null) UserPreference.getInstance().saveUserGrade(grade)
                                        this@LoginFragment.finish()
                                    }
                                    // The broadcast goes out in both branches, after the
                                    // profile-completion call or finish.
                                    sendMessage("MESSAGE_PHONE_LOGIN_SUCCESS")
                                }
                            } else if (state == State.Failure) {
                                hideProgress(this@LoginFragment)
                                // The same fixed toast appears for every failure, whatever the
                                // error holds.
                                showToast("手机号或验证码错误!")
                            } else {
                                // Any other state only hides the progress indicator.
                                hideProgress(this@LoginFragment)
                            }
                        }
                    })
        mLoginBinding?.tvLogin?.throttleClick {
            mViewModel?.login(mLoginBinding?.etPhone?.getContent() ?: "", mLoginBinding?.etCode?.getContent() ?: "")
        }
        mLoginBinding?.ivClose?.throttleClick {
            finish()
        }
        // Without this movement method, links in the privacy text would not respond to taps.
        mLoginBinding?.tvPrivacy?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun checkLoginEnable() {
        mLoginBinding?.tvLogin?.apply {
            // The button stays disabled when the view model is absent, otherwise isLoginEnable
            // decides from the current phone and code text.
            isEnabled = if (mViewModel != null) {
                val phone = mLoginBinding?.etPhone?.getContent()
                val code = mLoginBinding?.etCode?.getContent()
                mViewModel?.isLoginEnable(phone, code) ?: false
            } else false
        }
    }
}
