/*
 * Synchronously returns dataRepo's LocationWeather list for one location id, without
 * transformation.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import com.talrezo.data.models.LocationWeather

class GetLocationWeather {

    fun execute(locationId: String): List<LocationWeather> {
        return TalrezoApp.dataRepo.getLocationWeather(locationId)
    }
}
