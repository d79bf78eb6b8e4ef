package com.valberix.project

import androidx.core.content.FileProvider
import com.facebook.soloader.SoLoader
import com.sj.arch.app.EventBusManager
import com.valberix.project.backend.Api
import com.valberix.project.router.DialogManager
import java.util.LinkedList

/**
 * The app under Robolectric: the host has no native-library folder, so Fresco's SoLoader is put
 * in its test mode before the app starts. Each test starts the app anew, as a new process would:
 * the process-wide state that an earlier test in this JVM left behind is cleared first.
 */
class TestSKLApp : SKLApp() {
    override fun onCreate() {
        newProcess()
        SoLoader.setInTestMode()
        super.onCreate()
        // Api keeps the cookie store of the first test's app: a new install has no session
        Api.clearCookies()
    }

    private fun newProcess() {
        // throttleClick's last tap time outlives the test whose clock set it
        com.valberix.project.ux.extensions.last = 0L
        val dialogs = DialogManager.getInstance()
        (field(dialogs, "dialogQueue") as LinkedList<*>).clear()
        DialogManager::class.java.getDeclaredField("mDialogShown").apply { isAccessible = true }.setBoolean(dialogs, false)
        val bus = EventBusManager.instance.eventBus
        (field(bus, "typesBySubscriber") as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
        bus.removeAllStickyEvents()
        // the file provider keeps the folders of the test that first used it
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    private fun field(o: Any, name: String): Any = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
}
