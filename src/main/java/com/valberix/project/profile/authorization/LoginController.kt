/*
 * Drives sign-in and grade setup for the fragment stack that the given manager holds.
 * checkUserInfoIntegrity decides whether to post the authorization dialog, and the dialog's
 * listener routes to the terms pages, code login, grade picking on dismissal or a WeChat login.
 * The WeChat flow has three steps: onWeChatLogin observes the view model and requests
 * authorization, onMessageEvent receives the SDK response and calls loginByWeChat, and the
 * observer then handles progress, grade completion and a success message. isWXLogin is shared
 * across these steps so that integrity checks return early while a WeChat login is under way.
 */
package com.valberix.project.profile.authorization

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProviders
import com.sj.arch.app.MessageEvent
import com.sj.arch.app.fragmentation.FragmentAnimation
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.FragmentStackHelper
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.fragmentation.start
import com.sj.arch.app.fragmentation.startWithPop
import com.sj.arch.app.registerEventBus
import com.sj.arch.app.sendMessage
import com.sj.arch.app.unregisterEventBus
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.beans.GradeBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.profile.UserConfig
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.UserPreference
import com.valberix.project.router.DialogManager
import com.valberix.project.router.getActivityHost
import com.valberix.project.router.getMultiInterestedLabelFragment
import com.valberix.project.router.startGradeFragment
import com.valberix.project.router.startPrivacy
import com.valberix.project.router.startServiceAgree
import com.valberix.project.ux.dialogs.AuthorizationDialog
import com.valberix.project.ux.fragments.GradeFragment
import com.valberix.project.ux.fragments.LoginFragment
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showError
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.LoginViewModel
import com.valberix.project.vm.ProfileViewModel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginController(private val fragmentManager: FragmentManager, val viewModel: LoginViewModel?) : ILoginController {

    /**
     * Set when a WeChat login starts, and cleared on success or on user cancel; while it is true,
     * checkUserInfoIntegrity does nothing.
     */
    private var isWXLogin = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Pairs with onStop, so onMessageEvent only receives events between ON_START and ON_STOP
        // of the lifecycle this controller observes.
        registerEventBus(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        unregisterEventBus(this)
    }

    /**
     * The login dialog is posted only when no WeChat login is under way, the top fragment is a
     * FragmentBase, neither a GradeFragment nor an AuthorizationDialog is in the manager, and
     * there is neither a user nor a cached grade.
     */
    override fun checkUserInfoIntegrity() {
        val fragment = getTopFragment()
        val user = UserManager.getInstance().user
        if (isWXLogin) {
            return
        }
        if (fragment != null) {
            if (!isForceGradeShown() && !isForceLoginShown()) {
                checkUserInfoCompletely(user)
            }
        }
    }

    /**
     * Opens the grade picker with the stored grade config. The choice is sent to the server
     * through a ProfileViewModel keyed by the host fragment's hash code. Only after that update
     * succeeds is the grade saved locally and the interest-label screen started via startWithPop;
     * on failure a toast is shown and the picker stays.
     */
    override fun improveUserInfo(fragment: FragmentBase, user: UserBean, popSelf: Boolean) {
        fragment.startGradeFragment(
                UserPreference.getInstance().gradeConfig,
                false,
                { fragmentBase, grade ->
                    val fragments = fragmentBase.fragmentManager?.fragments
                    val vm = ViewModelProviders.of(fragmentBase, null).get(
                            fragmentBase.hashCode().toString(),
                            ProfileViewModel::class.java
                    )
                    // All fields except the user id and the grade are passed as null.
                    vm?.updateUserInfo(user.id, null, null, null, null, null, null, null, grade.grade, {
                        UserPreference.getInstance().saveAndUpdate(grade.grade)
                        fragmentBase.startWithPop(getMultiInterestedLabelFragment(true))
                    }, {
                        showToast("选择学习阶段失败！")
                    })
                },
                null,
                popSelf
        )
    }

    override fun showLogin() {
        val fragment = getTopFragment()
        if (fragment != null) {
            val dialog = AuthorizationDialog()
            dialog.mListener = object : AuthorizationDialog.Listener {

                // Position 0 opens the service agreement, and any other position opens the privacy
                // page.
                override fun onPrivacyClick(position: Int) {
                    when (position) {
                        0 -> {
                            fragment.startServiceAgree(true)
                        }
                        else -> {
                            fragment.startPrivacy(true)
                        }
                    }
                }

                override fun onCodeLogin() {
                    fragment.start(LoginFragment())
                }

                // Pending child transactions are flushed before a grade picker may be started on
                // this fragment. Closing without login while no grade is cached opens a picker
                // whose choice is only stored locally before the picker finishes itself.
                override fun onDismiss(isLogin: Boolean) {
                    fragment.childFragmentManager.executePendingTransactions()
                    if (!isLogin) {
                        // A null hasGradeCache result is taken as meaning that no grade is stored.
                        if (UserPreference.getInstance().hasGradeCache() == null) {
                            showGrade(fragment, UserPreference.getInstance().gradeConfig, { base, grade ->
                                UserPreference.getInstance().saveAndUpdate(grade.grade)
                                base.finish(false)
                            })
                        }
                    }
                }

                override fun onWeChatLogin() {
                    // Set before the request, so integrity checks triggered meanwhile return
                    // early.
                    isWXLogin = true
                    // The observer is tied to the fragment's view lifecycle and reports the result
                    // of loginByWeChat, which onMessageEvent calls once the SDK answers.
                    viewModel?.observe("ACTION_LOGIN_BY_WECHAT", fragment.viewLifecycleOwner, object :
                            Observer<UserBean> {
                        override fun onStateChanged(state: State, data: UserBean?, throwable: Throwable?) {
                            when (state) {
                                State.Requesting -> {
                                    showProgress(fragment)
                                }
                                State.Success -> {
                                    hideProgress(fragment)
                                    if (data != null) {
                                        // A learningPhase of 0 means the user has no grade yet, so
                                        // the picker opens without popping this fragment.
                                        // Otherwise the matching grade from UserConfig is saved
                                        // locally, if one is found.
                                        if (data.learningPhase == 0) {
                                            // 选择年级
                                            improveUserInfo(fragment, data, false)
                                        } else {
                                            // 已完善
                                            val grade = UserConfig.getInstance().getGrade(data.learningPhase)
                                            if (grade != null) {
                                                UserPreference.getInstance().saveUserGrade(grade)
                                            }
                                        }
                                        // Sent for both branches, but only when data is non-null;
                                        // isWXLogin is cleared either way.
                                        sendMessage("MESSAGE_WX_LOGIN_SUCCESS")
                                    }
                                    isWXLogin = false
                                }
                                else -> {
                                    showError(throwable)
                                    hideProgress(fragment)
                                    checkUserInfoIntegrity()
                                }
                            }
                        }
                    })
                    // The SDK response is handled in onMessageEvent as a SendAuth.Resp under the
                    // MESSAGE_WX_LOGIN key.
                    fragment.getActivityHost()?.weChatManager?.reqLogin()
                }
            }
            // The dialog is queued through DialogManager on the activity's manager, not on the
            // fragment's child manager; nothing is posted if the fragment has no activity.
            fragment.activity?.supportFragmentManager?.let { fm ->
                DialogManager.getInstance().post(dialog, fm)
            }
        }
    }

    /**
     * Starts a GradeFragment with closeEnable off and a vertical enter and exit animation;
     * onGradeSelected receives the picker and the chosen grade.
     */
    fun showGrade(fragmentBase: FragmentBase, gradeBean: GradeBean, onGradeSelected: ((fragmentBase: FragmentBase, grade: GradeBean) -> Unit)? = null) {
        val fragment = GradeFragment()
        fragment.mGradeBean = gradeBean
        fragment.closeEnable = false
        fragment.onGradeSelected = onGradeSelected
        fragmentBase.start(
                fragment,
                FragmentAnimation(R.anim.anim_fragment_v_enter, R.anim.anim_fragment_v_exit, 0, 0)
        )
    }

    private fun isForceGradeShown(): Boolean {
        val fragments = fragmentManager.fragments
        if (fragments.isNotEmpty()) {
            // map is used only for its early return, and its result is discarded.
            fragments.map {
                if (it is GradeFragment) {
                    return true
                }
            }
        }
        return false
    }

    private fun isForceLoginShown(): Boolean {
        // The activity's fragment manager, where the dialog is posted, is searched.
        val fragments = fragmentManager.fragments
        if (fragments.isNotEmpty()) {
            // Same scan as isForceGradeShown, but looking for an AuthorizationDialog.
            fragments.map {
                if (it is AuthorizationDialog) {
                    return true
                }
            }
        }
        return false
    }

    private fun checkUserInfoCompletely(user: UserBean?) {
        // Both must be missing: a logged-in user, or a guest who has already picked a grade, is
        // left alone.
        if (user == null && UserPreference.getInstance().hasGradeCache() == null) {
            showLogin()
        }
    }

    private fun getTopFragment(): FragmentBase? {
        // Null when the top of the stack is not a FragmentBase, which makes checkUserInfoIntegrity
        // and showLogin do nothing.
        return FragmentStackHelper.getTopFragment(fragmentManager) as? FragmentBase
    }

    /**
     * Runs on the main thread. On ERR_OK the authorization code goes to loginByWeChat, and its
     * result reaches the observer registered in onWeChatLogin; a user cancel clears isWXLogin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.key) {
            "MESSAGE_WX_LOGIN" -> {
                isWXLogin = true
                val res = event.message
                if (res is SendAuth.Resp) {
                    when (res.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            viewModel?.loginByWeChat(res.code)
                        }
                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            isWXLogin = false
                        }
                        else -> {
                            showToast("微信登录失败！")
                        }
                    }
                }
            }
        }
    }
}
