/*
 * Returns dataRepo's Single of messages directly, which emits one list or an error.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import com.talrezo.data.models.Message
import io.reactivex.Single

class GetMessages {

    fun execute(): Single<List<Message>> {
        return TalrezoApp.dataRepo.getMessages()
    }
}
