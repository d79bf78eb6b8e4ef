package com.valberix.project.member

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.sj.arch.app.EventBusManager
import com.sj.arch.redux.ResponseAction
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelpay.PayResp
import com.valberix.project.AppDriver
import com.valberix.project.Backend
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.OrderBean
import com.valberix.project.backend.beans.OrderStatusBean
import com.valberix.project.backend.source.OrderDataSource
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.UserPreference
import com.valberix.project.router.DialogManager
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.activities.SplashActivity
import com.valberix.project.wxapi.WXPayEntryActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.Payments
import stubserver.State
import java.util.LinkedList

/**
 * The member tests' stage: what earlier tests in this JVM leave behind (bus, dialog queue, tap
 * throttle, session, started activities) cleared around each test, the app started as after the
 * splash, and the parts the hosts that are not here would play (WeChat's pay result).
 */
internal object MemberStage {
    private val started = mutableListOf<ActivityController<*>>()
    private var version: String? = null

    private val catalog: JsonObject by lazy {
        val c = field(Backend.server.state(), "catalog", State::class.java)
        field(c, "root", c.javaClass) as JsonObject
    }

    fun setUp() {
        Backend.server
        AppDriver.registerServices()
        UserPreference.getInstance().markNew()
        UserManager.getInstance().logout()
        // no newer version: its dialog would hold the login dialog back in the queue
        version = catalog.getAsJsonObject("version").get("ver").asString
        catalog.getAsJsonObject("version").addProperty("ver", "1.0.6")
        reset()
    }

    fun tearDown() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        catalog.getAsJsonObject("version").addProperty("ver", version)
        reset()
    }

    private fun reset() {
        com.valberix.project.ux.extensions.last = 0L
        val dialogs = DialogManager.getInstance()
        (field(dialogs, "dialogQueue") as LinkedList<*>).clear()
        DialogManager::class.java.getDeclaredField("mDialogShown").apply { isAccessible = true }.setBoolean(dialogs, false)
        val bus = EventBusManager.instance.eventBus
        (field(bus, "typesBySubscriber") as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
        bus.removeAllStickyEvents()
    }

    private fun field(o: Any, name: String, type: Class<*> = o.javaClass): Any =
        type.getDeclaredField(name).apply { isAccessible = true }.get(o)!!

    private fun <T : Activity> start(type: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { started.add(it) }.setup().get()

    /** The app from its splash to the main screen, as a user who has seen the guide starts it. */
    fun main(): MainActivity {
        var a: Activity = start(SplashActivity::class.java)
        while (a !is MainActivity) {
            val from = a
            val intent = AppDriver.await("an activity started by $from") { shadowOf(from).nextStartedActivity }
            @Suppress("UNCHECKED_CAST")
            a = start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        }
        return a
    }

    /** The view of the [nth] row of [layout] in [list], scrolled to and laid out. */
    fun row(list: RecyclerView, layout: Int, nth: Int = 0): View = AppDriver.await("row $nth of $layout") {
        val adapter = list.adapter!!
        (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == layout }.getOrNull(nth)?.let {
            list.scrollToPosition(it)
            list.findViewHolderForAdapterPosition(it)?.itemView
        }
    }

    fun rows(list: RecyclerView, layout: Int): List<View> {
        val adapter = list.adapter!!
        return (0 until (0 until adapter.itemCount).count { adapter.getItemViewType(it) == layout }).map { row(list, layout, it) }
    }

    fun rowTexts(list: RecyclerView, layout: Int) = rows(list, layout).map { AppDriver.texts(it) }

    /** Taps the first view that shows [text] (or the nearest parent that takes taps). */
    fun tap(view: View, text: String) {
        var v: View = find(view, text) ?: error("no \"$text\" in ${AppDriver.texts(view)}")
        while (!v.hasOnClickListeners()) v = v.parent as View
        AppDriver.click(v)
    }

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** A pull on [layout]: what the gesture calls once it is pulled far enough. */
    fun pull(layout: SwipeRefreshLayout) {
        (field(layout, "mListener", SwipeRefreshLayout::class.java) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Lets answers on their way arrive (the app's requests run on other threads). */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            AppDriver.run(50)
            Thread.sleep(50)
        }
    }

    /** The user's orders with [status] (1 unpaid, 2 paid) as the server keeps them. */
    fun orders(uid: Long, status: Int): List<OrderBean> = runBlocking {
        @Suppress("UNCHECKED_CAST")
        ((OrderDataSource().fetchOrderList(uid, status) as ResponseAction.Success).data as Flavor.Collection<OrderBean>).list
    }

    /** A user of [phone] who has bought [skuIds], paid. */
    fun member(phone: String, vararg skuIds: Long): Long {
        val user = AppDriver.logIn(phone)
        val order = runBlocking { OrderDataSource().submitOrder(user.id, skuIds.toList()) } as ResponseAction.Success
        Payments.markPaid(Backend.server.state(), (order.data as OrderStatusBean).orderCode)
        return user.id
    }

    /** WeChat's part: it hands the app the result of a payment, as its app would. */
    fun weChatPaid(errCode: Int) {
        val app = RuntimeEnvironment.getApplication()
        val bundle = Bundle()
        PayResp().apply { this.errCode = errCode }.toBundle(bundle)
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            this.bundle = bundle
        })
        start(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity)
    }
}
