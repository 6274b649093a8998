/*
 * Passes an advertisement type to dataRepo and returns its Flowable of advertisement lists
 * unchanged.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import com.talrezo.data.models.Advertisement
import io.reactivex.Flowable

class GetAdvertisements {
    fun execute(type: String): Flowable<List<Advertisement>> {
        return TalrezoApp.dataRepo.getAdvertisements(type)
    }

}
