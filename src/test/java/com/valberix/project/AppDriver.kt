package com.valberix.project

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.sj.arch.network.RequestManager
import com.sj.arch.redux.ResponseAction
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.valberix.project.backend.beans.OrderStatusBean
import com.valberix.project.backend.source.OrderDataSource
import com.valberix.project.media.music.MusicService
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.activities.SplashActivity
import com.valberix.project.ux.dialogs.VersionUpdateDialog
import com.valberix.project.wxapi.WXPayEntryActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONTokener
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import stubserver.Payments
import stubserver.State
import java.time.Duration

/**
 * Plays the host's part for the tests: runs the main looper while the app's background work
 * finishes, starts the activities the app asks for, and clicks as a user would.
 */
object AppDriver {
    private val started = mutableListOf<ActivityController<*>>()

    /** Lets the main looper and the clock run for [millis]. */
    fun run(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The string that [script] hands to the page's [function], as the page receives it. */
    fun argument(script: String, function: String): String =
        JSONTokener(script.removePrefix("javascript:window.$function(").removeSuffix(");")).nextValue() as String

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

    /** Starts [type] with [intent] as the system would; [closeAll] closes it after the test. */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { started.add(it) }.setup().get()

    /** Closes [activity] as the system would when its user leaves it. */
    fun close(activity: Activity) {
        started.filter { it.get() === activity }.forEach { it.pause().stop().destroy(); started.remove(it) }
    }

    /** Closes what [start] opened, newest first: screens left open would go on observing the process-wide store. */
    fun closeAll() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
    }

    /** Starts what [from] asked to start, as the system would. */
    fun follow(from: Activity): Activity {
        // permission requests have no component: the host answers them elsewhere
        val intent = await("an activity started by ${from.javaClass.simpleName}") {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }
        }
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /**
     * The main screen as the app opens it: the splash, then each screen it asks for. With
     * [closeUpdate], the new-version dialog (the stand-in server offers a newer version) is
     * closed as a user closes it.
     */
    fun startApp(closeUpdate: Boolean = false): MainActivity {
        var screen: Activity = start(SplashActivity::class.java)
        while (screen !is MainActivity) screen = follow(screen)
        if (closeUpdate) click(screen.fragment<VersionUpdateDialog>().requireView().findViewById(R.id.iv_close))
        return screen
    }

    /** Runs the main looper until no request of the app has been on its way for a while, as a user waits for a screen to settle. */
    fun settle() {
        val retrofit = RequestManager::class.java.getDeclaredField("mRetrofit").apply { isAccessible = true }.get(RequestManager.instance) as Retrofit?
        val dispatcher = (retrofit?.callFactory() as OkHttpClient?)?.dispatcher() ?: return run()
        var quiet = 0
        await("the app's requests") { quiet = if (dispatcher.runningCallsCount() == 0) quiet + 1 else 0; quiet >= 5 }
    }

    /** A tap after the throttle window, which counts from the clock's start; then the screen settles, as a user waits before the next tap. */
    fun click(view: View) {
        run(600)
        check(view.performClick()) { "$view has no click listener" }
        settle()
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

    /** The shown view whose text is [text], under [root]. */
    fun find(root: View, text: String): TextView? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Taps the view that shows [text], or the nearest of its parents that takes taps; [meanwhile] runs while it isn't shown yet. */
    fun tap(root: View, text: String, meanwhile: () -> Unit = {}) {
        var view: View = await("'$text'") { find(root, text) ?: run { meanwhile(); null } }
        while (!view.hasOnClickListeners()) view = view.parent as View
        click(view)
    }

    /** A pull on [layout]: what the gesture calls once it is pulled far enough. */
    fun pull(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The stand-in server's catalogue (catalog.json as loaded), for a test to change and put back. */
    val catalog: JsonObject by lazy {
        val c = State::class.java.getDeclaredField("catalog").apply { isAccessible = true }.get(Backend.server.state())
        c.javaClass.getDeclaredField("root").apply { isAccessible = true }.get(c) as JsonObject
    }

    /** Buys [skus] for the user [uid] as one order through the app's own order call; the payment provider marks it paid. */
    fun buy(uid: Long, vararg skus: Long) = runBlocking {
        if (skus.isEmpty()) return@runBlocking
        val order = (OrderDataSource().submitOrder(uid, skus.toList()) as ResponseAction.Success).data as OrderStatusBean
        if (order.payStatus != 2) Payments.markPaid(Backend.server.state(), order.orderCode)
    }

    /** WeChat's part (its app is not here): it hands [resp] to the app's [entry] activity as WeChat sends it. */
    fun <T : Activity> weChatAnswers(resp: BaseResp, entry: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        val bundle = Bundle().also { resp.toBundle(it) }
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(app, MMessageActV2.Args().also {
            it.targetPkgName = app.packageName
            it.targetClassName = entry.name
            it.bundle = bundle
        })
        return start(entry, shadowOf(app).nextStartedActivity)
    }

    /** WeChat's answer to a payment the app asked for: [errCode] 0 paid, -2 failed. */
    fun weChatPayAnswer(errCode: Int) = weChatAnswers(PayResp().also { it.errCode = errCode }, WXPayEntryActivity::class.java)

    fun allFragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }
}
