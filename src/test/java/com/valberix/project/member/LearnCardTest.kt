/*
 * Tests building the learn card from the home tab and paying for it. MemberStage provides setup
 * and teardown, row lookup by layout, and the orders stored for a user. card opens the card page
 * by whatever tap it is given and waits for its rows. Subjects, a period and a payment method are
 * then chosen in the card's rows, and the pay button is tapped. The toast about WeChat not being
 * installed shows that an order was taken. The paid path marks the order paid on the stub server
 * and then delivers a WeChat answer. The Alipay path waits for the failure dialog.
 */
package com.valberix.project.member

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.AppDriver.texts
import com.valberix.project.Backend
import com.valberix.project.R
import com.valberix.project.databinding.ItemSyncCourseBinding
import com.valberix.project.member.MemberStage.orders
import com.valberix.project.member.MemberStage.row
import com.valberix.project.member.MemberStage.rowTexts
import com.valberix.project.utils.FileUtils
import com.valberix.project.utils.TimeUtils
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.dialogs.AlertDialog
import com.valberix.project.ux.dialogs.EnterClassDialog
import com.valberix.project.ux.fragments.BuildLearnCardFragment
import com.valberix.project.ux.fragments.GradeFragment
import com.valberix.project.ux.fragments.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import stubserver.Payments
import java.io.File
import java.time.Duration

/** J17: building (buying or renewing) the learn card and paying for it. */
@RunWith(RobolectricTestRunner::class)
class LearnCardTest {

    @Before
    fun setUp() = MemberStage.setUp()

    @After
    fun tearDown() = MemberStage.tearDown()

    private fun home(main: MainActivity): HomeFragment {
        val home = main.fragment<HomeFragment>()
        // Rows are awaited and the screen settled before use, so later row lookups see a laid-out
        // list.
        AppDriver.await("the home tab's rows") { home.getAdapter().itemCount > 0 }
        AppDriver.settle()
        return home
    }

    /** The card page, opened from the home tab by [tap], with its rows loaded. */
    private fun card(main: MainActivity, tap: () -> Unit): RecyclerView {
        // The tap is a parameter so the card page can be opened from the student row or from a
        // sync course.
        tap()
        val card = main.fragment<BuildLearnCardFragment>()
        AppDriver.await("the card's rows") { card.getAdapter()!!.itemCount > 0 }
        AppDriver.settle()
        return card.getRecyclerView()!!
    }

    /** The card page, opened by the home tab's 立即开通. */
    private fun cardFromHome(main: MainActivity) =
        card(main) { click(row(home(main).getRecyclerView(), R.layout.item_student_info).findViewById(R.id.tvCharge)) }

    private fun subject(card: RecyclerView, name: String) =
        AppDriver.tap(row(card, R.layout.item_member_grade).findViewById(R.id.rvSubject), name)

    private fun tapIn(card: RecyclerView, layout: Int, id: Int) = click(row(card, layout).findViewById<View>(id))

    /**
     * The last text of the pay row is the button label with the total.
     */
    private fun payRow(card: RecyclerView) = texts(row(card, R.layout.item_member_pay)).last()

    @Test
    fun aUserChoosesTwoSubjectsForAYearAndOrdersTheCardToPayByWeChat() {
        val uid = AppDriver.logIn("13900170001").id
        val main = AppDriver.startApp()
        val card = cardFromHome(main)

        assertEquals(listOf("动态", "王**同学  刚刚开通了畅学卡！"), texts(row(card, R.layout.item_member_news)).take(2))
        // The grade row reads, in order: label, grade, switch control, then the grade's subjects.
        assertEquals(listOf("年级：", "一年级", "切换 ▾", "数学", "语文"), texts(row(card, R.layout.item_member_grade)))
        subject(card, "数学")
        subject(card, "语文")
        tapIn(card, R.layout.item_pay_select, R.id.llYear)
        // A year for both subjects costs 398. That price is the select row's third text and
        // appears again in the pay label.
        assertEquals("￥398", texts(row(card, R.layout.item_pay_select))[2])
        assertEquals("立即开通：￥398", payRow(card))
        tapIn(card, R.layout.item_member_pay, R.id.tvPay)

        // the order is taken; WeChat is not on this device
        AppDriver.await("WeChat's absence") { ShadowToast.showedToast("请安装微信App") }
        val unpaid = orders(uid, 1)
        // One order holds both subjects' SKUs, 201 and 203. actualPrice is compared as the string
        // "398".
        assertEquals(listOf(listOf(201L, 203L)), unpaid.map { o -> o.courseInfo.map { it.skuId } })
        assertEquals("398", unpaid[0].actualPrice)

        // paying again while that order waits takes no second order
        ShadowToast.reset()
        tapIn(card, R.layout.item_member_pay, R.id.tvPay)
        assertFalse(ShadowToast.showedToast("请安装微信App"))
        // The second tap shows no toast and the order count stays at one.
        assertEquals(1, orders(uid, 1).size)
    }

