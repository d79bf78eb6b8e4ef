/*
 * Robolectric tests that drive the app's home tab as a paying member, as a visitor with no
 * session, and as a logged-in user. They check the rows the tab shows and what each tap opens.
 * MemberStage.setUp and tearDown run around every test, and MemberStage.row and rowTexts find rows
 * in the RecyclerView by their layout id. The private helpers are built on those lookups: home
 * waits for filled rows plus a caller's condition, titles and sync read specific rows, and opens
 * taps a view, catches the resumed fragment, then goes back so the next check starts from the home
 * tab again.
 */
package com.valberix.project.member

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.AppDriver.texts
import com.valberix.project.R
import com.valberix.project.backend.beans.HomeBanner
import com.valberix.project.databinding.ItemSyncCourseBinding
import com.valberix.project.member.MemberStage.member
import com.valberix.project.member.MemberStage.orders
import com.valberix.project.member.MemberStage.row
import com.valberix.project.member.MemberStage.rowTexts
import com.valberix.project.utils.TimeUtils
import com.valberix.project.ux.adapters.HomeBannerAdapter
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.dialogs.AuthorizationDialog
import com.valberix.project.ux.dialogs.CourseSignUpDialog
import com.valberix.project.ux.fragments.BuildLearnCardFragment
import com.valberix.project.ux.fragments.GradeFragment
import com.valberix.project.ux.fragments.HomeFragment
import com.valberix.project.ux.fragments.StudentFilesFragment
import com.valberix.project.ux.fragments.UserCourseDetailFragment
import com.valberix.project.ux.fragments.WebFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J16: the learn-card (member) home tab. */
@RunWith(RobolectricTestRunner::class)
class MemberHomeTest {
    /**
     * The grade-1 course titles, in list order; both the member test and the visitor test expect
     * exactly these on the home tab.
     */
    private val grade1Courses = listOf("一年级数学思维启蒙体验课", "一年级数学秋季系统班", "一二年级语文阅读写作班")

    @Before
    fun setUp() = MemberStage.setUp()

    @After
    fun tearDown() = MemberStage.tearDown()

    /**
     * Returns only once the adapter has at least one row and the caller's condition holds, so the
     * condition may safely read rows; settling afterwards lets pending layout finish before
     * assertions.
     */
    private fun home(main: MainActivity, until: (HomeFragment) -> Boolean): HomeFragment {
        val home = main.fragment<HomeFragment>()
        AppDriver.await("the home tab's rows") { home.getAdapter().itemCount > 0 && until(home) }
        AppDriver.settle()
        return home
    }

    /**
     * The title is the second text of each course card, index 1, so a card with fewer than two
     * texts fails here.
     */
    private fun titles(home: HomeFragment) = rowTexts(home.getRecyclerView(), R.layout.item_course_card).map { it[1] }

    /**
     * The sync courses sit in a nested RecyclerView inside the first recommend_teacher row.
     */
    private fun sync(home: HomeFragment) = row(home.getRecyclerView(), R.layout.recommend_teacher).findViewById<RecyclerView>(R.id.rvTeachers)

    /**
     * Performs the tap, waits for a resumed fragment of the given type, closes it with Back, and
     * returns it; the returned object can still be read afterwards, as with getUrl below.
     */
    private fun <T> opens(main: MainActivity, type: Class<T>, tap: () -> Unit): T {
        tap()
        val opened = AppDriver.await(type.simpleName) {
            // Requiring isResumed keeps a fragment that is merely present, such as one still being
            // added, from counting as opened.
            AppDriver.allFragments(main.supportFragmentManager.fragments).firstOrNull { type.isInstance(it) && it.isResumed }
        }
        // Back plus 500 ms of run time returns to the home tab before the next tap is tried.
        main.onBackPressed()
        AppDriver.run(500)
        return type.cast(opened)
    }

    @Test
    fun aMemberSeesTheirCardSubjectsAndGradesCoursesAndEachOpensWhatItNames() {
        // Logs in this phone and buys sku 201 paid, so the info row shows the activated card.
        member("13900160001", 201)
        // One year from now: 365 × 86,400,000 ms added to the current time, formatted as the rows
        // show dates.
        val expiry = TimeUtils.getFormatDate(System.currentTimeMillis() + 365 * 86_400_000L, "yyyy-MM-dd")
        val main = AppDriver.startApp()
        // Waits for the activated label itself, not merely for rows to exist.
        val home = home(main) { "已开通" in texts(row(it.getRecyclerView(), R.layout.item_student_info)) }
        val list = home.getRecyclerView()

        // Only the first three texts of the info row are compared.
        assertEquals(listOf("同学0001同学", "有效期至：$expiry", "已开通"), texts(row(list, R.layout.item_student_info)).take(3))
        assertEquals(listOf(listOf("一年级数学同步课", "有效期至: $expiry", "课程详情"), listOf("一年级语文同步课", "未开课", "立即报名")),
            rowTexts(sync(home), R.layout.item_sync_course))
        assertEquals(grade1Courses, titles(home))

        val banners = row(list, R.layout.item_home_banner).findViewById<ViewPager>(R.id.ivpAdvertise)
        // The banner on screen is the pager child whose left edge equals the pager's scrollX;
        // first throws if no child matches.
        val shown = { (0 until banners.childCount).map { banners.getChildAt(it) }.first { it.left == banners.scrollX } }
        opens(main, BuildLearnCardFragment::class.java) { click(shown()) }
        // Moves to the next banner without animation; the 500 ms run lets the new page lay out
        // before shown() reads it.
        banners.setCurrentItem(banners.currentItem + 1, false)
        AppDriver.run(500)
        assertEquals("https://h5.edu-portal.example/activity/autumn", opens(main, WebFragment::class.java) { click(shown()) }.getUrl())
        // nth = 1 selects the second course card.
        assertEquals("https://h5.edu-portal.example/courses/102",
            opens(main, WebFragment::class.java) { click(row(list, R.layout.item_course_card, 1)) }.getUrl())
        opens(main, StudentFilesFragment::class.java) { click(row(list, R.layout.item_student_info).findViewById(R.id.tvUserName)) }
        // The first sync row is the subscribed course; its data binding gives direct access to
        // tvOperation, and !! fails if the row was not bound.
        val subscribed = DataBindingUtil.getBinding<ItemSyncCourseBinding>(row(sync(home), R.layout.item_sync_course))!!
        opens(main, UserCourseDetailFragment::class.java) { click(subscribed.tvOperation) }
    }

