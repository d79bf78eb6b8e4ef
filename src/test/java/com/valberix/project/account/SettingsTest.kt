/*
 * Exercises the user centre and settings screens under Robolectric against the app's backend. It
 * covers a visitor's login prompt, each centre row, cache clearing, the service call and its
 * permission, the about page and download quality. It also covers the login-password form and its
 * rules, social binding and log out. Most tests log in by phone through AppDriver, open the main
 * activity through Account, and find rows by their shown text. The opened helper pairs such a tap
 * with the fragment lookup. Log out is followed down to the server answering the old session
 * cookie with 401.
 */
package com.valberix.project.account

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.AppDriver.texts
import com.valberix.project.R
import com.valberix.project.backend.Api
import com.valberix.project.backend.beans.GradeBean
import com.valberix.project.profile.UserConfig
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.UserPreference
import com.valberix.project.ux.dialogs.AlertDialog
import com.valberix.project.ux.dialogs.AuthorizationDialog
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.dialogs.SimpleMoreDialog
import com.valberix.project.ux.fragments.CommentListPageFragment
import com.valberix.project.ux.fragments.CouponsFragment
import com.valberix.project.ux.fragments.FragmentThirdPartBind
import com.valberix.project.ux.fragments.NotificationsFragment
import com.valberix.project.ux.fragments.OrdersFragment
import com.valberix.project.ux.fragments.SetLoginPwdFragment
import com.valberix.project.ux.fragments.SettingFragment
import com.valberix.project.ux.fragments.StudentFilesFragment
import com.valberix.project.ux.fragments.WebFragment
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.vm.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The user centre (J37), settings (J15), login password (J12), social binding (J13) and log out (J14). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() = AppDriver.closeAll()

    /**
     * Taps the row with the given text inside from, then returns the activity's fragment of type
     * T. Because T is reified, the expected return type at the call site chooses what fragment()
     * looks for.
     */
    private inline fun <reified T : Fragment> MainActivity.opened(row: String, from: View): T {
        Account.tap(from, row)
        return fragment()
    }

    @Test
    fun aVisitorsUserCentreOffersTheLogin() {
        // A grade is saved without any login, so the app starts as a visitor.
        UserPreference.getInstance().saveUserGrade(GradeBean(1, 2, "二年级"))
        val main = Account.main()
        Account.tap(Account.profile(main).requireView(), "登录 / 注册")
        // The lookup alone serves as the check that the login dialog opened.
        main.fragment<AuthorizationDialog>()
    }

    @Test
    fun theUserCentreShowsTheUserAndOpensEachRow() {
        AppDriver.logIn("13900370001")
        val main = Account.main()
        val profile = Account.profile(main).requireView()
        assertTrue(texts(profile).contains("同学0001"))
        val rows = listOf("我的订单" to OrdersFragment::class.java, "优惠券" to CouponsFragment::class.java,
            "提醒消息" to NotificationsFragment::class.java, "我的评价" to CommentListPageFragment::class.java,
            "帮助与反馈" to WebFragment::class.java, "设置" to SettingFragment::class.java, "学生档案" to StudentFilesFragment::class.java)
        // Each row must bring up a resumed instance of its expected class. Back then closes it,
        // and AppDriver.run(500) lets the pop finish before the next row is tapped.
        for ((row, screen) in rows) {
            Account.tap(profile, row)
            AppDriver.await(screen.simpleName) { AppDriver.allFragments(main.supportFragmentManager.fragments).firstOrNull { screen.isInstance(it) && it.isResumed } }
            main.onBackPressed()
            AppDriver.run(500)
        }
        // The course-consulting row opens a dialog rather than a screen; its close icon ends the
        // test.
        click(main.opened<CoursesServiceDialog>("课程咨询", profile).requireView().findViewById(R.id.ivClose)!!)
    }

    @Test
    fun settingsClearTheCacheCallTheServiceShowAboutAndTheDownloadChoices() {
        UserPreference.getInstance().saveUserGrade(GradeBean(1, 2, "二年级"))
        val main = Account.main()
        // A 300 KB file in the cache directory makes sure the shown cache size is not 0B before
        // clearing.
        File(main.cacheDir, "lessons.bin").writeBytes(ByteArray(300 * 1024))
        val settings = Account.settings(main)
        // The size is the second text of the row label's parent, beside the label.
        assertNotEquals("0B", Account.shown(settings, "清除缓存").let { texts(it.parent as View)[1] })
        Account.tap(settings, "清除缓存")
        AppDriver.await("the cleared cache") { ShadowToast.getTextOfLatestToast() == "清除缓存成功！" }
        assertEquals("0B", texts(Account.shown(settings, "清除缓存").parent as View)[1])
        // Clearing must delete the file itself, not only reset the shown size.
        assertFalse(File(main.cacheDir, "lessons.bin").exists())

        // the call needs the phone permission: the app asks for it first
        Account.tap(settings, "客服电话")
        click(main.fragment<AlertDialog>().requireView().findViewById(R.id.tvConfirm)!!)
        // Robolectric records the permission request as a started activity carrying this action,
        // instead of a call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity.action)
        // Permission is granted on the application, so the second confirm starts an ACTION_CALL
        // with a tel: URI of the service number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        Account.tap(settings, "客服电话")
        click(main.fragment<AlertDialog>().requireView().findViewById(R.id.tvConfirm)!!)
        val call = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:400-000-0000", call.dataString)

        // the about row, by the name the app gives it in its settings menu (type 8)
        val about = UserConfig.instance.getGeneralSettingMenus(null).single { it.type == 8 }.name!!
        // The about page URL, version included, is compared literally.
        assertEquals("https://h5.edu-portal.example/aboutSkl?ver=1.0.6", main.opened<WebFragment>(about, settings).getUrl())
        main.onBackPressed()
        Account.tap(settings, "下载设置")
        // The download settings reuse SettingFragment. The wait picks the last resumed one whose
        // view is not the main settings view.
        val download = AppDriver.await("the download settings") {
            AppDriver.allFragments(main.supportFragmentManager.fragments).lastOrNull { it is SettingFragment && it.isResumed && it.view !== settings }
        }.requireView()
        assertTrue(texts(download).containsAll(listOf("下载设置", "允许运营商离线下载", "下载清晰度")))
        click(download.findViewById(R.id.tvExtra)!!)
        val quality = main.fragment<SimpleMoreDialog>().requireView()
        assertTrue(texts(quality).containsAll(listOf("标清", "高清")))
        Account.tap(quality, "高清")
        // Choosing a quality must dismiss the dialog: no resumed SimpleMoreDialog may remain among
        // the found SettingFragment's children.
        assertFalse(main.fragment<SettingFragment>().childFragmentManager.fragments.any { it is SimpleMoreDialog && it.isResumed })
    }

    @Test
    fun theLoginPasswordScreenChecksTheCodeAndThePassword() {
        AppDriver.logIn("13900120001")
        val main = Account.main()
        val screen = main.opened<SetLoginPwdFragment>("修改登录密码", Account.settings(main)).requireView()
        assertTrue(texts(screen).contains("设置登录密码"))
        val finish = screen.findViewById<View>(R.id.tvFinishSet)!!
        // A five-digit code keeps finish disabled even with a valid password; the six-digit code
        // enables it.
        Account.type(screen, R.id.etCode, "12345")
        Account.type(screen, R.id.etPwd, "abc123")
        assertFalse(finish.isEnabled)
        Account.type(screen, R.id.etCode, "123456")
        assertTrue(finish.isEnabled)
        // A letters-only password is submitted anyway and must bring the failure toast.
        Account.type(screen, R.id.etPwd, "abcdef")
        click(finish)
        assertEquals("密码设置失败，请重试", ShadowToast.getTextOfLatestToast())
        // Resetting clears the recorded toasts, so the null below shows the valid password raised
        // no failure toast.
        ShadowToast.reset()
        Account.type(screen, R.id.etPwd, "abc123")
        click(finish)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePasswordAndCodeRules() {
        // Checks the view model's rules directly, without any screen.
        val rules = LoginViewModel()
        assertTrue(rules.isPwdEnable("abc123"))
        // Rejected, in order: letters only, digits only, five characters, a symbol, a full-width
        // digit and empty. Each string is also the assertion message, so a failure names it.
        listOf("abcdef", "123456", "abc12", "abc12!", "abc１23", "").forEach { assertFalse(it, rules.isPwdEnable(it)) }
        // A login needs an 11-digit phone and a 6-digit code; 10 digits or a 5-digit code fail.
        assertTrue(rules.isLoginEnable("13800000000", "123456"))
        assertFalse(rules.isLoginEnable("1380000000", "123456"))
        assertFalse(rules.isLoginEnable("13800000000", "12345"))
        // Five letters fail for setting a password even with a valid code.
        assertFalse(rules.isSetPwdEnable("abcde", "123456"))
    }

    @Test
    fun theSocialBindingScreenOffersWeChat() {
        AppDriver.logIn("13900130001")
        val main = Account.main()
        val screen = main.opened<FragmentThirdPartBind>("社交账号绑定", Account.settings(main)).requireView()
        assertTrue(texts(screen).containsAll(listOf("第三方账号绑定", "微信", "去绑定")))
        // The bind row is checked only by the toast it raises.
        click(screen.findViewById(R.id.ll_bind)!!)
        assertEquals("绑定微信", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logOutEndsTheSessionAndShowsTheLoginPrompt() {
        AppDriver.logIn("13900140001")
        // Before logging out, the cookies stored for the API base URL are read and joined with ";
        // " into one Cookie header value, to be replayed afterwards.
        val cookie = com.sj.arch.network.PersistentCookieStore(RuntimeEnvironment.getApplication())
            .get(java.net.URI(RuntimeEnvironment.getApplication().getString(R.string.api_base_url))).joinToString("; ")
        val main = Account.main()
        val settings = Account.settings(main)
        Account.tap(settings, "退出登录")
        // Cancelling the confirm must keep the user logged in.
        click(main.fragment<AlertDialog>().requireView().findViewById(R.id.tvCancel)!!)
        assertTrue(UserManager.getInstance().isLogin())

        Account.tap(settings, "退出登录")
        val confirm = main.fragment<AlertDialog>().requireView()
        assertTrue(texts(confirm).contains("您确定要退出登录吗？"))
        click(confirm.findViewById(R.id.tvConfirm)!!)
        // Confirming closes the settings. The wait lasts until no SettingFragment remains.
        AppDriver.await("the settings closed") { AppDriver.allFragments(main.supportFragmentManager.fragments).none { it is SettingFragment } }
        // Both the API authorization and the UserManager user are cleared, and the profile falls
        // back to the login row.
        assertFalse(Api.isAuthorized())
        assertEquals(null, UserManager.getInstance().user)
        assertTrue(texts(main.fragment<com.valberix.project.ux.fragments.ProfileFragment>().requireView()).contains("登录 / 注册"))
        // the old session no longer opens the account
        val url = URL(RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + "v2/members/info")
        // A plain HttpURLConnection sends the saved cookie straight to the member info endpoint,
        // outside the app's client. So the 401 shows the server itself no longer accepts the
        // session.
        val old = (url.openConnection() as HttpURLConnection).apply { setRequestProperty("Cookie", cookie) }
        assertEquals(401, old.responseCode)
    }
}
