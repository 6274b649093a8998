/*
 * Forwards force and reset to dataRepo.getWeathers and returns its Completable as is.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import io.reactivex.Completable

class GetLocationWeathers {
    fun execute(force: Boolean, reset: Boolean): Completable {
        return TalrezoApp.dataRepo.getWeathers(force, reset)
    }
}
