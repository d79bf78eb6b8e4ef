/*
 * Robolectric tests of the main screen that the app reaches from the splash through Stage.main.
 * They cover switching the bottom-navigation tabs, the login gate on the timetable tab, choosing
 * and browsing a grade, and the push and analytics set-up done at start. Tabs are tapped through
 * the item views inside the navigation's first child: index 1 for courses, 2 for the timetable and
 * 3 for the profile. The helpers at the end find fragments in the list AppDriver.allFragments
 * builds, and they wait for grade labels that may appear only after loading.
 */
package com.valberix.project.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.R
import com.valberix.project.backend.beans.GradeBean
import com.valberix.project.backend.channel
import com.valberix.project.profile.UserPreference
import com.valberix.project.utils.UmengPush
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.dialogs.AuthorizationDialog
import com.valberix.project.ux.fragments.GoodCoursesFragment
import com.valberix.project.ux.fragments.GradeFragment
import com.valberix.project.ux.fragments.HomeFragment
import com.valberix.project.ux.fragments.MainFragment
import com.valberix.project.ux.fragments.ProfileFragment
import com.valberix.project.ux.fragments.SchedulesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J5 the four tabs, J6 the grade, J43/J44 push and analytics at start. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun setUp() = Stage.setUp()

    @After
    fun tearDown() = Stage.tearDown()

    @Test
    fun theTabsSwitchAndTheTimetableAsksForLoginAndKeepsTheOldTab() {
        // With a grade kept, the start does not end on the forced grade picker that the next test
        // reaches without one.
        UserPreference.getInstance().saveUserGrade(GradeBean(1, 3, "三年级"))
        val main = Stage.main()
        val tabs = main.findViewById<BottomNavigationView>(R.id.nvBottomMenu)
        val items = tabs.getChildAt(0) as ViewGroup
        main.fragment<HomeFragment>()

        click(items.getChildAt(1))
        assertTrue(shown<GoodCoursesFragment>(main))
        click(items.getChildAt(3))
        assertTrue(shown<ProfileFragment>(main))

        // Tapping the timetable while logged out brings up the login dialog. 600 ms later the
        // selected item must still be the profile tab tapped before, and the timetable must not be
        // showing.
        click(items.getChildAt(2))
        main.fragment<AuthorizationDialog>()
        AppDriver.run(600)
        assertEquals(R.id.item_user_center, tabs.selectedItemId)
        assertFalse(shown<SchedulesFragment>(main))

        // After logging in, the dialog still open from the earlier tap is dismissed by hand. A new
        // tap on the timetable then selects it and shows it.
        AppDriver.logIn()
        main.fragment<AuthorizationDialog>().dismiss()
        click(items.getChildAt(2))
        assertTrue(shown<SchedulesFragment>(main))
        assertEquals(R.id.item_begin_class, tabs.selectedItemId)
    }

    @Test
    fun aVisitorChoosesAGradeAndTheScreensFollowTheGradeBrowsedFromHome() {
        val main = Stage.main()
        // nobody is logged in and no grade is kept: closing the login leaves the grade to choose
        click(main.fragment<AuthorizationDialog>().requireView().findViewById(R.id.iv_close))
        val forced = main.fragment<GradeFragment>()
        // The forced picker hides its close button and takes the back press (returns true), so
        // back does not leave it without a choice.
        assertTrue(forced.requireView().findViewById<View>(R.id.tvClose).visibility != View.VISIBLE)
        assertTrue(forced.onInterceptBackPressEvent())
        click(label(forced, "三年级"))
        main.fragment<MainFragment>()
        // The chosen grade, 3, is kept; the browsing below must leave it unchanged.
        assertEquals(3, UserPreference.getInstance().hasGradeCache()!!.grade)
        val home = main.fragment<HomeFragment>()
        AppDriver.await("the home title") { title(home) == "三年级" }

        // the home tab browses another grade; the choice is not kept
        click(home.requireView().findViewById(R.id.vTouchable))
        val browse = main.fragment<GradeFragment>()
        assertEquals(View.VISIBLE, browse.requireView().findViewById<View>(R.id.tvClose).visibility)
        // Browsing 高一 changes the home title, but the kept grade stays 3. The courses tab then
        // follows the browsed grade, not the kept one.
        click(label(browse, "高一"))
        main.fragment<MainFragment>()
        AppDriver.await("the home title") { title(home) == "高一" }
        assertEquals(3, UserPreference.getInstance().hasGradeCache()!!.grade)

        click((main.findViewById<BottomNavigationView>(R.id.nvBottomMenu).getChildAt(0) as ViewGroup).getChildAt(1))
        val courses = main.fragment<GoodCoursesFragment>()
        assertEquals("高一", title(courses))
        // Reads the label of each course tab in order.
        val categories = courses.requireView().findViewById<TabLayout>(R.id.tbCourses).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }
        assertEquals(listOf("精选", "语文", "数学", "英语", "物理"), categories)
    }

    @Test
    fun theAppStartsPushAndAnalyticsWithItsOwnPushCallbacks() {
        Stage.main()
        // the common SDK takes the app's key and channel: it initialises only with its asms library
        assertTrue(UMConfigure.getInitStatus())
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey)
        assertEquals(channel, UMConfigure.sChannel)
        // the SDK has no service here: what the app hands it is its own push callbacks
        val push = PushAgent.getInstance(RuntimeEnvironment.getApplication())
        // The name prefix accepts UmengPush itself and any class nested in it, whose name is
        // UmengPush followed by $ and a suffix.
        assertTrue(push.registerCallback.javaClass.name.startsWith(UmengPush::class.java.name))
        assertTrue(push.notificationClickHandler.javaClass.name.startsWith(UmengPush::class.java.name))
    }

    /**
     * True when any fragment of type T, in the list AppDriver.allFragments builds from the
     * activity's fragments, is visible.
     */
    private inline fun <reified T : Fragment> shown(main: MainActivity): Boolean =
        AppDriver.allFragments(main.supportFragmentManager.fragments).filterIsInstance<T>().any { it.isVisible }

    private fun title(f: Fragment) = f.requireView().findViewById<TextView>(R.id.tvTitle).text.toString()

    /**
     * Waits until AppDriver.find turns up a view with the text, since the grade labels may be
     * filled in after the fragment shows.
     */
    private fun label(f: Fragment, text: String): View = AppDriver.await("the label $text") { AppDriver.find(f.requireView(), text) }
}
