package com.valberix.project.start

import android.content.Intent
import com.google.gson.JsonObject
import com.valberix.project.AppDriver
import com.valberix.project.Backend
import com.valberix.project.profile.UserPreference
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.activities.SplashActivity
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import stubserver.StubServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The start-up tests' stage: the stand-in server's data as its operator would set it (put back
 * after each test), and the server switched off and on.
 */
internal object Stage {
    private var saved: JsonObject? = null

    fun setUp() {
        Backend.server
        AppDriver.registerServices()
        if (saved == null) saved = AppDriver.catalog.deepCopy()
    }

    fun tearDown() {
        AppDriver.closeAll()
        saved!!.entrySet().forEach { AppDriver.catalog.add(it.key, it.value.deepCopy()) }
    }

    /**
     * The main screen as the app opens it, from the splash (no ad, no new version on the server
     * unless [update]) for a user who has seen the guide, with [intent] when a link opens the app.
     */
    fun main(intent: Intent? = null, update: Boolean = false): MainActivity {
        UserPreference.getInstance().markNew()
        AppDriver.catalog.add("splash", JsonObject())
        if (!update) AppDriver.catalog.getAsJsonObject("version").addProperty("ver", "1.0.6")
        return AppDriver.follow(AppDriver.start(SplashActivity::class.java, intent)) as MainActivity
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
