/*
 * Drives the course detail web page from the tests by calling the bridge object the app registers
 * on its web view, as the page's own script would. Each bridge call goes through answer. It blanks
 * the web view's last loaded URL, makes the call and waits for the app to load a javascript: URL
 * back. argument then pulls out what that script passes to a named page function. The user test
 * seeds coupons, an order and addresses on the backend first, then checks login state, payment
 * status, messages, the address and coupon pickers, toasts and navigation. The visitor test checks
 * the login prompt and closing the page.
 */
package com.valberix.project.courses

import android.view.View
import android.webkit.CookieManager
import com.sj.arch.network.PersistentCookieStore
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.argument
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.AppDriver.tap
import com.valberix.project.R
import com.valberix.project.backend.source.AddressDataSource
import com.valberix.project.backend.source.CouponDataSource
import com.valberix.project.backend.source.OrderDataSource
import com.valberix.project.courses.Screens.bridge
import com.valberix.project.courses.Screens.coursesTab
import com.valberix.project.courses.Screens.page
import com.valberix.project.courses.Screens.row
import com.valberix.project.courses.Screens.script
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.dialogs.AuthorizationDialog
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.fragments.AddressListFragment
import com.valberix.project.ux.fragments.CouponSelectFragment
import com.valberix.project.ux.fragments.UserCourseDetailFragment
import com.valberix.project.ux.fragments.WebFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.net.HttpCookie
import java.net.URI

/** The course page is a web page from a host that is not here: the tests call its bridge as the page would. */
@RunWith(RobolectricTestRunner::class)
class CourseDetailPageTest {

