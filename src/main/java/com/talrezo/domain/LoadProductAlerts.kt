/*
 * Forwards both flags to the repository's product alert load, returning its Completable.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import io.reactivex.Completable

class LoadProductAlerts {
    fun execute(force: Boolean, reset: Boolean): Completable {
        return TalrezoApp.dataRepo.loadProductAlerts(force, reset)
    }
}
