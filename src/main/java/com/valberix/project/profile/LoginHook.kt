/*
 * Decides a fragment transition from login state. It finds the activity of the top fragment and
 * asks its login controller to show login when the user is signed out.
 */
package com.valberix.project.profile

import androidx.fragment.app.FragmentManager

import com.sj.arch.app.fragmentation.FragmentStackHelper
import com.sj.arch.app.fragmentation.TransitionHook
import com.valberix.project.ux.activities.ActivityHost

class LoginHook : TransitionHook {

    override fun onHooked(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager == null) {
            return false
        }
        fragmentManager.fragments
        val topFragment = FragmentStackHelper.getTopFragment(fragmentManager)
        val host = topFragment?.activity

        val isLogin = UserManager.instance.isLogin()
        if (host is ActivityHost) {
            val controller = host.loginController
            if (isLogin == false) {
                controller.showLogin()
            }
        }
        // The result depends only on login state, so it is true even when no login could be shown.
        return isLogin == false
    }
}
