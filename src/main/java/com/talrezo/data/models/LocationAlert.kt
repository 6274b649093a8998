/*
 * Room entity row for one location alert, keeping raw date strings beside their parsed Date
 * values.
 */
package com.talrezo.data.models

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable
import java.util.Date

/**
 * The unique index forbids two rows that share both locationId and updatedAt.
 */
@Entity(foreignKeys = [],
        indices = [(Index(value = ["locationId", "updatedAt"], name = "location_alert", unique = true))])
data class LocationAlert(
        @PrimaryKey var object_id: String,
        var locationId: String?,
        var locationName: String?,
        var type: String?,
        var description: String?,
        var message: String?,
        var dateString: String?,
        var expiresString: String?,
        var date: Date?,
        var expires: Date?,
        var createdAt: Date?,
        var updatedAt: Date?
) : Serializable {
    // A body property, so equals, hashCode and copy ignore it.
    var isOld = false
}
