/*
 * Screen for changing the bound phone number: it fetches a verification code for the shown number,
 * enables the bind button once the typed code passes the view model's check, and opens the
 * bind-phone screen. onViewCreated stores the binding before initView. initView then sets up a
 * fragment-scoped LoginViewModel, and initListener runs last because its handlers read both.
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
import com.valberix.project.R
import com.valberix.project.databinding.FragmentModifyPhoneBinding
import com.valberix.project.router.startBindPhoneFragment
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.getContent
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.vm.LoginViewModel

/**
 * @describe 修改手机号页面
 */
class ModifyPhoneFragment : FragmentBase() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_modify_phone
    }

    private var mViewModel: LoginViewModel? = null
    private var mModifyPhoneBinding: FragmentModifyPhoneBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast leaves the binding null if it has another type, and then every
        // binding-driven step below is skipped.
        mModifyPhoneBinding = getViewDataBinding() as? FragmentModifyPhoneBinding
        initView()
    }

    private fun initView() {
        requireView().findViewById<SKLTextView>(R.id.tvTitle).text = getString(R.string.authorization_modify_phone)
        requireView().findViewById<ImageView>(R.id.ivLeft).throttleClick {
            finish()
        }

        // Scoped to this fragment and keyed by its hashCode, so it is not shared with other
        // screens; its countdown field goes to the binding for the layout to show.
        mViewModel = ViewModelProviders.of(this).get(hashCode().toString(), LoginViewModel::class.java)
        mModifyPhoneBinding?.countDownField = mViewModel?.mCountDownField
        initListener()
    }

    private fun initListener() {
        // EditText added textChangedListener
        mModifyPhoneBinding?.etCode?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkBindPhoneEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // 获取验证码
        mModifyPhoneBinding?.tvFetchCode?.throttleClick {
            // Sends an empty string when the phone view or the binding is missing.
            mViewModel?.fetchBindPhoneCode(mModifyPhoneBinding?.tvPhone?.getContent() ?: "")
        }
        // 绑定手机号
        mModifyPhoneBinding?.tvBindPhone?.throttleClick {
            // Opens the bind-phone screen with false; the typed code is not passed along.
            startBindPhoneFragment(false)
        }
    }

    /**
     * 检查当前页面绑定手机号信息是否有效，并设置按钮有效状态
     */
    private fun checkBindPhoneEnable() {
        // Checked again after every edit; without a view model the button is disabled.
        mModifyPhoneBinding?.tvBindPhone?.isEnabled =
                mViewModel?.isAuthCodeEnable(mModifyPhoneBinding?.etCode?.getContent()) ?: false
    }
}
