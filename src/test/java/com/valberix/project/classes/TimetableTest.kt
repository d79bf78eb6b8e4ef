/*
 * Covers the timetable tab, the detail of a bought course, past courses and the BJYStream helper
 * against the backend's catalogue. Tests reshape lessons through Classes before the app starts, so
 * calendar marks and row states follow from day offsets and start times relative to now.
 * Classes.tearDown puts them back. timetable logs in, buys the courses and opens tab 2. days reads
 * the marked cells and lessonDays computes the expected ones. logged waits for a log line from the
 * live or playback SDK.
 */
package com.valberix.project.classes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.haibin.calendarview.CalendarView
import com.sj.arch.redux.ResponseAction
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.buy
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.R
import com.valberix.project.backend.beans.LiveBean
import com.valberix.project.backend.source.LiveDataSource
import com.valberix.project.classes.Classes.inRows
import com.valberix.project.classes.Classes.lesson
import com.valberix.project.classes.Classes.row
import com.valberix.project.classes.Classes.rows
import com.valberix.project.classes.Classes.sku
import com.valberix.project.classes.Classes.tab
import com.valberix.project.databinding.ItemSectionBinding
import com.valberix.project.media.video.BJYStream
import com.valberix.project.media.video.StreamType
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.fragments.CommentListPageFragment
import com.valberix.project.ux.fragments.SchedulesFragment
import com.valberix.project.ux.fragments.UserCourseDetailFragment
import com.valberix.project.ux.fragments.UserExpiredCoursesFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** J31 the timetable, J32 one of my courses, J33 my past courses, J47 BJYStream. */
@RunWith(RobolectricTestRunner::class)
class TimetableTest {

    @Before
    fun setUp() = Classes.setUp()

    @After
    fun tearDown() = Classes.tearDown()

    /**
     * Buys before the app starts, so the schedule loads the courses. The user id is returned for
     * the room names in the logs.
     */
    private fun timetable(phone: String, vararg skus: Long): Pair<Long, SchedulesFragment> {
        val user = AppDriver.logIn(phone)
        buy(user.id, *skus)
        val main = Classes.main()
        tab(main, 2)
        return user.id to main.fragment()
    }

