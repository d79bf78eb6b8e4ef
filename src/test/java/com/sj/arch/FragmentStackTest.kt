/*
 * Robolectric tests of the fragment stack that the fragmentation helpers keep on top of a
 * FragmentManager. HostActivity builds the stack into its content view and records each
 * active-fragment change in `active`. Each test gets a fresh activity whose first page is First.
 * It then calls start, finish, startWithPop or a hooked start on the pages. After each call it
 * idles the main looper, so the posted transactions commit before the test reads
 * `supportFragmentManager.fragments`.
 */
package com.sj.arch

import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.sj.arch.app.ActivityBase
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.TransitionHook
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.fragmentation.start
import com.sj.arch.app.fragmentation.startWithPop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentStackTest {

    class HostActivity : ActivityBase() {
        val active = mutableListOf<String?>()
        override fun getLayoutRes() = android.R.layout.simple_list_item_1
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            buildFragmentation(android.R.id.content)
            // Each name the listener receives is appended, so the last entry tells which page
            // became active most recently.
            fragmentDelegate!!.setActiveFragmentChangedListener { active += it }
        }
    }

    open class Page : FragmentBase() {
        override fun getLayoutRes() = android.R.layout.simple_list_item_1
    }

    class First : Page()
    class Second : Page()
    class Third : Page()

    /**
     * Fragment transactions run on the main looper only when it is idled, so every step that
     * changes the stack is followed by idle().
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host(): Pair<HostActivity, First> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val first = First()
        activity.fragmentDelegate!!.start(activity.supportFragmentManager, null, first)
        idle()
        return activity to first
    }

    /**
     * Simple class names in the fragment manager's order, e.g. ["First", "Second"] after one start
     * from First.
     */
    private fun HostActivity.stack() = supportFragmentManager.fragments.map { it.javaClass.simpleName }

    @Test
    fun startHidesTheCurrentPageAndFinishBringsItBack() {
        val (activity, first) = host()
        val second = Second()
        first.start(second)
        idle()
        assertEquals(listOf("First", "Second"), activity.stack())
        assertTrue(first.isHidden)
        // After a start or a finish, getOp()'s fragmentName is the full class name of the page now
        // on top.
        assertEquals(Second::class.java.name, activity.fragmentDelegate!!.getOp()?.fragmentName)

        second.finish()
        idle()
        assertEquals(listOf("First"), activity.stack())
        assertFalse(first.isHidden)
        assertEquals(First::class.java.name, activity.fragmentDelegate!!.getOp()?.fragmentName)
        assertEquals(First::class.java.name, activity.active.last())
    }

    @Test
    fun startWithPopReplacesTheCurrentPage() {
        val (activity, first) = host()
        val second = Second()
        first.start(second)
        idle()
        second.startWithPop(Third())
        idle()
        assertEquals(listOf("First", "Third"), activity.stack())
        assertEquals(2, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aHookThatHandlesTheTransitionStopsIt() {
        val (activity, first) = host()
        var asked = 0
        val hook = object : TransitionHook {
            // ++asked == 1 holds only on the first call, so the first start is stopped and the
            // stack stays ["First"]. The second call returns false, and Second is pushed.
            override fun onHooked(fragmentManager: FragmentManager?): Boolean = ++asked == 1
        }
        first.start(Second(), transitionHook = hook)
        idle()
        assertEquals(listOf("First"), activity.stack())
        first.start(Second(), transitionHook = hook)
        idle()
        assertEquals(listOf("First", "Second"), activity.stack())
    }
}
