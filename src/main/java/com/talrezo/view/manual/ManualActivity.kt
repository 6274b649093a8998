/*
 * Screen showing the manual layout, opened through the companion's startActivity and closed by its
 * back text.
 */
package com.talrezo.view.manual

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView

import com.talrezo.talrezo.R

class ManualActivity: AppCompatActivity() {
    companion object {
        /**
         * Builds an explicit intent with no flags, so the context should be an Activity; starting
         * from other contexts needs FLAG_ACTIVITY_NEW_TASK.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, ManualActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manual)
        setupInteractions()
    }

    private fun setupInteractions() {
        findViewById<TextView>(R.id.textView_back).setOnClickListener {
            finish()
        }
    }
}
