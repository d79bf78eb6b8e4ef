/*
 * Exercises the courses tab through the Screens helpers: the category tabs and their lists, grade
 * switching, paging, signing up from a course card, and a teacher's audio introduction. A grade is
 * changed by clicking the title's touch area and tapping a grade in GradeFragment. Lists are read
 * either by row texts or by view types, which equal layout ids. The audio test registers a media
 * entry with ShadowMediaPlayer, so the music manager plays on the shadow's simulated clock.
 */
package com.valberix.project.courses

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.AppDriver.tap
import com.valberix.project.Backend
import com.valberix.project.R
import com.valberix.project.courses.Screens.coursesTab
import com.valberix.project.courses.Screens.page
import com.valberix.project.courses.Screens.row
import com.valberix.project.courses.Screens.rowLayouts
import com.valberix.project.courses.Screens.rowTexts
import com.valberix.project.courses.Screens.tabs
import com.valberix.project.utils.FileUtils
import com.valberix.project.ux.dialogs.AlertDialog
import com.valberix.project.ux.dialogs.AuthorizationDialog
import com.valberix.project.ux.dialogs.CourseSignUpDialog
import com.valberix.project.ux.fragments.GradeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CoursesTabTest {

    @Before
    fun setUp() = Screens.setUp()

    @Test
    fun theCoursesTabListsTheGradesCoursesByCategoryAndPagesOnAfterAGradeChange() {
        val main = AppDriver.startApp(closeUpdate = true)
        val good = coursesTab(main)
        // The tab titles belong to grade 1, the grade Screens.setUp saves.
        assertEquals(listOf("精选", "同步课", "语文", "数学", "英语"), tabs(good))

        // the "selected" tab: banners, the battery box, recommended teachers, free and selected courses
        val selected = rowTexts(page(good, 0).getRecyclerView())
        // containsAll, because rows carry other texts too and their order is not checked.
        assertTrue(selected.containsAll(listOf("了解我们", "张伟", "王晓明", "体验课程", "精选课程", "一年级数学秋季系统班", "一二年级语文阅读写作班")))
        val math = rowTexts(page(good, 3).getRecyclerView())
        assertTrue(math.containsAll(listOf("共有4个课程", "一年级数学思维启蒙体验课", "一年级数学同步课（月卡）")))
        // A reading-and-writing course missing from the math tab shows the list is filtered by
        // category.
        assertFalse(math.contains("一二年级语文阅读写作班"))

        // a grade without courses shows the empty page
        click(good.requireView().findViewById(R.id.vTouchable))
        tap(main.fragment<GradeFragment>().requireView(), "四年级")
        // A grade with no courses yields exactly one row, of the empty layout.
        assertEquals(listOf(R.layout.item_course_empty), rowLayouts(page(good, 0).getRecyclerView()))

        // the senior grade has eleven selected courses: ten, then the rest on scrolling to the end
        click(good.requireView().findViewById(R.id.vTouchable))
        tap(main.fragment<GradeFragment>().requireView(), "高三")
        // The title follows the chosen grade, and the tab set changes: no sync-course tab, and a
        // physics tab at the end.
        assertEquals("高三", good.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(listOf("精选", "语文", "数学", "英语", "物理"), tabs(good))
        val list = page(good, 0).getRecyclerView()
        // The first page holds ten cards followed by a single load-more row.
        assertEquals(10, rowLayouts(list).count { it == R.layout.item_course_card })
        assertEquals(R.layout.item_load_more, rowLayouts(list).last())
        // Scrolling to the last position, the load-more row, is what asks for the next page.
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        // takeIf == 11 waits for the eleventh card. The last row then becomes the no-more layout.
        AppDriver.await("the second page") { rowLayouts(list).count { it == R.layout.item_course_card }.takeIf { it == 11 } }
        assertEquals(R.layout.item_no_more, rowLayouts(list).last())
        assertTrue(rowTexts(list).contains("高三数学二轮专题：选填压轴"))
    }

    @Test
    fun signingUpFromACardAsksAVisitorToLogInAndGivesAUserTheQrCodeOnce() {
        val main = AppDriver.startApp(closeUpdate = true)
        val list = page(coursesTab(main), 0).getRecyclerView()
        // A lambda finds the button again on each use, because row scrolls the list and the view
        // bound to that position can change between calls.
        val signUp = { row(list, "一年级数学思维启蒙体验课").findViewById<TextView>(R.id.tvOperation) }
        assertEquals("立即报名", signUp().text.toString())

        click(signUp())
        // As a visitor the click brings up the authorization dialog, which must be dismissed
        // before continuing.
        main.fragment<AuthorizationDialog>().dismiss()

        // Logged in while the app runs. The next click on the same card opens the sign-up dialog
        // instead.
        AppDriver.logIn("13900131901")
        click(signUp())
        val dialog = main.fragment<CourseSignUpDialog>()
        assertTrue(AppDriver.texts(dialog.requireView()).contains("扫码添加课程顾问，完成报名"))
        // The storage permission is granted before the long click, so the save question leads
        // straight to writing the file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        dialog.requireView().findViewById<View>(R.id.ivQrCode).performLongClick()
        tap(main.fragment<AlertDialog>().requireView(), "保存")
        assertEquals("二维码保存成功～", ShadowToast.getTextOfLatestToast())
        // The QR code lands as SKLQRCode.jpg in the external image directory and must not be
        // empty.
        assertTrue(File(FileUtils.getExternalImageDir(main), "SKLQRCode.jpg").length() > 0)

        // the course is ordered now: a second sign-up is refused
        click(signUp())
        // The wait matches the exact refusal text, so an earlier toast such as the save message
        // cannot satisfy it.
        AppDriver.await("the refusal") { ShadowToast.getTextOfLatestToast().takeIf { it == "已报名，不能重复报名~" } }
    }

    @Test
    fun aTeachersIntroductionPlaysThroughTheMusicServiceUntilItEnds() {
        val main = AppDriver.startApp(closeUpdate = true)
        // The teachers are a nested RecyclerView inside the first tab's row that shows the
        // teacher's name.
        val teachers = row(page(coursesTab(main), 0).getRecyclerView(), "张伟").findViewById<RecyclerView>(R.id.rvTeachers)
        val play = { teachers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivPlay) }
        // MediaInfo(3000, 200) gives the audio a 3000 ms duration and a 200 ms preparation delay.
        // So 300 ms after the click it is playing, and 3000 ms later it has ended.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Backend.server.url() + "/static/audio/teacher-3.wav"), ShadowMediaPlayer.MediaInfo(3000, 200))

        click(play())
        AppDriver.run(300)
        assertTrue(play().isSelected && main.musicManager.isPlaying())
        AppDriver.run(3000)
        // After 3300 ms in all (200 ms preparation plus 3000 ms duration), playback is over, and
        // both the play icon's selection and the manager's state reset.
        assertFalse(play().isSelected || main.musicManager.isPlaying())

        // a second tap on the playing introduction stops it
        click(play())
        AppDriver.run(300)
        // Clicked during playback, 300 ms after starting. This second click stops it at once, with
        // no run needed before the check.
        click(play())
        assertFalse(play().isSelected || main.musicManager.isPlaying())
    }
}
