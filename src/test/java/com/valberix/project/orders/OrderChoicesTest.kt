/*
 * Drives a course page's bridge through the two choices it asks the app for, a delivery address
 * and a coupon, and checks what the app hands back to the page's script. Every check goes through
 * OrdersDriver.ask. It makes a bridge call, waits for the web view's last loaded URL to change to
 * a script that names the callback, and returns that script's argument. The address test creates
 * addresses on the server before it asks. The coupon test works the CouponSelectFragment list, its
 * code box and the select icons on its rows.
 */
package com.valberix.project.orders

import android.widget.EditText
import com.valberix.project.AppDriver
import com.valberix.project.R
import com.valberix.project.backend.source.AddressDataSource
import com.valberix.project.orders.OrdersDriver.ask
import com.valberix.project.orders.OrdersDriver.coursePage
import com.valberix.project.orders.OrdersDriver.list
import com.valberix.project.orders.OrdersDriver.newest
import com.valberix.project.orders.OrdersDriver.page
import com.valberix.project.orders.OrdersDriver.rowTexts
import com.valberix.project.orders.OrdersDriver.rows
import com.valberix.project.orders.OrdersDriver.tap
import com.valberix.project.ux.fragments.AddressListFragment
import com.valberix.project.ux.fragments.CouponSelectFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J25 the delivery address and J27 the coupon a course page asks for. */
@RunWith(RobolectricTestRunner::class)
class OrderChoicesTest {

    @Test
    fun thePageGetsTheDefaultAddressOrThePickedOne() {
        // start returns the activity and the logged-in user. The user's id is what the addresses
        // below are created under.
        val (main, user) = OrdersDriver.start("13900142001")
        val page = coursePage(main, 102)
        // no address yet: the page still gets an answer, an empty one
        assertEquals("\"\"", page.ask("onAddressSelected") { getDefaultAddress() })

        // Both addresses are created in one blocking call, so they exist before the page asks
        // again. Only the first is created with a trailing 1, and it is the one getDefaultAddress
        // then returns.
        runBlocking {
            AddressDataSource().createAddress(user.id, "张三", "13900142001", 110105, "建国路1号\"东门\"", 1)
            AddressDataSource().createAddress(user.id, "李四", "13900142002", 310101, "南京东路2号", 0)
        }
        val default = page.ask("onAddressSelected") { getDefaultAddress() }
        assertTrue(default.contains("\"name\":\"张三\",\"phone\":\"13900142001\""))
        // the page reads the address as it was written, quotes and all
        assertEquals("建国路1号\"东门\"", JSONObject(default).getString("address"))

        // The picker lists the addresses in the order they were created, so the names of the two
        // rows read in that order.
        page.page().goToAddressList()
        val picker = main.newest<AddressListFragment>()
        val addresses = picker.list(R.id.rvContent)
        assertEquals(listOf("张三", "李四"), rowTexts(addresses).map { it[0] })
        // Clicking row 1 picks the second address. The script's argument carries that address's
        // name, phone and location code side by side.
        assertTrue(page.ask("onAddressSelected") { AppDriver.click(rows(addresses)[1]) }.contains("\"name\":\"李四\",\"phone\":\"13900142002\",\"location\":310101"))
        AppDriver.await("the list closed") { !picker.isAdded }
    }

    @Test
    fun aCouponIsCheckedForTheCourseAndACodeIsRedeemed() {
        val (main, _) = OrdersDriver.start("13900142002")
        val page = coursePage(main, 101)
        // An empty id means no coupon has been chosen yet, so no row opens marked.
        page.page().goToCouponsList("")
        val select = main.newest<CouponSelectFragment>()
        val coupons = select.list(R.id.rv_select_coupon)
        // A row's title is its third text. mapNotNull skips any row with fewer than three texts.
        assertEquals(listOf("系统班85折券", "新人立减券"), rowTexts(coupons).mapNotNull { it.getOrNull(2) })

        // the server refuses a coupon whose threshold the free course does not reach
        AppDriver.click(rows(coupons)[1].findViewById(R.id.iv_select))
        OrdersDriver.toast("该优惠券不可用于当前订单")
        // After the refusal the selector stays open, so the same list and code box are used below.
        assertTrue(select.isVisible)

        val code = select.requireView().findViewById<EditText>(R.id.etCoupon)
        // The shorter code is refused. The longer one is redeemed, its coupon is awaited at the
        // top of the list, and then the code box is expected to be empty.
        code.setText("SKL2024AUTUMN")
        select.tap(R.id.exChange)
        OrdersDriver.toast("请输入正确的优惠码")
        code.setText("SKL2024AUTUMN00002")
        select.tap(R.id.exChange)
        OrdersDriver.toast("兑换成功")
        AppDriver.await("the new coupon") { rowTexts(coupons).firstOrNull()?.contains("体验全免券") }
        assertEquals("", code.text.toString())

        // Clicking the new top row's icon sends that coupon to the page and closes the list.
        val chosen = page.ask("onCouponsSelected") { AppDriver.click(rows(coupons)[0].findViewById(R.id.iv_select)) }
        assertTrue(chosen.contains("\"title\":\"体验全免券\""))
        AppDriver.await("the list closed") { !select.isAdded }

        // the chosen one tapped again means no coupon
        val id = Regex("\"id\":(\\d+)").find(chosen)!!.groupValues[1]
        // The list is reopened with the chosen id, so that row is marked. newest is given the old
        // fragment so it waits for a new selector.
        page.page().goToCouponsList(id)
        val again = main.newest<CouponSelectFragment>(select).list(R.id.rv_select_coupon)
        AppDriver.await("the chosen coupon") { rows(again)[0].findViewById<android.view.View>(R.id.iv_select).isSelected }
        AppDriver.click(rows(again)[0].findViewById(R.id.iv_select))
        // Tapping the marked coupon again sends the page an empty string, the same answer as
        // having no coupon at all.
        assertEquals("\"\"", AppDriver.argument(shadowOf(page).lastLoadedUrl, "onCouponsSelected"))
    }
}
