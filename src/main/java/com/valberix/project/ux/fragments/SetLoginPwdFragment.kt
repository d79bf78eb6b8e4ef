/*
 * Screen for setting or changing the login password with a verification code. The mode is read
 * from the arguments in onCreate and only picks the title. initView fills the binding and view
 * model fields before initListener, which reaches both through null-safe calls. Edits to either
 * input re-run the view model's check that enables the finish button. The fetch-code button sends
 * the shown phone number, the finish button sends code and password to setPwd, and the observed
 * "ACTION_USER_MESSAGE_CODE" state drives the progress indicator and closes the screen on success.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ViewModelProviders

import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.beans.VerifyCodeBean
import com.valberix.project.databinding.FragmentSetLoginpwdBinding
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.getContent
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.vm.LoginViewModel

class SetLoginPwdFragment : FragmentBase() {

    private var mSetLoginpwdBinding: FragmentSetLoginpwdBinding? = null
    private var mViewModel: LoginViewModel? = null

    /**
     * Stays true when there are no arguments or the key is absent.
     */
    private var isSetPwd = true

    override fun getLayoutRes(): Int {
        return R.layout.fragment_set_loginpwd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isSetPwd = it.getBoolean("ARGUMENT_SET_PWD", true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mSetLoginpwdBinding = getViewDataBinding() as? FragmentSetLoginpwdBinding
        // The key is this instance's hash code as a string, within this fragment's own store.
        mViewModel = ViewModelProviders.of(this).get(hashCode().toString(), LoginViewModel::class.java)
        // Hands the countdown field to the layout binding.
        mSetLoginpwdBinding?.countDownField = mViewModel?.mCountDownField
        //title
        val title : SKLTextView = requireView().findViewById(R.id.tvTitle)
        title.text = getString(if (isSetPwd) R.string.pwd_login_set else R.string.modify_login_pwd)
        //back
        requireView().findViewById<ImageView>(R.id.ivLeft).throttleClick {
            finish()
        }

        // Must follow the assignments above; with a null binding or view model every listener
        // setup and click would quietly do nothing.
        initListener()
    }

    private fun initListener() {
        //验证码
        mSetLoginpwdBinding?.etCode?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                checkIsEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        //密码
        mSetLoginpwdBinding?.etPwd?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                checkIsEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        //获取验证码
        mSetLoginpwdBinding?.tvFetchCode?.throttleClick {
            // Sends an empty string when the binding or phone view is null.
            mViewModel?.fetchBindPhoneCode(mSetLoginpwdBinding?.tvPhone?.getContent() ?: "")
        }
        //完成设置
        mSetLoginpwdBinding?.tvFinishSet?.throttleClick {
            mViewModel?.setPwd(mSetLoginpwdBinding?.etCode?.getContent() ?: "",
                mSetLoginpwdBinding?.etPwd?.getContent() ?: "")
        }

        mViewModel?.observe("ACTION_USER_MESSAGE_CODE", viewLifecycleOwner, object : Observer<VerifyCodeBean> {
            override fun onStateChanged(state: State, data: VerifyCodeBean?, throwable: Throwable?) {
                // Refreshing shows progress, Success hides it and closes the screen, and Failure
                // only hides it so the user can retry; any other state is ignored.
                if (state == State.Refreshing) {
                    showProgress()
                } else if (state == State.Success) {
                    hideProgress()
                    finish()
                } else if (state == State.Failure) {
                    hideProgress()
                }
            }
        })
    }

    private fun checkIsEnable() {
        // Password goes first and code second, the opposite of setPwd; a null view model leaves
        // the button disabled.
        mSetLoginpwdBinding?.tvFinishSet?.isEnabled =
            mViewModel?.isSetPwdEnable(mSetLoginpwdBinding?.etPwd?.getContent(),
                mSetLoginpwdBinding?.etCode?.getContent()) ?: false
    }
}
