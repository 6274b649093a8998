package com.talrezo

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Not a test: `bash app.sh start` runs this to start the app under Robolectric, its host, with the
 * local backend up and seeded. It opens the launcher activity, runs through the splash and prints
 * what the resulting screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val launcher = Host.launch()
        println("Started ${launcher.javaClass.simpleName}: ${Host.screen(launcher)}")
        Host.runUntil(10) { launcher.isFinishing }
        val screen = Host.next()
        Host.runFor(3000)
        println("Screen ${screen.javaClass.simpleName}:")
        Host.screen(screen).forEach { println("  $it") }
    }
}
