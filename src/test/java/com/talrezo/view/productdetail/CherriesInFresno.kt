/*
 * Seeds the backend for the product-screen tests and opens the Cherries detail screen once the app
 * has synced. create() clears the server and writes every row, storing the Cherries and Fresno ids
 * in the lateinit fields that region() and forecast() read. create() must therefore run before
 * those helpers and before openDetail. openDetail polls the local database for each synced piece,
 * then taps Cherries on the products tab.
 */
package com.talrezo.view.productdetail

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.talrezo.Host
import com.talrezo.Server
import com.talrezo.Server.pointer
import com.talrezo.TalrezoApp
import com.talrezo.talrezo.R
import org.joda.time.DateTime
import org.junit.Assert.assertTrue
import java.util.Locale

/**
 * Server input of the product screens' tests: Cherries, grown in Fresno (in season, with weather,
 * three forecasts, two alerts and an ad) and in Rancagua (out of season, nothing else).
 */
object CherriesInFresno {
    /**
     * Captured once when the object is first used, so the seeded dates and openDetail's month
     * lookup share the same day.
     */
    val today: DateTime = DateTime.now()
    /**
     * Reading cherries or fresno before create() throws, because the lateinit fields are still
     * unset.
     */
    lateinit var cherries: String
    lateinit var fresno: String

    /**
     * Writes only the periodOne columns, using the cherries id that create() set.
     */
    private fun region(location: String, from: DateTime, to: DateTime) = Server.create("Region",
            "product" to pointer("Product", cherries), "location" to pointer("Location", location),
            "periodOneStartMonth" to from.monthOfYear, "periodOneStartDay" to from.dayOfMonth,
            "periodOneEndMonth" to to.monthOfYear, "periodOneEndDay" to to.dayOfMonth)

    /**
     * Offsets by the given number of days and capitalizes the icon: "partlycloudy" becomes
     * "Partlycloudy". Temperatures and pop are strings, while wind is whole mph.
     */
    private fun forecast(days: Int, icon: String, pop: String, high: String, low: String, wind: Int) = today.plusDays(days).let {
        Server.create("LocationWeatherForcast", "locationId" to fresno, "month" to it.monthOfYear, "day" to it.dayOfMonth,
                "weekday" to it.dayOfWeek().getAsText(Locale.US), "conditions" to icon.capitalize(), "icon" to icon, "pop" to pop,
                "highFahrenheit" to high, "lowFahrenheit" to low, "windMph" to wind, "windDir" to "NW", "avgHumidity" to 45, "snow" to 0)
    }

    fun create() {
        Server.clearAll()
        cherries = Server.create("Product", "name" to "Cherries", "Active" to true)
        fresno = Server.create("Location", "name" to "Fresno", "state" to "CA", "country" to "USA")
        val rancagua = Server.create("Location", "name" to "Rancagua", "state" to "O'Higgins", "country" to "Chile")
        // Fresno's ±20-day window holds today, so it is in season. Rancagua's window 40–60 days
        // ahead is not.
        region(fresno, today.minusDays(20), today.plusDays(20))
        region(rancagua, today.plusDays(40), today.plusDays(60))
        Server.create("LocationWeather", "locationId" to fresno, "displayLocationFull" to "Fresno Yosemite Airport",
                "sunriseHour" to "6", "sunriseMinute" to "12", "sunsetHour" to "19", "sunsetMinute" to "48")
        // The planner row is keyed by the current month, which openDetail looks up again.
        Server.create("LocationWeatherPlanner", "locationId" to fresno, "month" to today.monthOfYear, "averageHigh" to "80", "averageLow" to "60")
        forecast(0, "clear", "40", "75", "65", 10)
        forecast(1, "rain", "10", "95", "75", 28)
        forecast(2, "partlycloudy", "20", "60", "40", 5)
        // One alert has type "HTWARN" with no description. The other has a multi-line message.
        Server.create("ProductAlert", "product" to pointer("Product", cherries), "location" to pointer("Location", fresno), "type" to "HTWARN")
        Server.create("ProductAlert", "product" to pointer("Product", cherries), "location" to pointer("Location", fresno), "type" to "Alert",
                "alertDescription" to "Frost Warning", "alertMessage" to "Night frost possible.\nProtect the blossoms.\n\nCover young trees.")
        // Type "Cherries" is the key openDetail passes to getAdvertisements.
        Server.create("Advertisements", "type" to "Cherries", "link" to "https://example.com/cherries", "Active" to true, "active" to true)
    }

    /** Waits until the app has synced all of it, then opens Cherries from the products tab. */
    fun openDetail(main: Activity): Activity {
        val dao = TalrezoApp.dataRepo.database.dataDao()
        assertTrue(Host.runUntil {
            Host.background {
                // These counts match create(): two regions, three forecasts, one weather row, two
                // alerts and one ad.
                dao.getRegions(cherries).blockingFirst().size == 2 && dao.getLocationWeatherForecasts().size == 3 &&
                        dao.getLocationWeatherAverage(fresno, today.monthOfYear) != null && dao.getLocationWeather(fresno).size == 1 &&
                        dao.getProductAlerts(fresno, cherries).size == 2 && dao.getAdvertisements("Cherries").blockingFirst().size == 1
            }
        })
        val products = main.findViewById<RecyclerView>(R.id.recyclerView_products)
        // The two items are the header and Cherries, so row 1 is Cherries.
        assertTrue(Host.runUntil { products.adapter!!.itemCount == 2 })
        Host.row(products, 1).performClick()
        val detail = Host.next()
        val regions = detail.findViewById<RecyclerView>(R.id.recyclerView_regions)
        // Three items are awaited for the two seeded regions.
        assertTrue(Host.runUntil { regions.adapter!!.itemCount == 3 })
        return detail
    }
}
