package com.valberix.project.account

import android.widget.TextView
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.Backend
import com.valberix.project.R
import com.valberix.project.backend.Api
import com.valberix.project.profile.UserConfig
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.UserPreference
import com.valberix.project.ux.dialogs.AuthorizationDialog
import com.valberix.project.ux.fragments.GradeFragment
import com.valberix.project.ux.fragments.HomeFragment
import com.valberix.project.ux.fragments.InterestedCourseFragment
import com.valberix.project.ux.fragments.LoginFragment
import com.valberix.project.ux.fragments.ProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Logging in by SMS code (J7) or WeChat (J8), and the profile a new account completes (J9). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @After
    fun tearDown() = AppDriver.closeAll()

    @Test
    fun aVisitorLogsInWithTheSmsCodeThenChoosesGradeAndInterests() {
        val main = Account.main()
        click(main.fragment<AuthorizationDialog>().requireView().findViewById(R.id.tvPhone)!!)
        val login = main.fragment<LoginFragment>().requireView()
        Account.type(login, R.id.etPhone, "1380007")
        click(login.findViewById(R.id.tvFetchCode)!!)
        // A seven-digit number is rejected on the device: a toast appears, and the server records
        // no code for it.
        assertEquals("请输入正确手机号码！", ShadowToast.getTextOfLatestToast())
        assertNull(Backend.server.state().lastSmsCode("1380007"))

        val phone = "13800070001"
        Account.type(login, R.id.etPhone, phone)
        click(login.findViewById(R.id.tvFetchCode)!!)
        val fetch = login.findViewById<TextView>(R.id.tvFetchCode)!!
        // After a valid request the button shows a count-down and is disabled.
        AppDriver.await("the count-down") { fetch.text.startsWith("重新发送(") }
        assertFalse(fetch.isEnabled)
        val code = Backend.server.state().lastSmsCode(phone)!!
        // Picks a code that surely differs from the real one: if the server's code is 000000 the
        // test types 000001, otherwise it types 000000.
        Account.type(login, R.id.etCode, if (code == "000000") "000001" else "000000")
        click(login.findViewById(R.id.tvLogin)!!)
        AppDriver.await("the refusal") { ShadowToast.getTextOfLatestToast() == "手机号或验证码错误!" }
        assertFalse(UserManager.getInstance().isLogin())

        Account.type(login, R.id.etCode, code)
        click(login.findViewById(R.id.tvLogin)!!)
        // a new account has no grade: it must choose one, then its interests
        val grade = main.fragment<GradeFragment>()
        assertTrue(Api.isAuthorized())
        // A new account comes back with learningPhase 0, which is why the grade screen opened.
        assertEquals(0, UserManager.getInstance().user!!.learningPhase)
        // Back does not leave the grade screen, so the choice cannot be skipped this way.
        main.onBackPressed()
        assertTrue(grade.isResumed)
        Account.tap(grade.requireView(), "三年级")
        val interests = main.fragment<InterestedCourseFragment>().requireView()
        Account.tap(interests, "语文")
        Account.tap(interests, "数学")
        click(interests.findViewById(R.id.tvSave)!!)
        AppDriver.await("the saved interests") { ShadowToast.getTextOfLatestToast() == "兴趣标签保存成功~" }
        // the kept user is the server's answer after both saves
        val ids = UserConfig.getInstance().metaData.coursesConfig.filter { it.name in listOf("语文", "数学") }.map { it.id }
        assertEquals(ids, UserManager.getInstance().user!!.interested)
        // Choosing the grade shown as 三年级 is stored as learningPhase 3.
        assertEquals(3, UserManager.getInstance().user!!.learningPhase)
        assertFalse(AppDriver.allFragments(main.supportFragmentManager.fragments).any { it is InterestedCourseFragment || it is LoginFragment })
        // the chosen grade applies at once, without a restart
        val home = main.fragment<HomeFragment>().requireView()
        // The home title shows the new grade without restarting the activity.
        AppDriver.await("the home title") { home.findViewById<TextView>(R.id.tvTitle).text.toString() == "三年级" }
    }

    @Test
    fun aWeChatAccountLogsInWithTheCodeWeChatSendsBack() {
        // The WeChat package is installed first, so the SDK finds WeChat on the device when the
        // login starts.
        Account.weChatInstalled()
        val main = Account.main()
        click(main.fragment<AuthorizationDialog>().requireView().findViewById(R.id.tvWeChat)!!)
        val state = Account.weChatLoginState()
        // an answer to a request the app did not make is dropped
        Account.weChatAnswers("wx-account-8", "another-state")
        // Gives the app time to act on the mismatched answer before checking that it stayed logged
        // out.
        AppDriver.run(1000)
        assertFalse(UserManager.getInstance().isLogin())

        Account.weChatAnswers("wx-account-8", state)
        val grade = main.fragment<GradeFragment>()
        val user = UserManager.getInstance().user!!
        // This WeChat code maps to a new account named 微信用户 with activeStatus 0, so the grade
        // screen opens.
        assertEquals("微信用户", user.nick)
        assertEquals(0, user.activeStatus)
        Account.tap(grade.requireView(), "一年级")
        // Skipping the interests still saves the grade, which the wait below checks as
        // learningPhase 1.
        click(main.fragment<InterestedCourseFragment>().requireView().findViewById(R.id.tvSkip)!!)
        AppDriver.await("the saved grade") { UserManager.getInstance().user!!.learningPhase == 1 }

        // the same WeChat account again: no grade to choose this time
        UserManager.getInstance().logout()
        Account.profile(main)
        Account.tap(main.fragment<ProfileFragment>().requireView(), "登录 / 注册")
        click(main.fragment<AuthorizationDialog>().requireView().findViewById(R.id.tvWeChat)!!)
        // Sends the same code as at the first login. The server returns the same account, which
        // the wait below checks by its id.
        Account.weChatAnswers("wx-account-8", Account.weChatLoginState())
        // the grade chosen at the first login is kept already: wait for the login itself
        AppDriver.await("the account logged in again") { UserManager.getInstance().user?.takeIf { it.id == user.id } }
        // Lets the requests that follow the login finish before the grade cache is read.
        AppDriver.settle()
        assertEquals(1, UserPreference.getInstance().hasGradeCache()!!.grade)
        assertFalse(AppDriver.allFragments(main.supportFragmentManager.fragments).any { it is GradeFragment })
    }
}
