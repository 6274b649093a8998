/*
 * Robolectric tests of subscribing. start clears the server, opens the main screen and waits for
 * the user and for the single header row in the products list; the subscription screen is then
 * opened by tapping that row. The first test runs the billing client the app builds, which answers
 * BILLING_UNAVAILABLE and owns nothing. The second swaps SubscriptionManager's billingClient for
 * PaidBilling, which reports one paid purchase. subscribed reads the flag from the device
 * settings, the repository and the server, and every check requires all three to agree.
 */
package com.talrezo.view.subscriptions

import android.app.Activity
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.talrezo.Host
import com.talrezo.Server
import com.talrezo.TalrezoApp
import com.talrezo.talrezo.R
import com.talrezo.utils.AppSettings
import com.talrezo.view.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private lateinit var main: Activity
    private lateinit var user: String
    private val app get() = RuntimeEnvironment.getApplication()
    private val products get() = main.findViewById<RecyclerView>(R.id.recyclerView_products)

    @After
    fun endProcess() = Host.endProcess()

    /** Subscribed as the device, the repository and the server each keep it. */
    private fun subscribed() = listOf(AppSettings.getIsSubscribed(app), TalrezoApp.dataRepo.appSettings.subscribed,
            Server.user(user).optBoolean("Subscribed"))

    private fun start() {
        Server.clearAll()
        main = Host.launchToMain()
        user = Host.awaitUser().objectId
        // Waits for exactly one row, the header, which openFromHeader taps.
        assertTrue(Host.runUntil { products.adapter!!.itemCount == 1 })
    }

    private fun openFromHeader(): Activity {
        Host.row(products, 0).performClick()
        return Host.next()
    }

    @Test
    fun subscribeAndRestoreRunTheBillingThatAnswersUnpaidAndBackCloses() {
        start()
        val subscription = openFromHeader()
        // Waits until the server holds the key, so the later false is a written value and not an
        // absent one.
        assertTrue(Host.runUntil { Server.user(user).has("Subscribed") })

        subscription.findViewById<Button>(R.id.button_subscribe).performClick()
        assertTrue(ShadowLog.getLogs().any { it.msg == "Purchasing error: ${BillingClient.BillingResponse.BILLING_UNAVAILABLE}" })
        subscription.findViewById<Button>(R.id.button_restore).performClick()

        // Restoring with no owned purchases closes the subscription screen and returns to
        // MainActivity.
        assertTrue(Host.runUntil(5) { subscription.isFinishing })
        assertTrue(Host.next() is MainActivity)
        assertEquals(listOf(false, false, false), subscribed())
        val again = openFromHeader()
        again.findViewById<TextView>(R.id.textView_back).performClick()
        assertTrue(again.isFinishing)
    }

    /** The store's answer when the user has paid: only the tests set it. */
    private class PaidBilling(listener: PurchasesUpdatedListener) : BillingClient(listener) {
        private val purchases = listOf(Purchase("{\"productId\":\"subscription_daily_weather\"}", "signature"))

        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
            listener.onPurchasesUpdated(BillingResponse.OK, purchases)
            return BillingResponse.OK
        }

        override fun queryPurchases(skuType: String) = Purchase.PurchasesResult(purchases)
    }

    @Test
    fun aPaidPurchaseOrARestoredOneSubscribesTheUserAndDropsTheHeader() {
        start()
        // The billing client is replaced after construction and before any purchase call.
        val manager = SubscriptionManager(app).apply { billingClient = PaidBilling(this) }

        manager.launchPurchaseFlow(main)

        assertTrue(Host.runUntil { subscribed() == listOf(true, true, true) })
        // After a pull to refresh the header row must disappear for the subscribed user.
        Host.pullToRefresh(main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout))
        assertTrue(Host.runUntil { products.adapter!!.itemCount == 0 })

        // Resetting to false first means that the restore alone must bring all three flags back to
        // true.
        manager.setSubscribed(false)
        assertTrue(Host.runUntil { subscribed() == listOf(false, false, false) })
        manager.restoreSubscriptionStatus()
        assertTrue(Host.runUntil { subscribed() == listOf(true, true, true) })
    }
}
