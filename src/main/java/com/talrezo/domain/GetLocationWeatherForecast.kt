package com.talrezo.domain

import com.talrezo.TalrezoApp
import com.talrezo.data.models.LocationWeatherForecast
import java.util.Date

class GetLocationWeatherForecast {

    fun execute(locationId: String, beginDate: Date): List<LocationWeatherForecast> {
        var list = TalrezoApp.dataRepo.getLocationWeatherForecast(locationId, beginDate)
        var sortedList = sortForecast(list)
        val yesterdayAdded = arrayListOf<LocationWeatherForecast>()
        // Walks the forecasts in date order. Once the list is non-empty, a yesterday forecast
        // replaces entry 0 instead of being added.
        sortedList.forEach {
            if (LocationWeatherForecast.isForecastYesterday(it) && yesterdayAdded.size > 0) {
                yesterdayAdded.set(0, it)
            } else {
                yesterdayAdded.add(it)
            }
        }
        return yesterdayAdded
    }

    /**
     * Returns a sorted copy and leaves the input list unmodified. It orders by month, then day:
     * (3,5), (3,9), (4,1). January follows December, as it does over the new year.
     */
    private fun sortForecast(forecasts: List<LocationWeatherForecast>): List<LocationWeatherForecast> {
        val sortedForecast = forecasts.toMutableList()
        sortedForecast.sortWith(object : Comparator<LocationWeatherForecast> {
            override fun compare(a: LocationWeatherForecast, b: LocationWeatherForecast): Int {
                // A missing month or day counts as 0, so it sorts ahead of every real date.
                val aMonth = a.month ?: 0
                val bMonth = b.month ?: 0
                val aDay = a.day ?: 0
                val bDay = b.day ?: 0

                if (aMonth == bMonth) {
                    return aDay.compareTo(bDay)
                } else if (aMonth == 1 && bMonth == 12) {
                    return 1
                } else if (aMonth == 12 && bMonth == 1) {
                    return -1
                } else if (aMonth > bMonth) {
                    return 1
                } else if (aMonth < bMonth) {
                    return -1
                }
                return 0
            }
        })
        return sortedForecast
    }
}
