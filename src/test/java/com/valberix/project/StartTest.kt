/*
 * Walks a first start from the splash screen to the home tab, taking each screen the app asks for
 * in turn: the agreement dialog, the ad, the welcome screen and the main screen.
 */
package com.valberix.project

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.follow
import com.valberix.project.AppDriver.fragment
import com.valberix.project.profile.UserConfig
import com.valberix.project.ux.activities.AdvertiseActivity
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.activities.SplashActivity
import com.valberix.project.ux.activities.WelcomeActivity
import com.valberix.project.ux.dialogs.AgreementDialog
import com.valberix.project.ux.fragments.HomeFragment
import com.valberix.project.ux.fragments.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        // The server must be running and the music service bindable before the splash starts,
        // because Robolectric binds that service only when told.
        Backend.server
        AppDriver.registerServices()
    }

    @Test
    fun aNewUserAcceptsTheAgreementAndReachesTheHomeTab() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val agreement = splash.fragment<AgreementDialog>()
        click(agreement.requireView().findViewById<TextView>(R.id.tvConfirm))

        // the start-up configuration comes from the server, and its splash ad opens
        val ad = follow(splash)
        assertTrue(ad is AdvertiseActivity)
        // The server's start-up configuration is already stored by now, and its metadata lists 12
        // grades.
        assertEquals(12, UserConfig.getInstance().getMetaData().grade.size)

        val welcome = follow(ad)
        assertTrue(welcome is WelcomeActivity)
        click(welcome.findViewById(R.id.btExperience))

        val main = follow(welcome) as MainActivity
        main.fragment<MainFragment>()
        // HomeFragment sits under MainFragment. fragment() searches the child managers too, so it
        // finds HomeFragment once both are resumed.
        val home = main.fragment<HomeFragment>()
        // The rows load from the server after the fragment resumes, so the test waits for a
        // non-empty adapter before reading the texts.
        AppDriver.await("the home tab's rows") { home.getAdapter()?.itemCount?.takeIf { it > 0 } }
        assertTrue(AppDriver.texts(home.requireView()).contains("一年级"))
    }
}
