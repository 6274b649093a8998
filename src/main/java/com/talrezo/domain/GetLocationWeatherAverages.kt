/*
 * Passes force and reset to dataRepo.getWeatherAverages and returns its Completable unchanged.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import io.reactivex.Completable

class GetLocationWeatherAverages {
    fun execute(force: Boolean, reset: Boolean): Completable {
        return TalrezoApp.dataRepo.getWeatherAverages(force, reset)
    }
}
