/*
 * Runs the comment flow against the backend. A user buys courses, opens the comments page from the
 * profile menu, and moves between its to-comment and commented tabs. The helpers share the page
 * fragment and its ViewPager. list turns to a tab or waits for one and returns the resumed child
 * list. stars taps the rating bar at a computed point. submit types text, sends it and waits for a
 * given toast. Classes.setUp and tearDown bracket every test, so catalogue changes and shared
 * store state do not carry over.
 */
package com.valberix.project.classes

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.buy
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.R
import com.valberix.project.backend.source.CommentDataSource
import com.valberix.project.classes.Classes.inRows
import com.valberix.project.classes.Classes.rows
import com.valberix.project.classes.Classes.tab
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.fragments.CommentFragment
import com.valberix.project.ux.fragments.CommentListFragment
import com.valberix.project.ux.fragments.CommentListPageFragment
import com.valberix.project.ux.fragments.SchedulesFragment
import com.valberix.project.ux.fragments.UserCourseDetailFragment
import com.willy.ratingbar.ScaleRatingBar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J34 comments: the courses to comment and my comments, posting with stars and text, editing. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {

    @Before
    fun setUp() = Classes.setUp()

    @After
    fun tearDown() = Classes.tearDown()

    private val text = "老师讲得很清楚，孩子每节课都能跟上。"

    /**
     * Buys the courses for the phone's user before the app starts, so the page lists them; tab 3
     * is the profile.
     */
    private fun myComments(phone: String, vararg skus: Long): Pair<MainActivity, CommentListPageFragment> {
        buy(AppDriver.logIn(phone).id, *skus)
        val main = Classes.main()
        tab(main, 3)
        // The matched text may sit deep inside a menu row. Walking up the parents until the direct
        // child of the RecyclerView gives the whole item to click.
        click(AppDriver.await("the menu") { main.findViewById<RecyclerView>(R.id.rvProfile) }.let { menu ->
            var item = inRows(menu, "我的评价")
            while (item.parent !== menu) item = item.parent as View
            item
        })
        return main to main.fragment()
    }

    /** The list of the tab [index] (0 to comment, 1 commented), once it shows; [turn] turns to it first. */
    private fun list(page: CommentListPageFragment, index: Int, turn: Boolean = false): RecyclerView {
        // Setting currentItem turns the pager. Without turn, the test only waits for a tab the app
        // itself chose.
        if (turn) page.requireView().findViewById<ViewPager>(R.id.vpEvaluate).currentItem = index
        AppDriver.await("tab $index") { page.requireView().findViewById<ViewPager>(R.id.vpEvaluate).currentItem == index }
        // Only the visible tab's CommentListFragment is resumed. singleOrNull returns null while
        // zero or several are, so await keeps polling.
        return AppDriver.await("the list") { page.childFragmentManager.fragments.filterIsInstance<CommentListFragment>().singleOrNull { it.isResumed } }.getRecyclerView()
    }

    private fun stars(form: CommentFragment, count: Int) {
        val bar = form.requireView().findViewById<ScaleRatingBar>(R.id.ratingBar)
        // the bar's five stars, 4 dp apart, fill its height or its width
        val gap = 4 * bar.resources.displayMetrics.density
        // A star is the smaller of two sizes: a fifth of the width left after padding and four
        // gaps, or the inner height. Example: 300 px wide with no padding at density 2 gives a gap
        // of 8 and a star of (300 − 32) / 5 = 53.6 if the height exceeds that.
        val star = minOf((bar.width - bar.paddingLeft - bar.paddingRight - 4 * gap) / 5, (bar.height - bar.paddingTop - bar.paddingBottom).toFloat())
        // Aims at the middle of star count. For count 4 that is left padding + 3.5 × (star + gap).
        val x = bar.paddingLeft + (count - 0.5f) * (star + gap)
        // The whole rating gesture is this one ACTION_UP event at that point.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5f, 0))
    }

    private fun submit(form: CommentFragment, content: String, toast: String) {
        form.requireView().findViewById<EditText>(R.id.etEvaluate).setText(content)
        click(form.requireView().findViewById(R.id.tvEvaluate))
        // Waits for the exact toast, so each submit also checks the message of its outcome.
        AppDriver.await(toast) { ShadowToast.getTextOfLatestToast() == toast }
    }

    @Test
    fun aUserRatesAndCommentsACourseThenEditsTheComment() {
        val (main, page) = myComments("13916160201", 101, 102)
        val toComment = list(page, 0)
        // Rows are compared by their first text, the course title, in catalogue order.
        assertEquals(listOf("一年级数学思维启蒙体验课", "一年级数学秋季系统班"), rows(toComment).map { it[0] })
        // The empty commented tab shows one placeholder row with its action.
        assertEquals(listOf(listOf("还没有评价过的课程", "去看看")), rows(list(page, 1, turn = true)))

        click(inRows(list(page, 0, turn = true), "一年级数学秋季系统班").let { (it.parent as View).findViewById(R.id.tvComment) })
        val form = main.fragment<CommentFragment>()
        // Without stars the form asks for a score first. With four stars, a short text is then
        // refused for its length before the full text posts.
        submit(form, text, "请先为课程打分")
        stars(form, 4)
        submit(form, "老师讲得好", "还需输入10字")
        submit(form, text, "评价成功")

        // back on the page, which turns to my comments
        val mine = list(page, 1)
        // The list reloads, so await polls until a single row contains the posted text.
        val comment = AppDriver.await("my comment") { rows(mine).singleOrNull()?.takeIf { text in it } }
        assertTrue("一年级数学秋季系统班" in comment)
        assertEquals(4f, (inRows(mine, text).parent as View).findViewById<ScaleRatingBar>(R.id.ratingBar).rating)
        // The commented course leaves the to-comment tab.
        assertEquals(listOf("一年级数学思维启蒙体验课"), rows(list(page, 0, turn = true)).map { it[0] })

        click(inRows(list(page, 1, turn = true), text).let { (it.parent as View).findViewById(R.id.ivModifyEvaluation) })
        val edit = main.fragment<CommentFragment>()
        assertTrue(AppDriver.texts(edit.requireView()).containsAll(listOf("你已评价过本课程，可修改后重新提交", text)))
        // the saved score shows, so the comment can be sent again without touching the stars
        assertEquals(4f, edit.requireView().findViewById<ScaleRatingBar>(R.id.ratingBar).rating)
        // Moves the score to five before sending the edited text.
        stars(edit, 5)
        submit(edit, "改一下：$text", "修改评论成功")
        AppDriver.await("the edited comment") { rows(list(page, 1)).singleOrNull()?.contains("改一下：$text") }
    }

    @Test
    fun aCommentTheServerRefusesIsToldAsAFailure() {
        val (main, page) = myComments("13916160202", 101)
        click(inRows(list(page, 0), "去评价"))
        val form = main.fragment<CommentFragment>()
        stars(form, 3)
        // longer than the 200 characters the server takes
        submit(form, "好".repeat(201), "发表评论失败")
        // The form stays open after the refusal.
        assertTrue(form.isResumed)
    }

    @Test
    fun myCourseOnceCommentedOpensMyComments() {
        val user = AppDriver.logIn("13916160203")
        buy(user.id, 102)
        // The comment is posted directly through the data source before the app starts, so the
        // course is already commented when it loads.
        runBlocking { CommentDataSource().postComment(user.id, text, 6, 12, 102) }
        val main = Classes.main()
        tab(main, 2)
        click(inRows(main.fragment<SchedulesFragment>().getRecyclerView(), "查看详情"))
        val detail = main.fragment<UserCourseDetailFragment>()
        // pulled again, the course keeps its comment mark
        AppDriver.pull(detail.requireView().findViewById(R.id.srlController))
        // Waits for the pull's reload to finish before looking for the mark.
        AppDriver.settle()
        click(inRows(detail.getRecyclerView(), "已评价"))
        val page = main.fragment<CommentListPageFragment>()
        // list(page, 1) without turn passes only if the app opened the page on the commented tab.
        assertTrue(AppDriver.await("my comment") { rows(list(page, 1)).singleOrNull()?.contains(text) })
    }
}
