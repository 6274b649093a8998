/*
 * Holds notification toggles, a subscription flag, and product and location string lists, each
 * given a default.
 */
package com.talrezo.data.models

data class AppSettings(
        var showSummaryNotifications: Boolean = true,
        var showDetailNotifications: Boolean = true,
        var subscribed: Boolean = false,
        var productList: ArrayList<String> = arrayListOf(),
        var locationList: ArrayList<String> = arrayListOf()
)
