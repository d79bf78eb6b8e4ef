package com.valberix.project.classes

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.sj.arch.redux.createSharedStore
import com.valberix.project.AppDriver
import com.valberix.project.Backend
import com.valberix.project.R
import com.valberix.project.profile.UserPreference
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.activities.SplashActivity
import stubserver.State

/**
 * The stage of the class tests: the shared store that an earlier test leaves cleared, the app
 * started from its splash, and the server's catalogue changed for a test and put back.
 */
internal object Classes {
    private val catalog by lazy { field(Backend.server.state(), "catalog", State::class.java) }
    /** The catalogue objects a test changed, each with its copy from before. */
    private val changed = mutableMapOf<JsonObject, JsonObject>()

    private fun <T : JsonObject> changing(o: T): T = o.also { changed.getOrPut(it) { it.deepCopy() } }

    fun setUp() {
        Backend.server
        AppDriver.registerServices()
        createSharedStore().removeAllState()
    }

    fun tearDown() {
        AppDriver.closeAll()
        changed.forEach { (o, before) -> o.keySet().toList().forEach(o::remove); before.entrySet().forEach { o.add(it.key, it.value) } }
        changed.clear()
    }

    private fun field(o: Any, name: String, type: Class<*> = o.javaClass): Any =
        type.getDeclaredField(name).apply { isAccessible = true }.get(o)

    /** The main screen as the app opens it from the splash, for a user who has seen the guide (no ad, no update). */
    fun main(): MainActivity {
        UserPreference.getInstance().markNew()
        changing(AppDriver.catalog.getAsJsonObject("splash")).let { ad -> ad.keySet().toList().forEach(ad::remove) }
        changing(AppDriver.catalog.getAsJsonObject("version")).addProperty("ver", "1.0.6")
        return AppDriver.follow(AppDriver.start(SplashActivity::class.java)) as MainActivity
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
        AppDriver.await(text) { (0 until rv.adapter!!.itemCount).firstNotNullOfOrNull { row(rv, it)?.let { v -> AppDriver.find(v, text) } } }
}
