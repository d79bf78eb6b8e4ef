/*
 * Extensions that set up an ActivityBase: they set status bar flags so content draws under a
 * transparent status bar, set the content view with optional data binding, and dispatch back
 * presses. The immersive helpers do nothing unless the activity's withImmersive returns true.
 */
package com.sj.arch.app

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.orhanobut.logger.Logger

/**
 * 沉浸式状态栏
 */
fun Activity.withImmersive() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        //清除透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}

/**
 * 是否开启状态栏沉浸模式
 */
fun ActivityBase.enableImmersiveMode(): Boolean {
    // Inside an ActivityBase extension, withImmersive() resolves to the member, so the cast to
    // Activity is needed to reach the window-flag extension.
    if (withImmersive()) {
        (this as Activity).withImmersive()
        return true
    }
    return false
}

/**
 * 白色状态栏颜色
 * 状态栏字体（图标）颜色，黑色或者白色
 */
fun ActivityBase.setLightStatusBar(isLightStatusBar: Boolean) {
    if (withImmersive()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLightStatusBar) {
            //白色状态栏
            window.statusBarColor = Color.TRANSPARENT
            // Assigning systemUiVisibility replaces all earlier flags. The light status bar flag
            // gives dark icons on the transparent bar.
            window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            //解决状态栏图标和文字颜色
            window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }
}

/**
 * Without a JVM name, this would clash with the static method compiled from the extension that has
 * the same name and parameter.
 */
@JvmName("enableImmersiveModeOf")
fun enableImmersiveMode(activity: ActivityBase) = activity.enableImmersiveMode()

@JvmName("setLightStatusBarOf")
fun setLightStatusBar(activity: ActivityBase, isLightStatusBar: Boolean) = activity.setLightStatusBar(isLightStatusBar)

fun ActivityBase.initBaseUI(resId: Int) {
    try {
        //初始化DataBinding
        viewDataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, resId)
    } catch (e: Exception) {
        // On failure, viewDataBinding is not assigned and the plain layout is set instead.
        Logger.e(String.format("%s", e))
        //兼容没有布局的情况
        setContentView(resId)
    }
}

inline fun <reified T : ViewDataBinding> ActivityBase.getDataBinding(): T? {
    // Returns null when no binding was set or when it is another binding type.
    return viewDataBinding as? T
}

fun ActivityBase.dispatchBackPressEvent() {
    onBackPressEvent()
}
