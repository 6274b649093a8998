/*
 * Main screen where two tabs swap a products or alerts fragment into the container and the options
 * menu opens four other screens. onCreate builds the presenter first and then the tabs, whose
 * first selection puts the first list on screen.
 */
package com.talrezo.view.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import com.talrezo.talrezo.R
import com.talrezo.view.main.tabs.alerts.AlertListFragment
import com.talrezo.view.main.tabs.product.ProductListFragment
import com.talrezo.view.manual.ManualActivity
import com.talrezo.view.privacy.PrivacyActivity
import com.talrezo.view.settings.EditProfileActivity
import com.talrezo.view.settings.SettingsActivity
import kotlinx.android.synthetic.main.activity_main.*

/**
 * Hosts the products and alerts tabs; a tab shows a new fragment each time it is opened, so the
 * alerts tab reads the messages synced since. The menu leads to the settings, profile, manual and
 * privacy screens.
 */
class MainActivity : AppCompatActivity(), MainContract.View {

    // Stays unset until the presenter hands itself over; reading it earlier throws.
    override lateinit var presenter: MainContract.Presenter

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        MainPresenter(this)

        // The listener goes on before the tabs because TabLayout selects the first tab added, and
        // that selection is what puts the first fragment on screen.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 gives the products list; any other position gives the alerts list.
                val fragment = if (tab.position == 0) ProductListFragment.newInstance() else AlertListFragment.newInstance()
                // replace drops the fragment shown before, so each switch starts from a fresh
                // list.
                supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Tapping the open tab again loads nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Tab titles come from the array in its order, so its first entry must name the products
        // tab.
        resources.getStringArray(R.array.main_tabs).forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> SettingsActivity.startActivity(this)
            R.id.action_edit_profile -> EditProfileActivity.startActivity(this)
            R.id.action_manual -> ManualActivity.startActivity(this)
            R.id.action_privacy -> PrivacyActivity.startActivity(this)
            else -> return super.onOptionsItemSelected(item)
        }
        // Each handled item reports true; other ids go to the superclass.
        return true
    }
}
