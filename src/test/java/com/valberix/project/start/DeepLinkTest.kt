/*
 * Checks that links in the app's shangkevip scheme open the right screens. A link in the launch
 * intent must land on the course page. Links a page tries to load must be claimed by
 * DefaultWebAdapter and routed. Stage prepares each test and closes it afterwards, and a grade is
 * saved after it. link asserts that the adapter claims the URL and then advances the app. open and
 * tab then wait for the screen that the path should show.
 */
package com.valberix.project.start

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.fragment.app.Fragment
import com.sj.arch.app.fragmentation.FragmentStackHelper
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.fragment
import com.valberix.project.backend.beans.GradeBean
import com.valberix.project.hybrid.DefaultWebAdapter
import com.valberix.project.profile.UserPreference
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.dialogs.AuthorizationDialog
import com.valberix.project.ux.fragments.BuildLearnCardFragment
import com.valberix.project.ux.fragments.CommentListPageFragment
import com.valberix.project.ux.fragments.HomeFragment
import com.valberix.project.ux.fragments.MainFragment
import com.valberix.project.ux.fragments.NotificationsFragment
import com.valberix.project.ux.fragments.OrdersFragment
import com.valberix.project.ux.fragments.ProfileFragment
import com.valberix.project.ux.fragments.SchedulesFragment
import com.valberix.project.ux.fragments.WebFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J42: links of the app's scheme, from outside (through the splash) and from a page. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Before
    fun setUp() {
        Stage.setUp()
        UserPreference.getInstance().saveUserGrade(GradeBean(1, 1, "一年级"))
    }

    @After
    fun tearDown() = Stage.tearDown()

    @Test
    fun aLinkOpensTheAppAtTheCourseItNames() {
        // The link arrives in the launch intent, so it passes through the splash first. Its id,
        // 102, becomes the last segment of the page's URL.
        val main = Stage.main(Intent(Intent.ACTION_VIEW, Uri.parse("shangkevip://app/courseDetail?id=102")))
        val page = AppDriver.await("the course page") { top(main) as? WebFragment }
        assertEquals("https://h5.edu-portal.example/courses/102", page.getUrl())
    }

    @Test
    fun eachPathOfAPageLinkOpensItsScreen() {
        val main = Stage.main()
        main.fragment<HomeFragment>()
        // a screen that needs a user asks for login first
        link("shangkevip://app/orderList?status=1")
        // The login dialog is dismissed without logging in, so the order list never opens and the
        // main screen stays on top.
        main.fragment<AuthorizationDialog>().dismiss()
        assertTrue(top(main) is MainFragment)

        AppDriver.logIn()
        // The status query value reaches the orders screen as an int argument.
        assertEquals(1, open<OrdersFragment>(main, "orderList?status=1").requireArguments().getInt("ARGUMENT_ORDER_STATUS"))
        assertEquals("https://h5.edu-portal.example/teachers/1", open<WebFragment>(main, "teacherDetail?id=1").getUrl())
        open<NotificationsFragment>(main, "notifications")
        open<CommentListPageFragment>(main, "evaluation")
        open<BuildLearnCardFragment>(main, "subscribeMember")
        // the tab paths go back to the main screen and select their tab
        tab<ProfileFragment>(main, "profile")
        tab<SchedulesFragment>(main, "lessons")
        tab<HomeFragment>(main, "home")

        // A live link with a room code is routed but only shows a toast. The toast count is taken
        // after it, to show that the links below add none.
        link("shangkevip://app/live?code=room-7")
        assertEquals("直播教室服务不可用", ShadowToast.getTextOfLatestToast())
        val toasts = ShadowToast.shownToastCount()

        // links with a wrong id, without a room code, or of another scheme open nothing
        val before = top(main)
        link("shangkevip://app/courseDetail?id=abc")
        link("shangkevip://app/live")
        // An https link is not in the app's scheme, so the adapter returns false and leaves it to
        // the web view.
        assertFalse(DefaultWebAdapter().onInterceptOverrideUrlLoading(null, request("https://h5.edu-portal.example/courses/102")))
        // The longer run gives any wrongly routed link time to show a screen or a toast before the
        // checks.
        AppDriver.run(500)
        assertSame(before, top(main))
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    /**
     * The top of the fragment stack is what each link is judged by.
     */
    private fun top(main: MainActivity) = FragmentStackHelper.getTopFragment(main.supportFragmentManager)

    /**
     * Asserts that the adapter takes the link, then advances the app so the routing is done before
     * the caller looks.
     */
    private fun link(url: String) {
        assertTrue(DefaultWebAdapter().onInterceptOverrideUrlLoading(null, request(url)))
        AppDriver.run(100)
    }

    private inline fun <reified T : Fragment> open(main: MainActivity, path: String): T {
        link("shangkevip://app/$path")
        return main.fragment<T>()
    }

    private inline fun <reified T : Fragment> tab(main: MainActivity, path: String) {
        link("shangkevip://app/$path")
        // Passes only when the main screen is back on top and the tab's fragment is visible inside
        // it.
        AppDriver.await(path) { top(main) is MainFragment && AppDriver.allFragments(main.supportFragmentManager.fragments).any { it is T && it.isVisible } }
    }

    /**
     * A main-frame GET request with a gesture. Only getUrl varies from case to case.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
