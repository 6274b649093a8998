/*
 * Tests the alerts tab of the main activity. It checks which messages sync into the local
 * database, what each row shows and which icon and colour it uses, and what tapping a row opens.
 * Server seeds the backend rows, dao reads the app's database inside Host.background, and
 * refreshUntilMessages pulls the products list until the expected messages arrive. Following a
 * product on the products tab decides which product alerts become messages.
 */
package com.talrezo.view.main.tabs.alerts

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import com.talrezo.Host
import com.talrezo.Server
import com.talrezo.Server.date
import com.talrezo.Server.pointer
import com.talrezo.TalrezoApp
import com.talrezo.data.models.Message
import com.talrezo.data.models.Product
import com.talrezo.talrezo.R
import com.talrezo.view.productdetail.ProductDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AlertListTest {
    private lateinit var main: Activity
    private val dao get() = TalrezoApp.dataRepo.database.dataDao()

    @After
    fun endProcess() = Host.endProcess()

    /**
     * Selects the tab and then waits for its list view. Position 0 looks for the products list,
     * and any other position looks for the alerts list.
     */
    private fun tab(position: Int): RecyclerView {
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()
        var list: RecyclerView? = null
        assertTrue(Host.runUntil { list = main.findViewById(if (position == 0) R.id.recyclerView_products else R.id.recyclerView_alerts); list != null })
        return list!!
    }

    /** Pulls the products list until the synced messages come. */
    private fun refreshUntilMessages(count: Int) = assertTrue((1..5).any {
        Host.pullToRefresh(main.findViewById(R.id.swipeRefreshLayout))
        Host.runUntil(6) { Host.background { dao.getMessages().size == count } }
    })

    @Test
    fun alertsTabListsTheMessagesOfFollowedProductsAndOpensTheirProduct() {
        Server.clearAll()
        val cherries = Server.create("Product", "name" to "Cherries", "Active" to true)
        val grapes = Server.create("Product", "name" to "Grapes", "Active" to true)
        val fresno = Server.create("Location", "name" to "Fresno", "state" to "CA", "country" to "USA")
        // Seeds three alerts: two for Cherries and one for Grapes, all in Fresno.
        for ((product, heading) in listOf(cherries to "Low Temperature", cherries to "Frost Warning", grapes to "Heavy Rain")) {
            Server.create("ProductAlert", "product" to pointer("Product", product), "location" to pointer("Location", fresno),
                    "type" to "Alert", "alertDescription" to heading)
        }
        main = Host.launchToMain()
        val user = Host.awaitUser()
        // With no product followed yet, the alerts list is empty.
        assertEquals(0, tab(1).adapter!!.itemCount)

        val products = tab(0)
        // Three items are the header and the two products, with Cherries before Grapes by name.
        // Row 1 is therefore Cherries, and following it should sync only its two alerts.
        assertTrue(Host.runUntil { products.adapter!!.itemCount == 3 })
        Host.row(products, 1).findViewById<ToggleButton>(R.id.toggleButton_follow).performClick()
        assertTrue(Host.runUntil { Server.user(user.objectId).optJSONArray("productList")?.length() == 1 })
        refreshUntilMessages(2)
        val alerts = tab(1)

        assertTrue(Host.runUntil { alerts.adapter!!.itemCount == 2 })
        // Expiry format: an activeTo of 5 March at 14:00 prints "3/5 - 2 PM". Both rows are
        // expected to show the first message's text.
        val expires = SimpleDateFormat("M/d - h a", Locale.US).format(Host.background { dao.getMessages()[0].activeTo })
        val rows = (0..1).map { Host.row(alerts, it) }
        // Row text is read in view order: two images, heading, product, location, expiry. Rows are
        // compared as a set, so their order in the list does not matter.
        assertEquals(setOf(listOf("[image]", "[image]", "Low Temperature", "Cherries", "Fresno, CA", expires),
                listOf("[image]", "[image]", "Frost Warning", "Cherries", "Fresno, CA", expires)), rows.map { Host.screen(it) }.toSet())
        val icon = { row: View -> row.findViewById<ImageView>(R.id.imageView_alert_type).drawable as? BitmapDrawable }
        // Waits until each icon holds a bitmap, then checks which drawable resource each one came
        // from.
        assertTrue(Host.runUntil { rows.all { icon(it) != null } })
        assertEquals(setOf("Low Temperature" to R.drawable.temperature_filled, "Frost Warning" to R.drawable.alert), rows.map {
            it.findViewById<TextView>(R.id.textView_alert_name).text.toString() to shadowOf(icon(it)!!.bitmap).createdFromResId
        }.toSet())
        // A tap starts ProductDetailActivity with the message's product in the Serializable
        // "product" extra.
        rows[0].performClick()
        val detail = Host.started()!!
        assertEquals(ProductDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Cherries", (detail.getSerializableExtra("product") as Product).name)

        // a row bound again, as a recycled one is, to a message of another type without expiration
        (rows[0] as AlertView).bind(Message("n", null, null, "Notice", false, false, false, true, "Grapes", "Heat Advisory", "Fresno, CA",
                null, null, null, null), 0)
        assertEquals(listOf(null, ""), listOf(icon(rows[0]), rows[0].findViewById<TextView>(R.id.textView_expiration).text.toString()))
    }

    @Test
    fun headingPrefixesPickTheIconColour() {
        // Binds a fresh view to a message with the given heading and type, expiring now, and
        // returns the icon's colour filter.
        fun colour(heading: String?, type: String = "Alert") = AlertView(RuntimeEnvironment.getApplication()).apply {
            bind(Message("m", null, null, type, false, false, false, true, "Cherries", heading, "Fresno, CA", null, Date(), null, null), 0)
        }.findViewById<ImageView>(R.id.imageView_alert_type).colorFilter
        // The filters are compared by value, colour and mode.
        val (blue, red) = listOf(Color.rgb(66, 120, 164), Color.rgb(192, 20, 41)).map { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP) }

        // Low Temperature, High Precipitation and High Wind get blue. High Temperature, Frost
        // Warning and a null heading get red.
        assertEquals(listOf(blue, red, blue, blue, red, red), listOf("Low Temperature", "High Temperature", "High Precipitation",
                "High Wind", "Frost Warning", null).map { colour(it) })
        // A Notice gets no filter even when its heading is a temperature.
        assertNull(colour("Low Temperature", type = "Notice"))
    }

    @Test
    fun messagesWithoutProductOpenNothingAndExpiredOnesAreNotSynced() {
        Server.clearAll()
        main = Host.launchToMain()
        val user = pointer("_User", Host.awaitUser().objectId)
        // 86400000 ms is one day. The message expiring tomorrow syncs; the one that expired
        // yesterday is not expected, so the count is 1.
        Server.create("Message", "User" to user, "Heading" to "Heat Advisory", "Type" to "Notice", "ActiveTo" to date(System.currentTimeMillis() + 86400000))
        Server.create("Message", "User" to user, "Heading" to "Old Frost", "Type" to "Alert", "ActiveTo" to date(System.currentTimeMillis() - 86400000))
        // The products tab is opened first because refreshUntilMessages pulls its refresh layout.
        tab(0)
        refreshUntilMessages(1)
        val alerts = tab(1)

        assertTrue(Host.runUntil { alerts.adapter!!.itemCount == 1 })
        assertTrue(Host.screen(Host.row(alerts, 0)).contains("Heat Advisory"))
        // A message without a product starts nothing when tapped.
        Host.row(alerts, 0).performClick()
        assertNull(Host.started())
    }
}
