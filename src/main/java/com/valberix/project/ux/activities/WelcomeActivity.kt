/*
 * Shows a swipeable guide pager in immersive mode with a light status bar and reveals the entry
 * button only while page index 2 is selected. Tapping that button calls UserPreference.markNew()
 * before starting the main screen, so the preference is recorded before navigation.
 */
package com.valberix.project.ux.activities

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.sj.arch.app.ActivityBase
import com.sj.arch.app.enableImmersiveMode
import com.sj.arch.app.setLightStatusBar
import com.valberix.project.R
import com.valberix.project.profile.UserPreference
import com.valberix.project.router.startMainActivity
import com.valberix.project.ux.adapters.GuidPageAdapter
import com.valberix.project.ux.extensions.throttleClick
import kotlinx.android.synthetic.main.activity_welcome.*

class WelcomeActivity : ActivityBase() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_welcome
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableImmersiveMode(this)
        setLightStatusBar(this, true)
        vpSplash.adapter = GuidPageAdapter()

        vpSplash.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Visibility is reset on every selection, so swiping back from index 2 hides the
                // button again with GONE and frees its layout space.
                if (position == 2) {
                    btExperience.visibility = View.VISIBLE
                } else {
                    btExperience.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        btExperience.throttleClick {
            UserPreference.getInstance().markNew()
            startMainActivity(this)
        }
    }

}