    @Test
    fun aVisitorOfGrade1SeesTheGradesCoursesAndLogsInToSignUp() {
        val main = AppDriver.startApp()
        val home = home(main) { titles(it).isNotEmpty() }

        // With no session, the info row shows the welcome and not-activated texts.
        assertEquals(listOf("欢迎新同学", "未开通", "立即开通"), texts(row(home.getRecyclerView(), R.layout.item_student_info)).take(3))
        assertEquals(grade1Courses, titles(home))
        // the login offered at the start is put off; the grade is chosen instead
        main.fragment<AuthorizationDialog>().dismiss()
        AppDriver.tap(main.fragment<GradeFragment>().requireView(), "一年级")
        // Both the grade picker and the login dialog must be gone before the card is tapped.
        AppDriver.await("the home tab again") { AppDriver.allFragments(main.supportFragmentManager.fragments).none { it is GradeFragment || it is AuthorizationDialog } }
        click(row(home.getRecyclerView(), R.layout.item_course_card).findViewById(R.id.tvOperation))
        // Looking the dialog up again checks that signing up as a visitor brought the login dialog
        // back.
        main.fragment<AuthorizationDialog>()
    }

    @Test
    fun signingUpFromACourseCardOrdersTheCourseOnce() {
        val uid = AppDriver.logIn("13900160003").id
        val main = AppDriver.startApp()
        val home = home(main) { titles(it).isNotEmpty() }

        click(row(home.getRecyclerView(), R.layout.item_course_card).findViewById(R.id.tvOperation))
        main.fragment<CourseSignUpDialog>().dismiss()
        // Status 2 holds paid orders; the first sign-up leaves exactly one, for sku 101.
        assertEquals(listOf(listOf(101L)), orders(uid, 2).map { o -> o.courseInfo.map { it.skuId } })

        click(row(home.getRecyclerView(), R.layout.item_course_card).findViewById(R.id.tvOperation))
        AppDriver.await("the refusal") { ShadowToast.showedToast("已报名，不能重复报名~") }
        // Paid plus unpaid orders still total 1, so the refused second tap created no order of
        // either status.
        assertEquals(1, orders(uid, 2).size + orders(uid, 1).size)
    }

    @Test
    fun anotherGradeShowsItsOwnCoursesAndAPullReloadsTheCard() {
        AppDriver.logIn("13900160004")
        val main = AppDriver.startApp()
        val home = home(main) { titles(it).isNotEmpty() }

        // vTouchable opens the grade picker.
        click(home.requireView().findViewById(R.id.vTouchable))
        AppDriver.tap(main.fragment<GradeFragment>().requireView(), "初一")
        AppDriver.await("grade 7's title") { "初一" in texts(home.requireView().findViewById(R.id.tvTitle)) }
        AppDriver.settle()
        assertEquals(listOf("初一数学同步提升班", "初一英语语法体验课"), titles(home))
        assertEquals(listOf("初一数学同步课"), rowTexts(sync(home), R.layout.item_sync_course).map { it[0] })

        // The user becomes a member only after the tab has loaded, so the card can change only
        // through the pull below.
        member("13900160004", 205)
        AppDriver.pull(home.requireView().findViewById(R.id.srlController))
        AppDriver.await("the member's card") { "已开通" in texts(row(home.getRecyclerView(), R.layout.item_student_info)) }
        AppDriver.settle()
        assertEquals(listOf("初一数学同步提升班", "初一英语语法体验课"), titles(home))

        // a grade without banners, then one with two, the banner row in sight: each build's row pages its own banners
        for (grade in listOf("高一", "四年级")) {
            // Scrolling to the top keeps the banner row on screen while the grade changes.
            home.getRecyclerView().scrollToPosition(0)
            click(home.requireView().findViewById(R.id.vTouchable))
            AppDriver.tap(main.fragment<GradeFragment>().requireView(), grade)
            AppDriver.await("$grade's title") { grade in texts(home.requireView().findViewById(R.id.tvTitle)) }
            AppDriver.settle()
        }
        val banners = row(home.getRecyclerView(), R.layout.item_home_banner).findViewById<ViewPager>(R.id.ivpAdvertise)
        // The last grade chosen was 四年级; its banner row must page its own two banners.
        assertEquals(listOf("shangkevip://app/subscribeMember", "https://h5.edu-portal.example/activity/autumn"),
            (banners.adapter as HomeBannerAdapter).mDataSource.map { it.url })
    }

    @Test
    fun aBannerRowOfMoreThanTenBannersStartsOnTheFirst() {
        val main = AppDriver.startApp()
        val banners = LayoutInflater.from(main).inflate(R.layout.item_home_banner, null).findViewById<ViewPager>(R.id.ivpAdvertise)
        // Twelve empty banners, more than ten.
        banners.adapter = HomeBannerAdapter(List(12) { HomeBanner() })
        // Checked modulo 12, so any starting item lying on the first banner passes.
        assertEquals(0, banners.currentItem % 12)
    }
}
