/*
 * Robolectric tests of the app's first start, each driven from SplashActivity or WelcomeActivity
 * through AppDriver. Results are checked against the activities Robolectric records as started and
 * the preferences the app keeps. Before each test, Stage.setUp takes a copy of the server catalog
 * once. After each test, Stage.tearDown calls AppDriver.closeAll and puts that copy back, so a
 * test may change the catalog, as one test here does with its "splash" entry, without affecting
 * the next. Robolectric's nextStartedActivity hands out each recorded start only once, so null
 * after a start has been read means nothing more was started.
 */
package com.valberix.project.start

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.R
import com.valberix.project.backend.CourseSettingResponse
import com.valberix.project.backend.beans.MetaBean
import com.valberix.project.backend.beans.ScreenBean
import com.valberix.project.profile.UserConfig
import com.valberix.project.profile.UserPreference
import com.valberix.project.ux.activities.AdvertiseActivity
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.activities.SplashActivity
import com.valberix.project.ux.activities.WelcomeActivity
import com.valberix.project.ux.dialogs.AgreementDialog
import com.valberix.project.ux.dialogs.WebDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1–J4: the agreement, the start-up configuration, the ad screen and the welcome guide. */
@RunWith(RobolectricTestRunner::class)
class FirstStartTest {

    @Before
    fun setUp() = Stage.setUp()

    @After
    fun tearDown() = Stage.tearDown()

