/*
 * Defines the Room table for regions, with two indices, so each row can also be serialized as a
 * whole. Most columns are nullable. Weather, forecast, alert and in-season data are attached only
 * in memory, not persisted.
 */
package com.talrezo.data.models

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable
import java.util.Date

/**
 * The unique index rejects two rows sharing both object_id and updatedAt, while productId gets a
 * non-unique lookup index.
 */
@Entity(
    indices = arrayOf(
        Index(name = "product", value = arrayOf("productId")),
        Index(unique = true, name = "regions_i", value = arrayOf("object_id", "updatedAt"))
    )
)
data class Region(@PrimaryKey var object_id: String,
                  var productId: String?,
                  var locationId: String?,
                  var country: String?,
                  var state: String?,
                  var postalcode: String?,
                  var name: String?,
                  var sort1: String?,
                  var sort2: String?,
                  var periodOneStartMonth: Int?,
                  var periodOneStartDay: Int?,
                  var periodOneEndMonth: Int?,
                  var periodOneEndDay: Int?,
                  var periodTwoStartMonth: Int?,
                  var periodTwoStartDay: Int?,
                  var periodTwoEndMonth: Int?,
                  var periodTwoEndDay: Int?,
                  var createdAt: Date?,
                  var updatedAt: Date?) : Serializable {

    // Fields marked @Ignore get no column, so a row loaded by Room leaves them null until code
    // sets them.
    @Ignore
    var inSeason: Boolean? = null

    // Lacking @Ignore, this flag is a stored column and starts false.
    var isOld: Boolean = false // marks this record as old data

    @Ignore
    var weather: List<LocationWeather>? = null

    @Ignore
    var weatherAverage: LocationWeatherAverage? = null

    @Ignore
    var forecasts: List<LocationWeatherForecast>? = null

    @Ignore
    var alerts: List<ProductAlert>? = null
}
