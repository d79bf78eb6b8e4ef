/*
 * Hosts a bottom navigation bar that swaps four child fragments held in a fixed array, and turns
 * sticky event-bus messages into navigation. When the view is created it refreshes the session
 * through a view model and wires the menu listener; on resume it shows the last chosen tab again
 * and checks user info integrity. switchPosition sets the menu's selected item, the selection
 * listener maps that item to an array index, and switchFragment shows the child and records the
 * index in mPrevPosition. Most message branches act on the fragment at the top of the fragment
 * manager and then remove the sticky event so it is not delivered again.
 */
package com.valberix.project.ux.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.sj.arch.app.MessageEvent
import com.sj.arch.app.SharedViewModel
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.FragmentStackHelper
import com.sj.arch.app.fragmentation.showChildFragment
import com.sj.arch.app.fragmentation.start
import com.sj.arch.app.removeStickyEvent
import com.valberix.project.R
import com.valberix.project.backend.beans.LiveBean
import com.valberix.project.profile.LoginHook
import com.valberix.project.profile.UserManager
import com.valberix.project.router.activityHost
import com.valberix.project.router.popToMain
import com.valberix.project.router.startClass
import com.valberix.project.router.startCourseDetail
import com.valberix.project.router.startOrders
import com.valberix.project.router.startTeacherDetail
import com.valberix.project.vm.ProfileViewModel

