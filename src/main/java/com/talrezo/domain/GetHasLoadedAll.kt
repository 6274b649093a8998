/*
 * Completes once dataRepo.hasLoadedAll() turns true, polling every 100 ms by blocking the
 * subscribing thread in Thread.sleep.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import io.reactivex.Completable

class GetHasLoadedAll {
    fun execute(): Completable {
        return Completable.create() {
            while (TalrezoApp.dataRepo.hasLoadedAll() == false){
                Thread.sleep(100)
            }
            it.onComplete()
        }
    }
}
