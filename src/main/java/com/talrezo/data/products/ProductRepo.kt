/*
 * Contract for streaming product lists, with force and reset flags.
 */
package com.talrezo.data.products

import com.talrezo.data.models.Product
import io.reactivex.Observable

interface ProductRepo {
    fun getProducts(force: Boolean, reset: Boolean): Observable<List<Product>>
}
