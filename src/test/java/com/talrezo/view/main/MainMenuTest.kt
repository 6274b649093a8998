/*
 * Drives the main activity's options menu through its screens: settings, edit profile, manual and
 * privacy. Host launches the app, clicks through and runs the main loop until a condition holds,
 * and Server seeds and reads the backend rows. Every test starts from Host.launchToMain, and
 * menu() returns the activity that each click starts. Profile edits are checked on the server, not
 * only on screen.
 */
package com.talrezo.view.main

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import com.parse.ParseUser
import com.talrezo.Host
import com.talrezo.Server
import com.talrezo.talrezo.R
import com.talrezo.view.productdetail.CherriesInFresno
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    private lateinit var main: Activity
    private val profileFields = listOf(R.id.editText_name, R.id.editText_email, R.id.editText_phone, R.id.editText_address1,
            R.id.editText_address2, R.id.editText_city, R.id.editText_state, R.id.editText_zip)

    @After
    fun endProcess() = Host.endProcess()

    /**
     * Clicks the item through Robolectric's shadow and returns the activity it started, taken from
     * Host.next().
     */
    private fun menu(item: Int): Activity {
        shadowOf(main).clickMenuItem(item)
        return Host.next()
    }

    @Test
    fun temperatureUnitChosenInSettingsIsKeptAndShownOnProductAndWeatherScreens() {
        // Seeds the server before launch so the app's sync picks up the Cherries data.
        CherriesInFresno.create()
        main = Host.launchToMain()
        val settings = menu(R.id.action_settings)
        // Fahrenheit is selected on the first open. After choosing Celsius and going back,
        // reopening settings shows Celsius kept.
        assertTrue(settings.findViewById<RadioButton>(R.id.radioButton_f).isChecked)
        settings.findViewById<RadioButton>(R.id.radioButton_c).performClick()
        settings.onBackPressed()
        assertTrue(menu(R.id.action_settings).findViewById<RadioButton>(R.id.radioButton_c).isChecked)

        val detail = CherriesInFresno.openDetail(main)
        val region = Host.row(detail.findViewById(R.id.recyclerView_regions), 1)
        // These values convert the seeded Fahrenheit data: average 80/60 °F gives 26.7/15.6, shown
        // as 27/16 °C. The first forecast's 75/65 °F gives 24/18 °C, and 10 mph gives 16.09, shown
        // as 16 km/h.
        assertTrue(Host.screen(region).containsAll(listOf("Monthly average: 27°C / 16°C", "24°C|18°C", "16 km/h")))

        region.findViewById<View>(R.id.constraintLayout_main).performClick()
        val weather = Host.next()
        // These match the second forecast, 95/75 °F giving 35/24 °C and 28 mph giving 45.06, shown
        // as 45 km/h, plus the monthly average.
        assertEquals(listOf("35°C / 24°C", "27°C / 16°C", "NW 45 km/h"), listOf(R.id.textView_temperature, R.id.textView_hi_lo,
                R.id.textView_wind).map { weather.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun editProfileShowsTheUsersFieldsApplySavesTheEditsAndBackDoesNot() {
        main = Host.launchToMain()
        val id = Host.awaitUser().objectId
        // The email carries nanoTime so that no user already on the server holds it.
        val saved = listOf("Ana Grower", "ana.${System.nanoTime()}@example.com", "555-0100", "1 Orchard Rd", "Unit 2", "Fresno", "CA", "93650")
        Server.update("_User", id, *listOf("name", "email", "phone", "Address1", "Address2", "City", "State", "PostalCode").zip(saved).toTypedArray())
        // After restarting, the app has to fetch the edited user again; the wait below passes only
        // once the current user's name shows the server edit.
        Host.restartProcess()
        main = Host.launchToMain()
        assertTrue(Host.runUntil { ParseUser.getCurrentUser().getString("name") == "Ana Grower" })

        val profile = menu(R.id.action_edit_profile)
        assertEquals(saved, profileFields.map { profile.findViewById<EditText>(it).text.toString() })
        profile.findViewById<EditText>(R.id.editText_name).setText("Ana Q. Grower")
        profile.findViewById<EditText>(R.id.editText_city).setText("Clovis")
        profile.findViewById<Button>(R.id.button_apply).performClick()

        assertTrue(Host.runUntil { profile.isFinishing })
        assertTrue(Host.runUntil { Server.user(id).let { it.getString("name") == "Ana Q. Grower" && it.getString("City") == "Clovis" } })
        val again = menu(R.id.action_edit_profile)
        again.findViewById<EditText>(R.id.editText_phone).setText("555-0199")
        again.findViewById<ImageButton>(R.id.imageButton_back).performClick()
        assertTrue(again.isFinishing)
        Host.runFor(1000)
        assertEquals("555-0100", Server.user(id).getString("phone"))

        // a save the server refuses keeps the screen open and says why
        val invalid = menu(R.id.action_edit_profile)
        // The server rejects this email. A toast appears, the screen stays open, and the stored
        // email is still saved[1].
        invalid.findViewById<EditText>(R.id.editText_email).setText("ana at example")
        invalid.findViewById<Button>(R.id.button_apply).performClick()
        assertTrue(Host.runUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(listOf(false, saved[1]), listOf(invalid.isFinishing, Server.user(id).getString("email")))
    }

    @Test
    fun emptyProfileOpensBlankAndApplyClosesIt() {
        // another user has saved a blank email already, unless this one is made
        runCatching { Server.create("_User", "username" to "blank-email", "password" to "secret", "email" to "") }
        main = Host.launchToMain()
        Host.awaitUser()

        val profile = menu(R.id.action_edit_profile)
        // A user with nothing saved sees all eight fields empty, and apply still closes the
        // screen.
        assertEquals(List(8) { "" }, profileFields.map { profile.findViewById<EditText>(it).text.toString() })
        profile.findViewById<Button>(R.id.button_apply).performClick()

        assertTrue(Host.runUntil { profile.isFinishing })
    }

    @Test
    fun manualAndPrivacyShowTheirTextAndTheBackLabelClosesThem() {
        main = Host.launchToMain()
        // Pairs each menu item with the string resource its screen must show. The back label must
        // close each screen.
        for ((item, text) in listOf(R.id.action_manual to R.string.manual_text, R.id.action_privacy to R.string.privacy_text)) {
            val screen = menu(item)
            assertTrue(Host.screen(screen).contains(screen.getString(text)))
            screen.findViewById<TextView>(R.id.textView_back).performClick()
            assertTrue(screen.isFinishing)
        }
    }
}
