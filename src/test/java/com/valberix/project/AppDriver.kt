package com.valberix.project

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valberix.project.media.music.MusicService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Plays the host's part for the tests: runs the main looper while the app's background work
 * finishes, starts the activities the app asks for, and clicks as a user would.
 */
object AppDriver {

    /** Lets the main looper and the clock run for [millis]. */
    fun run(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun <T> await(what: String, timeoutMillis: Long = 15000, done: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            run(10)
            done()?.takeIf { it != false }?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** The bound music service is a host service: Robolectric binds it only when told. */
    fun registerServices() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.onBind(Intent()))
    }

    /** Starts what [from] asked to start, as the system would. */
    fun follow(from: Activity): Activity {
        // permission requests have no component: the host answers them elsewhere
        val intent = await("an activity started by ${from.javaClass.simpleName}") {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** A tap after the throttle window, which counts from the clock's start. */
    fun click(view: View) {
        run(600)
        check(view.performClick()) { "$view has no click listener" }
        run()
    }

    inline fun <reified T : Fragment> FragmentActivity.fragment(): T = await(T::class.java.simpleName) {
        allFragments(supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }
    }

    /**
     * Logs [phone] in through the app's own data source, with the code the stand-in server wrote
     * to its log, as a user who reads the SMS would.
     */
    fun logIn(phone: String = "13800000001"): com.valberix.project.backend.beans.UserBean = kotlinx.coroutines.runBlocking {
        val source = com.valberix.project.backend.source.AuthorizationDataSource()
        source.fetchCode(phone)
        val done = source.loginByCode(phone, Backend.server.state().lastSmsCode(phone))
        (done as com.sj.arch.redux.ResponseAction.Success).data as com.valberix.project.backend.beans.UserBean
    }

    /** Every text that [view] shows, in drawing order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is android.widget.TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun allFragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }
}