    /**
     * Read from the string resource on every access. The same value serves as the cookie store's
     * URI and as the key for CookieManager lookups, so both sides of the cookie check use one
     * host.
     */
    private val api get() = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)

    @Before
    fun setUp() = Screens.setUp()

    /**
     * Clicks the course's row on the first category tab and returns the fragment the activity
     * shows next, typed as WebFragment by the return type.
     */
    private fun openCourse(main: MainActivity, title: String): WebFragment {
        click(row(page(coursesTab(main), 0).getRecyclerView(), title))
        return main.fragment()
    }

    /** Hands [call] to the bridge and waits for the script the app sends back to the page. */
    private fun answer(web: WebFragment, call: () -> Unit): String {
        // Loading about:blank first resets the shadow's last loaded URL, so a javascript: URL seen
        // afterwards can only come from this call and not from an earlier answer.
        web.getWebView().loadUrl("about:blank")
        call()
        // takeIf yields null until the loaded URL starts with javascript:, so the wait settles on
        // the first script the app injects after the call.
        return AppDriver.await("the app's answer") { script(web).takeIf { it.startsWith("javascript:") } }
    }

    @Test
    fun thePageOfAUserAsksTheAppForLoginStatusOrdersCouponsAndAddresses() {
        val user = AppDriver.logIn("13900132101")
        runBlocking {
            // Two coupons of one kind and one order for SKU 103 exist before the app starts. The
            // coupons must come back twice from withoutWorriesForParent, and the order drives both
            // course 103's status and the order counts.
            CouponDataSource().exchangeCoupon(user.id, "SKL2024WORRY00001")
            CouponDataSource().exchangeCoupon(user.id, "SKL2024WORRY00002")
            OrderDataSource().submitOrder(user.id, listOf(103L))
        }
        val app = RuntimeEnvironment.getApplication()
        // A cookie is stored before start so the store cannot be empty. The loop below then
        // requires every stored cookie's name to appear in the web view's cookie string for the
        // API host.
        PersistentCookieStore(app).add(URI(api), HttpCookie("visit", "v-1"))
        val main = AppDriver.startApp(closeUpdate = true)
        val web = openCourse(main, "一年级数学秋季系统班")
        assertEquals("https://h5.edu-portal.example/courses/102", web.getUrl())
        // the app's cookies are handed to the web view for the API host of the setting
        val cookies = PersistentCookieStore(app).cookies
        assertTrue(cookies.isNotEmpty())
        // Only the name is matched, by substring of the cookie header string, so a changed value
        // would not fail this check.
        cookies.forEach { assertTrue(CookieManager.getInstance().getCookie(api).contains(it.name)) }
        val page = bridge(web)!!

        // isLogin answers with a string, not a boolean.
        assertEquals("true", page.isLogin())
        // Course 102 has no order for this user and reads -1. Course 103, ordered above, reads 1.
        assertEquals("javascript:window.setPaymentStatus('-1');", answer(web) { page.fetchPaymentStatus("102") })
        assertEquals("javascript:window.setPaymentStatus('1');", answer(web) { page.fetchPaymentStatus("103") })
        // a course closed for sign-up
        assertEquals("javascript:window.setPaymentStatus('-1');", answer(web) { page.fetchPaymentStatus("104") })
        // The same -1 for 104 is told apart from 102's by the toast shown with it.
        assertEquals("该课程已结束报名", ShadowToast.getTextOfLatestToast())

        // The counts come from the single unpaid order made in setup: total 1, unpaid 1, paid 0,
        // cancelled 0.
        assertEquals("{\"type\":\"fetchOrderCount\",\"params\":{\"total\":1,\"unpaid\":1,\"paid\":0,\"cancelled\":0}}",
            argument(answer(web) { page.sendMessage("{\"type\":\"fetchOrderCount\"}") }, "onReceiveMessage"))
        val worry = argument(answer(web) { page.sendMessage("{\"type\":\"withoutWorriesForParent\"}") }, "onReceiveMessage")
        assertTrue(worry, worry.startsWith("{\"type\":\"withoutWorriesForParent\",\"params\":[{\"id\":"))
        // Splitting on the coupon's title, description and type fragment gives n + 1 pieces for n
        // occurrences, so size - 1 == 2 means both exchanged coupons came back.
        assertEquals(worry, 2, worry.split("\"title\":\"爸妈无忧券\",\"desp\":\"满299元可用，不满意全额退\",\"type\":5").size - 1)
        // An unknown message type is checked by silence. After blanking the URL and running 500
        // ms, the last loaded URL must still be about:blank, so no script was sent.
        web.getWebView().loadUrl("about:blank")
        page.sendMessage("{\"type\":\"somethingElse\"}")
        AppDriver.run(500)
        assertEquals("about:blank", script(web))

        // no default address yet: the page still gets an answer
        assertEquals("\"\"", argument(answer(web) { page.getDefaultAddress() }, "onAddressSelected"))
        runBlocking {
            // The first address is created with a final argument of 1 and the second with 0. The
            // next check expects the first one's name and phone as the default.
            AddressDataSource().createAddress(user.id, "张三", "13900132101", 110105, "建国路1号", 1)
            AddressDataSource().createAddress(user.id, "李四", "13900132102", 310101, "南京东路2号", 0)
        }
        assertTrue(argument(answer(web) { page.getDefaultAddress() }, "onAddressSelected").contains("\"name\":\"张三\",\"phone\":\"13900132101\""))

        // the address list and the coupons open over the page, and what is picked goes back to it
        val picked = argument(answer(web) {
            // Opening the list and picking happen inside answer's block, so the awaited script is
            // the one sent after the pick. The second, non-default address is picked.
            page.goToAddressList()
            tap(main.fragment<AddressListFragment>().requireView(), "李四")
        }, "onAddressSelected")
        assertTrue(picked, picked.contains("南京东路2号"))
        val coupon = argument(answer(web) {
            page.goToCouponsList("")
            // Awaited rather than looked up once, because the coupon list fills after the fragment
            // opens.
            val name = AppDriver.await("the coupon") { AppDriver.find(main.fragment<CouponSelectFragment>().requireView(), "系统班85折券") }
            // Walks up from the name view through its parents and clicks the first iv_select
            // found, which is the select control of the row holding that name.
            click(generateSequence<View>(name) { it.parent as? View }.mapNotNull { it.findViewById<View>(R.id.iv_select) }.first())
        }, "onCouponsSelected")
        assertTrue(coupon, coupon.contains("系统班85折券"))

        page.showToast("页面提示")
        // The short run lets the toast requested through the bridge reach the toast shadow.
        AppDriver.run(100)
        assertEquals("页面提示", ShadowToast.getTextOfLatestToast())
        page.popConsult()
        // Dismissed so the next bridge call acts on the page and not on the consult dialog.
        main.fragment<CoursesServiceDialog>().dismiss()
        page.goToUserCourseDetail("103")
        // Called only for its lookup of the fragment; the result is not kept.
        main.fragment<UserCourseDetailFragment>()
        // the page is gone, and its session cookies with it
        AppDriver.await("the cookies gone") { CookieManager.getInstance().getCookie(api) == null }
    }

    @Test
    fun aVisitorsPageIsToldToLogInAndCanClose() {
        // No login here, so isLogin is false and page actions bring up the authorization dialog.
        val main = AppDriver.startApp(closeUpdate = true)
        val web = openCourse(main, "一年级数学秋季系统班")
        val page = bridge(web)!!
        assertEquals("false", page.isLogin())
        main.fragment<AuthorizationDialog>().dismiss()
        AppDriver.run(500)
        // Ordering as a visitor brings the authorization dialog up again instead of placing an
        // order.
        page.submitOrder("{\"skuId\":[102]}")
        main.fragment<AuthorizationDialog>().dismiss()

        page.goBack()
        // Closing is checked over all resumed fragments, since goBack removes the WebFragment
        // asynchronously.
        AppDriver.await("the page closed") { Screens.resumed(main).none { it is WebFragment } }
    }
}
