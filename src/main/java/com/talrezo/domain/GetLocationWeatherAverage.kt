/*
 * Fetches a location's average for one month from dataRepo, passing a null result through
 * unchanged.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import com.talrezo.data.models.LocationWeatherAverage

class GetLocationWeatherAverage{

    fun execute(locationId: String, month: Int): LocationWeatherAverage? {
        return TalrezoApp.dataRepo.getLocationWeatherAverages(locationId, month)
    }
}
