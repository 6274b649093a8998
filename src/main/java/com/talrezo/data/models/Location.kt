/*
 * Holds one location record; every field is non-null except createdAt and updatedAt.
 */
package com.talrezo.data.models

import java.util.Date

data class Location(
        var object_id: String,
        var name: String,
        var state: String,
        var country: String,
        var postalcode: String,
        var queryString: String,
        var done: Boolean,
        var createdAt: Date?,
        var updatedAt: Date?
)
