package com.valberix.project.account

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.EventBusManager
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.Backend
import com.valberix.project.R
import com.valberix.project.profile.UserPreference
import com.valberix.project.router.DialogManager
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.activities.SplashActivity
import com.valberix.project.ux.dialogs.VersionUpdateDialog
import com.valberix.project.ux.fragments.ProfileFragment
import com.valberix.project.ux.fragments.SettingFragment
import com.valberix.project.wxapi.WXEntryActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.LinkedList

/**
 * The account tests' stage: the main screen as the app opens it, taps by the text a user reads,
 * and WeChat's part (the app that is not here). [reset] clears what earlier tests in this JVM
 * leave behind: the dialog queue, the tap throttle, event-bus subscribers and open activities.
 */
internal object Account {
    private val started = mutableListOf<ActivityController<*>>()

    fun reset() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        com.valberix.project.ux.extensions.last = 0L
        fun field(name: String) = DialogManager::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field("dialogQueue").get(DialogManager.getInstance()) as LinkedList<*>).clear()
        field("mDialogShown").setBoolean(DialogManager.getInstance(), false)
        val bus = EventBusManager.instance.eventBus
        val subscribers = bus.javaClass.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>
        subscribers.keys.toList().forEach { bus.unregister(it) }
        bus.removeAllStickyEvents()
    }

    /** Splash, then the screens it asks for, up to the main screen; the new-version dialog is closed. */
    fun main(): MainActivity {
        Backend.server
        AppDriver.registerServices()
        UserPreference.getInstance().markNew()
        var screen: Activity = start(SplashActivity::class.java, null)
        while (screen !is MainActivity) {
            val intent = AppDriver.await("the screen after ${screen.javaClass.simpleName}") { shadowOf(screen).nextStartedActivity }
            @Suppress("UNCHECKED_CAST")
            screen = start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        }
        // the dialogs wait for the update check; a new version's dialog is closed as a user would
        val polling = DialogManager::class.java.getDeclaredField("pendingStatus").apply { isAccessible = true }
        AppDriver.await("the update check") { polling.getInt(DialogManager.getInstance()) == 0 }
        AppDriver.run(100)
        AppDriver.allFragments(screen.supportFragmentManager.fragments).filterIsInstance<VersionUpdateDialog>().forEach {
            click(it.requireView().findViewById(R.id.iv_close)!!)
        }
        return screen
    }

    private fun <T : Activity> start(type: Class<T>, intent: android.content.Intent?): T =
        Robolectric.buildActivity(type, intent).also { started.add(it) }.setup().get()

    fun profile(main: MainActivity): ProfileFragment {
        click(main.findViewById(R.id.item_user_center)!!)
        return main.fragment()
    }

    fun settings(main: MainActivity): View {
        tap(profile(main).requireView(), "设置")
        return main.fragment<SettingFragment>().requireView()
    }

    /** The view showing [text], scrolling the lists until it shows. */
    fun shown(root: View, text: String): TextView =
        AppDriver.await("'$text'") { find(root, text) ?: run { scroll(root); null } }

    /** Taps the row or button that shows [text]. */
    fun tap(root: View, text: String) {
        var view: View = shown(root, text)
        while (!view.hasOnClickListeners()) view = view.parent as View
        click(view)
    }

    fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id)!!.setText(text)

    private fun find(view: View, text: String): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    fun scroll(view: View) {
        if (view is RecyclerView) view.scrollBy(0, 300)
        else if (view is ViewGroup) (0 until view.childCount).forEach { scroll(view.getChildAt(it)) }
    }

    /** WeChat is on the device (a host that is not here: only its package is known). */
    fun weChatInstalled() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature("00"))
        })
    }

    /** The state of the login request the SDK sent to WeChat. */
    fun weChatLoginState(): String {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val sent = app.nextStartedActivity ?: error("no request was sent to WeChat")
            sent.getStringExtra("_wxapi_sendauth_req_state")?.let { return it }
        }
    }

    /** WeChat answers a login request as it would: through the app's WXEntryActivity. */
    fun weChatAnswers(code: String, state: String, errCode: Int = BaseResp.ErrCode.ERR_OK) {
        val app = RuntimeEnvironment.getApplication()
        val bundle = Bundle()
        SendAuth.Resp().also { it.code = code; it.state = state; it.errCode = errCode }.toBundle(bundle)
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(app, MMessageActV2.Args().also {
            it.targetPkgName = app.packageName
            it.targetClassName = WXEntryActivity::class.java.name
            it.bundle = bundle
        })
        start(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity)
        AppDriver.run()
    }
}