import kotlinx.android.synthetic.main.fragment_main.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : FragmentBase() {

    /**
     * Index into mChildren of the tab last shown. It starts at 0, so the first resume shows
     * HomeFragment.
     */
    private var mPrevPosition = 0

    /**
     * The array order must match the item-to-index mapping in initView and switchPosition: 0 learn
     * card, 1 good courses, 2 begin class, 3 user center.
     */
    private val mChildren = arrayOf<FragmentBase>(
        HomeFragment(),
        GoodCoursesFragment(),
        SchedulesFragment(),
        ProfileFragment()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshSession()
        initView()
    }

    override fun onResume() {
        super.onResume()
        switchFragment(mPrevPosition)
        activityHost?.loginController?.checkUserInfoIntegrity()
    }

    /**
     * Sticky delivery hands over events posted before this fragment registered, which is why most
     * branches call removeStickyEvent once they have handled one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onMessageEvent(event: MessageEvent) {
        when (event.key) {
            "MESSAGE_NAVIGATE_MAIN" -> {
                (event.message as? Int)?.let {
                    // Only an Int message is used. Any other type is ignored.
                    switchPosition(it)
                }
            }
            "MESSAGE_SCHEME_TEACHER_DETAIL" -> {
                fragmentManager?.let {
                    val current = FragmentStackHelper.getTopFragment(it)
                    // The message is parsed through its string form, so "42" becomes 42L. A
                    // non-numeric message opens nothing, but the event is still removed.
                    event.message?.toString()?.toLongOrNull()?.let {courseId ->
                        (current as? FragmentBase)?.startTeacherDetail(courseId)
                    }
                    removeStickyEvent(event)
                }
            }
            "MESSAGE_SCHEME_COURSE_DETAIL" -> {
                fragmentManager?.let {
                    val current = FragmentStackHelper.getTopFragment(it)
                    event.message?.toString()?.toLongOrNull()?.let {courseId ->
                        (current as? FragmentBase)?.startCourseDetail(courseId, false)
                    }
                    removeStickyEvent(event)
                }
            }
            "MESSAGE_SCHEME_LEAR_CARD_HOME" -> {
                fragmentManager?.let {
                    val current = FragmentStackHelper.getTopFragment(it)
                    (event.message as? Int)?.let { tabIdx ->
                        if (current is MainFragment) {
                            switchPosition(tabIdx)
                        } else {
                            (current as? FragmentBase)?.popToMain(tabIdx)
                        }
                    }
                    removeStickyEvent(event)
                }
            }
            "MESSAGE_SCHEME_HOME_TAB" -> {
                fragmentManager?.let {
                    val current = FragmentStackHelper.getTopFragment(it)
                    (event.message as? Int)?.let { tabIdx ->
                        if (current is MainFragment) {
                            switchPosition(tabIdx)
                        } else {
                            (current as? FragmentBase)?.popToMain(tabIdx)
                        }
                    }
                    removeStickyEvent(event)
                }
            }
            "MESSAGE_SCHEME_LIVE" -> {
                fragmentManager?.let {
                    val current = FragmentStackHelper.getTopFragment(it)
                    (event.message as? String)?.let { courseId ->
                        (current as? FragmentBase)?.startClass(LiveBean("", courseId))
                    }
                    removeStickyEvent(event)
                }
            }
            "MESSAGE_SCHEME_EVALUATION" -> {
                fragmentManager?.let {
                    (FragmentStackHelper.getTopFragment(it) as? FragmentBase)?.start(CommentListPageFragment())
                    removeStickyEvent(event)
                }
            }
            "MESSAGE_SCHEME_ORDER_LIST" -> {
                fragmentManager?.let {
                    val current = FragmentStackHelper.getTopFragment(it)
                    (current as? FragmentBase)?.startOrders((event.message?.toString())?.toIntOrNull() ?: 0)
                    removeStickyEvent(event)
                }
            }
            "MESSAGE_SCHEME_NOTIFICATIONS_LIST" -> {
                fragmentManager?.let {
                    (FragmentStackHelper.getTopFragment(it) as? FragmentBase)?.start(NotificationsFragment())
                    removeStickyEvent(event)
                }
            }
            "MESSAGE_SCHEME_LEARN_CARD_PURCHASING" -> {
                fragmentManager?.let {
                    (FragmentStackHelper.getTopFragment(it) as? FragmentBase)?.start(BuildLearnCardFragment(), transitionHook = LoginHook())
                    removeStickyEvent(event)
                }
            }
        }
    }

    /**
     * Returning true opts this fragment into event-bus registration, without which onMessageEvent
     * would receive nothing.
     */
    override fun withEventBus(): Boolean {
        return true
    }

    @SuppressLint("RestrictedApi")
    private fun initView() {
        // A null tint list makes the menu draw each icon in its own colors instead of a uniform
        // tint.
        nvBottomMenu.itemIconTintList = null
        nvBottomMenu.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.item_begin_class -> {
                    if (UserManager.getInstance().isLogin()) {
                        // The schedule tab is only shown to a logged-in user.
                        switchFragment(2)
                    } else {
                        // Not logged in: restore the previously selected tab and ask for login
                        ViewModelProviders.of(this)[hashCode().toString(), SharedViewModel::class.java]?.delay({
                            switchPosition(mPrevPosition)
                        }, 500L)
                        activityHost?.loginController?.showLogin()
                    }
                }
                R.id.item_good_courses -> switchFragment(1)
                R.id.item_learn_card -> switchFragment(0)
                R.id.item_user_center -> switchFragment(3)
            }
            // Returning true accepts every tap as a selection, including the not-logged-in case
            // handled above.
            true
        }
    }

    @SuppressLint("RestrictedApi")
    private fun refreshSession() {
        // The view model is keyed by this instance's hash code, so the lookup returns the same
        // instance on each call from this fragment.
        ViewModelProviders.of(this)[hashCode().toString(), ProfileViewModel::class.java]?.refreshSession()
    }

    fun switchFragment(position: Int) {
        mPrevPosition = position
        // position must lie between 0 and 3; any other value throws an index exception.
        val frag = mChildren[position]
        showChildFragment(frag, R.id.flChild)
    }

    fun switchPosition(position: Int) {
        // Every value outside 0 to 2, negatives included, selects the user center item.
        val id = when (position) {
            0 -> R.id.item_learn_card
            1 -> R.id.item_good_courses
            2 -> R.id.item_begin_class
            else -> R.id.item_user_center
        }
        // Setting the selected item routes through the selection listener, so the matching child
        // fragment is shown and mPrevPosition is updated.
        nvBottomMenu.selectedItemId = id
        // Requests a redraw of the menu from any thread, so the new selection appears on screen.
        nvBottomMenu.postInvalidate()

    }

    override fun getLayoutRes(): Int = R.layout.fragment_main

}
