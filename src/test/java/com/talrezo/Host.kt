package com.talrezo

import android.os.Looper
import com.parse.ParseReset
import com.parse.ParseUser
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.util.concurrent.Executors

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

    /** Room refuses queries on the main thread, so the tests read the tables from another one. */
    fun <T> background(work: () -> T): T = Executors.newSingleThreadExecutor().submit(work).get()

    /** The guest user that the app signs up when it first starts. */
    fun awaitUser(): ParseUser {
        assertTrue("no guest user signed up", runUntil { ParseUser.getCurrentUser()?.objectId != null })
        return ParseUser.getCurrentUser()
    }

    fun endProcess() {
        ParseReset.reset()
        Timber.uprootAll()
    }
}
