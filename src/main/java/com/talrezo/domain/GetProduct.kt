/*
 * Returns dataRepo's product-list Observable as is and takes no force or reset flags.
 */
package com.talrezo.domain

import com.talrezo.TalrezoApp
import com.talrezo.data.models.Product
import io.reactivex.Observable

class GetProduct {
    fun execute(): Observable<List<Product>> {
        return TalrezoApp.dataRepo.getProducts()
    }
}
