/*
 * Drives two phone flows through the app's screens under Robolectric against Backend.server. In
 * the first, an account logged in through WeChat must bind a phone before it can sign up for a
 * course. In the second, a user logged in by phone replaces the bound phone. Each test reads the
 * SMS code from the server's state instead of typing a known value. Each ends by logging in with
 * the new phone and expecting the same user id. AppDriver.closeAll runs after every test so
 * screens do not carry over.
 */
package com.valberix.project.account

import android.view.View
import android.widget.TextView
import com.sj.arch.redux.ResponseAction
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.AppDriver.texts
import com.valberix.project.Backend
import com.valberix.project.R
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.source.AuthorizationDataSource
import com.valberix.project.profile.UserManager
import com.valberix.project.ux.dialogs.AlertDialog
import com.valberix.project.ux.fragments.BindPhoneFailedFragment
import com.valberix.project.ux.fragments.BindPhoneFragment
import com.valberix.project.ux.fragments.HomeFragment
import com.valberix.project.ux.fragments.ModifyPhoneFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Binding a phone to a WeChat account (J10) and changing the bound phone (J11). */
@RunWith(RobolectricTestRunner::class)
class PhoneBindingTest {

    /**
     * JUnit runs this after each test, failed ones included, so activities from one test never
     * reach the next.
     */
    @After
    fun tearDown() = AppDriver.closeAll()

    @Test
    fun aWeChatAccountBindsAPhoneBeforeSigningUpForACourse() {
        // Evaluated only for its side effect before the data source is called directly; the value
        // is discarded.
        Backend.server
        // Logs in through the data source, not the UI. The cast expects a Success response and
        // throws ClassCastException otherwise, failing the test at once. The user is kept so its
        // id can be compared with the phone login at the end.
        val user = runBlocking { (AuthorizationDataSource().loginByWeChat("wx-account-10") as ResponseAction.Success).data as UserBean }
        val main = Account.main()
        val home = main.fragment<HomeFragment>().requireView()
        // The sign-up button may lie below the visible area. Each poll returns it only when it is
        // shown; otherwise it scrolls the home view and returns null, so await tries again.
        val signUp = AppDriver.await("a course's sign-up button") {
            home.findViewById<View>(R.id.tvOperation)?.takeIf { it.isShown } ?: run { Account.scroll(home); null }
        }
        click(signUp)
        val bind = main.fragment<BindPhoneFragment>().requireView()
        // Seven digits are too short for a phone number, so the code request is refused with a
        // toast.
        Account.type(bind, R.id.etPhone, "1390010")
        click(bind.findViewById(R.id.tvFetchCode)!!)
        assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast())

        val phone = "13900100001"
        Account.type(bind, R.id.etPhone, phone)
        click(bind.findViewById(R.id.tvFetchCode)!!)
        // The button's text switching to the resend count-down shows the request went through.
        // Only then is the server's last code for the phone read, and the !! there throws if none
        // exists.
        AppDriver.await("the count-down") { bind.findViewById<TextView>(R.id.tvFetchCode)!!.text.startsWith("重新发送(") }
        val code = Backend.server.state().lastSmsCode(phone)!!

        // a wrong code: the failure screen, whose contact action offers the service line
        Account.type(bind, R.id.etCode, if (code == "000000") "000001" else "000000")
        // The code typed above differs from the real one whatever that is: 000001 if the real code
        // is 000000, otherwise 000000. So this bind must fail.
        click(bind.findViewById(R.id.tvBindPhone)!!)
        val failed = main.fragment<BindPhoneFailedFragment>().requireView()
        assertTrue(texts(failed).contains("手机号绑定失败"))
        // The contact action opens an AlertDialog with the service number. Cancelling it must
        // leave the failure screen in place for its close icon.
        click(failed.findViewById(R.id.contact)!!)
        val call = main.fragment<AlertDialog>().requireView()
        assertTrue(texts(call).contains("400-000-0000"))
        click(call.findViewById(R.id.tvCancel)!!)
        click(failed.findViewById(R.id.iv_close)!!)
        // After the failure the user stays at activeStatus 0; it becomes 1 only after the correct
        // code below.
        assertEquals(0, UserManager.getInstance().user!!.activeStatus)

        // Closing the failure screen returns to the same bind view, which still holds the phone.
        Account.type(bind, R.id.etCode, code)
        click(bind.findViewById(R.id.tvBindPhone)!!)
        AppDriver.await("the binding") { ShadowToast.getTextOfLatestToast() == "绑定成功~" }
        assertEquals(1, UserManager.getInstance().user!!.activeStatus)
        // Lets the app run before checking that the bind screen has been removed after the success
        // toast.
        AppDriver.run(500)
        assertFalse(AppDriver.allFragments(main.supportFragmentManager.fragments).any { it is BindPhoneFragment })
        // the phone now reaches the same account
        assertEquals(user.id, AppDriver.logIn(phone).id)
    }

    @Test
    fun aUserChangesTheBoundPhone() {
        // Logging in by phone gives an account that already has a phone, so settings offers the
        // change-phone row.
        val user = AppDriver.logIn("13900110001")
        val main = Account.main()
        Account.tap(Account.settings(main), "修改绑定手机号")
        val modify = main.fragment<ModifyPhoneFragment>().requireView()
        val next = modify.findViewById<View>(R.id.tvBindPhone)!!
        // A five-digit code keeps the next button disabled; the six-digit code is then accepted.
        Account.type(modify, R.id.etCode, "12345")
        assertFalse(next.isEnabled)
        Account.type(modify, R.id.etCode, "123456")
        click(next)

        // The same BindPhoneFragment serves the change, now titled with the modify text.
        val bind = main.fragment<BindPhoneFragment>().requireView()
        assertTrue(texts(bind).contains("修改绑定手机号"))
        val phone = "13900110002"
        Account.type(bind, R.id.etPhone, phone)
        click(bind.findViewById(R.id.tvFetchCode)!!)
        // Here await returns the code itself, polling the server state until one exists for the
        // new phone.
        val code = AppDriver.await("the code") { Backend.server.state().lastSmsCode(phone) }
        Account.type(bind, R.id.etCode, code)
        click(bind.findViewById(R.id.tvBindPhone)!!)
        AppDriver.await("the change") { ShadowToast.getTextOfLatestToast() == "绑定成功~" }
        // The new phone must now reach the original user id.
        assertEquals(user.id, AppDriver.logIn(phone).id)
    }
}
