/*
 * Room entity for one advertisement row, keyed by object_id; being Serializable lets a whole
 * instance be written out.
 */
package com.talrezo.data.models

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable
import java.util.Date

/**
 * Adds one composite index over object_id, then updatedAt.
 */
@Entity(indices = [Index(name = "advertisement_i", value = ["object_id", "updatedAt"])])
data class Advertisement(
        @PrimaryKey
        var object_id: String,
        var title: String?,
        var description: String?,
        var image: String?,
        var link: String?,
        var type: String?,
        var active: Boolean?,
        var validFrom: Date?,
        var validTo: Date?,
        var createdAt: Date?,
        var updatedAt: Date?
) : Serializable{
        /**
         * Declared in the body, so the data-class equals, hashCode, copy and toString ignore it.
         */
        var isOld: Boolean = false
}
