/*
 * Moves between screens by starting activities, optionally passing a Bundle under KEY_BUNDLE and
 * finishing the caller, and hands an intent's data URI to parseScheme. startMainActivity sends new
 * users to the welcome screen instead of the main one.
 */
package com.valberix.project.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.sj.arch.app.ActivityBase
import com.valberix.project.profile.UserPreference
import com.valberix.project.ux.activities.AdvertiseActivity
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.activities.WelcomeActivity

const val KEY_BUNDLE = "activity_bundle"
fun startMainActivity(activity: ActivityBase) = activity.run {
    if (UserPreference.instance.isNewUser()) {
        startWelcomeActivity()
    } else {
        startActivity(MainActivity::class.java, true)
    }
}

fun ActivityBase.startWelcomeActivity() {
    startActivity(WelcomeActivity::class.java, true)
}

fun ActivityBase.startScreenActivity(argument: Bundle? = null) {
    startActivity(AdvertiseActivity::class.java, true, argument)
}

fun ActivityBase.parseIntent() {
    val uri = intent?.data
    if (uri != null) {
        parseScheme(uri)
    }
}

fun <T : Activity> ActivityBase.startActivity(
    mClass: Class<T>,
    finishSelf: Boolean,
    argument: Bundle? = null
) {
    Intent(this, mClass).run {
        // A null argument leaves the intent without extras.
        argument?.let { putExtra(KEY_BUNDLE, it) }
        startActivity(this)
    }
    // finish runs after startActivity, so the next screen is requested before this one closes.
    if (finishSelf) {
        finish()
    }
}