    private fun days(cal: CalendarView): Set<Int> {
        // Collects every TextView under the calendar recursively.
        fun cells(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { cells(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
        // A marked day has a bottom compound drawable, at index 3. Its text is parsed as the day
        // number.
        return cells(cal).filter { it.compoundDrawables[3] != null }.map { it.text.toString().toInt() }.toSet()
    }

    /** The days of [month] (0-based) that have a lesson of the courses, by the catalogue's day offsets. */
    private fun lessonDays(month: Int, vararg skus: Long): Set<Int> = skus.flatMap { sku(it).getAsJsonArray("lessons") }
        .map { Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, it.asJsonObject["day"].asInt) } }
        .filter { it[Calendar.MONTH] == month }.map { it[Calendar.DAY_OF_MONTH] }.toSet()

    /**
     * Keeps rows bound as ItemSectionBinding, the lesson sections; other rows give null and drop
     * out.
     */
    private fun sections(rv: RecyclerView) = (0 until rv.adapter!!.itemCount)
        .mapNotNull { row(rv, it)?.let { v -> DataBindingUtil.getBinding<ViewDataBinding>(v) as? ItemSectionBinding } }

    /**
     * Waits until any message under the tag contains the text.
     */
    private fun logged(tag: String, text: String) = AppDriver.await("$tag: $text") { ShadowLog.getLogsForTag(tag).any { it.msg.contains(text) } }

    @Test
    fun theTimetableMarksTheMonthShowsTheChosenDayAndEntersALiveClassAndAReplay() {
        // lesson 10203 runs from midnight until an hour from now, or the end of the day
        val now = Calendar.getInstance()
        val live = lesson(102, 10203)
        val minute = now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE]
        live.addProperty("start", "00:00")
        // The end must fall after now. At 23:30 (minute 1410) this gives max(1411, min(1470,
        // 1439)) = 1439 minutes. At 10:00 (minute 600) it gives 660.
        live.addProperty("minutes", maxOf(minute + 1, minOf(minute + 60, 1439)))
        val (uid, page) = timetable("13916160101", 102, 103)
        val view = page.requireView()
        val cal = view.findViewById<CalendarView>(R.id.calendarView)
        val rv = page.getRecyclerView()
        // The marks must equal the days both courses have lessons in the current month.
        AppDriver.await("this month's marks") { days(cal) == lessonDays(now[Calendar.MONTH], 102, 103) }
        assertEquals("${now[Calendar.YEAR]}年${now[Calendar.MONTH] + 1}月", view.findViewById<TextView>(R.id.tvDate).text.toString())
        val today = rows(rv, 2)
        // The first row is the day header, a single text ending in the two-course count; both
        // course titles follow.
        assertTrue(today[0].single().endsWith(" 有2个课程安排"))
        assertTrue(today.any { "一年级数学秋季系统班" in it } && today.any { "一二年级语文阅读写作班" in it })

        val enter = sections(rv).single { "一年级数学秋季系统班" in AppDriver.texts(it.root) }.tvProcessing
        assertEquals(View.VISIBLE, enter.visibility)
        click(enter)
        // The room joins lesson 10203 and the user id. The trailing space stops uid 1 from also
        // matching 12.
        logged("LiveSDKWithUI", "live room 10203-$uid ")
        // the class has ended when the user taps again: the server refuses the room
        live.addProperty("minutes", 0)
        click(enter)
        AppDriver.await("the refusal") { ShadowToast.getTextOfLatestToast() == "进入教室失败！" }

        click(view.findViewById(R.id.ivNext))
        // The day is set to the first before adding a month, so 31 January cannot roll past
        // February.
        val next = (now.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }
        assertEquals("${next[Calendar.YEAR]}年${next[Calendar.MONTH] + 1}月", view.findViewById<TextView>(R.id.tvDate).text.toString())
        AppDriver.await("next month's marks") { days(cal) == lessonDays(next[Calendar.MONTH], 102, 103) }
        // The today button returns the header to the current month.
        click(view.findViewById(R.id.tvToady))
        assertEquals("${now[Calendar.YEAR]}年${now[Calendar.MONTH] + 1}月", view.findViewById<TextView>(R.id.tvDate).text.toString())

        // a week ago: the first lesson of 102, with its replay
        val past = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }
        // When a week ago falls in the previous month, the calendar is turned back first.
        if (past[Calendar.MONTH] != now[Calendar.MONTH]) click(view.findViewById(R.id.ivPrev))
        // Day cells are found by a tag equal to their day number.
        click(cal.findViewWithTag(past[Calendar.DAY_OF_MONTH]))
        val replay = AppDriver.await("the day's replay") { sections(rv).singleOrNull { it.tvRecord.visibility == View.VISIBLE } }
        assertTrue(AppDriver.texts(replay.root).contains("一年级数学秋季系统班"))
        click(replay.tvRecord)
        // The replay enters a playback room, whose id and session are compared literally.
        logged("PBRoomUI", "playback room 20010201 session -1")
    }

    @Test
    fun withoutCoursesTheTimetableSendsTheUserToChooseOne() {
        val (_, page) = timetable("13916160102")
        val rv = page.getRecyclerView()
        click(inRows(rv, "去选课"))
        val menu = page.requireActivity().findViewById<BottomNavigationView>(R.id.nvBottomMenu)
        // The choose-course action switches the bottom menu to the learn-card item.
        AppDriver.await("the learn-card tab") { menu.selectedItemId == R.id.item_learn_card }
    }

    @Test
    fun myCourseListsItsLessonsPageByPageAndOffersCommentsAndTheClassGroup() {
        val lessons = sku(102).getAsJsonArray("lessons")
        // Adds lessons 7 to 12, each k × 7 days ahead at 18:30 (lesson 7 on day 49), so there are
        // twelve lessons and two pages.
        for (k in 7..12) lessons.add(JsonParser.parseString("{lessonId: ${10200 + k}, title: '第${k}讲', day: ${k * 7}, start: '18:30', minutes: 60}"))
        // the third lesson went on air five minutes ago
        val onAir = Calendar.getInstance().apply { add(Calendar.MINUTE, -5) }
        // Just after midnight, five minutes ago is yesterday. Day -1 then keeps the start five
        // minutes in the past.
        lesson(102, 10203).addProperty("day", if (onAir.get(Calendar.DATE) == Calendar.getInstance().get(Calendar.DATE)) 0 else -1)
        lesson(102, 10203).addProperty("start", "%02d:%02d".format(onAir.get(Calendar.HOUR_OF_DAY), onAir.get(Calendar.MINUTE)))
        val (_, page) = timetable("13916160103", 102)
        val rv = page.getRecyclerView()
        click(inRows(rv, "查看详情"))
        val main = page.requireActivity() as MainActivity
        val detail = main.fragment<UserCourseDetailFragment>()
        val drv = detail.getRecyclerView()
        // Waits for more than three rows: the header, one more row, then lessons.
        val first = rows(drv, 3)
        assertTrue(first[0].containsAll(listOf("一年级数学秋季系统班", "评价", "加入班级群")))
        // The first page shows lessons 1 to 10, followed by a loading row.
        assertEquals((1..10).map { "$it" } + "加载中…", first.drop(2).map { it[0] })
        // The status is the last word of the third text: two lessons learnt, lesson 10203 live and
        // the fourth still to start.
        assertEquals(listOf("已学习", "已学习", "正在直播", "待开课"), first.drop(2).take(4).map { it[2].substringAfterLast(' ') })

        // Scrolling to the loading row and nudging by 10 px asks for the next page.
        drv.scrollToPosition(drv.adapter!!.itemCount - 1)
        drv.smoothScrollBy(0, 10)
        // Fifteen rows: two leading rows, 12 lessons and the end footer.
        val all = AppDriver.await("the second page") { rows(drv).takeIf { it.size == 15 } }
        assertEquals((1..12).map { "$it" } + "—— 没有更多了 ——", all.drop(2).map { it[0] })

        click(inRows(drv, "加入班级群"))
        val group = main.fragment<CoursesServiceDialog>()
        assertTrue(AppDriver.texts(group.requireView()).contains("进入班级群"))
        group.dismiss()
        click(inRows(drv, "评价"))
        main.fragment<CommentListPageFragment>()
    }

    @Test
    fun pastCoursesListOnlyTheExpiredOnes() {
        val (_, page) = timetable("13916160104", 102, 103)
        val rv = page.getRecyclerView()
        click(inRows(rv, "历史课程 >"))
        val past = page.requireActivity().fragment<UserExpiredCoursesFragment>()
        // An empty list shows one placeholder row.
        assertEquals(listOf(listOf("暂无过期课程")), rows(past.getRecyclerView()))
        // the reading course's validity ends; the list is pulled again
        sku(103).addProperty("expireDay", -1)
        // Pulling reloads the list with the changed expiry.
        AppDriver.pull(past.requireView().findViewById(R.id.srlController))
        // Two rows: the expired course and the end footer.
        val expired = AppDriver.await("the expired course") { rows(past.getRecyclerView()).takeIf { it.size == 2 } }
        assertTrue(expired[0].contains("一二年级语文阅读写作班"))
        // no comment action: the code offers none for a past course
        assertFalse(expired[0].contains("评价课程"))
        assertEquals(listOf("—— 没有更多了 ——"), expired[1])
    }

    @Test
    fun bjyStreamEntersTheLiveRoomOfTheCodeTheServerGives() {
        val (uid, page) = timetable("13916160105", 102)
        // Fetches the room code for lesson 10206 from the server directly.
        val room = runBlocking { LiveDataSource().fetchLiveRoom(uid, 102, 10206) as ResponseAction.Success }.data as LiveBean
        BJYStream().createStream(page, StreamType.Live, hashMapOf("userCode" to 10206))
        BJYStream().createStream(page, StreamType.Live, hashMapOf())
        // Neither the lesson id as userCode nor an empty map opens a room, so nothing is logged
        // under the live SDK tag.
        assertTrue(ShadowLog.getLogsForTag("LiveSDKWithUI").isEmpty())
        // With the server's code the room opens under lesson and user id, and the toast then says
        // the live classroom service is unavailable.
        BJYStream().createStream(page, StreamType.Live, hashMapOf("userCode" to room.userCode))
        logged("LiveSDKWithUI", "live room 10206-$uid ")
        assertEquals("直播教室服务不可用", ShadowToast.getTextOfLatestToast())
    }
}
