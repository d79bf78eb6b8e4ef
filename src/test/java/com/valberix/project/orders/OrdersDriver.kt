package com.valberix.project.orders

import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.redux.ResponseAction
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.fragment
import com.valberix.project.Backend
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.CouponBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.source.CouponDataSource
import com.valberix.project.hybrid.business.CourseDetailJSInterface
import com.valberix.project.profile.UserPreference
import com.valberix.project.router.parseScheme
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.fragments.MainFragment
import com.valberix.project.ux.fragments.WebFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The steps the order tests share: a signed-in user at the main screen, the course page's bridge, list rows. */
internal object OrdersDriver {

    /** MainActivity as the app starts it after the splash, for a returning user logged in as [phone]. */
    fun start(phone: String): Pair<MainActivity, UserBean> {
        Backend.server
        AppDriver.registerServices()
        UserPreference.getInstance().markNew()
        val user = AppDriver.logIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.fragment<MainFragment>()
        return main to user
    }

    /** The newest shown fragment of type T, other than [old]. */
    inline fun <reified T : Fragment> MainActivity.newest(old: Fragment? = null): T = AppDriver.await(T::class.java.simpleName) {
        AppDriver.allFragments(supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull { it !== old && it.isResumed && it.isVisible }
    }

    /** A course page opened by the app's own link, as a banner or a push opens it, or ([open] false) as the app opened it. */
    fun coursePage(main: MainActivity, skuId: Long, open: Boolean = true): WebView {
        if (open) parseScheme(Uri.parse("shangkevip://app/courseDetail?id=$skuId"))
        return AppDriver.await("course page $skuId") {
            AppDriver.allFragments(main.supportFragmentManager.fragments).filterIsInstance<WebFragment>()
                .lastOrNull { it.isResumed && it.isVisible && it.getUrl().endsWith("/$skuId") }
        }.getWebView()
    }

    /** What the page calls: the bridge the app put into the web view. */
    fun WebView.page() = shadowOf(this).getJavascriptInterface("WebViewJavascriptBridge") as CourseDetailJSInterface

    /** What the app hands to the page's [function] after [step]. */
    fun WebView.ask(function: String, step: CourseDetailJSInterface.() -> Unit): String {
        val before = shadowOf(this).lastLoadedUrl
        page().step()
        val script = AppDriver.await(function) { shadowOf(this).lastLoadedUrl.takeIf { it != before && it.contains(function) } }
        return AppDriver.argument(script, function)
    }

    fun rows(list: RecyclerView): List<View> =
        AppDriver.await("rows") { (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.isNotEmpty() } }

    fun rowTexts(list: RecyclerView) = rows(list).map { AppDriver.texts(it) }

    fun Fragment.list(id: Int): RecyclerView = requireView().findViewById(id)

    fun Fragment.tap(id: Int) = AppDriver.click(requireView().findViewById(id))

    fun toast(text: String) = AppDriver.await("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    @Suppress("UNCHECKED_CAST")
    fun coupons(user: UserBean): List<CouponBean> = runBlocking {
        ((CouponDataSource().fetchCouponList(user.id, 1) as ResponseAction.Success).data as Flavor.Collection<CouponBean>).list
    }
}
