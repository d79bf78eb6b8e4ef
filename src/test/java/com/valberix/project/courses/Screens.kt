/*
 * Shared helpers that reach this area's screens as a user does: the bottom navigation, the
 * category view pager, and scrolling through recycler lists. Where content arrives later they wait
 * with AppDriver.await, using takeIf or firstOrNull so the block yields null until the expected
 * state holds. setUp runs before every test in the package and fixes the grade the tabs are built
 * for. bridge and script read the web view's Robolectric shadow rather than a real page.
 */
package com.valberix.project.courses

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.fragment
import com.valberix.project.Backend
import com.valberix.project.R
import com.valberix.project.backend.beans.GradeBean
import com.valberix.project.hybrid.business.CourseDetailJSInterface
import com.valberix.project.profile.UserPreference
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.fragments.CoursesFragment
import com.valberix.project.ux.fragments.GoodCoursesFragment
import com.valberix.project.ux.fragments.WebFragment
import org.robolectric.Shadows.shadowOf

/** The screens of this area's jobs, reached as a user reaches them, for the tests in this package. */
internal object Screens {

    /** A returning visitor of grade 1. */
    fun setUp() {
        // The value is discarded; only the access to it happens here.
        Backend.server
        AppDriver.registerServices()
        UserPreference.getInstance().markNew()
        // Grade 1 is saved before the app starts, so the courses tab opens on grade 1's tabs and
        // lists.
        UserPreference.getInstance().saveUserGrade(GradeBean(1, 1, "一年级"))
    }

    fun tab(main: MainActivity, item: Int) {
        // Selecting the item id has the same effect as tapping that bottom tab.
        main.findViewById<BottomNavigationView>(R.id.nvBottomMenu).selectedItemId = item
    }

    fun coursesTab(main: MainActivity): GoodCoursesFragment {
        tab(main, R.id.item_good_courses)
        return main.fragment()
    }

    fun tabs(good: GoodCoursesFragment): List<String> {
        val adapter = good.requireView().findViewById<ViewPager>(R.id.vpCourses).adapter!!
        // Titles are read from the pager adapter, so tabs that have not been created yet are
        // counted too.
        return (0 until adapter.count).map { adapter.getPageTitle(it).toString() }
    }

    /** The page of category tab [index], once its list has come. */
    fun page(good: GoodCoursesFragment, index: Int): CoursesFragment {
        val pager = good.requireView().findViewById<ViewPager>(R.id.vpCourses)
        // The pager is moved first, so the wanted fragment gets created and resumed.
        pager.currentItem = index
        val title = pager.adapter!!.getPageTitle(index)
        val page = AppDriver.await("page $title") {
            // Matched by name as well as resumed state, because neighbouring pages are also kept
            // in the child fragment manager.
            good.childFragmentManager.fragments.filterIsInstance<CoursesFragment>().firstOrNull { it.isResumed && it.getName() == title }
        }
        // An empty grade still passes, since its list shows one empty-state row.
        AppDriver.await("the courses of $title") { page.getAdapter().itemCount.takeIf { it > 0 } }
        return page
    }

    /** Scrolls [list] to the row that shows [text]. */
    fun row(list: RecyclerView, text: String): View = AppDriver.await("a row '$text'") {
        (0 until list.adapter!!.itemCount).asSequence().mapNotNull { i ->
            list.scrollToPosition(i)
            // The short run lets the list lay out the position before its view holder is read.
            AppDriver.run(20)
            list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { AppDriver.find(it, text) != null }
        }.firstOrNull()
    }

    /** The texts of every row, scrolled through. */
    fun rowTexts(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).flatMap { i ->
        list.scrollToPosition(i)
        AppDriver.run(20)
        // Positions with no bound view holder contribute no texts instead of failing.
        list.findViewHolderForAdapterPosition(i)?.itemView?.let { AppDriver.texts(it) } ?: emptyList()
    }

    /**
     * No scrolling is needed, since view types come from the adapter alone. The tests compare them
     * with layout ids.
     */
    fun rowLayouts(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }

    fun resumed(main: MainActivity) = AppDriver.allFragments(main.supportFragmentManager.fragments).filter { it.isResumed }

    /**
     * The cast is nullable, so pages loaded without the bridge give null rather than throwing.
     */
    fun bridge(web: WebFragment) = shadowOf(web.getWebView()).getJavascriptInterface("WebViewJavascriptBridge") as CourseDetailJSInterface?

    /** The script the app last handed to the page. */
    fun script(web: WebFragment): String = shadowOf(web.getWebView()).lastLoadedUrl
}
