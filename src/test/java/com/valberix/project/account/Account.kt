package com.valberix.project.account

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.Backend
import com.valberix.project.R
import com.valberix.project.profile.UserPreference
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.fragments.ProfileFragment
import com.valberix.project.ux.fragments.SettingFragment
import com.valberix.project.wxapi.WXEntryActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The account tests' stage: the main screen as the app opens it, taps by the text a user reads
 * (scrolling the lists until it shows), and WeChat's part (the app that is not here).
 */
internal object Account {

    /** Splash, then the screens it asks for, up to the main screen; the new-version dialog is closed. */
    fun main(): MainActivity {
        Backend.server
        AppDriver.registerServices()
        UserPreference.getInstance().markNew()
        return AppDriver.startApp(closeUpdate = true)
    }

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
        AppDriver.await("'$text'") { AppDriver.find(root, text) ?: run { scroll(root); null } }

    /** Taps the row or button that shows [text]. */
    fun tap(root: View, text: String) = AppDriver.tap(root, text) { scroll(root) }

    fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id)!!.setText(text)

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
        AppDriver.weChatAnswers(SendAuth.Resp().also { it.code = code; it.state = state; it.errCode = errCode }, WXEntryActivity::class.java)
        AppDriver.run()
    }
}
