/*
 * Delegates to dataRepo.getProductAlertObs with the same location and product ids, and adds no
 * filtering or scheduling of its own.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import com.talrezo.data.models.ProductAlert
import io.reactivex.Observable

class GetProductAlertObs {

    /**
     * Observable form of GetProductAlert.
     */
    fun execute(locationId : String, productId : String): Observable<List<ProductAlert>> {
        return TalrezoApp.dataRepo.getProductAlertObs(locationId, productId)
    }
}
