package com.valberix.project

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The stand-in server, started once per test JVM on the port of the app's own setting.
 */
object Backend {
    val server: StubServer by lazy {
        val url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
        StubServer.start(Uri.parse(url).port)
    }
}
