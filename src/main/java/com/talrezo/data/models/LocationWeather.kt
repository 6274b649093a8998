/*
 * Room entity row holding one weather snapshot for a location, with sunrise and sunset split into
 * hour and minute strings.
 */
package com.talrezo.data.models

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable
import java.util.Date

/**
 * locationId gets a non-unique index for lookups by location, so several rows may share it.
 */
@Entity(foreignKeys = [],
        indices = [
            (Index(value = ["locationId"], name = "location_weather")),
            (Index(value = ["object_id", "updatedAt"], name = "location_weather_i", unique = true))
        ])
data class LocationWeather(
        @PrimaryKey var object_id: String,
        var locationId: String?,
        var displayLocationFull: String?,
        var weather: String?,
        var icon: String?,
        var precipToday: String?,
        var windMph: Float?,
        var windDir: String?,
        var tempF: Float?,
        var sunriseHour: String?,
        var sunriseMinute: String?,
        var sunsetHour: String?,
        var sunsetMinute: String?,
        var createdAt: Date?,
        var updatedAt: Date?
): Serializable {
    // Declared outside the constructor, so equals, hashCode and copy ignore it.
    var isOld = false
}
