package com.talrezo.domain

import com.talrezo.TalrezoApp
import com.talrezo.data.models.Region
import io.reactivex.Observable

/**
 * The product id is fixed at construction, and every execute reuses it.
 */
class GetRegionsForProduct(val productId: String) {

    fun execute(): Observable<List<Region>> {
        return TalrezoApp.dataRepo.getRegionsForProduct(productId)
    }
}
