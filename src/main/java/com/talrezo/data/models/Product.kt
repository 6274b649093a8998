/*
 * A Room entity for the "products" table, keyed by object_id and Serializable, so it can be passed
 * whole. Here isOld is a nullable Int, unlike the Boolean in Message.
 */
package com.talrezo.data.models

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable
import java.util.Date

@Entity(tableName = "products", indices = arrayOf(Index(name = "products_i", value = arrayOf("object_id", "updatedAt"), unique = true)))
data class Product(
        @PrimaryKey var object_id: String,
        var name: String?,
        var description: String?,
        var icon: String?,
        var image: String?,
        var subscription: Boolean,
        var createdAt: Date?,
        var updatedAt: Date?,
        var type: String,
        var isOld: Int?) : Serializable {

    // Room persists this as a column, since it lacks @Ignore; new instances start unfollowed.
    var following: Boolean = false
}
