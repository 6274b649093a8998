/*
 * One-button screen that records the intro as seen, then swaps itself for the main screen.
 */
package com.talrezo.view.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.talrezo.talrezo.R
import com.talrezo.utils.AppSettings
import com.talrezo.view.main.MainActivity
import kotlinx.android.synthetic.main.activity_intro.*

/**
 * Shown on the first run only: once its button is pressed the splash opens the main screen.
 */
class IntroActivity : AppCompatActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, IntroActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        button_start.setOnClickListener {
            // Saved before leaving, so the next splash already finds the flag set.
            AppSettings.setIntroShown(this, true)
            MainActivity.startActivity(this)
            // Closing the intro keeps Back from returning to it.
            finish()
        }
    }
}
