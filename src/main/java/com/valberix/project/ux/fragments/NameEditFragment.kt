/*
 * Lets the user edit their name. The field is prefilled from the current user, and saving sends
 * the new name through the ProfileViewModel that the activity shares. On success it shows a toast,
 * sends two update messages and closes the screen; on failure it shows the error.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.sendMessage
import com.valberix.project.R
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.profile.UserManager
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.showError
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.ProfileViewModel

/**
 * @describe 修改姓名页面
 */
class NameEditFragment : FragmentBase() {

    private var mViewModel: ProfileViewModel? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_edit_name
    }

    /**
     * Read once when the fragment is constructed; if no user is stored, an empty UserBean supplies
     * the id and the prefilled name.
     */
    private var userBean = UserManager.getInstance().user ?: UserBean()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = activity?.let {
            ViewModelProviders.of(it).get(it.hashCode().toString(), ProfileViewModel::class.java)
        }
        // 设置默认值
        requireView().findViewById<EditText>(R.id.etName).setText(userBean.name)
        // Title
        requireView().findViewById<SKLTextView>(R.id.tvTitle).text = getString(R.string.student_files_name_edit)
        // LeftButton
        requireView().findViewById<ImageView>(R.id.ivLeft).throttleClick {
            finish()
        }
        // Save
        requireView().findViewById<SKLTextView>(R.id.tvSave).throttleClick {
            updateName()
        }
    }

    private fun updateName() {
        val value = requireView().findViewById<EditText>(R.id.etName).text.toString()
        // Only blank input is rejected; a name such as " ab " passes and is sent with its spaces,
        // because value itself is not trimmed.
        if (TextUtils.isEmpty(value.trim())) {
            showToast("姓名不能为空~")
            return
        }
        // Saving does nothing if there was no activity when the view was created, since mViewModel
        // then stays null. On success MESSAGE_NAME_UPDATED carries the new name, and
        // MESSAGE_USER_INFO carries no value.
        mViewModel?.updateUserInfo(userBean.id, value,
                succeed = {
                    showToast("用户姓名更新成功～")
                    sendMessage("MESSAGE_NAME_UPDATED", value)
                    sendMessage("MESSAGE_USER_INFO")
                    finish()
                }, failed = {
            showError(it)
        })
    }
}
