/*
 * Declares Observable sources for weather averages (typed as product lists), regions and
 * per-location weather.
 */
package com.talrezo.data.products

import com.talrezo.data.models.LocationWeather
import com.talrezo.data.models.Product
import com.talrezo.data.models.Region
import io.reactivex.Observable

interface WeatherRepo {
    fun getWeatherAverages(month: Int): Observable<List<Product>>
    fun getRegions(force: Boolean, reset: Boolean): Observable<List<Region>>
    fun getLocationWeather(force: Boolean, reset: Boolean): Observable<List<LocationWeather>>
}
