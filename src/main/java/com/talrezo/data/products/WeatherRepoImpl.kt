/*
 * Wraps Parse queries in Observable.create, so each subscription starts one background query. Each
 * query then either passes the Parse error to onError, or emits one mapped list and completes. The
 * averages stream reads active Product rows ordered by name, the same query ProductRepoImpl runs.
 * The location weather stream maps LocationWeather rows through ParseMapper.
 */
package com.talrezo.data.products

import com.parse.ParseObject
import com.parse.ParseQuery
import com.talrezo.data.models.LocationWeather
import com.talrezo.data.models.ParseMapper
import com.talrezo.data.models.Product
import com.talrezo.data.models.Region
import io.reactivex.Observable

class WeatherRepoImpl : WeatherRepo {
    override fun getWeatherAverages(month: Int) : Observable<List<Product>> {
        return Observable.create { subscriber ->
            val pageSize = 500
            // At most 500 rows are requested, and with skip 0 only the first page by name is seen.
            val query = ParseQuery.getQuery<ParseObject>("Product").whereEqualTo("Active", true)
                .orderByAscending("name").setLimit(pageSize).setSkip(0)

            query.findInBackground { records, e ->
                if (e != null) {
                    // An error ends the stream without any onNext.
                    subscriber.onError(e)
                } else {
                    var list = arrayListOf<Product>()

                    records.forEach {
                        list.add(ParseMapper.mapParseToProduct(it))
                    }
                    // Subscribers get exactly one list, which is empty when no active rows exist,
                    // followed by completion.
                    subscriber.onNext(list)
                    subscriber.onComplete()
                }
            }

        }
    }

    override fun getRegions(force: Boolean, reset: Boolean): Observable<List<Region>> {
        TODO("not implemented")
    }

    override fun getLocationWeather(
        force: Boolean,
        reset: Boolean
    ): Observable<List<LocationWeather>> {
        // One unfiltered query reads only the first 998 LocationWeather rows, in server order.
        return Observable.create { subscriber ->
            val pageSize = 998
            val query = ParseQuery.getQuery<ParseObject>("LocationWeather").setLimit(pageSize).setSkip(0)

            query.findInBackground { records, e ->
                if (e != null) {
                    subscriber.onError(e)
                } else {
                    var list = arrayListOf<LocationWeather>()

                    records.forEach {
                        list.add(ParseMapper.mapParseToLocationWeather(it))
                    }
                    subscriber.onNext(list)
                    subscriber.onComplete()
                }
            }
        }
    }
}
