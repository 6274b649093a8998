package com.talrezo.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.app.AlertDialog
import com.talrezo.talrezo.R
import kotlin.math.roundToInt

/**
 * Formatting shared by the screens. Weather values arrive in Fahrenheit, miles per hour and
 * inches; temperatures and speeds follow the unit chosen in the settings.
 */
object Utils {

    /**
     * Looks a drawable up by name, for instance a weather icon code; 0 when there is none.
     */
    fun getDrawableId(context: Context, name: String): Int =
            context.resources.getIdentifier(name, "drawable", context.packageName)

    /**
     * "Monday" and 5 give "Mon 5".
     */
    fun formatDay(weekday: String, day: Int): String = "${weekday.take(3)} $day"

    fun formatHeight(inches: Float): String = String.format("%.2f in", inches)

    fun formatTemperatureString(context: Context, fahrenheit: String): String =
            formatTemperatureString(context, fahrenheit.toFloatOrNull()?.roundToInt())

    /**
     * 77 gives "77°F", or "25°C" when Celsius is chosen; null gives "N/A".
     */
    fun formatTemperatureString(context: Context, fahrenheit: Int?): String {
        if (fahrenheit == null) return "N/A"
        return if (AppSettings.getFahrenheitEnabled(context)) {
            "$fahrenheit°F"
        } else {
            "${((fahrenheit - 32) * 5 / 9f).roundToInt()}°C"
        }
    }

    fun formatSpeed(context: Context, mph: Float): String {
        return if (AppSettings.getFahrenheitEnabled(context)) {
            "${mph.roundToInt()} mph"
        } else {
            "${(mph * 1.609f).roundToInt()} km/h"
        }
    }

    /**
     * The hour may be given on a 24 or 12 hour clock; "19" and "05" with morning false give
     * "7:05 PM".
     */
    fun formatTime(hour: String, minute: String, morning: Boolean): String {
        val hour12 = (hour.toIntOrNull() ?: 0) % 12
        return "${if (hour12 == 0) 12 else hour12}:${minute.padStart(2, '0')} ${if (morning) "AM" else "PM"}"
    }

    fun formatHumidity(humidity: Float): String = "${humidity.roundToInt()}%"

    /**
     * Shows the message with a button that writes an e-mail to the support address.
     */
    fun createContactDialog(context: Context, messageId: Int) {
        AlertDialog.Builder(context)
                .setMessage(messageId)
                .setPositiveButton(R.string.contact_us) { _, _ ->
                    val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.support_email)))
                    context.startActivity(Intent.createChooser(email, context.getString(R.string.contact_us)))
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }
}
