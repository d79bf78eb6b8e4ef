package com.valberix.project.start

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.valberix.project.AppDriver
import com.valberix.project.Backend
import com.valberix.project.profile.UserPreference
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.activities.SplashActivity
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.State
import stubserver.StubServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The start-up tests' stage: the stand-in server's data as its operator would set it, and the
 * server switched off and on.
 */
internal object Stage {
    private val started = mutableListOf<ActivityController<*>>()
    private var saved: JsonObject? = null

    /** The server's catalogue (catalog.json as loaded), to change the splash ad or the version. */
    val catalog: JsonObject by lazy {
        val c = State::class.java.getDeclaredField("catalog").apply { isAccessible = true }.get(Backend.server.state())
        c.javaClass.getDeclaredField("root").apply { isAccessible = true }.get(c) as JsonObject
    }

    fun setUp() {
        Backend.server
        AppDriver.registerServices()
        if (saved == null) saved = catalog.deepCopy()
    }

    fun tearDown() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        saved!!.entrySet().forEach { catalog.add(it.key, it.value.deepCopy()) }
    }

    /** Starts [type] with [intent] and keeps it to be destroyed after the test. */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { started.add(it) }.setup().get()

    /** Closes [activity] as the system would when its user leaves it. */
    fun close(activity: Activity) {
        started.filter { it.get() === activity }.forEach { it.pause().stop().destroy(); started.remove(it) }
    }

    /** Starts what [from] asked to start, as the system would, keeping it to be destroyed after the test. */
    fun follow(from: Activity): Activity {
        val intent = AppDriver.await("an activity started by ${from.javaClass.simpleName}") {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }
        }
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /**
     * The main screen as the app opens it, from the splash (no ad, no new version on the server
     * unless [update]) for a user who has seen the guide, with [intent] when a link opens the app.
     */
    fun main(intent: Intent? = null, update: Boolean = false): MainActivity {
        UserPreference.getInstance().markNew()
        catalog.add("splash", JsonObject())
        if (!update) catalog.getAsJsonObject("version").addProperty("ver", "1.0.6")
        return follow(start(SplashActivity::class.java, intent)) as MainActivity
    }

    /** Runs [block] while the stand-in server does not answer (connections are refused). */
    fun <T> offline(block: () -> T): T {
        val server = Backend.server
        val http = StubServer::class.java.getDeclaredField("http").apply { isAccessible = true }
        val port = server.port()
        (http.get(server) as HttpServer).stop(0)
        try {
            return block()
        } finally {
            val handle = StubServer::class.java.getDeclaredMethod("handle", HttpExchange::class.java).apply { isAccessible = true }
            val again = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            again.createContext("/") { handle.invoke(server, it) }
            again.start()
            http.set(server, again)
        }
    }
}
