package com.valberix.project

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.valberix.project.ux.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the host's part and no more. It starts the stand-in server,
 * launches SplashActivity with the real manifest, app and resources, lets the app run (starting
 * the activities it asks for, as the system would), then prints what the screen shows and saves
 * a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun start() {
        println("[launcher] backend at " + Backend.server.url())
        AppDriver.registerServices()
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(30) {
            AppDriver.run(100)
            shadowOf(activity).peekNextStartedActivity()?.let { activity = AppDriver.follow(activity) }
            Thread.sleep(30)
        }
        val windows = listOf(activity.window.decorView) + dialogs(activity)
        println("[launcher] on screen: " + activity.javaClass.simpleName)
        windows.forEach { println("[launcher] " + AppDriver.texts(it).joinToString(" | ")) }
        save(windows, File("target/start-screen.png"))
        println("[launcher] picture: target/start-screen.png")
    }

    private fun dialogs(activity: Activity): List<View> = (activity as? FragmentActivity)?.let { a ->
        AppDriver.allFragments(a.supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }
    } ?: emptyList()

    private fun save(windows: List<View>, file: File) {
        val screen = windows.first()
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        windows.drop(1).forEach { dialog ->
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            canvas.save()
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
