/*
 * Lets the user edit their nickname: the field is filled from the cached user, and Save checks the
 * text and sends it through ProfileViewModel. The back button closes the screen. The user is read
 * in onCreate and the view model is fetched in onViewCreated, so both are set before any click can
 * reach updateNick.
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

class NickEditFragment : FragmentBase() {
    /**
     * Starts as an empty default. onCreate replaces it with the cached user when one exists, so
     * the id and nick read later are never from a null bean.
     */
    private var userBean = UserBean()
    private var mViewModel: ProfileViewModel? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_edit_nick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userBean = UserManager.getInstance().user ?: UserBean()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key is the activity's hash code, so every fragment in the same activity that asks
        // with this key gets the same ProfileViewModel instance. With no activity this stays null,
        // and Save then does nothing.
        mViewModel =
            activity?.run {
                ViewModelProviders.of(this).get(
                    this.hashCode().toString(),
                    ProfileViewModel::class.java
                )
            }
        requireView().findViewById<SKLTextView>(R.id.tvTitle).text =
            getString(R.string.student_files_nick)
        requireView().findViewById<EditText>(R.id.etNick).setText(userBean.nick)

        requireView().findViewById<ImageView>(R.id.ivLeft).throttleClick(action = {
            this@NickEditFragment.finish()
        })
        requireView().findViewById<SKLTextView>(R.id.tvSave).throttleClick(action = {
            updateNick()
        })


    }

    private fun updateNick() {
        val nick = requireView().findViewById<EditText>(R.id.etNick).text.toString()
        // Only empty or all-whitespace input is rejected. The value sent on is the untrimmed text,
        // so " Tom " keeps its spaces.
        if (TextUtils.isEmpty(nick.trim())) {
            showToast("昵称不能为空~")
            return
        }

        // On success, the two messages let other screens pick up the new nickname before this one
        // closes. On failure, the screen stays open and shows the error.
        mViewModel?.updateUserInfo(userBean.id, nick = nick, succeed = {
            showToast("用户昵称更新成功～")
            sendMessage("MESSAGE_NICK_UPDATED", nick)
            sendMessage("MESSAGE_USER_INFO")
            this@NickEditFragment.finish()
        }, failed = {
            showError(it)
        })
    }

}