    @Test
    fun paymentNeedsASubjectAndAPeriod() {
        val uid = AppDriver.logIn("13900170002").id
        val main = AppDriver.startApp()
        val card = cardFromHome(main)

        // With no subject chosen, paying is refused with a toast.
        tapIn(card, R.layout.item_member_pay, R.id.tvPay)
        assertTrue(ShadowToast.showedToast("请选择课程立即开通"))
        subject(card, "语文")
        // A subject without a period totals 0, and paying then stores no order.
        assertEquals("立即开通：￥0", payRow(card))
        tapIn(card, R.layout.item_member_pay, R.id.tvPay)
        assertEquals(emptyList<Any>(), orders(uid, 1))
    }

    @Test
    fun anotherGradeChosenOnTheCardPageOffersAndOrdersThatGradesCourses() {
        val uid = AppDriver.logIn("13900170006").id
        val main = AppDriver.startApp()
        val card = cardFromHome(main)

        tapIn(card, R.layout.item_member_grade, R.id.tvTitle)
        AppDriver.tap(main.fragment<GradeFragment>().requireView(), "初一")
        // Awaited because the subject list is rebuilt for the new grade after the choice.
        AppDriver.await("grade 7's subjects") { texts(row(card, R.layout.item_member_grade)) == listOf("年级：", "初一", "切换 ▾", "数学") }
        subject(card, "数学")
        tapIn(card, R.layout.item_pay_select, R.id.llMonth)
        // One month of that grade's single subject costs 39 and orders SKU 206.
        assertEquals("立即开通：￥39", payRow(card))
        tapIn(card, R.layout.item_member_pay, R.id.tvPay)
        AppDriver.await("WeChat's absence") { ShadowToast.showedToast("请安装微信App") }
        assertEquals(listOf(listOf(206L)), orders(uid, 1).map { o -> o.courseInfo.map { it.skuId } })
    }

    /** Alipay's SDK answers at once that the payment did not go through. */
    @Test
    fun anUnpaidAlipayPaymentOffersToPayAgainOrGiveUp() {
        val uid = AppDriver.logIn("13900170003").id
        val main = AppDriver.startApp()
        val sync = row(home(main).getRecyclerView(), R.layout.recommend_teacher).findViewById<RecyclerView>(R.id.rvTeachers)
        // The card is opened from a sync course's operation button, reached through its data
        // binding.
        val card = card(main) { click(DataBindingUtil.getBinding<ItemSyncCourseBinding>(row(sync, R.layout.item_sync_course, 1))!!.tvOperation) }

        // the sync course's subject comes chosen
        assertEquals("语文", texts(row(card, R.layout.item_member_grade)).last())
        tapIn(card, R.layout.item_pay_select, R.id.llMonth)
        tapIn(card, R.layout.item_member_pay, R.id.aliPay)
        // The system clock is moved 10 seconds before the pay tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        tapIn(card, R.layout.item_member_pay, R.id.tvPay)

        val builder = main.fragment<BuildLearnCardFragment>()
        // The failure dialog lives in the card fragment's child fragment manager. It is awaited
        // for up to 30000 ms.
        val failed = AppDriver.await("the failure", 30000) { builder.childFragmentManager.fragments.firstOrNull { it is AlertDialog && it.isResumed } }
        // Texts in order: title, message, then the two buttons.
        assertEquals(listOf("支付失败", "订单未支付成功，是否重新支付？", "放弃", "重新支付"), texts(failed.requireView()))
        // The unpaid order is kept: one order holding SKU 204.
        assertEquals(listOf(listOf(204L)), orders(uid, 1).map { o -> o.courseInfo.map { it.skuId } })
        AppDriver.tap(failed.requireView(), "放弃")
        // Giving up closes the card page itself.
        AppDriver.await("the card closed") { AppDriver.allFragments(main.supportFragmentManager.fragments).none { it is BuildLearnCardFragment } }
    }

