package com.valberix.project.orders

import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.texts
import com.valberix.project.Backend
import com.valberix.project.R
import com.valberix.project.backend.source.AddressDataSource
import com.valberix.project.orders.OrdersDriver.ask
import com.valberix.project.orders.OrdersDriver.coursePage
import com.valberix.project.orders.OrdersDriver.list
import com.valberix.project.orders.OrdersDriver.newest
import com.valberix.project.orders.OrdersDriver.page
import com.valberix.project.orders.OrdersDriver.tap
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.dialogs.AlertDialog
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.dialogs.PromotionActivityDialog
import com.valberix.project.ux.fragments.CashDeskFragment
import com.valberix.project.ux.fragments.MainFragment
import com.valberix.project.ux.fragments.OrderDetailFragment
import com.valberix.project.ux.fragments.PaymentResultFragment
import com.valberix.project.ux.fragments.UserCourseDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Payments

/** J22 ordering a course from its page, J23 the cash desk, J24 the payment result. */
@RunWith(RobolectricTestRunner::class)
class BuyCourseTest {

    private fun MainActivity.desk(old: CashDeskFragment? = null): CashDeskFragment = newest<CashDeskFragment>(old).also { desk ->
        AppDriver.await("the cash desk's rows") { desk.getAdapter().itemCount.takeIf { it > 0 } }
        AppDriver.run(100)
    }

    private fun orderNo(desk: CashDeskFragment) = texts(desk.requireView()).let { it[it.indexOf("订单号：") + 1] }

    @Test
    fun aCourseIsOrderedWithAddressAndCouponAndRoutedByItsPayStatus() {
        val (main, user) = OrdersDriver.start("13900141001")
        runBlocking { AddressDataSource().createAddress(user.id, "张三", "13900141001", 110105, "建国路1号", 1) }
        val coupon = OrdersDriver.coupons(user).first { it.couponName == "新人立减券" }

        // a course closed for enrolment is refused with the server's reason
        coursePage(main, 104).page().submitOrder("""{"skuId":[104]}""")
        OrdersDriver.toast("该课程已结束报名！")

        val page = coursePage(main, 102)
        assertTrue(page.ask("onAddressSelected") { getDefaultAddress() }.contains("\"name\":\"张三\""))
        page.page().submitOrder("""{"skuId":[102],"addressInfo":{"address":"建国路1号","name":"张三","province":"北京市","city":"北京市",""" +
            """"area":"朝阳区","phoneNumber":"13900141001"},"couponInfo":{"id":${coupon.couponId}}}""")
        val desk = main.desk()
        assertTrue(texts(desk.requireView()).containsAll(listOf("一年级数学秋季系统班", "349"))) // 399 less the coupon's 50

        // ordered again while unpaid: the same order at the desk
        val code = orderNo(desk)
        coursePage(main, 102).page().submitOrder("""{"skuId":[102]}""")
        assertEquals(code, orderNo(main.desk(desk)))

        // a free course is complete at once; ordered again, it is already bought
        var result: PaymentResultFragment? = null
        repeat(2) {
            coursePage(main, 101).page().submitOrder("""{"skuId":[101]}""")
            result = main.newest<PaymentResultFragment>(result)
            AppDriver.run(300)
            assertTrue(texts(result!!.requireView()).containsAll(listOf("支付成功", "一年级数学思维启蒙体验课")))
        }
    }

    @Test
    fun theCashDeskCountsDownTriesBothPayWaysAndCancelsOnConfirm() {
        val (main, _) = OrdersDriver.start("13900141002")
        coursePage(main, 103).page().submitOrder("""{"skuId":[103]}""")
        val desk = main.desk()
        fun secondsLeft() = Regex("请在(\\d\\d):(\\d\\d)内").find(texts(desk.requireView()).joinToString())!!
            .groupValues.let { it[1].toInt() * 60 + it[2].toInt() }
        val before = secondsLeft()
        AppDriver.run(60_000)
        assertTrue(before - secondsLeft() in 59..61)

        // WeChat is not on this device: the app says so and stays at the desk
        desk.tap(R.id.tvPay)
        OrdersDriver.toast("请安装微信App")
        // Alipay answers with an error: the failure page, whose re-enrol opens the course again
        desk.tap(R.id.aliPay)
        desk.tap(R.id.tvPay)
        val failed = main.newest<PaymentResultFragment>()
        assertEquals(listOf("支付失败", "支付失败", "重新报名"), texts(failed.requireView()))
        failed.tap(R.id.tvReEnroll)
        val page = coursePage(main, 103, open = false)

        page.page().submitOrder("""{"skuId":[103]}""")
        val again = main.desk(desk)
        val cancel = OrdersDriver.rows(again.list(R.id.rvPaymentList)).last()
        AppDriver.click(cancel)
        main.newest<AlertDialog>().tap(R.id.tvCancel)
        assertTrue(again.isVisible)
        AppDriver.click(cancel)
        main.newest<AlertDialog>().tap(R.id.tvConfirm)
        val detail = main.newest<OrderDetailFragment>()
        AppDriver.await("the cancelled order") { texts(detail.requireView()).contains("已取消") }
    }

    @Test
    fun weChatsGeneralErrorFailsThePaymentAndTheResultCoversTheMainScreen() {
        val (main, _) = OrdersDriver.start("13900141004")
        coursePage(main, 102).page().submitOrder("""{"skuId":[102]}""")
        main.desk()
        // WeChat's general error (-1), as its cancel (-2), reaches the desk as a failed payment
        AppDriver.weChatPayAnswer(-1)
        val result = main.newest<PaymentResultFragment>()
        assertTrue(texts(result.requireView()).contains("支付失败"))
        // the desk took the course page's place and the result takes the desk's: the main screen under them is hidden
        assertTrue(AppDriver.allFragments(main.supportFragmentManager.fragments).filterIsInstance<MainFragment>().single().isHidden)
    }

    @Test
    fun aPaidOrderShowsSuccessThePromotionAndTheNextSteps() {
        val (main, _) = OrdersDriver.start("13900141003")
        coursePage(main, 102).page().submitOrder("""{"skuId":[102]}""")
        val desk = main.desk()
        Payments.markPaid(Backend.server.state(), orderNo(desk))
        AppDriver.weChatPayAnswer(0)

        val result = main.newest<PaymentResultFragment>()
        AppDriver.run(300)
        assertTrue(texts(result.requireView()).containsAll(listOf("支付成功", "一年级数学秋季系统班", "查看课程", "加入班级群")))
        // the course is in a promotion and this order is the user's newest in it
        val promotion = AppDriver.await("the promotion dialog") { result.childFragmentManager.fragments.filterIsInstance<PromotionActivityDialog>().firstOrNull() }
        promotion.tap(R.id.tvOk)
        result.tap(R.id.tvGroup)
        assertTrue(result.childFragmentManager.fragments.any { it is CoursesServiceDialog })
        result.tap(R.id.tvCourse)
        main.newest<UserCourseDetailFragment>()
    }
}
