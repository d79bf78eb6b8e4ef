/*
 * Checks that the main activity's WeChat manager sends image shares as SDK requests only once a
 * WeChat package is installed. sentToWeChat drains the activities Robolectric recorded as started.
 * From each one aimed at the WeChat package it rebuilds a SendMessageToWX.Req from the extras.
 * Each call therefore reads and empties the queue. The test shares once without WeChat, installs
 * the package through the shadow package manager, then shares to the timeline and to a session. It
 * inspects the scene, transaction prefix, image data and thumbnail size of each request.
 */
package com.valberix.project.classes

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.valberix.project.AppDriver
import com.valberix.project.ux.activities.ActivityHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J46: an image shared to WeChat through the app's IWeChatManager (WeChat itself is a host that is not here). */
@RunWith(RobolectricTestRunner::class)
class ShareTest {

    @Before
    fun setUp() = Classes.setUp()

    @After
    fun tearDown() = Classes.tearDown()

    /** The requests the SDK handed to WeChat's entry activity. */
    private fun sentToWeChat(): List<SendMessageToWX.Req> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .filter { it.component?.packageName == "com.tencent.mm" }.map { SendMessageToWX.Req(it.extras!!) }.toList()

    @Test
    fun anImageGoesToWeChatAsTheSdkRequestOnlyWhenWeChatIsThere() {
        // The manager is reached through ActivityHost, which the main activity is cast to.
        val weChat = (Classes.main() as ActivityHost).weChatManager
        weChat.reqShareImageToTimeline(Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888))
        // Without the package the manager only toasts, and no request reaches the queue.
        assertEquals("请安装微信App", ShadowToast.getTextOfLatestToast())
        assertTrue(sentToWeChat().isEmpty())

        // A PackageInfo with WeChat's package name makes the app see WeChat as installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        // landscape pictures: the thumbnail Robolectric encodes (without compression) stays within the SDK's 64 KB
        val picture = Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888)
        weChat.reqShareImageToTimeline(picture)
        // single() checks there is exactly one request. Because the queue was drained, none is
        // left over for the session check.
        val timeline = sentToWeChat().single()
        weChat.reqShareImageToSession(Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888))
        val session = sentToWeChat().single()
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.scene)
        assertEquals(SendMessageToWX.Req.WXSceneSession, session.scene)
        listOf(timeline, session).forEach { req ->
            assertTrue(req.transaction.startsWith("img"))
            assertTrue((req.message.mediaObject as WXImageObject).imageData.isNotEmpty())
            // The thumbnail must be non-empty and at most 65536 bytes.
            assertTrue(req.message.thumbData.size in 1..65536)
        }
        // The bitmap handed to the timeline share has been recycled by the manager.
        assertTrue(picture.isRecycled)
    }
}
