/*
 * Runs the app as a first process and then a later one under Robolectric against the local
 * backend. It checks which screens open and that the guest user and its settings persist.
 */
package com.talrezo

import android.widget.Button
import com.parse.ParseUser
import com.talrezo.talrezo.R
import com.talrezo.view.about.IntroActivity
import com.talrezo.view.main.MainActivity
import com.talrezo.view.splash.SplashActivity
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Clears the static Picasso, Parse and Timber state so the next test starts like a new
     * process.
     */
    @After
    fun endProcess() = Host.endProcess()

    @Test
    fun launcherOfTheManifestShowsTheSplashLayout() {
        val splash = Host.launch()

        assertTrue(splash is SplashActivity)
        assertEquals(listOf(RuntimeEnvironment.getApplication().getString(R.string.app_name)), Host.screen(splash))
    }

    @Test
    fun firstRunGoesThroughTheIntroAndALaterRunStraightToTheMainScreen() {
        val splash = Host.launch()
        assertTrue(Host.runUntil(10) { splash.isFinishing })
        val intro = Host.next()
        assertTrue(intro is IntroActivity)

        val guest = Server.user(Host.awaitUser().objectId)
        // The guest signed up on first start is named WM plus digits, e.g. WM123, with Type GUEST.
        assertTrue(guest.getString("username").matches(Regex("WM\\d+")))
        assertEquals("GUEST", guest.getString("Type"))

        intro.findViewById<Button>(R.id.button_start).performClick()
        val main = Host.next()
        assertTrue(main is MainActivity)
        assertTrue(Host.screen(main).containsAll(listOf("Products", "Alerts")))

        // This is changed only on the server, so the later run can show it only by fetching the
        // user anew.
        Server.update("_User", guest.getString("objectId"), "productList" to JSONArray(listOf("followed")))
        Host.restartProcess()
        val later = Host.launch()
        assertTrue(Host.runUntil(10) { later.isFinishing })

        assertTrue(Host.next() is MainActivity)
        // The later process keeps the saved user instead of signing up another.
        assertEquals(guest.getString("objectId"), ParseUser.getCurrentUser().objectId)
        assertTrue(Host.runUntil { TalrezoApp.dataRepo.appSettings.productList == listOf("followed") })
    }
}
