/*
 * Room entity for one product alert row keyed by object_id, holding nullable user, product,
 * location, status and message fields with timestamps, and implementing Serializable.
 */
package com.talrezo.data.models

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable
import java.util.Date

/**
 * The unique index pairs object_id with updatedAt, though object_id alone is already the primary
 * key.
 */
@Entity(indices = [Index(name = "product_alert", value = ["object_id", "updatedAt"], unique = true)])
data class ProductAlert(
    @PrimaryKey
    var object_id: String,
    var userId: String?,
    var productId: String?,
    var locationId: String?,
    var type: String?,
    var status: String?,
    var infoText: String?,
    var productSort: String?,
    var locationSort: String?,
    var alertDescription: String?,
    var alertMessage: String?,
    var alertType: String?,
    var createdAt: Date?,
    var updatedAt: Date?
) : Serializable {
    /**
     * Declared outside the constructor, so data-class equals, hashCode, copy and toString ignore
     * it; it starts false for every new instance.
     */
    var isOld : Boolean = false
}
