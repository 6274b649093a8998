package com.talrezo

import android.os.Looper
import com.parse.ParseReset
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/**
 * What the device does for the app under Robolectric: it runs the main looper while background
 * work goes on, and a new test starts like a new process.
 */
object Host {
    /** Runs the main looper until [done] holds; false after [seconds]. */
    fun runUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    fun endProcess() {
        ParseReset.reset()
        Timber.uprootAll()
    }
}
