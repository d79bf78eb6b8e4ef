/*
 * Renders the profile screen as a recycler list: one header row, showing either the signed-in user
 * or a login prompt, followed by one row per configured profile item. bindProfile rebuilds the
 * list from three sources: the current user when the view is created, EventBus login and logout
 * messages, and the view model's user-info observer. A null user always means the logged-out
 * layout. Each row's click is routed by its numeric item type to orders, coupons, a service QR
 * dialog, comments, help, settings or notifications.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.MessageEvent
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.start
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.databinding.ItemProfileBinding
import com.valberix.project.databinding.ItemProfileHeaderBinding
import com.valberix.project.profile.LoginHook
import com.valberix.project.profile.ProfileItem
import com.valberix.project.profile.UserConfig
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.UserPreference
import com.valberix.project.profile.authorization.ILoginController
import com.valberix.project.router.getActivityHost
import com.valberix.project.router.startHelp
import com.valberix.project.router.startOrders
import com.valberix.project.router.startSettingFragment
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.vm.ProfileViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileFragment : RecyclerViewFragment() {

    /**
     * Stays null when the fragment has no activity, so the observer in initView is then never
     * registered.
     */
    private var mViewModel: ProfileViewModel? = null
    private var mAdapter = createDataBingAdapter()

    var mILoginController: ILoginController? = null

    override fun getLayoutRes() = R.layout.fragment_profile
    override fun getRecyclerView() = requireView().findViewById<RecyclerView>(R.id.rvProfile)
    override fun getAdapter() = mAdapter
    override fun withEventBus() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside run, hashCode() is the activity's, so the view model is keyed per activity
        // instance and is shared by fragments of that activity that use the same key.
        mViewModel = activity?.run {
            ViewModelProviders.of(this, null)
                .get(hashCode().toString(), ProfileViewModel::class.java)
        }

        // If there is no host, this stays null and tapping the login header does nothing.
        mILoginController = getActivityHost()?.loginController
        initView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        // All three success keys rebind with the current user; logout calls bindProfile with no
        // argument, so the login-prompt header is shown.
        when (event.key) {
            "MESSAGE_PHONE_LOGIN_SUCCESS", "MESSAGE_USER_INFO", "MESSAGE_WX_LOGIN_SUCCESS" ->
                bindProfile(UserManager.instance.user)

            "MESSAGE_LOGIN_OUT" -> bindProfile()
        }
    }

    private fun initView() {
        bindProfile(UserManager.instance.user)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; a null user in
        // data switches the header to the login prompt.
        mViewModel?.observe("ACTION_USER_INFO", viewLifecycleOwner, object : Observer<UserBean> {
            override fun onStateChanged(state: State, data: UserBean?, throwable: Throwable?) {
                bindProfile(data)
            }
        })
    }

    /**
     * @param userBean  是否登录
     */
    private fun bindProfile(userBean: UserBean? = null) {
        // The same list drives both the row data and the lastPosition check, so both see the same
        // size.
        val profileItems = UserConfig.instance.profileItems
        mAdapter.onBind {
            if (userBean != null) {
                // Only a non-null user gets this header, with the saved grade info; tapping it
                // opens StudentFilesFragment.
                bindHead<UserBean>(
                    R.layout.item_profile_header,
                    null,
                    { itemBinding, _, item ->
                        if (itemBinding is ItemProfileHeaderBinding) {
                            itemBinding.user = item
                            itemBinding.gradeInfo = UserPreference.instance.userGradeInfo
                            itemBinding.root.throttleClick {
                                start(StudentFilesFragment())
                            }
                        }
                    }, userBean
                )
            } else {
                // Any() is a placeholder item so the login header row still gets bound.
                bindHead<Any>(R.layout.item_profile_login, null, { itemBinding, _, _ ->
                    itemBinding.root.throttleClick {
                        mILoginController?.showLogin()
                    }
                }, Any())
            }

            bindData<ProfileItem>(
                R.layout.item_profile,
                null,
                { itemBinding, position, item ->
                    if (itemBinding is ItemProfileBinding) {
                        bindLeftIcon(itemBinding, item)
                        itemBinding.item = item
                        // Marks only the final row; with 5 items, only position 4 gets true.
                        itemBinding.lastPosition = position == profileItems.size - 1
                    }
                    // Runs for every row even if the binding type check fails, so each row always
                    // gets a click handler.
                    bindEvent(item.type, itemBinding.root, userBean)
                }, *profileItems.toTypedArray()
            )
        }
    }

    private fun bindLeftIcon(itemBinding: ItemProfileBinding, item: ProfileItem) {
        itemBinding.ivLeft.setImageResource(item.icon)
    }

    private fun bindEvent(
        type: Int,
        view: View,
        userBean: UserBean? = null
    ) {
        // Types not matched below, such as 5, do nothing on click.
        view.throttleClick {
            when (type) {
                1 -> {
                    startOrders()
                }
                2 -> {
                    // Coupons, comments and notifications are started with LoginHook; orders, help
                    // and settings go through router helpers without it.
                    start(CouponsFragment(), transitionHook = LoginHook())
                }
                3 -> {
                    CoursesServiceDialog()
                        .setQrCodeByUrl("http://static.example/images/qrcodes/consultant/app.png")
                        .show(childFragmentManager)
                }
                4 -> {
                    start(CommentListPageFragment(), transitionHook = LoginHook())
                }
                6 -> {
                    startHelp()
                }
                7 -> {
                    // Menus are built from userBean, which is null when logged out, so the
                    // settings page can differ by login state.
                    startSettingFragment(
                        "设置",
                        UserConfig.instance.getGeneralSettingMenus(userBean)
                    )
                }
                8 -> {
                    start(NotificationsFragment(), transitionHook = LoginHook())
                }
            }
        }
    }
}
