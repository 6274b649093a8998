/*
 * Forwards both flags to the repository's product load, returning its Completable.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import io.reactivex.Completable

class LoadProducts {
    fun execute(force: Boolean, reset: Boolean): Completable {
        return TalrezoApp.dataRepo.getProducts(force, reset)
    }
}
