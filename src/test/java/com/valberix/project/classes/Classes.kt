package com.valberix.project.classes

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.sj.arch.app.EventBusManager
import com.sj.arch.redux.ResponseAction
import com.sj.arch.redux.createSharedStore
import com.valberix.project.AppDriver
import com.valberix.project.Backend
import com.valberix.project.R
import com.valberix.project.backend.beans.OrderStatusBean
import com.valberix.project.backend.source.OrderDataSource
import com.valberix.project.profile.UserPreference
import com.valberix.project.router.DialogManager
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.activities.SplashActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.Payments
import stubserver.State
import java.util.LinkedList

/**
 * The stage of the class tests: the process-wide state that an earlier test leaves (shared store,
 * event bus, dialog queue, tap throttle) cleared, the app started from its splash, courses bought
 * through the app's own order call, and the server's catalogue changed for a test and put back.
 */
internal object Classes {
    private val started = mutableListOf<ActivityController<*>>()
    private val catalog by lazy { field(Backend.server.state(), "catalog", State::class.java) }
    private val root get() = field(catalog, "root") as JsonObject
    /** The catalogue objects a test changed, each with its copy from before. */
    private val changed = mutableMapOf<JsonObject, JsonObject>()

    private fun <T : JsonObject> changing(o: T): T = o.also { changed.getOrPut(it) { it.deepCopy() } }

    fun setUp() {
        Backend.server
        AppDriver.registerServices()
        reset()
    }

    fun tearDown() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        changed.forEach { (o, before) -> o.keySet().toList().forEach(o::remove); before.entrySet().forEach { o.add(it.key, it.value) } }
        changed.clear()
        reset()
    }

    private fun reset() {
        com.valberix.project.ux.extensions.last = 0L
        createSharedStore().removeAllState()
        (field(DialogManager.getInstance(), "dialogQueue") as LinkedList<*>).clear()
        DialogManager::class.java.getDeclaredField("mDialogShown").apply { isAccessible = true }.setBoolean(DialogManager.getInstance(), false)
        val bus = EventBusManager.instance.eventBus
        (field(bus, "typesBySubscriber") as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
        bus.removeAllStickyEvents()
    }

    private fun field(o: Any, name: String, type: Class<*> = o.javaClass): Any =
        type.getDeclaredField(name).apply { isAccessible = true }.get(o)

    /** The main screen as the app opens it from the splash, for a user who has seen the guide (no ad, no update). */
    fun main(): MainActivity {
        UserPreference.getInstance().markNew()
        changing(root.getAsJsonObject("splash")).let { ad -> ad.keySet().toList().forEach(ad::remove) }
        changing(root.getAsJsonObject("version")).addProperty("ver", "1.0.6")
        val splash = start(SplashActivity::class.java, null)
        val intent = AppDriver.await("the main screen") { shadowOf(splash).nextStartedActivity }
        return start(MainActivity::class.java, intent)
    }

    private fun <T : Activity> start(type: Class<T>, intent: android.content.Intent?): T =
        Robolectric.buildActivity(type, intent).also { started.add(it) }.setup().get()

    /** Buys [skus] for the user as one order; a paid order is marked paid as the payment provider would. */
    fun buy(uid: Long, vararg skus: Long) = runBlocking {
        if (skus.isEmpty()) return@runBlocking
        val order = (OrderDataSource().submitOrder(uid, skus.toList()) as ResponseAction.Success).data as OrderStatusBean
        if (order.payStatus != 2) Payments.markPaid(Backend.server.state(), order.orderCode)
    }

    /** The server's own course [id], to be changed for one test. */
    fun sku(id: Long): JsonObject = changing((field(catalog, "courses") as Map<*, *>)[id] as JsonObject)

    fun lesson(sku: Long, id: Long): JsonObject = sku(sku).getAsJsonArray("lessons").map { it.asJsonObject }.first { it["lessonId"].asLong == id }

    fun tab(main: MainActivity, index: Int) =
        AppDriver.click((main.findViewById<BottomNavigationView>(R.id.nvBottomMenu).getChildAt(0) as ViewGroup).getChildAt(index))

    /** The list's rows, each as the texts it shows, once it holds more than [min] rows. */
    fun rows(rv: RecyclerView, min: Int = 0): List<List<String>> {
        AppDriver.await("rows") { rv.adapter!!.itemCount.takeIf { it > min } }
        return (0 until rv.adapter!!.itemCount).mapNotNull { row(rv, it)?.let(AppDriver::texts) }
    }

    fun row(rv: RecyclerView, i: Int): View? {
        rv.scrollToPosition(i)
        AppDriver.run(50)
        return rv.findViewHolderForAdapterPosition(i)?.itemView
    }

    /** The view showing [text] in the list's rows, scrolled into sight. */
    fun inRows(rv: RecyclerView, text: String): View =
        AppDriver.await(text) { (0 until rv.adapter!!.itemCount).firstNotNullOfOrNull { row(rv, it)?.let { v -> find(v, text) } } }

    fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** A pull to refresh, as the layout reports it once the spinner has settled. */
    fun pull(layout: SwipeRefreshLayout) {
        (field(layout, "mListener", SwipeRefreshLayout::class.java) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
