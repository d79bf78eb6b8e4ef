/*
 * Takes a phone number and a verification code, asks a LoginViewModel to send a code or to bind
 * the number, and reacts to each request's state. onViewCreated does all the wiring. Text watchers
 * on both fields recompute whether the bind button is enabled, and the two buttons send the field
 * contents to the view model. Two observers, keyed by action strings, drive the progress
 * indicator, toasts, the code countdown and navigation. The ARGUMENT_BIND_PHONE flag read in
 * onCreate only picks the title between binding and modifying.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.beans.VerifyCodeBean
import com.valberix.project.databinding.FragmentBindPhoneBinding
import com.valberix.project.router.startBindFailed
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.getContent
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showError
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.LoginViewModel
import androidx.lifecycle.ViewModelProviders

/**
 * 绑定/修改手机号
 */
class BindPhoneFragment : FragmentBase() {
    private var mBindPhoneDataBinding: FragmentBindPhoneBinding? = null
    private var mViewModel: LoginViewModel? = null
    private var isBindPhone: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to true, which gives the binding title.
        isBindPhone = arguments?.getBoolean("ARGUMENT_BIND_PHONE", true) ?: true
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBindPhoneDataBinding = getViewDataBinding() as? FragmentBindPhoneBinding
        val ivLeft = requireView().findViewById<ImageView>(R.id.ivLeft)
        ivLeft.throttleClick {
            finish()
        }
        val tvTitle = requireView().findViewById<SKLTextView>(R.id.tvTitle)
        tvTitle.text = if (isBindPhone) getString(R.string.authorization_bind_phone) else getString(R.string.modify_bind_phone_title)
        // Passing null as the factory selects the default factory. Keying by this instance's
        // hashCode gives each fragment instance its own LoginViewModel instead of one shared per
        // class.
        mViewModel = ViewModelProviders.of(this, null).get(hashCode().toString(), LoginViewModel::class.java)
        // Handing the view model's countdown field to the layout binding lets the layout follow
        // the countdown that the code observer starts.
        mBindPhoneDataBinding?.countDownField = mViewModel?.mCountDownField
        mBindPhoneDataBinding?.etPhone?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                checkBindPhoneEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        mBindPhoneDataBinding?.etCode?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                checkBindPhoneEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        mBindPhoneDataBinding?.tvFetchCode?.throttleClick {
            // An empty string is sent when the binding or the field is null.
            mViewModel?.fetchBindPhoneCode(mBindPhoneDataBinding?.etPhone?.getContent() ?: "")
        }
        mBindPhoneDataBinding?.tvBindPhone?.throttleClick {
            mViewModel?.bindPhone(mBindPhoneDataBinding?.etPhone?.getContent() ?: "", mBindPhoneDataBinding?.etCode?.getContent() ?: "")
        }
        // Only Requesting, Success and Failure are handled, so any other state changes nothing. On
        // success the countdown starts, using a default VerifyCodeBean when the response is null.
        mViewModel?.observe<VerifyCodeBean>("ACTION_BIND_PHONE_CODE", viewLifecycleOwner) { state: State, response: VerifyCodeBean?, throwable: Throwable? ->
            if(state == State.Requesting) {
                showProgress()
            } else if(state == State.Success) {
                showToast(getString(R.string.authorization_login_code_send_success))
                hideProgress()
                mViewModel?.startCountDown(response ?: VerifyCodeBean())
            } else if(state == State.Failure) {
                showError(throwable)
                hideProgress()
            }
        }
        mViewModel?.observe<Any>("ACTION_BIND_PHONE", viewLifecycleOwner) { state:State, response:Any?, throwable:Throwable? ->
            if(state == State.Requesting) {
                showProgress()
            } else if(state == State.Success) {
                showToast("绑定成功~")
                finish()
                hideProgress()
            } else if(state == State.Failure) {
                showToast("绑定失败~")
                hideProgress()
                // The failure screen is always opened with true, so it shows the phone wording
                // even when this screen was opened to modify the number.
                startBindFailed(true)
            }
        }
    }
    override fun getLayoutRes(): Int {
        return R.layout.fragment_bind_phone
    }
    /**
     * Runs after every edit of either field. The bind button is enabled only when isLoginEnable
     * accepts the current phone and code, and it stays disabled when there is no view model.
     */
    private fun checkBindPhoneEnable() {
        mBindPhoneDataBinding?.run {
            tvBindPhone?.isEnabled = mViewModel?.isLoginEnable(
                etPhone?.getContent(),
                etCode?.getContent()
            ) ?: false
        }
    }
}
