/*
 * Robolectric tests for the orders page and an order's detail. Orders are placed through
 * OrderDataSource before any screen opens, and the tests reach the page either from the profile
 * tab or through parseScheme links. tab finds the resumed OrderFragment for a status and waits
 * until its list has rows. lastRows scrolls a list to its end so that the bottom operation rows
 * are bound, and operation clicks a child view by id.
 */
package com.valberix.project.orders

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sj.arch.redux.ResponseAction
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.texts
import com.valberix.project.Backend
import com.valberix.project.R
import com.valberix.project.backend.beans.OrderStatusBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.source.OrderDataSource
import com.valberix.project.orders.OrdersDriver.coursePage
import com.valberix.project.orders.OrdersDriver.list
import com.valberix.project.orders.OrdersDriver.newest
import com.valberix.project.orders.OrdersDriver.rowTexts
import com.valberix.project.orders.OrdersDriver.rows
import com.valberix.project.orders.OrdersDriver.tap
import com.valberix.project.router.parseScheme
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.dialogs.AlertDialog
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.fragments.CashDeskFragment
import com.valberix.project.ux.fragments.OrderDetailFragment
import com.valberix.project.ux.fragments.OrderFragment
import com.valberix.project.ux.fragments.OrdersFragment
import com.valberix.project.ux.fragments.ProfileFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Payments

/** J29 my orders by status, J30 an order's detail. */
@RunWith(RobolectricTestRunner::class)
class MyOrdersTest {

    /**
     * The casts throw if the call fails, so a failed order stops the test during setup.
     */
    private fun order(user: UserBean, body: String) = runBlocking {
        (OrderDataSource().submitOrder(user.id, JSONObject(body)) as ResponseAction.Success).data as OrderStatusBean
    }

    /** The orders page's tab, as the page has it open. */
    private fun MainActivity.tab(status: Int): RecyclerView = AppDriver.await("tab $status") {
        // Only a resumed tab with the status counts; lastOrNull takes the most recently added one.
        AppDriver.allFragments(supportFragmentManager.fragments).filterIsInstance<OrderFragment>().lastOrNull { it.status == status && it.isResumed }
    }.list(R.id.rvContent).filled()

    private fun RecyclerView.filled(): RecyclerView {
        // Waits until the adapter exists and reports at least one row; the same list is returned
        // so calls can chain.
        AppDriver.await("rows") { adapter?.itemCount?.takeIf { it > 0 } }
        return this
    }

    /**
     * Scrolls to the last position and runs 100 ms, so the rows gathered afterwards include the
     * bottom ones.
     */
    private fun RecyclerView.lastRows(): List<View> {
        scrollToPosition(adapter!!.itemCount - 1)
        AppDriver.run(100)
        return rows(this)
    }

    private fun View.operation(id: Int) = AppDriver.click(findViewById(id))

    @Test
    fun myOrdersAreListedByStatusPageByPageAndLeadToPayingOrBuyingAgain() {
        val (main, user) = OrdersDriver.start("13900143001")
        // Five cancelled orders for sku 103.
        repeat(5) { runBlocking { OrderDataSource().cancelOrder(order(user, """{"skuId":[103]}""").orderCode) } }
        val unpaid = listOf(102L, 105L, 107L, 201L, 202L, 203L).map { order(user, """{"skuId":[$it]}""").orderCode }
        // Six unpaid orders, five cancelled, and this one make 12 orders.
        order(user, """{"skuId":[101]}""")

        main.findViewById<BottomNavigationView>(R.id.nvBottomMenu).selectedItemId = R.id.item_user_center
        val profile = main.newest<ProfileFragment>()
        AppDriver.click(rows(profile.list(R.id.rvProfile)).first { texts(it).contains("我的订单") })
        val firstPage = main.newest<OrdersFragment>()
        val all = main.tab(0)
        // A page holds 10 orders plus the load-more row, 11 in all.
        assertEquals(11, all.adapter!!.itemCount) // 10 orders and the load-more row
        all.smoothScrollToPosition(10)
        // Reaching the load-more row at position 10 loads the other 2 orders: 12 orders plus one
        // more row gives 13.
        AppDriver.await("the second page") { all.adapter!!.itemCount == 13 }

        // a link asks for the unpaid ones: the tab with that status opens
        parseScheme(Uri.parse("shangkevip://app/orderList?status=1"))
        // Passing firstPage skips the orders page already open and waits for the one the link
        // opens.
        val orders = main.newest<OrdersFragment>(firstPage)
        val pager = orders.requireView().findViewById<ViewPager>(R.id.vpOrders)
        assertEquals("未支付", pager.adapter!!.getPageTitle(pager.currentItem))
        val first = rows(main.tab(1))[0]
        // The first unpaid row is the order placed last.
        assertTrue(texts(first).containsAll(listOf("订单号：" + unpaid.last(), "待支付", "马上支付")))
        first.operation(R.id.tvOperation)
        val desk = main.newest<CashDeskFragment>()
        AppDriver.await("the order at the desk") { texts(desk.requireView()).contains(unpaid.last()) }
        desk.tap(R.id.ivLeft)

        // Pager item 3 is the tab for status 4, the cancelled orders.
        pager.currentItem = 3
        val cancelled = rows(main.tab(4))[0]
        assertTrue(texts(cancelled).containsAll(listOf("已取消", "一二年级语文阅读写作班", "重新购买")))
        cancelled.operation(R.id.tvOperation)
        // Buying a cancelled order again opens sku 103's course page.
        coursePage(main, 103, open = false)
    }

