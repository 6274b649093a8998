/*
 * Declares every read and write on the local tables: list inserts, whole-table deletes, mark-old
 * and sweep-old pairs, and reads that either answer once or, as Flowable, emit again on change.
 */
package com.talrezo.data

import android.arch.persistence.room.Dao
import com.talrezo.data.models.Advertisement
import com.talrezo.data.models.LocationAlert
import com.talrezo.data.models.LocationWeather
import com.talrezo.data.models.LocationWeatherAverage
import com.talrezo.data.models.LocationWeatherForecast
import com.talrezo.data.models.Message
import com.talrezo.data.models.Product
import com.talrezo.data.models.ProductAlert
import com.talrezo.data.models.Region
import io.reactivex.Flowable
import java.util.Date

/**
 * Access to the local tables. DataDao_Impl holds the SQL of every abstract method and runs each
 * removeOldAddNew* below in one transaction: flag every row old, insert the fresh rows, sweep the
 * rows still flagged.
 */
@Dao
abstract class DataDao {
    /**
     * The inserts run between the mark and the sweep of each replace, so the rows they write must
     * come out unmarked, or the sweep deletes them straight away.
     */
    abstract fun insertProducts(products: List<Product>)
    abstract fun insertRegions(regions: List<Region>)
    abstract fun insertAdvertisements(advertisements: List<Advertisement>)
    abstract fun insertLocationWeatherAverages(averages: List<LocationWeatherAverage>)
    abstract fun insertLocationWeatherForecast(forecast: List<LocationWeatherForecast>)
    abstract fun insertLocationWeather(weather: List<LocationWeather>)
    abstract fun insertProductAlerts(alerts: List<ProductAlert>)
    abstract fun insertMessages(messages: List<Message>)
    abstract fun insertLocationAlerts(alerts: List<LocationAlert>)

    /**
     * Worked case: with three stored products and a list of two, all three are marked, the two are
     * written, and only the one the list lacks is swept. An empty list empties the table.
     */
    open fun removeOldAddNewProducts(products: List<Product>) {
        // Products are marked with an Int flag, the other tables with a Boolean.
        setProductsOld(1)
        insertProducts(products)
        deleteProductsOld()
    }

    /**
     * Regions follow the same mark, insert and sweep order as products. Marking after inserting
     * would flag the fresh rows too, and the sweep would leave the table empty.
     */
    open fun removeOldAddNewRegions(regions: List<Region>) {
        setRegionsOld(true)
        insertRegions(regions)
        deleteRegionsOld()
    }

    open fun removeOldAddNewWeatherAverages(averages: List<LocationWeatherAverage>) {
        setLocationWeatherAveragesOld(true)
        insertLocationWeatherAverages(averages)
        deleteLocationWeatherAveragesOld()
    }

    open fun removeOldAddNewForecasts(forecasts: List<LocationWeatherForecast>) {
        setLocationWeatherForecastsOld(true)
        insertLocationWeatherForecast(forecasts)
        deleteLocationWeatherForecastsOld()
    }

    open fun removeOldAddNewWeathers(weathers: List<LocationWeather>) {
        setLocationWeathersOld(true)
        insertLocationWeather(weathers)
        deleteLocationWeathersOld()
    }

    open fun removeOldAddNewProductAlerts(alerts: List<ProductAlert>) {
        setProductAlertsOld(true)
        insertProductAlerts(alerts)
        deleteProductAlertsOld()
    }

    open fun removeOldAddNewMessages(messages: List<Message>) {
        setMessagesOld(true)
        insertMessages(messages)
        deleteMessagesOld()
    }

    /**
     * The delete* methods clear a whole table whatever its flag says.
     */
    abstract fun deleteProducts()
    abstract fun setProductsOld(old: Int)
    abstract fun deleteProductsOld()
    abstract fun deleteRegions()
    abstract fun setRegionsOld(old: Boolean)
    abstract fun deleteRegionsOld()
    /**
     * Advertisements and location alerts have mark and sweep queries but no replace method in this
     * class.
     */
    abstract fun deleteAdvertisements()
    abstract fun setAdvertisementsOld(old: Boolean)
    abstract fun deleteAdvertisementsOld()
    abstract fun deleteWeatherAverages()
    abstract fun setLocationWeatherAveragesOld(old: Boolean)
    abstract fun deleteLocationWeatherAveragesOld()
    abstract fun deleteWeatherForecasts()
    abstract fun setLocationWeatherForecastsOld(old: Boolean)
    abstract fun deleteLocationWeatherForecastsOld()
    /**
     * Removes one forecast row by its object_id.
     */
    abstract fun deleteWeatherForecast(object_id: String)
    abstract fun deleteWeather()
    abstract fun setLocationWeathersOld(old: Boolean)
    abstract fun deleteLocationWeathersOld()
    abstract fun deleteProductAlerts()
    abstract fun setProductAlertsOld(old: Boolean)
    abstract fun deleteProductAlertsOld()
    abstract fun deleteMessages()
    abstract fun setMessagesOld(old: Boolean)
    abstract fun deleteMessagesOld()
    abstract fun deleteLocationAlerts()
    abstract fun setLocationAlertsOld(old: Boolean)
    abstract fun deleteLocationAlertsOld()

    /**
     * Flowable reads emit the current rows and again after each change to their table. The plain
     * reads return once and, as Room requires, must not run on the main thread.
     */
    abstract fun getProducts(): Flowable<List<Product>>
    abstract fun getProductstest(): List<Product>
    abstract fun getProduct(object_id: String): Product?
    abstract fun getRegions(productId: String): Flowable<List<Region>>
    abstract fun getAdvertisements(type: String): Flowable<List<Advertisement>>
    /**
     * Null when no average is stored for that location and month.
     */
    abstract fun getLocationWeatherAverage(locationId: String, month: Int): LocationWeatherAverage?
    abstract fun getLocationWeatherForecasts(): List<LocationWeatherForecast>
    abstract fun getLocationWeatherForecast(locationId: String, updatedAfter: Date): List<LocationWeatherForecast>
    abstract fun getLocationWeather(locationId: String): List<LocationWeather>
    abstract fun getProductAlerts(locationId: String, productId: String): List<ProductAlert>
    abstract fun getProductAlertsObs(locationId: String, productId: String): Flowable<List<ProductAlert>>
    abstract fun getMessages(): List<Message>
    /**
     * Emits the count anew as the Message table changes.
     */
    abstract fun getMessageCount(): Flowable<Int>
    abstract fun getLocationAlerts(locationId: String): Flowable<List<LocationAlert>>
}
