/*
 * Forwards force and reset to dataRepo.loadAdvertisements and returns the Completable it produces.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import io.reactivex.Completable

class LoadAdvertisements {
    fun execute(force: Boolean, reset: Boolean): Completable {
        return TalrezoApp.dataRepo.loadAdvertisements(force, reset)
    }
}
