/*
 * Lets the user choose Celsius or Fahrenheit for temperatures, stored through AppSettings.
 * onCreate sets the toolbar as the action bar and blanks its title. It then selects the radio
 * button that matches the stored choice before listening for changes, so each later tap writes the
 * new unit at once with no save step.
 */
package com.talrezo.view.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.widget.RadioButton
import android.widget.RadioGroup

import com.talrezo.utils.AppSettings
import com.talrezo.talrezo.R

class SettingsActivity : AppCompatActivity() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, SettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setSupportActionBar(findViewById(R.id.toolbar))
        setupViews();
        setupInteractions();
    }


    private fun setupViews() {
        supportActionBar?.title = ""
    }

    /**
     * Up navigation is turned on here rather than in onCreate; the arrow then routes through
     * onSupportNavigateUp.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setDisplayShowHomeEnabled(true);
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Up behaves exactly like Back, closing this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed();
        return true;
    }

    private fun setupInteractions() {
        // The stored value is applied before the listener is attached, so this initial check does
        // not write the setting back.
        if (AppSettings.getFahrenheitEnabled(this)) {
            val radioButton = findViewById<RadioButton>(R.id.radioButton_f)
            radioButton.isChecked = true
        } else {
            val radioButton = findViewById<RadioButton>(R.id.radioButton_c)
            radioButton.isChecked = true
        }

        findViewById<RadioGroup>(R.id.radioGroup_degree).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Only the two known button ids change the setting; any other checked id is
                // ignored.
                R.id.radioButton_c -> AppSettings.setFahrenheitEnabled(this, false)
                R.id.radioButton_f -> AppSettings.setFahrenheitEnabled(this, true)
            }
        }
    }

}
