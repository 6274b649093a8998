/*
 * Loads active rows of the Parse "Product" class as one emitted list. Nothing runs until
 * subscription, and each subscriber starts its own background query. The query callback either
 * passes the Parse error to onError, or maps every record and emits the list once before
 * completing.
 */
package com.talrezo.data.products

import com.parse.ParseObject
import com.parse.ParseQuery
import com.talrezo.data.models.ParseMapper
import com.talrezo.data.models.Product
import io.reactivex.Observable

class ProductRepoImpl : ProductRepo {
    override fun getProducts(force: Boolean, reset: Boolean): Observable<List<Product>> {
        return Observable.create { subscriber ->
            val pageSize = 500
            // Only the first 500 rows by name are requested, since skip stays at 0.
            val query = ParseQuery.getQuery<ParseObject>("Product").whereEqualTo("Active", true)
                .orderByAscending("name").setLimit(pageSize).setSkip(0)

            query.findInBackground { records, e ->
                if (e != null) {
                    subscriber.onError(e)
                } else {
                    var list = arrayListOf<Product>()

                    records.forEach {
                        list.add(ParseMapper.mapParseToProduct(it))
                    }
                    subscriber.onNext(list)
                    subscriber.onComplete()
                }
            }
        }
    }
}
