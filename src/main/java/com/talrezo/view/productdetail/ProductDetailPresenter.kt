package com.talrezo.view.productdetail

import com.talrezo.data.models.Product
import com.talrezo.data.models.Region
import com.talrezo.domain.GetAdvertisements
import com.talrezo.domain.GetLocationWeather
import com.talrezo.domain.GetLocationWeatherAverage
import com.talrezo.domain.GetLocationWeatherForecast
import com.talrezo.domain.GetProductAlert
import com.talrezo.domain.GetRegionsForProduct
import com.talrezo.view.setPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Comparator
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

class ProductDetailPresenter(var view: ProductDetailContract.View?, val product: Product): ProductDetailContract.Presenter {
    private var regions: Disposable? = null

    init {
        view?.setPresenter(this)
    }

    override fun subscribe() {
        view?.showProduct(product)
    }

    override fun unsubscribe() {
    }

    override fun loadItems() {
        getRegions()
    }


    internal fun computeInSeason(region: Region) {
        // Read right away on the next line. The second period is checked only when the first one
        // fails.
        val inSeason by lazy {
            checkPeriod(region.periodOneStartMonth, region.periodOneStartDay,
                    region.periodOneEndMonth, region.periodOneEndDay) ||
            checkPeriod(region.periodTwoStartMonth, region.periodTwoStartDay,
                    region.periodTwoEndMonth, region.periodTwoEndDay)

        }

        region.inSeason = inSeason

    }

    /**
     * Returns whether the current date lies within the given period.
     * If a month or day of the start or end is null, that date stays at the current time.
     */
    private fun checkPeriod(startMonth: Int?, startDay: Int?, endMonth: Int?, endDay: Int?) : Boolean {
        val now = DateTime.now(DateTimeZone.UTC)
        val periodStartCal = Calendar.getInstance()
        val currentUtcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val periodEndCal = Calendar.getInstance()
        val currentYear = now.year().get()
        if (startMonth != null && startDay != null ) {
            // Stored months are 1-based, while Calendar months are 0-based. Seconds and
            // milliseconds keep their current values. With a null start month or day, the start
            // stays at the current time.
            periodStartCal.set(currentYear, startMonth - 1, startDay, 0, 0)
        }
        if (endMonth != null && endDay != null) {
            periodEndCal.set(currentYear, endMonth - 1, endDay, 0, 0)
        }
        // A period that wraps over the new year ends next year; a date before this year's end
        // belongs to the period that began last year, so it is compared one year on.
        if (periodEndCal.time.compareTo(periodStartCal.time) < 0) {
            if (currentUtcCalendar.time.before(periodEndCal.time)) currentUtcCalendar.add(Calendar.YEAR, 1)
            periodEndCal.add(Calendar.YEAR, 1)
        }
        val currentUtcDate = currentUtcCalendar.time
        val periodStartDate = periodStartCal.time
        val periodEndDate = periodEndCal.time
        // Start is inclusive, end is exclusive.
        return (currentUtcDate.after(periodStartDate) || currentUtcDate.compareTo(periodStartDate) == 0) && currentUtcDate.before(periodEndDate)
    }

    private fun getRegions() {
        // Regions are fetched only after the advertisements arrive, so the advertisements come
        // before the regions in items; when reading them fails, the regions come without ads. A
        // null product name throws here, before any subscription.
        GetAdvertisements().execute(product.name!!)
                .subscribeOn(Schedulers.io())
                .onErrorReturn { Timber.e(it); listOf() }
                .subscribe(Consumer {advertisements ->
                    val items: ArrayList<Any> = ArrayList()
                    items.addAll(advertisements)
                    // Each ads emission replaces the regions subscription of the one before.
                    regions?.dispose()
                    regions = GetRegionsForProduct(product.object_id).execute()
                            .subscribeOn(Schedulers.io())
                            .map {
                                it.forEach {
                                    val beginDt = Calendar.getInstance()
                                    beginDt.set(Calendar.HOUR_OF_DAY, 0)
                                    beginDt.set(Calendar.MINUTE, 0)
                                    beginDt.set(Calendar.SECOND, 0)
                                    beginDt.add(Calendar.DATE, -1)
                                    val beginDate = beginDt.time
                                    // fetch the month averages
                                    it.weatherAverage = GetLocationWeatherAverage().execute(it.locationId!!, DateTime.now().monthOfYear)
                                    // fetch the forecasts from the day before onwards
                                    it.forecasts = GetLocationWeatherForecast().execute(it.locationId!!, beginDate)
                                    it.forecasts?.forEach { forecast ->
                                        val tempHi = it.weatherAverage?.tempHiF?.toIntOrNull()
                                        val tempLo = it.weatherAverage?.tempLoF?.toIntOrNull()
                                        if (tempHi != null && tempLo != null) {
                                            // Every forecast gets the same value from the monthly
                                            // average, and integer division truncates it: hi 75
                                            // and lo 60 give 67. It is left unset unless both
                                            // values parse as Int.
                                            forecast.avgDayFahrenheit = (tempHi + tempLo) / 2
                                        }
                                    }
                                    // current weather
                                    it.weather = GetLocationWeather().execute(it.locationId!!)
                                    it.alerts = GetProductAlert().execute(it.locationId!!, product.object_id)
                                    computeInSeason(it)
                                }
                                sortRegions(it)
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer {
                                            Timber.d(advertisements.toString())
                                            view?.showLocations(items + it)

                                        }, Consumer {
                                            Timber.e(it)
                                        }, Action {
                                        }, Consumer {

                                        })
                }, Consumer{})
    }

    internal fun sortRegions(regions: List<Region>) : List<Region> {
        val result = regions.toMutableList()
        val stateSort = Comparator<Region> { left, right ->
            if (left.state != null && right.state != null) {
                left.state!!.compareTo(right.state!!)
            } else {
                (left.state == null).compareTo(right.state == null)
            }
        }
        val nameSort = Comparator<Region>{left, right ->
            if (left.name != null && right.name != null) {
                left.name!!.compareTo(right.name!!)
            } else {
                (left.name == null).compareTo(right.name == null)
            }
        }
        val inSeasonSort = Comparator<Region> { left, right ->
            if (left.inSeason != null && right.inSeason != null) {
               val leftInSeason = if (left.inSeason!!) 1 else 0
               val rightInSeason = if (right.inSeason!!) 1 else 0
               // Negated so that in-season (1) sorts before out-of-season (0).
               leftInSeason.compareTo(rightInSeason) * -1
            } else {
                0
            }
        }
        // Kotlin's sortWith is stable, so sorting by the least significant key first gives
        // in-season regions first, then by state, then by name. A null state or name sorts after
        // the others; pairs where a key is null on both sides compare equal and keep their order.
        result.sortWith(nameSort)
        result.sortWith(stateSort)
        result.sortWith(inSeasonSort)
        return result
    }
}
