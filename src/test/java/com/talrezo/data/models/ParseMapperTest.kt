/*
 * Tests that the ParseMapper functions turn Parse rows into app models. The tests cover defaults
 * for absent or null columns, the season and USA sort flags of regions, and alert location names.
 * Each case builds an in-memory ParseObject with row() and passes it straight to one mapper, so no
 * server is involved. Host.endProcess runs after every test.
 */
package com.talrezo.data.models

import com.parse.ParseObject
import com.talrezo.Host
import org.joda.time.DateTime
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs on Robolectric's Android environment so the Parse SDK's Android classes can be created on
 * the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class ParseMapperTest {

    @After
    fun endProcess() = Host.endProcess()

    /**
     * Every row gets the objectId "<className>-1". A nested pointer therefore maps to a known id:
     * row("Product") becomes "Product-1", which the Message and Region assertions expect.
     */
    private fun row(className: String, vararg fields: Pair<String, Any>) = ParseObject.create(className).apply {
        objectId = "$className-1"
        fields.forEach { put(it.first, it.second) }
    }

    @Test
    fun absentColumnsTakeEachMappersDefaults() {
        // A Product row with no columns keeps its id but takes the defaults: name null,
        // subscription true, type "B" and isOld 0.
        val product = ParseMapper.mapParseToProduct(row("Product"))
        assertEquals(listOf("Product-1", null, true, "B", 0),
                listOf(product.object_id, product.name, product.subscription, product.type, product.isOld))

        // An absent tempF stays null, but an explicit JSONObject.NULL maps to 0f, so the two cases
        // take different paths.
        assertEquals(null, ParseMapper.mapParseToLocationWeather(row("LocationWeather")).tempF)
        assertEquals(0f, ParseMapper.mapParseToLocationWeather(row("LocationWeather", "tempF" to JSONObject.NULL)).tempF)
        // Unlike tempF, a windMph of JSONObject.NULL stays null in both the weather mapper and the
        // forecast mapper.
        assertEquals(listOf(null, null), listOf(ParseMapper.mapParseToLocationWeather(row("LocationWeather", "windMph" to JSONObject.NULL)).windMph,
                ParseMapper.mapParseToLocationWeatherForecast(row("LocationWeatherForcast", "windMph" to JSONObject.NULL)).windMph))

        val forecast = ParseMapper.mapParseToLocationWeatherForecast(row("LocationWeatherForcast"))
        // Forecast defaults are mixed: the temperature and pop columns default to the string "0",
        // while humidity, rain and snow default to 0f.
        assertEquals(listOf(null, "0", "0", "0", 0f, 0f, 0f), listOf(forecast.month, forecast.lowFahrenheit,
                forecast.highFahrenheit, forecast.pop, forecast.qpfAlldayIn, forecast.avgHumidity, forecast.snow))

        assertEquals(false, ParseMapper.mapParseToAdvertisement(row("Advertisements")).active)

        val average = ParseMapper.mapParseToLocationWeatherAverage(row("LocationWeatherPlanner"))
        // Average highs and lows default to empty strings, not null.
        assertEquals(listOf("", ""), listOf(average.tempHiF, average.tempLoF))

        // Message pointers map to the pointed row's id. The send and read flags default to false,
        // and hidden and active default to null.
        val message = ParseMapper.mapParseToMessage(row("Message", "User" to row("_User"), "Product" to row("Product")))
        assertEquals(listOf("_User-1", "Product-1", false, false, null, null),
                listOf(message.user, message.productId, message.send, message.read, message.hidden, message.active))
    }

    @Test
    fun regionSortFieldsTellTheSeasonAndUsa() {
        // Periods are built relative to the current date, so the season checks hold whenever the
        // test runs.
        val today = DateTime.now()
        // Spreads into row() as the four periodOne columns.
        fun period(from: DateTime, to: DateTime) = arrayOf("periodOneStartMonth" to from.monthOfYear, "periodOneStartDay" to from.dayOfMonth,
                "periodOneEndMonth" to to.monthOfYear, "periodOneEndDay" to to.dayOfMonth)
        val fresno = row("Location", "name" to "Fresno", "state" to "CA", "country" to "USA", "postalcode" to "93650")
        val lima = row("Location", "name" to "Lima", "country" to "Peru")

        val inSeason = ParseMapper.mapParseToRegion(row("Region", "product" to row("Product"), "location" to fresno,
                *period(today.minusDays(20), today.plusDays(20))))
        // sort1 marks the season and sort2 marks the USA. Fresno, with country "USA" and today
        // inside its period, gets "A" and "A".
        assertEquals(listOf("Product-1", "Location-1", "Fresno", "93650", "A", "A"), listOf(inSeason.productId,
                inSeason.locationId, inSeason.name, inSeason.postalcode, inSeason.sort1, inSeason.sort2))

        // a second period that holds today is enough
        val secondPeriod = ParseMapper.mapParseToRegion(row("Region", "location" to lima, *period(today.plusDays(40), today.plusDays(60)),
                "periodTwoStartMonth" to today.minusDays(5).monthOfYear, "periodTwoStartDay" to today.minusDays(5).dayOfMonth,
                "periodTwoEndMonth" to today.plusDays(5).monthOfYear, "periodTwoEndDay" to today.plusDays(5).dayOfMonth))
        // Lima is outside the USA, so sort2 is "B" even though the second period makes sort1 "A".
        assertEquals(listOf("A", "B"), listOf(secondPeriod.sort1, secondPeriod.sort2))

        val outOfSeason = ParseMapper.mapParseToRegion(row("Region", "location" to lima, *period(today.plusDays(40), today.plusDays(60))))
        assertEquals(listOf("B", "B"), listOf(outOfSeason.sort1, outOfSeason.sort2))

        // November to March wraps over the new year
        val winter = ParseMapper.mapParseToRegion(row("Region", "location" to fresno, "periodOneStartMonth" to 11,
                "periodOneStartDay" to 1, "periodOneEndMonth" to 3, "periodOneEndDay" to 1))
        // The expected value depends only on the month. In January (month 1) the test expects "A";
        // in March it expects "B".
        assertEquals(if (today.monthOfYear >= 11 || today.monthOfYear <= 2) "A" else "B", winter.sort1)

        // without period columns the region is not in season
        assertEquals(listOf("loc unknown", "B"), ParseMapper.mapParseToRegion(row("Region")).let { listOf(it.name, it.sort1) })
    }

    @Test
    fun locationAlertNamesItsLocationAsUsaOrAbroad() {
        fun alert(vararg location: Pair<String, Any>) = ParseMapper.mapParseToLocationAlert(
                row("LocationAlert", "locationId" to "old", "location" to row("Location", *location)))
        // USA locations show "name, state", other countries show "name, state, country", and a
        // missing state gives "name, country".
        assertEquals("Fresno, CA", alert("name" to "Fresno", "state" to "CA", "country" to "USA").locationName)
        assertEquals("Rancagua, O'Higgins, Chile", alert("name" to "Rancagua", "state" to "O'Higgins", "country" to "Chile").locationName)
        assertEquals("Lima, Peru", alert("name" to "Lima", "country" to "Peru").locationName)
        assertEquals("Location-1", alert("name" to "Lima").locationId)
    }
}
