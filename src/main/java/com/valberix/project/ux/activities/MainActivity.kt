/*
 * Hosts the app's fragment stack and acts as the ActivityHost, owning one music manager, one
 * WeChat manager and a lazily built login controller. onCreate runs in order: registration and
 * lifecycle observers, immersive layout, fragment setup rooted at MainFragment, then a runtime
 * permission request. Back presses go first to the top fragment, then pop the stack, and on the
 * root they need a second press within two seconds to exit. Whenever the active fragment changes,
 * the status bar style and theme strip follow it and the keyboard is hidden.
 */
package com.valberix.project.ux.activities

import android.Manifest
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.sj.arch.app.ActivityBase
import com.sj.arch.app.EventBusManager
import com.sj.arch.app.enableImmersiveMode
import com.sj.arch.app.setLightStatusBar
import com.sj.arch.app.unregisterEventBus
import com.sj.arch.app.fragmentation.FragmentAnimation
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.FragmentStackHelper
import com.sj.arch.redux.IStore
import com.sj.arch.redux.createSharedStore
import com.valberix.project.R
import com.valberix.project.media.music.IMusicManager
import com.valberix.project.media.music.MusicManager
import com.valberix.project.profile.authorization.ILoginController
import com.valberix.project.profile.authorization.LoginController
import com.valberix.project.router.DialogManager
import com.valberix.project.updates.UpdateStrategy
import com.valberix.project.utils.KeyboardUtils
import com.valberix.project.ux.fragments.MainFragment
import com.valberix.project.ux.fragments.SchedulesFragment
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.LoginViewModel
import com.valberix.project.wxapi.IWeChatManager
import com.valberix.project.wxapi.WXManager
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class MainActivity : ActivityBase(), ActivityHost, EasyPermissions.PermissionCallbacks {

    override fun getLayoutRes(): Int = R.layout.activity_main

    /**
     * Elapsed-realtime stamp of the last unconfirmed back press at the root; it is 0 until then
     * and is read by doubleBackToExitPressedOnce.
     */
    private var time: Long = 0

    private val mState_REQUEST_PERMISSION_CODE = 3

    private val mMusicManager: IMusicManager = MusicManager()
    /**
     * Null until safeLoginController first builds it; every read in this class goes through that
     * method.
     */
    private var mILoginController: ILoginController? = null
    private val mWXManager: WXManager = WXManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        enableImmersiveMode(this)
        fitSystemWindows()
        initFragmentation()
        checkPermission()
    }

    /**
     * Lets the top fragment consume back first; if the top is not a FragmentBase, or there is
     * none, the press goes no further here.
     */
    override fun onBackPressEvent() {
        super.onBackPressEvent()
        val topFragment = FragmentStackHelper.getTopFragment(supportFragmentManager)
        if (topFragment is FragmentBase) {
            if (topFragment.onInterceptBackPressEvent()) {
                return
            }
        } else {
            return
        }
        // More than one entry means something sits above the root MainFragment, so the top is
        // popped; with only the root left, back switches to the double-press exit.
        if (supportFragmentManager.backStackEntryCount > 1) {
            fragmentDelegate?.finish(supportFragmentManager, topFragment)
        } else {
            doubleBackToExitPressedOnce()
        }
    }

    /**
     * Permanently denied permissions can only be granted in system settings, so the settings
     * dialog is shown; otherwise the request is repeated, and it keeps being asked until granted
     * or permanently denied.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).setTitle("权限请求").setRationale("您已禁止尚课铃App获取相关权限,请到设置里允许权限，以便更好使用App").setNegativeButton("取消").setPositiveButton("去设置").build().show()
        } else {
            checkPermission()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * EasyPermissions calls this annotated method again once every permission for request code 3
     * is granted; the hasPermissions check turns that second call into a no-op.
     */
    @AfterPermissionGranted(3)
    private fun requestPermission() {
        val perms = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            EasyPermissions.requestPermissions(this, "App需要您授予以下权限:\n\n1.读写设备上的存储内容\n\n2.摄像头\n\n3.麦克风", mState_REQUEST_PERMISSION_CODE, *perms)
        }
    }

    /**
     * Routed through safeLoginController so callers get the same instance that init registers as a
     * lifecycle observer.
     */
    override val loginController: ILoginController get() = safeLoginController()

    override val musicManager: IMusicManager get() = mMusicManager

    override val weChatManager: IWeChatManager get() = mWXManager

    override fun getStore(): IStore = createSharedStore()

    private fun init() {
        DialogManager.getInstance().lock()
        val mPushAgent = PushAgent.getInstance(this)
        mPushAgent.onAppStart()
        mWXManager.register(this)
        // Observers added here follow this activity's lifecycle events from creation onward.
        with(lifecycle) {
            addObserver(safeLoginController())
            addObserver(EventBusManager.instance)
            addObserver(mMusicManager)
            addObserver(createSharedStore())
            addObserver(UpdateStrategy())
        }
    }

    private fun checkPermission() {
        requestPermission()
    }

    private fun initFragmentation() {
        buildFragmentation(container = R.id.flContent, fragmentAnimation = FragmentAnimation(R.anim.anim_fragment_h_enter, R.anim.anim_fragment_h_exit,
            R.anim.anim_fragment_h_pop_enter, R.anim.anim_fragment_h_pop_exit))
        // Receives the class name of the newly active fragment, which changeStatusColor compares
        // against known fragment classes.
        fragmentDelegate?.setActiveFragmentChangedListener { fragmentName ->
            changeStatusColor(fragmentName)
            KeyboardUtils.hideKeyboard(findViewById(R.id.flContent))
        }
        // MainFragment is the root: the first back-stack entry, which back never pops.
        fragmentDelegate?.start(supportFragmentManager, from = null, target = MainFragment())
    }

    /**
     * 按两次返回退出App
     */
    private fun doubleBackToExitPressedOnce(): Boolean {
        // Example: a first press at 10000 ms stores time and shows a toast; a second at 11500 ms
        // gives 1500 < 2000 and finishes, while one at 12500 ms just restarts the window.
        return if (SystemClock.elapsedRealtime() - time < 2000L) {
            finish()
            true
        } else {
            showToast(getString(R.string.double_click_exit))
            time = SystemClock.elapsedRealtime()
            false
        }
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    private fun fitSystemWindows() {
        findViewById<FrameLayout>(R.id.flContent).setFitsSystemWindows(withImmersive())
    }

    private fun changeStatusColor(fragmentName: String?) {
        // SchedulesFragment gets the dark-content-off status bar style over the calendar drawable;
        // every other fragment gets the light style on white.
        if (fragmentName == SchedulesFragment::class.java.name) {
            setLightStatusBar(this, false)
            findViewById<View>(R.id.vTheme).setBackgroundResource(R.drawable.shape_calendar)
        } else {
            setLightStatusBar(this, true)
            findViewById<View>(R.id.vTheme).setBackgroundResource(R.color.primaryWhite)
        }
        // When MainFragment is active its visible child matters too: a visible SchedulesFragment
        // child overrides the white style just set with the calendar style.
        if (fragmentName == MainFragment::class.java.name) {
            // Treats the last fragment in supportFragmentManager as MainFragment and scans its
            // child fragments by class name.
            supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1].childFragmentManager.fragments.forEach {
                if (it.javaClass.name == SchedulesFragment::class.java.name) {
                    if (it.isVisible) {
                        setLightStatusBar(this, false)
                        findViewById<View>(R.id.vTheme).setBackgroundResource(R.drawable.shape_calendar)
                    }
                }
            }
        }
    }

    private fun safeLoginController(): ILoginController {
        if (null == mILoginController) {
            // Keyed by this activity's hashCode within its own ViewModelStore.
            val mViewModel = ViewModelProviders.of(this).get(this.hashCode().toString(), LoginViewModel::class.java)
            mILoginController = LoginController(supportFragmentManager, mViewModel)
        }
        // The cast holds because the branch above sets the field whenever it was null.
        return mILoginController as ILoginController
    }
}
