/*
 * Forwards force and reset to dataRepo.getRegions and returns the resulting Completable.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import io.reactivex.Completable

class GetRegions {

    fun execute(force: Boolean, reset: Boolean): Completable {
        return TalrezoApp.dataRepo.getRegions(force, reset)
    }
}
