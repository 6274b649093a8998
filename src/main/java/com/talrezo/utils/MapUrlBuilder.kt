package com.talrezo.utils

import java.net.URLEncoder

/**
 * Builds the address of a static map image centred on a place, e.g. "Fresno, CA, USA" at 640x640.
 */
class MapUrlBuilder {
    private var center = ""
    private var size = ""

    /**
     * Empty parts are left out of the place.
     */
    fun setCenter(name: String, state: String, country: String) {
        center = listOf(name, state, country).filter { it.isNotEmpty() }.joinToString(", ")
    }

    fun setSize(width: Int, height: Int) {
        size = "${width}x$height"
    }

    val url: String
        get() = "https://maps.googleapis.com/maps/api/staticmap?center=${URLEncoder.encode(center, "UTF-8")}&zoom=8&size=$size"
}
