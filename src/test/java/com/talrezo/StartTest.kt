package com.talrezo

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.talrezo.talrezo.R
import com.talrezo.view.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun endProcess() = Host.endProcess()

    @Test
    fun launcherOfTheManifestShowsTheSplashLayout() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>

        val activity = Robolectric.buildActivity(launcher, launch).setup().get()

        assertTrue(activity is SplashActivity)
        val layout = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(app.getString(R.string.app_name), (layout.getChildAt(0) as TextView).text)
    }
}