    @Test
    fun aPaidCardShowsTheClassGroupQrCodeWhichCanBeSaved() {
        val uid = AppDriver.logIn("13900170004").id
        val main = AppDriver.startApp()
        val home = home(main)
        val sync = row(home.getRecyclerView(), R.layout.recommend_teacher).findViewById<RecyclerView>(R.id.rvTeachers)
        val card = card(main) { click(DataBindingUtil.getBinding<ItemSyncCourseBinding>(row(sync, R.layout.item_sync_course))!!.tvOperation) }
        tapIn(card, R.layout.item_pay_select, R.id.llMonth)
        tapIn(card, R.layout.item_member_pay, R.id.tvPay)
        AppDriver.await("WeChat's absence") { ShadowToast.showedToast("请安装微信App") }
        val order = orders(uid, 1).single()

        // The order is marked paid on the stub server's state before the app hears back, so the
        // app's follow-up finds it paid.
        Payments.markPaid(Backend.server.state(), order.orderNo)
        // WeChat's answer with code 0 is followed by the success toast and the class-group dialog.
        AppDriver.weChatPayAnswer(0)
        val dialog = main.fragment<EnterClassDialog>()
        assertTrue(ShadowToast.showedToast("支付成功"))
        // Destructuring takes the first two texts of the dialog: the student's name line and the
        // content line.
        val (name, content) = texts(dialog.requireView())
        assertEquals("同学0004 同学", name)
        // the product's name stands twice where (.+) is
        val today = Regex.escape(TimeUtils.getYMD(System.currentTimeMillis()))
        // The date is escaped so it matches literally. The back-reference \1 requires the same
        // product name in both places.
        assertTrue(content, Regex("于 $today 开通(.+)畅学卡，入学 一年级 数学 课程；同时获得\\1畅学专属11项权益。").matches(content))
        AppDriver.await("the card closed") { AppDriver.allFragments(main.supportFragmentManager.fragments).none { it is BuildLearnCardFragment } }

        dialog.requireView().findViewById<View>(R.id.qrcode).performLongClick()
        // The save question is a child of the class-group dialog, not of the activity.
        val save = AppDriver.await("the save question") { dialog.childFragmentManager.fragments.firstOrNull { it is AlertDialog && it.isResumed } }
        AppDriver.tap(save.requireView(), "保存")
        AppDriver.await("the saved code") { ShadowToast.showedToast("二维码保存成功～") }
        val saved = File(FileUtils.getExternalImageDir(RuntimeEnvironment.getApplication())).listFiles()!!
        // single also requires that the image directory holds no other file.
        assertTrue(saved.single().length() > 0)

        // the home tab shows the card once it is pulled
        AppDriver.pull(home.requireView().findViewById(R.id.srlController))
        AppDriver.await("the member's card") { "立即续费" in texts(row(home.getRecyclerView(), R.layout.item_student_info)) }
        assertTrue(texts(row(home.getRecyclerView(), R.layout.item_student_info)).any { it.startsWith("即将过期：") })
    }

    @Test
    fun aYearMemberNeitherRenewsByTheYearNorChangesGrade() {
        // Starts the user as an existing member with SKU 201, instead of logging in as a new user.
        MemberStage.member("13900170005", 201)
        val main = AppDriver.startApp()
        val card = cardFromHome(main)

        subject(card, "数学")
        tapIn(card, R.layout.item_pay_select, R.id.llYear)
        // A year for a subject already held for a year is refused with a toast, and the total
        // stays 0.
        assertTrue(ShadowToast.showedToast("数学已经报名一整年，无需续报！"))
        assertEquals("立即开通：￥0", payRow(card))
        tapIn(card, R.layout.item_member_grade, R.id.tvTitle)
        // A member cannot switch grade from the card page.
        assertTrue(ShadowToast.showedToast("你已经报名一年级课程，无法更改年级"))
        tapIn(card, R.layout.item_pay_select, R.id.llMonth)
        // A month remains allowed: 29 for the math subject.
        assertEquals("立即开通：￥29", payRow(card))
    }
}
