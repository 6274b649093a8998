/*
 * Forwards both flags to the repository's location alert load, returning its Completable.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import io.reactivex.Completable

class LoadLocationAlerts {
    fun execute(force: Boolean, reset: Boolean): Completable {
        return TalrezoApp.dataRepo.loadLocationAlerts(force, reset)
    }
}
