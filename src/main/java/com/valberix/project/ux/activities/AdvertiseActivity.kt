/*
 * Shows a full-screen ad image passed in as a ScreenBean for its configured number of seconds,
 * then opens the main screen. A CountDownTimer drives both the skip label and the hand-off.
 * Tapping skip cancels the timer before navigating, and onDestroy cancels it so it cannot fire
 * once the activity is gone.
 */
package com.valberix.project.ux.activities

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.sj.arch.app.ActivityBase
import com.sj.arch.app.enableImmersiveMode
import com.sj.arch.app.setLightStatusBar
import com.valberix.project.R
import com.valberix.project.backend.beans.ScreenBean
import com.valberix.project.media.image.FrescoLoader
import com.valberix.project.router.startMainActivity
import com.valberix.project.ux.extensions.throttleClick

class AdvertiseActivity : ActivityBase() {

    override fun getLayoutRes(): Int = R.layout.activity_advertise

    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableImmersiveMode(this)
        setLightStatusBar(this, true)
        findViewById<TextView>(R.id.tvSkip).throttleClick {
            // Cancelled before navigating so onFinish does not start the main screen a second
            // time.
            mCountDownTimer?.cancel()
            startMainActivity(this@AdvertiseActivity)
        }
        // Reads the "screen" bean from the "activity_bundle" extra; a missing bundle, a missing
        // bean or an empty image falls to the else branch and goes straight to the main screen.
        val parameters = intent.getBundleExtra("activity_bundle")
        val screenBean = parameters?.getParcelable<ScreenBean>("screen")
        if (null != screenBean && !TextUtils.isEmpty(screenBean.image)) {
            FrescoLoader.load(findViewById<SimpleDraweeView>(R.id.sdScreen), screenBean.image)
            // duration is in seconds: a duration of 5 gives a 5000 ms timer ticking every 1000 ms.
            mCountDownTimer = object : CountDownTimer(screenBean.duration * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division plus one rounds up: with 4999 ms left, 4999 / 1000 = 4, so
                    // the label shows 5S, and the count runs from 5 down to 1.
                    findViewById<TextView>(R.id.tvSkip).text = "${(millisUntilFinished / 1000) + 1}S 跳过"
                }

                override fun onFinish() {
                    startMainActivity(this@AdvertiseActivity)
                }
            }
            mCountDownTimer?.start()
        } else {
            startMainActivity(this)
        }
    }

    override fun onDestroy() {
        mCountDownTimer?.cancel()
        super.onDestroy()
    }
}
