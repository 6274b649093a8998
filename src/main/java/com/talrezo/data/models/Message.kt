/*
 * A Room entity that persists one message row keyed by object_id and can be passed through
 * Serializable. Its unique index over productId and heading allows one row per pair, though SQLite
 * treats NULL values as distinct.
 */
package com.talrezo.data.models

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable
import java.util.Date

@Entity(indices = arrayOf(Index(name = "messages_i", value = arrayOf("productId", "heading"), unique = true)))
data class Message(
        @PrimaryKey var object_id: String,
        var user: String?,
        var productId: String?,
        var type: String?,
        var send: Boolean?,
        var read: Boolean?,
        var hidden: Boolean?,
        var active: Boolean?,
        var productName: String?,
        var heading: String?,
        var text: String?,
        var activeFrom: Date?,
        var activeTo: Date?,
        var createdAt: Date?,
        var updatedAt: Date?) : Serializable {

    // This field is ignored by Room, so it is null after a load until code assigns the matching
    // Product.
    @Ignore
    var product: Product? = null

    // This field has no @Ignore, so Room stores it as a column, starting false.
    var isOld: Boolean = false
}
