/*
 * Room entity that stores one day's weather forecast per location; the unique index allows at most
 * one row per location, month and day. A companion check rebuilds the forecast's date and tells
 * whether it falls before the current day.
 */
package com.talrezo.data.models

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

import java.io.Serializable
import java.util.Calendar
import java.util.Date

import org.joda.time.DateTime

@Entity(
    indices = [
        Index(
            name = "location_forecast",
            value = ["locationId"]
        ),
        Index(
            name = "lwf_d",
            value = ["locationId", "month", "day"],
            unique = true
        )
    ]
)
data class LocationWeatherForecast (
    @PrimaryKey var object_id: String,
    var locationId: String?,
    var month: Int?,
    var day: Int?,
    var period: Int?,
    var weekday: String?,
    var conditions: String?,
    var icon: String?,
    var lowFahrenheit: String?,
    var highFahrenheit: String?,
    var qpfAlldayIn: Float?,
    var avgHumidity: Float?,
    var pop: String?,
    var snow: Float?,
    var windMph: Float?,
    var windDir: String?,
    var createdAt: Date?,
    var updatedAt: Date?
) : Serializable {

    @Ignore var avgDayFahrenheit: Int? = null

    /**
     * Unlike avgDayFahrenheit this is a stored column, but it sits outside equals and copy.
     */
    var isOld: Boolean = false
    companion object {
        fun isForecastYesterday(forecast: LocationWeatherForecast): Boolean {
            // A null day or month is turned into 0 here.
            val dayInt: Int = if (forecast.day != null) forecast.day as Int else 0
            val monthInt: Int = if (forecast.month != null) forecast.month as Int else 0
            val calendar = Calendar.getInstance()
            calendar.time = forecast.updatedAt
            // A January forecast fetched in December belongs to the following year
            val year = if ((calendar[Calendar.MONTH] == Calendar.DECEMBER) && (monthInt ==1)) calendar[Calendar.YEAR] + 1 else calendar[Calendar.YEAR]
            // Only the date is replaced, so the time of day comes from the current clock. For
            // example, month 1 with updatedAt in December of year Y gives year Y+1.
            val forecastDate: DateTime = DateTime().withDate(year, monthInt, dayInt)
            val myCalendar = Calendar.getInstance()
            myCalendar.set(
                Calendar.HOUR,
                0
            )
            myCalendar.set(Calendar.MINUTE, 0)
            // The milliseconds field is not cleared.
            myCalendar.set(Calendar.SECOND, 0)
            val today = myCalendar.time
            // Both values carry a time of day, so this compares full instants rather than calendar
            // dates.
            return forecastDate.isBefore(today.time)
        }
    }
}
