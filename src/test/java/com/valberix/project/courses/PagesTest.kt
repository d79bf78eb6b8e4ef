/*
 * Checks web pages other than course detail: a teacher's page, the help page and the about page.
 * Each is opened from its row, and its URL and whether the bridge object is registered are
 * checked. A second test covers saving the consult QR code and calling the service line. request
 * and unreachable are hand-built WebResourceRequest and WebResourceError objects. They are fed
 * straight to the web view's client to play out load failures that never happen under Robolectric.
 * settings reaches the settings list through the profile tab and is used by both tests.
 */
package com.valberix.project.courses

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.request.ImageRequest
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.AppDriver.tap
import com.valberix.project.R
import com.valberix.project.courses.Screens.bridge
import com.valberix.project.courses.Screens.coursesTab
import com.valberix.project.courses.Screens.page
import com.valberix.project.courses.Screens.row
import com.valberix.project.profile.UserConfig
import com.valberix.project.utils.FileUtils
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.dialogs.AlertDialog
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.fragments.ProfileFragment
import com.valberix.project.ux.fragments.SettingFragment
import com.valberix.project.ux.fragments.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PagesTest {

    @Before
    fun setUp() = Screens.setUp()

    /**
     * Clicks the row showing text and returns the fragment the activity shows next as a
     * WebFragment.
     */
    private fun openWeb(main: MainActivity, list: RecyclerView, text: String): WebFragment {
        click(row(list, text))
        return main.fragment()
    }

    /**
     * Switches to the user-center tab, opens the settings row of the profile list and returns the
     * settings list.
     */
    private fun settings(main: MainActivity): RecyclerView {
        Screens.tab(main, R.id.item_user_center)
        click(row(main.fragment<ProfileFragment>().getRecyclerView(), "设置"))
        return main.fragment<SettingFragment>().getRecyclerView()
    }

    /**
     * Only the URL and the main-frame flag vary. The flag is what tells a failed page apart from a
     * failed resource of that page in the test below.
     */
    private fun request(url: String, mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * A host-lookup failure, used for both the resource error and the page error.
     */
    private val unreachable = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    @Test
    fun theTeacherHelpAndAboutPagesOpenAtTheirAddressesWithTheBridgeWhereTheAppServesIt() {
        val main = AppDriver.startApp(closeUpdate = true)
        val teachers = row(page(coursesTab(main), 0).getRecyclerView(), "张伟").findViewById<RecyclerView>(R.id.rvTeachers)
        val teacher = openWeb(main, teachers, "王晓明")
        assertEquals("https://h5.edu-portal.example/teachers/1", teacher.getUrl())
        // The teacher page gets the bridge.
        assertNotNull(bridge(teacher))
        main.onBackPressed()

        Screens.tab(main, R.id.item_user_center)
        val help = openWeb(main, main.fragment<ProfileFragment>().getRecyclerView(), "帮助与反馈")
        assertEquals("https://h5.edu-portal.example/helps", help.getUrl())
        // The help fragment's URL is the one the web view actually loaded.
        assertEquals(help.getUrl(), shadowOf(help.getWebView()).lastLoadedUrl)
        // The help page is loaded without the bridge.
        assertNull(bridge(help))
        // the web view tells of a picture of the page that failed: the page stays; the page itself failing shows the error view
        val client = shadowOf(help.getWebView()).webViewClient
        client.onPageStarted(help.getWebView(), help.getUrl(), null)
        client.onReceivedError(help.getWebView(), request(help.getUrl() + "/logo.png", false), unreachable)
        client.onPageFinished(help.getWebView(), help.getUrl())
        assertNull(help.requireView().findViewById<View>(R.id.error))
        client.onReceivedError(help.getWebView(), request(help.getUrl(), true), unreachable)
        client.onPageFinished(help.getWebView(), help.getUrl())
        assertNotNull(help.requireView().findViewById<View>(R.id.error))
        main.onBackPressed()

        // the about row, by the name the app gives it in its settings menu (type 8)
        val aboutRow = UserConfig.instance.getGeneralSettingMenus(null).single { it.type == 8 }.name!!
        val about = openWeb(main, settings(main), aboutRow)
        assertEquals("https://h5.edu-portal.example/aboutSkl?ver=1.0.6", about.getUrl())
        assertNotNull(bridge(about))
    }

    @Test
    fun consultShowsAQrCodeThatCanBeSavedAndTheServiceLineIsCalledOncePermitted() {
        val main = AppDriver.startApp(closeUpdate = true)
        val good = coursesTab(main)
        // ivService on the courses tab opens the consult dialog.
        click(good.requireView().findViewById(R.id.ivService))
        val dialog = main.fragment<CoursesServiceDialog>()
        assertTrue(AppDriver.texts(dialog.requireView()).contains("添加老师微信，了解课程详情"))

        // the image host is not here: its picture is put where the image pipeline keeps what it fetched
        val qr = ImageRequest.fromUri("http://static.courses.example/images/qrcodes/consultant/app.png")!!
        val picture = main.assets.open("ic_service_qr_code.jpg").readBytes()
        // The key comes from the same cache key factory the pipeline uses for this request. The
        // asset's bytes written under it are found in the disk cache, so the dialog's image
        // resolves with no network.
        Fresco.getImagePipelineFactory().mainFileCache.insert(DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(qr, null)) { it.write(picture) }
        dialog.requireView().findViewById<View>(R.id.ivQrCode).performLongClick()
        tap(main.fragment<AlertDialog>().requireView(), "保存")
        AppDriver.await("the saved picture") { ShadowToast.getTextOfLatestToast().takeIf { it == "二维码保存成功～" } }
        // The saved file is found by content: at least one file in the image directory must equal
        // the asset's bytes.
        assertTrue(File(FileUtils.getExternalImageDir(main)).listFiles()!!.any { it.readBytes().contentEquals(picture) })

        // without the permission the app asks for it; with it, the call is placed
        val list = settings(main)
        click(row(list, "客服电话"))
        tap(main.fragment<AlertDialog>().requireView(), "呼叫")
        // Without CALL_PHONE, confirming the call starts the system permission request instead of
        // a call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity.action)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        click(row(list, "客服电话"))
        tap(main.fragment<AlertDialog>().requireView(), "呼叫")
        // Once granted, the same two steps start an ACTION_CALL intent with the service number as
        // a tel: URI.
        val call = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:400-000-0000", call.dataString)
    }
}
