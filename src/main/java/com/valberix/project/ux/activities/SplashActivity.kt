/*
 * Entry screen that gates first launch behind a non-cancelable agreement dialog, then loads
 * metadata through SplashViewModel and routes onward. Returning users skip the dialog and go
 * straight to loadData. On success the metadata and course settings go into UserConfig, and an ad
 * ScreenBean, if present, opens the ad screen. Otherwise, and on failure, the main screen opens.
 */
package com.valberix.project.ux.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.sj.arch.app.ActivityBase
import com.sj.arch.app.enableImmersiveMode
import com.sj.arch.app.setLightStatusBar
import com.valberix.project.R
import com.valberix.project.profile.UserConfig
import com.valberix.project.profile.UserPreference
import com.valberix.project.router.parseIntent
import com.valberix.project.router.startMainActivity
import com.valberix.project.router.startScreenActivity
import com.valberix.project.router.startPrivacy
import com.valberix.project.router.startServiceAgree
import com.valberix.project.ux.dialogs.AgreementDialog
import com.valberix.project.vm.SplashViewModel

class SplashActivity : ActivityBase() {

    private var mViewModel: SplashViewModel? = null

    override fun getLayoutRes(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableImmersiveMode(this)
        setLightStatusBar(this, true)
        parseIntent()
        // Keyed by this activity's hashCode within its ViewModelStore, as MainActivity does for
        // LoginViewModel.
        mViewModel = ViewModelProviders.of(this).get(this.hashCode().toString(), SplashViewModel::class.java)
        if (UserPreference.getInstance().isNewUser()) {
            with(AgreementDialog()) {
                // Not cancelable by back or an outside touch, so the user has to agree or decline.
                setCancelable(false)
                mListener = object : AgreementDialog.DialogListener {
                    override fun onSureClick() {
                        loadData()
                    }

                    override fun onNegativeClick() {
                        // Declining closes the splash without loading any data.
                        finish()
                    }

                    // Position 0 opens the service agreement; any other position opens the privacy
                    // policy.
                    override fun onPrivacyClick(position: Int) {
                        if (position == 0) {
                            startServiceAgree()
                        } else {
                            startPrivacy()
                        }
                    }

                    override fun onDismiss() {}
                }
                show(supportFragmentManager)
            }
        } else {
            loadData()
        }

    }

    private fun loadData() {
        // The first lambda handles success and the second failure; the success value may be null,
        // in which case null meta and course settings are passed on.
        mViewModel?.fetchMetaData({
            UserConfig.getInstance().initMetaData(it?.meta)
            UserConfig.getInstance().initCourseSetting(it?.courseSetting)
            val parameters = Bundle()
            val screenBean = it?.screen?.screen
            if (null != screenBean) {
                // Stored under the "screen" key, the same key AdvertiseActivity reads its
                // ScreenBean from.
                parameters.putParcelable("screen", screenBean)
                startScreenActivity(parameters)
            } else {
                startMainActivity(this)
            }
        }, {
            // On failure initMetaData runs with no argument, no ad is shown, and the main screen
            // opens.
            UserConfig.getInstance().initMetaData()
            startMainActivity(this)
        })
    }

    /**
     * Back on the splash ends the activity outright instead of returning anywhere.
     */
    override fun onBackPressEvent() {
        super.onBackPressEvent()
        finish()
    }
}
