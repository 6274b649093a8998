/*
 * Forwards both flags to the repository's message load and returns its Completable.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import io.reactivex.Completable

class LoadMessages {
    fun execute(force: Boolean, reset: Boolean): Completable {
        return TalrezoApp.dataRepo.loadMessages(force, reset)
    }
}
