/*
 * Shows a failure screen after a binding attempt, filling the title and subtitle with phone
 * wording or WeChat wording according to a boolean argument. onCreate reads the flag before
 * onViewCreated calls initView, so the texts are chosen from an already-set value. The close
 * button finishes the fragment, and the contact button passes the context, the child fragment
 * manager and this fragment to callService.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.valberix.project.R
import com.valberix.project.databinding.FragmentBindPhonefailedBinding
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.callService
import com.valberix.project.ux.extensions.throttleClick

class BindPhoneFailedFragment : FragmentBase() {
    private var mBindPhoneFailedBinding : com.valberix.project.databinding.FragmentBindPhonefailedBinding? = null
    private var isBindPhoneFailed = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments and a missing key both give true, so the phone wording is the default
        // and only an explicit false selects the WeChat strings.
        isBindPhoneFailed = arguments?.getBoolean("ARGUMENT_BIND_PHONE", true) ?: true
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    private fun initView() {
        // If the binding is missing or of another type, the safe cast leaves it null and both
        // click handlers below are skipped, while the title and subtitle are still set through
        // findViewById.
        mBindPhoneFailedBinding = getViewDataBinding() as? FragmentBindPhonefailedBinding
        val tvTitle = requireView().findViewById<SKLTextView>(R.id.tvTitle)
        tvTitle.text = if (isBindPhoneFailed) getString(R.string.bind_phone_failed) else getString(R.string.bind_wechat_failed)
        val tvSubTitle = requireView().findViewById<SKLTextView>(R.id.tvSubTitle)
        tvSubTitle.text = if (isBindPhoneFailed) getString(R.string.bind_phone_failed_reason) else getString(R.string.bind_wechat_failed_reason)
        mBindPhoneFailedBinding?.ivClose?.throttleClick {
            finish()
        }
        mBindPhoneFailedBinding?.contact?.throttleClick {
            // context is null once the fragment is detached, and run then skips callService.
            context?.run {
                callService(this, childFragmentManager, this@BindPhoneFailedFragment)
            }
        }
    }
    override fun getLayoutRes(): Int {
        return R.layout.fragment_bind_phonefailed
    }
}
