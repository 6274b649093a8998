/*
 * Checks the sync from the local backend into the Room tables. A full load fills every table, a
 * second load sweeps what the server dropped, a failed product load leaves the next one free to
 * fetch, and past forecasts are cleaned.
 */
package com.talrezo.data

import com.talrezo.Host
import com.talrezo.Server
import com.talrezo.Server.date
import com.talrezo.Server.json
import com.talrezo.Server.pointer
import com.talrezo.TalrezoApp
import com.talrezo.data.models.LocationWeatherForecast
import com.talrezo.view.main.MainLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DataSyncTest {
    /**
     * A getter, so each use reaches the repository of the current process.
     */
    private val dao get() = TalrezoApp.dataRepo.database.dataDao()

    @After
    fun endProcess() {
        // Restores the config both on the server and in DataRepo's static fields. endProcess
        // leaves those fields alone, so the next test would otherwise inherit them.
        Server.setConfig("deviationHi" to 8, "deviationLo" to 6, "refCode" to "WM4FREE2017", "thresholdPrec" to 40, "thresholdWind" to 25)
        DataRepo.dtHi = 8
        DataRepo.dtLo = 6
        DataRepo.serverRefCode = "WM4FREE2017"
        DataRepo.thresholdPrec = 40
        DataRepo.thresholdWind = 25
        Host.endProcess()
    }

    /**
     * A calendar shifted by whole days from now, e.g. -1 for yesterday.
     */
    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DATE, offset) }

    /**
     * Calendar months count from 0, so one is added to store March as 3.
     */
    private fun forecast(locationId: String, offset: Int) = Server.create("LocationWeatherForcast",
            "locationId" to locationId, "month" to day(offset)[Calendar.MONTH] + 1, "day" to day(offset)[Calendar.DATE],
            "weekday" to "Monday", "highFahrenheit" to "81", "lowFahrenheit" to "55", "pop" to "30")

    @Test
    fun loadingFillsEveryTableAndTheNextLoadSweepsWhatTheServerDropped() {
        Server.clearAll()
        // These values differ from the defaults restored afterwards, so the final check can tell
        // the fetched config was applied.
        Server.setConfig("deviationHi" to 11, "deviationLo" to 7, "refCode" to "TEST", "thresholdPrec" to 55, "thresholdWind" to 30)
        // Waits for the guest user, whose id the message row below points to.
        val user = Host.awaitUser()
        val month = day(0)[Calendar.MONTH] + 1
        val fresno = Server.create("Location", "name" to "Fresno", "state" to "CA", "country" to "USA")
        val apricots = Server.create("Product", "name" to "Apricots", "Active" to true)
        val figs = Server.create("Product", "name" to "Figs", "Active" to true)
        // This product is inactive, so the load keeps two products, not three.
        Server.create("Product", "name" to "Retired", "Active" to false)
        Server.create("Region", "product" to pointer("Product", apricots), "location" to pointer("Location", fresno),
                "periodOneStartMonth" to 1, "periodOneStartDay" to 1, "periodOneEndMonth" to 12, "periodOneEndDay" to 31)
        Server.create("LocationWeather", "locationId" to fresno, "tempF" to 71, "icon" to "clear")
        // The forecasts are for yesterday, today and tomorrow. The check below expects two rows
        // once yesterday's is cleaned.
        forecast(fresno, -1)
        forecast(fresno, 0)
        forecast(fresno, 1)
        Server.create("LocationWeatherPlanner", "locationId" to fresno, "month" to month, "averageHigh" to "80", "averageLow" to "50")
        Server.create("ProductAlert", "product" to pointer("Product", apricots), "location" to pointer("Location", fresno), "type" to "HTWARN")
        Server.create("LocationAlert", "location" to pointer("Location", fresno), "type" to "WRN")
        Server.create("LocationAlert", "location" to pointer("Location", fresno), "type" to "SPE")
        Server.create("Advertisements", "type" to "HOME", "link" to "signup", "Active" to true, "active" to true)
        Server.create("Message", "User" to pointer("_User", user.objectId), "Product" to pointer("Product", apricots),
                "Heading" to "High Temperature", "Type" to "Alert", "ActiveTo" to date(System.currentTimeMillis() + 86400000))

        val loader = MainLoader()
        // Loads the base data first, then the rest, both with force true.
        loader.loadBaseData(true)
        loader.loadData(true)

        // the forecast of yesterday is cleaned once loaded
        assertTrue(Host.runUntil {
            // The loads finish asynchronously, so the counts are polled until all match at once: 2
            // products, 1 message, 2 forecasts and one row in each other table.
            Host.background {
                dao.getProductstest().size == 2 && dao.getMessages().size == 1 && dao.getLocationWeatherForecasts().size == 2 &&
                        dao.getRegions(apricots).blockingFirst().size == 1 && dao.getLocationWeather(fresno).size == 1 &&
                        dao.getLocationWeatherAverage(fresno, month) != null && dao.getProductAlerts(fresno, apricots).size == 1 &&
                        dao.getLocationAlerts(fresno).blockingFirst().size == 1 && dao.getAdvertisements("HOME").blockingFirst().size == 1
            }
        })
        assertTrue(Host.runUntil { TalrezoApp.dataRepo.hasLoadedAll() })
        Host.background {
            assertEquals(listOf("Apricots", "Figs"), dao.getProductstest().mapNotNull { it.name }.sorted())
            val region = dao.getRegions(apricots).blockingFirst()[0]
            // The region takes its name and state from the location it points to; both sort keys
            // come out as "A".
            assertEquals(listOf("Fresno", "CA", "A", "A"), listOf(region.name, region.state, region.sort1, region.sort2))
            assertEquals(71f, dao.getLocationWeather(fresno)[0].tempF)
            assertEquals("80", dao.getLocationWeatherAverage(fresno, month)!!.tempHiF)
            assertTrue(dao.getLocationWeatherForecasts().none { LocationWeatherForecast.isForecastYesterday(it) })
            assertEquals("HTWARN", dao.getProductAlerts(fresno, apricots)[0].type)
            val message = dao.getMessages()[0]
            assertEquals(listOf(user.objectId, apricots, "High Temperature"), listOf(message.user, message.productId, message.heading))
        }

        // Figs is deleted and most classes are emptied. LocationAlert stays, which is why the
        // check below leaves location alerts out.
        Server.delete("Product", figs)
        Server.clear("Region", "LocationWeather", "LocationWeatherForcast", "LocationWeatherPlanner", "ProductAlert",
                "Advertisements", "Message")
        // The same loader runs again, so the marked rows the server no longer sends must be swept.
        loader.loadBaseData(true)
        loader.loadData(true)

        assertTrue(Host.runUntil {
            Host.background {
                dao.getProductstest().size == 1 && dao.getMessages().isEmpty() && dao.getLocationWeatherForecasts().isEmpty() &&
                        dao.getRegions(apricots).blockingFirst().isEmpty() && dao.getLocationWeather(fresno).isEmpty() &&
                        dao.getLocationWeatherAverage(fresno, month) == null && dao.getProductAlerts(fresno, apricots).isEmpty() &&
                        dao.getAdvertisements("HOME").blockingFirst().isEmpty()
            }
        })
        // the config fetched by the first load applies from the next one on
        assertEquals(listOf(11, 7, 55, 30, "TEST"),
                listOf(DataRepo.dtHi, DataRepo.dtLo, DataRepo.thresholdPrec, DataRepo.thresholdWind, DataRepo.serverRefCode))
    }

    @Test
    fun aProductLoadThatFailsLeavesTheNextOneToFetch() {
        Server.clearAll()
        Server.create("Product", "name" to "Apricots", "Active" to true)
        // Runs a forced product load off the main thread; runCatching turns a failed Completable
        // into false instead of a thrown error.
        val load = { Host.background { runCatching { TalrezoApp.dataRepo.getProducts(true, false).blockingAwait() }.isSuccess } }
        // Keeps the current permissions so they can be put back afterwards.
        val permissions = Server.call("GET", "/schemas/Product").getJSONObject("classLevelPermissions")
        // An empty find entry lets no client query Product, so the app's load fails.
        Server.call("PUT", "/schemas/Product", json("classLevelPermissions" to json("find" to json())))
        try {
            assertFalse(load())
        } finally {
            // Restored even if the assertion fails, so later tests can read products.
            Server.call("PUT", "/schemas/Product", json("classLevelPermissions" to permissions))
        }

        // Once the query is allowed again, the same call succeeds and stores the product, so the
        // earlier failure left nothing that blocks a new fetch.
        assertTrue(load())
        assertEquals(listOf("Apricots"), Host.background { dao.getProductstest().map { it.name } })
    }

    @Test
    fun forecastsOfPastDaysAreCleanedAndJanuaryUpdatedInDecemberIsNextYear() {
        // Builds a forecast row for the given day and passes the given date as both of its last
        // two fields.
        fun row(id: String, calendar: Calendar, updatedAt: Date) = LocationWeatherForecast(id, "loc", calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DATE], 1, "Monday", null, null, "70", "50", 0f, 0f, "10", 0f, 5f, "N", updatedAt, updatedAt)
        // 1 December of this year, used as the update date of the January row.
        val december = Calendar.getInstance().apply { set(Calendar.MONTH, Calendar.DECEMBER); set(Calendar.DATE, 1) }
        // 1 January of this year. Because the row was updated in December, it is read as January
        // of the next year and kept.
        val newYear = Calendar.getInstance().apply { set(Calendar.MONTH, Calendar.JANUARY); set(Calendar.DATE, 1) }
        Host.background {
            dao.insertLocationWeatherForecast(listOf(row("yesterday", day(-1), Date()), row("today", day(0), Date()),
                    row("tomorrow", day(1), Date()), row("january", newYear, december.time)))
        }

        // With both flags false, the call still removes yesterday's row from the table.
        TalrezoApp.dataRepo.getWeatherForecasts(false, false).blockingAwait()

        assertTrue(Host.runUntil { Host.background { dao.getLocationWeatherForecasts().size == 3 } })
        assertEquals(listOf("january", "today", "tomorrow"), Host.background { dao.getLocationWeatherForecasts().map { it.object_id }.sorted() })
    }
}
