/*
 * Room entity that keeps a monthly high and low temperature, stored as strings, for each location.
 * It is indexed by locationId and unique on object_id plus updatedAt.
 */
package com.talrezo.data.models

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

import java.io.Serializable
import java.util.Date

@Entity(
    indices = [
        Index(
            name = "location",
            value = ["locationId"]
        ),
        Index(
            name = "lwa_i",
            value = ["object_id", "updatedAt"],
            unique = true
        )
    ]
)
data class LocationWeatherAverage (
    @PrimaryKey var object_id: String,
    var locationId: String?,
    var month: Int?,
    var tempHiF: String?,
    var tempLoF: String?,
    var createdAt: Date?,
    var updatedAt: Date?
) : Serializable {
    /**
     * Declared outside the constructor, so it starts as false and is left out of equals, hashCode
     * and copy.
     */
    var isOld: Boolean = false
}
