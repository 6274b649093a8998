/*
 * Shows the splash layout for two seconds, then opens the intro on first run or the main screen
 * otherwise, and closes itself. The MainLoader loads start at once and run during that delay.
 */
package com.talrezo.view.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity

import com.talrezo.utils.AppSettings
import com.talrezo.view.about.IntroActivity
import com.talrezo.view.main.MainActivity
import com.talrezo.view.main.MainLoader
import com.talrezo.talrezo.R

class SplashActivity : AppCompatActivity() {
    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; kept as a field so
     * onDestroy can cancel it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        handler.postDelayed({
            // getIntroShown picks the target: false goes to IntroActivity, true to MainActivity.
            if (!AppSettings.getIntroShown(this)) {
                IntroActivity.startActivity(this)
            } else {
                MainActivity.startActivity(this)
            }


            // Finishing the splash keeps Back from returning to it.
            finish()
        }, 2000)

        val mainLoader = MainLoader()

        mainLoader.loadData(true)
        mainLoader.loadBaseData(true)
    }

    override fun onDestroy() {
        // Leaving during the delay opens no other screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


}
