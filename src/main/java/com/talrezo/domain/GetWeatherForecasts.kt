/*
 * Passes force and reset through to dataRepo.getWeatherForecasts and returns that Completable
 * unchanged.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import io.reactivex.Completable

class GetWeatherForecasts {
    fun execute(force: Boolean, reset: Boolean): Completable {
        return TalrezoApp.dataRepo.getWeatherForecasts(force, reset)
    }
}
