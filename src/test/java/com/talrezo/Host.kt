package com.talrezo

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.parse.ParseReset
import com.parse.ParseUser
import com.squareup.picasso.Picasso
import com.talrezo.utils.AppSettings
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import timber.log.Timber
import java.time.Duration
import java.util.concurrent.Executors

/**
 * What the device does for the app and Robolectric doesn't: it grants the normal permissions at
 * install, creates the manifest's content providers, opens the activities the app starts and runs
 * the main looper as time goes by. A new test starts like a new process.
 */
object Host {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Installs the app and opens the launcher activity of its manifest. */
    fun launch(): Activity {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** A later run: the intro was seen, so the splash leads to the main screen. */
    fun launchToMain(): Activity {
        AppSettings.setIntroShown(app, true)
        val splash = launch()
        assertTrue(runUntil(10) { splash.isFinishing })
        return next()
    }

    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activity = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    /** The intent of the activity the app started last, taken off the list; null when none. */
    fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** Opens the activity the app started last. */
    fun next(): Activity = open(started() ?: throw AssertionError("no activity started"))

    /** Runs the main looper until [done] holds; false after [seconds]. */
    fun runUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Runs the main looper one task at a time as [millis] go by, and calls [check] after each task. */
    fun eachTask(millis: Long, check: () -> Unit) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            while (!looper.isIdle) {
                looper.runOneTask()
                check()
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The items the list shows, as its adapter holds them now; reads no view and runs no task. */
    fun items(list: RecyclerView): List<Any?> =
            (RecyclerMultiAdapter::class.java.getDeclaredField("listItems").apply { isAccessible = true }.get(list.adapter) as List<*>).toList()

    fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        runUntil { System.currentTimeMillis() >= end }
    }

    /** The texts a user sees on the screen, in layout order; an image shows as [image]. */
    fun screen(activity: Activity): List<String> = screen(activity.window.decorView)

    /** The view and all views inside it. */
    fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun screen(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ImageView -> listOf("[image]")
        view is ViewGroup -> (0 until view.childCount).flatMap { screen(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Scrolls the list to a row, as the user does, and gives its view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        var row: View? = null
        assertTrue("no row $position", runUntil { row = list.findViewHolderForAdapterPosition(position)?.itemView; row != null })
        return row!!
    }

    /** The spinner a pull shows, then the listener the layout calls once the pull is let go. */
    fun pullToRefresh(view: SwipeRefreshLayout) {
        view.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Room refuses queries on the main thread, so the tests read the tables from another one. */
    fun <T> background(work: () -> T): T = Executors.newSingleThreadExecutor().submit(work).get()

    /** The guest user that the app signs up when it first starts. */
    fun awaitUser(): ParseUser {
        assertTrue("no guest user signed up", runUntil { ParseUser.getCurrentUser()?.objectId != null })
        return ParseUser.getCurrentUser()
    }

    /** Ends the app's process and starts it again on the same device, with what it saved. */
    fun restartProcess() {
        endProcess()
        app.onCreate()
    }

    fun endProcess() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        ParseReset.reset()
        Timber.uprootAll()
    }
}
