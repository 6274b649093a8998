/*
 * Declares an execute that returns an Observable of product alert lists, without touching
 * dataRepo.
 */
package com.talrezo.domain

import com.talrezo.data.models.ProductAlert
import io.reactivex.Observable

class GetProductAlerts {
    fun execute(): Observable<List<ProductAlert>> {
        TODO("Not Implemented")
    }
}
