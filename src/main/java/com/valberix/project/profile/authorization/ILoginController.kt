/*
 * Lifecycle-observer contract for showing login, checking user info completeness, and completing a
 * UserBean from a fragment, optionally popping it.
 */
package com.valberix.project.profile.authorization

import androidx.lifecycle.LifecycleObserver
import com.sj.arch.app.fragmentation.FragmentBase
import com.valberix.project.backend.beans.UserBean

interface ILoginController : LifecycleObserver {
    fun showLogin()
    fun checkUserInfoIntegrity()
    fun improveUserInfo(fragment: FragmentBase, user: UserBean, popSelf: Boolean)
}