    @Test
    fun decliningTheAgreementClosesTheAppAndItsLinksOpenTheTwoPages() {
        // No user flag is set first, so the agreement dialog is expected on the splash; the check
        // at the end of this test shows the user is still counted as new.
        val splash = AppDriver.start(SplashActivity::class.java)
        val agreement = splash.fragment<AgreementDialog>()
        val content = agreement.requireView().findViewById<TextView>(R.id.tvContent)
        val text = content.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Maps each clickable span to the text it covers. The check fixes both link texts and
        // their order, and the URL list below relies on that order.
        assertEquals(listOf("《用户注册与服务协议》", "《隐私政策》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })

        val pages = links.map { link ->
            link.onClick(content)
            // Takes the last WebDialog that is still resumed and dismisses it before the next link
            // is clicked, so each URL comes from the page that link opened and not from one left
            // over.
            AppDriver.await("the page of $link") { AppDriver.allFragments(splash.supportFragmentManager.fragments).filterIsInstance<WebDialog>().lastOrNull { it.isResumed } }
                .also { it.dismiss() }.getUrl()
        }
        assertEquals(listOf("https://h5.edu-portal.example/serviceSkl", "https://h5.edu-portal.example/privacySkl"), pages)

        // Declining must finish the splash without starting any other screen and must leave the
        // user marked as new.
        click(agreement.requireView().findViewById(R.id.tvCancel))
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(UserPreference.getInstance().isNewUser())
    }

    @Test
    fun withoutAnAdTheConfigurationIsKeptAndTheMainScreenOpens() {
        // An empty splash entry means the server offers no ad, so the splash is expected to go
        // straight to MainActivity.
        AppDriver.catalog.add("splash", JsonObject())
        UserPreference.getInstance().markNew()
        // Both are reset to empty beans, so the 12 grades and three subject names checked below
        // can only have come from the start-up requests.
        UserConfig.getInstance().initMetaData(MetaBean())
        UserConfig.getInstance().initCourseSetting(CourseSettingResponse())

        val main = AppDriver.follow(AppDriver.start(SplashActivity::class.java))
        assertTrue(main is MainActivity)
        assertEquals(12, UserConfig.getInstance().metaData.grade.size)
        assertEquals(listOf("语文", "数学", "英语"), UserConfig.getInstance().getCourseSetting().memberSubsIcos!!.map { it.name })
        // Mode 0 is Context.MODE_PRIVATE. The kept JSON strings must hold a grade name and a
        // subject icon file, which shows both answers were written out and not only held in
        // memory.
        val kept = RuntimeEnvironment.getApplication().getSharedPreferences("SKL_EDUCATION", 0)
        assertTrue(kept.getString("metaData", "")!!.contains("初一"))
        assertTrue(kept.getString("courseSetting", "")!!.contains("subject-4-on.png"))
    }

    @Test
    fun whenTheServerCannotBeReachedTheMainScreenOpensFromWhatWasKept() {
        UserPreference.getInstance().markNew()
        val first = AppDriver.start(SplashActivity::class.java)
        // Waiting until the ad screen is started shows the first start got its configuration. The
        // in-memory metadata is then wiped, so the grade name checked at the end can only come
        // from what was kept.
        AppDriver.await("the ad screen") { shadowOf(first).nextStartedActivity }
        UserConfig.getInstance().initMetaData(MetaBean())

        Stage.offline {
            val splash = AppDriver.start(SplashActivity::class.java)
            // With the server refusing connections the splash must still move on, and straight to
            // MainActivity rather than to the ad screen.
            val next = AppDriver.await("the main screen") { shadowOf(splash).nextStartedActivity }
            assertEquals(MainActivity::class.java.name, next.component!!.className)
        }
        assertEquals("初一", UserConfig.getInstance().getGrade(7)!!.name)
    }

    @Test
    fun theAdCountsDownItsSecondsThenOpensTheMainScreen() {
        UserPreference.getInstance().markNew()
        val ad = AppDriver.follow(AppDriver.start(SplashActivity::class.java))
        assertTrue(ad is AdvertiseActivity)
        val skip = ad.findViewById<TextView>(R.id.tvSkip)
        // Worked numbers: the label starts at 3 seconds and shows 2 after 1000 ms. A further 2100
        // ms brings the total to 3100 ms, 100 ms past the 3 seconds, so the main screen has been
        // started and the ad is finishing.
        assertEquals("3S 跳过", skip.text.toString())
        AppDriver.run(1000)
        assertEquals("2S 跳过", skip.text.toString())
        assertNull(shadowOf(ad).nextStartedActivity)
        AppDriver.run(2100)
        assertEquals(MainActivity::class.java.name, shadowOf(ad).nextStartedActivity.component!!.className)
        assertTrue(ad.isFinishing)
    }

    @Test
    fun skippingTheAdOpensTheMainScreenOnceAndAnAdWithoutPictureIsPassedOver() {
        UserPreference.getInstance().markNew()
        val ad = AppDriver.follow(AppDriver.start(SplashActivity::class.java))
        click(ad.findViewById(R.id.tvSkip))
        assertEquals(MainActivity::class.java.name, shadowOf(ad).nextStartedActivity.component!!.className)
        // Running 4000 ms, longer than the whole countdown, and then finding no further start
        // shows the countdown does not open the main screen a second time after a skip.
        AppDriver.run(4000)
        assertNull(shadowOf(ad).nextStartedActivity)

        // The ad here has an empty first field. Given it in the bundle, the activity is expected
        // to go on to MainActivity at once.
        val noPicture = Intent(RuntimeEnvironment.getApplication(), AdvertiseActivity::class.java)
            .putExtra("activity_bundle", Bundle().apply { putParcelable("screen", ScreenBean("", "https://h5.edu-portal.example/a", 5)) })
        val passed = AppDriver.start(AdvertiseActivity::class.java, noPicture)
        assertEquals(MainActivity::class.java.name, shadowOf(passed).nextStartedActivity.component!!.className)
    }

    @Test
    fun theGuideShowsItsButtonOnItsLastPageOnly() {
        val welcome = AppDriver.start(WelcomeActivity::class.java)
        val pager = welcome.findViewById<ViewPager>(R.id.vpSplash)
        val button = welcome.findViewById<View>(R.id.btExperience)
        assertEquals(3, pager.adapter!!.count)
        // Visits pages 0, 1, 2 and back to 1, letting pending work run after each change. The
        // button must appear only on the last of the 3 pages and hide again once that page is
        // left.
        val shown = listOf(0, 1, 2, 1).map { pager.currentItem = it; AppDriver.run(); button.visibility }
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.GONE), shown)

        pager.currentItem = 2
        // The last page's button clears the new-user flag and opens MainActivity.
        click(button)
        assertFalse(UserPreference.getInstance().isNewUser())
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }
}
