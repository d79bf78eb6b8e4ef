/*
 * Robolectric tests of the version check at start. Stage.main(update = true) leaves the server's
 * newer version in place, so an update is offered. The tests cover the update dialog's optional,
 * forced and once-per-version modes, and the download through UpdateAppService to an install
 * intent. Download and install are followed through the services and activities Robolectric
 * records. The two helpers at the end read those queues, which hand out each entry only once, so
 * whatever a helper passes over is consumed. Stage.offline makes a download fail.
 */
package com.valberix.project.start

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.R
import com.valberix.project.profile.version.UpdateAppService
import com.valberix.project.ux.components.ProgressButton
import com.valberix.project.ux.dialogs.AuthorizationDialog
import com.valberix.project.ux.dialogs.VersionUpdateDialog
import com.valberix.project.ux.fragments.GradeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J41: the version check at start, and the update's download to the installer. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Stage.setUp()

    @After
    fun tearDown() = Stage.tearDown()

    @Test
    fun anOptionalUpdateDownloadsThePackageWithItsProgressAndHandsItToTheInstaller() {
        val main = Stage.main(update = true)
        val dialog = main.fragment<VersionUpdateDialog>()
        val view = dialog.requireView()
        assertEquals("发现新版本", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(view.findViewById<TextView>(R.id.tv_update_content).text.startsWith("1. 课表支持按月查看"))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_close).visibility)
        // A visible close button and a cancelable dialog mark the update as optional.
        assertTrue(dialog.isCancelable)

        // without the storage permission the app asks for it and downloads nothing
        val button = view.findViewById<ProgressButton>(R.id.tv_update)
        // Without the storage permission, the click only requests it and starts no download
        // service.
        click(button)
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(updateService() == null)

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(button)
        // Once the permission is granted, the same click starts UpdateAppService. The awaited
        // install intent shows the download finished: the button reads 100%, the finish toast is
        // shown, the service is stopped and the dialog closes.
        assertTrue(updateService() != null)
        val install = installer()
        assertEquals("正在下载...100%", button.text.toString())
        assertEquals("下载完成,自动安装", ShadowToast.getTextOfLatestToast())
        assertEquals(UpdateAppService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        AppDriver.await("the dialog closed") { !dialog.isAdded }

        // The install intent passes the package through the app's FileProvider with a read grant.
        // Reading it back through the content resolver must give the bytes the server served.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.valberix.project.FileProvider", install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val apk = app.contentResolver.openInputStream(install.data!!)!!.use { String(it.readBytes()) }
        assertEquals("stand-in app package 1.1.0\n", apk)
    }

    @Test
    fun aDownloadThatFailsCanBeStartedAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Stage.main(update = true)
        val button = main.fragment<VersionUpdateDialog>().requireView().findViewById<ProgressButton>(R.id.tv_update)
        // The click made while offline fails the download, and the button then offers a retry and
        // stays enabled. The second click, with the server back, reaches the installer.
        Stage.offline {
            click(button)
            AppDriver.await("the download error") { button.text.toString() == "点击重新下载" }
        }
        assertEquals("下载出错", ShadowToast.getTextOfLatestToast())
        assertTrue(button.isEnabled)

        click(button)
        assertEquals(Intent.ACTION_VIEW, installer().action)
    }

    @Test
    fun aForcedUpdateCannotBeClosedAndKeepsTheOtherDialogsBack() {
        // updateStrategy 1 makes the update forced: there is no close button and the dialog is not
        // cancelable. 1000 ms later the login dialog has still not been shown over it.
        AppDriver.catalog.getAsJsonObject("version").addProperty("updateStrategy", 1)
        val main = Stage.main(update = true)
        val dialog = main.fragment<VersionUpdateDialog>()
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.iv_close).visibility)
        assertFalse(dialog.isCancelable)
        AppDriver.run(1000)
        assertTrue(AppDriver.allFragments(main.supportFragmentManager.fragments).none { it is AuthorizationDialog })
    }

    @Test
    fun aOncePerVersionUpdateIsShownOnlyAtTheFirstStart() {
        // updateStrategy 3 shows the update once. Closing it lets the start go on to the login
        // dialog and the grade picker, and the offered version 1.1.0 is then kept under
        // APP_VERSION.
        AppDriver.catalog.getAsJsonObject("version").addProperty("updateStrategy", 3)
        val first = Stage.main(update = true)
        click(first.fragment<VersionUpdateDialog>().requireView().findViewById(R.id.iv_close))
        first.fragment<AuthorizationDialog>().dismiss()
        first.fragment<GradeFragment>()
        assertEquals("1.1.0", app.getSharedPreferences("SKL_EDUCATION", 0).getString("APP_VERSION", null))
        AppDriver.close(first)

        val again = Stage.main(update = true)
        // Waiting for the login dialog shows the second start got past the point where the update
        // dialog would appear, so its absence below carries weight.
        again.fragment<AuthorizationDialog>()
        assertTrue(AppDriver.allFragments(again.supportFragmentManager.fragments).none { it is VersionUpdateDialog })
    }

    /**
     * Drains the started-service queue until it is empty and returns the first UpdateAppService
     * start, or null if there is none; any other starts read on the way are lost.
     */
    private fun updateService() = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component!!.className == UpdateAppService::class.java.name }

    /**
     * Waits for a started ACTION_VIEW intent. Any other start taken from the queue while waiting
     * is discarded.
     */
    private fun installer(): Intent = AppDriver.await("the installer") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
}