    @Test
    fun anOrderDetailShowsItsCouponAndCountDownAndItsOperations() {
        val (main, user) = OrdersDriver.start("13900143002")
        val coupon = OrdersDriver.coupons(user).first { it.couponName == "系统班85折券" }
        val unpaid = order(user, """{"skuId":[103],"couponInfo":{"id":${coupon.couponId}}}""").orderCode
        // The sku 105 order is marked paid on the server, so the unpaid tab holds only the sku 103
        // order.
        Payments.markPaid(Backend.server.state(), order(user, """{"skuId":[105]}""").orderCode)

        parseScheme(Uri.parse("shangkevip://app/orderList?status=1"))
        AppDriver.click(rows(main.tab(1))[0])
        val toPay = main.newest<OrderDetailFragment>()
        val list0 = toPay.list(R.id.rvContent)
        // Waits for the order code, the 8.5 discount label and the coupon line.
        AppDriver.await("the detail") { rowTexts(list0).flatten().containsAll(listOf(unpaid, "8.5折", "已使用优惠券抵扣")) }
        // Freshly placed, the countdown still reads 29 minutes.
        assertTrue(rowTexts(list0)[0][0].startsWith("请在29:"))
        // pay: the cash desk takes the detail's place
        list0.lastRows().first { texts(it) == listOf("立即支付") }.operation(R.id.tvOperate)
        main.newest<CashDeskFragment>().tap(R.id.ivLeft)

        AppDriver.click(rows(main.tab(1))[0])
        // Passing toPay makes the lookup wait for a new detail, not the earlier one.
        val detail = main.newest<OrderDetailFragment>(toPay)
        val list = detail.list(R.id.rvContent).filled()
        AppDriver.click(list.lastRows().first { texts(it) == listOf("取消订单") })
        main.newest<AlertDialog>().tap(R.id.tvConfirm)
        // The re-enrol row appearing shows that the cancellation took effect.
        AppDriver.await("the cancelled order") { list.lastRows().any { texts(it) == listOf("重新报名") } }
        // Scrolling back to the top rebinds the header row, which must keep the cancelled status
        // and the discount.
        list.scrollToPosition(0)
        AppDriver.run(100)
        assertTrue(rowTexts(list)[0].containsAll(listOf("已取消", "8.5折")))
        list.lastRows().first { texts(it) == listOf("重新报名") }.operation(R.id.tvOperate)
        coursePage(main, 103, open = false)

        parseScheme(Uri.parse("shangkevip://app/orderList?status=2"))
        AppDriver.click(rows(main.tab(2))[0])
        val paid = main.newest<OrderDetailFragment>(detail)
        paid.list(R.id.rvContent).filled().lastRows().first { texts(it) == listOf("申请售后") }.operation(R.id.tvOperate)
        // After-sales opens the course service dialog in the detail's own child fragment manager.
        assertTrue(paid.childFragmentManager.fragments.any { it is CoursesServiceDialog })
    }
}
