/*
 * Wraps a Play Billing client for one subscription product and mirrors its state into the app's
 * settings. initialize must run first: it builds the client with this object as the purchase
 * listener and connects. On a successful setup it logs the product details and checks current
 * purchases. Results from the billing flow come back through onPurchasesUpdated, and every path
 * that learns a status ends in setSubscribed, which saves it to the data repository, Parse and
 * local settings; isSubscribed reads only the local copy.
 */
package com.talrezo.view.subscriptions

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.talrezo.TalrezoApp
import com.talrezo.utils.AppSettings

import timber.log.Timber

class SubscriptionManager(var context: Context) : PurchasesUpdatedListener {

    /**
     * Set only by initialize; every other method uses it and throws if called earlier.
     */
    lateinit var billingClient: BillingClient

    fun initialize() {
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResponseCode: Int) {
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    val skuList = ArrayList<String>()

                    skuList.add(SUB_SKU)

                    val params = SkuDetailsParams.newBuilder()
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

                    // The product details are only logged; the purchase is launched by SKU string,
                    // not from this list.
                    billingClient.querySkuDetailsAsync(params.build()) { responseCode, skuDetailsList -> Timber.d("$responseCode: $skuDetailsList") }

                    //Check subscription status on init

                    checkSubscriptionStatus()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Returns the billing client's response code for starting the flow; the purchase result itself
     * comes later through onPurchasesUpdated.
     */
    fun launchPurchaseFlow(activity: Activity) : Int{
        val params = BillingFlowParams.newBuilder().setSku(SUB_SKU).setType(BillingClient.SkuType.SUBS).build()

        return billingClient.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        // An OK code with a null list falls to the last branch and is only logged as an error.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            //Handle Purchases
            for (purchase in purchases)
                handlePurchase(purchase)
        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            //Handle User canceled
            Timber.i("User Cancelled their purchase")
        } else {
            //Handle other codes
            Timber.e("Purchasing error: $responseCode")
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Purchases of any other SKU are ignored, and nothing here sets the flag to false.
        when (purchase.sku) {
            SUB_SKU ->

                //Subscribe user
                setSubscribed(true)
        }
    }

    /**
     * Starts from the stored flag, so a stored true stays true even when no current purchase is
     * found; only a matching purchase can turn false into true. For example, stored false plus one
     * purchase of SUB_SKU saves true.
     */
    fun checkSubscriptionStatus() {
        val purchaseResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        var subStatus = isSubscribed()

        if (purchaseResult.purchasesList != null && purchaseResult.purchasesList.isNotEmpty()) {
            for (purchase in purchaseResult.purchasesList) {
                if (purchase.sku == SUB_SKU)
                    subStatus = true
            }
        }
        setSubscribed(subStatus)
    }

    fun restoreSubscriptionStatus() {
        val purchaseResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        var subActive = isSubscribed()

        if (purchaseResult.purchasesList != null) {
            for (purchase in purchaseResult.purchasesList) {
                if (purchase.sku == SUB_SKU) {
                    subActive = true
                }
            }
        }

        // When no active purchase matched, the purchase history is checked asynchronously. Its
        // callback saves true itself, because the setSubscribed call below has already run with
        // the value known at that point.
        if (!subActive) {
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { responseCode, purchases ->
                if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
                    for (purchase in purchases) {
                        if (purchase.sku == SUB_SKU) {
                            subActive = true
                            setSubscribed(subActive)
                        }
                    }
                }
            }
        }
        // Runs before the history callback can answer, saving the synchronous result; a later
        // match in the history then overwrites it with true.
        setSubscribed(subActive)
    }

    /**
     * Writes to three places in order: the repository's in-memory settings, the Parse user through
     * updateUserSubscriptionParse, and the local AppSettings read by isSubscribed.
     */
    fun setSubscribed(isSubscribing: Boolean) {
        TalrezoApp.dataRepo.appSettings.subscribed = isSubscribing
        TalrezoApp.dataRepo.updateUserSubscriptionParse()
        AppSettings.setIsSubscribed(context, isSubscribing)
    }

    fun isSubscribed(): Boolean {
        return AppSettings.getIsSubscribed(context)
    }

    companion object {
        /**
         * The single product id used for the details query, for matching purchases and for
         * launching the billing flow.
         */
        private const val SUB_SKU = "subscription_daily_weather"
    }
}
