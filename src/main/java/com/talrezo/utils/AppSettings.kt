/*
 * Keeps three flags in one private preferences file: whether the intro was seen, the unit choice
 * and the subscription state. A flag that was never set reads as its default.
 */
package com.talrezo.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Settings kept on the device. Temperatures show in Fahrenheit until the user picks Celsius.
 */
object AppSettings {
    /**
     * All three keys live in this file, so renaming it reads every flag back as its default.
     */
    private const val PREFS = "app_settings"
    private const val KEY_INTRO_SHOWN = "intro_shown"
    private const val KEY_FAHRENHEIT = "fahrenheit"
    private const val KEY_SUBSCRIBED = "subscribed"

    private fun prefs(context: Context): SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getIntroShown(context: Context): Boolean = prefs(context).getBoolean(KEY_INTRO_SHOWN, false)

    /**
     * apply updates the in-memory values at once and writes the file in the background, so a read
     * right after sees the new value.
     */
    fun setIntroShown(context: Context, shown: Boolean) = prefs(context).edit().putBoolean(KEY_INTRO_SHOWN, shown).apply()

    fun getFahrenheitEnabled(context: Context): Boolean = prefs(context).getBoolean(KEY_FAHRENHEIT, true)

    fun setFahrenheitEnabled(context: Context, enabled: Boolean) = prefs(context).edit().putBoolean(KEY_FAHRENHEIT, enabled).apply()

    fun getIsSubscribed(context: Context): Boolean = prefs(context).getBoolean(KEY_SUBSCRIBED, false)

    fun setIsSubscribed(context: Context, subscribed: Boolean) = prefs(context).edit().putBoolean(KEY_SUBSCRIBED, subscribed).apply()
}
