/*
 * Offers the subscription purchase and restore actions. setupViews creates and initializes a
 * SubscriptionManager. The click handlers from setupInteractions all go through that manager, so
 * onCreate keeps this order.
 */
package com.talrezo.view.subscriptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.TextView

import com.talrezo.view.main.MainActivity
import com.talrezo.talrezo.R

class SubscriptionActivity : AppCompatActivity() {
    /**
     * Assigned only in setupViews; any use before that throws, which the order of calls in
     * onCreate prevents.
     */
    private lateinit var subscriptionManager: SubscriptionManager

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, SubscriptionActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        setupViews()
        setupInteractions()
    }

    private fun setupInteractions() {
        findViewById<TextView>(R.id.textView_back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.button_subscribe).setOnClickListener {
            // The returned billing response code is ignored; the purchase outcome arrives through
            // the manager's onPurchasesUpdated.
            subscriptionManager.launchPurchaseFlow(this)
        }

        findViewById<Button>(R.id.button_restore).setOnClickListener {
            // Restore runs its local check synchronously. After a fixed two-second wait it opens
            // the main screen and closes this one, whether or not a subscription was found or the
            // history query has answered.
            subscriptionManager.restoreSubscriptionStatus()
            Handler(Looper.getMainLooper()).postDelayed({
                MainActivity.startActivity(this)
                finish()
            }, 2000)
        }
    }

    private fun setupViews() {
        subscriptionManager = SubscriptionManager(this)
        subscriptionManager.initialize()
    }

}
