/*
 * Robolectric tests for the product detail screen and the weather and alert screens it opens, plus
 * the presenter's season and sort rules, the forecast query's date order and the forecast strip's
 * thresholds. The screen tests call openDetail first, which sets detail; the regions getter reads
 * from it, so the presenter, query and strip tests never touch either. Every expected date is an
 * offset from the single today value, so the assertions follow whatever day that is. DataRepo
 * thresholds are set only in the last test, which needs exact values to probe the boundaries.
 */
package com.talrezo.view.productdetail

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.talrezo.Host
import com.talrezo.TalrezoApp
import com.talrezo.data.DataRepo
import com.talrezo.data.models.Advertisement
import com.talrezo.data.models.LocationWeatherForecast
import com.talrezo.data.models.Product
import com.talrezo.data.models.Region
import com.talrezo.domain.GetLocationWeatherForecast
import com.talrezo.talrezo.R
import com.talrezo.view.main.MainLoader
import com.talrezo.view.main.tabs.alerts.AlertDetailActivity
import com.talrezo.view.productdetail.weatherdetail.WeatherDetailActivity
import io.nlopez.smartadapters.views.BindableLinearLayout
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {
    /**
     * Expected dates below are offsets from this one value; for example, the Fresno season shown
     * runs from today minus 20 to today plus 20 days.
     */
    private val today = CherriesInFresno.today
    /**
     * Set only by openDetail. Reading regions before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detail: Activity
    /**
     * A getter, so each read looks the list up again in the current detail activity.
     */
    private val regions get() = detail.findViewById<RecyclerView>(R.id.recyclerView_regions)

    @After
    fun endProcess() = Host.endProcess()

    /**
     * CherriesInFresno.create runs before launchToMain. The activity that launchToMain returns is
     * then handed to openDetail to reach the detail screen.
     */
    private fun openDetail() {
        CherriesInFresno.create()
        detail = CherriesInFresno.openDetail(Host.launchToMain())
    }

    /**
     * Turns a row's bound item into a comparable label: an ad becomes "ad " plus its link, and a
     * region becomes its name. Any other item gives null, so an unexpected row shows up in the
     * compared list instead of throwing.
     */
    private fun name(item: Any?) = when (item) {
        is Advertisement -> "ad ${item.link}"
        is Region -> item.name
        else -> null
    }

    /**
     * Reads every adapter position in order. A row that is not a BindableLinearLayout fails the
     * cast, and a missing adapter fails on the double bang.
     */
    private fun rows() = (0 until regions.adapter!!.itemCount).map { name((Host.row(regions, it) as BindableLinearLayout<*>).item) }

    /** A sync, as the splash and a pull to refresh start it, while the screen is open. */
    private fun syncWhileOpen(check: () -> Unit) {
        // The check goes to eachTask along with the sync, so it is applied while the sync is under
        // way, not only once it has ended.
        MainLoader().loadBaseData(true)
        Host.eachTask(3000, check)
    }

    @Test
    fun detailShowsTheProductItsAdsAndItsRegionsWithSeasonAveragesForecastsAndAlerts() {
        openDetail()
        // Comparing the list with its distinct copy fails as soon as any region shows twice, and
        // the message includes the whole list.
        syncWhileOpen { Host.items(regions).map(::name).let { assertEquals("a row twice in $it", it.distinct(), it) } }

        assertTrue(Host.screen(detail).containsAll(listOf("[image]", "Cherries")))
        // Position 0 is the ad, so Fresno and Rancagua sit at 1 and 2. The row indices used below
        // depend on this order.
        assertEquals(listOf("ad https://example.com/cherries", "Fresno", "Rancagua"), rows())
        val fresnoRow = Host.row(regions, 1)
        // Formats a day offset as its short US weekday and day of month, so an offset of 1 gives
        // something like "Tue 14".
        val day = { days: Int -> today.plusDays(days).let { "${it.dayOfWeek().getAsShortText(Locale.US)} ${it.dayOfMonth}" } }
        assertEquals(listOf("Fresno, CA", "In season", "Season: ",
                "${today.minusDays(20).toString("MMM d", Locale.US)} - ${today.plusDays(20).toString("MMM d", Locale.US)}",
                "Monthly average: 80°F / 60°F", day(0), "[image]", "40%", "75°F|65°F", "10 mph", day(1), "[image]", "10%", "95°F|75°F",
                "28 mph", day(2), "[image]", "20%", "60°F|40°F", "5 mph", "Alerts: ", "2"), Host.screen(fresnoRow))
        val strip = fresnoRow.findViewById<RecyclerView>(R.id.recyclerView_forecast)
        val pop = { at: Int -> Host.row(strip, at).findViewById<TextView>(R.id.textView_pop) }
        // A view with no typeface set counts as NORMAL. Only the first column, at 40%, is expected
        // bold; the second, at 10%, is not.
        assertEquals(listOf(Typeface.BOLD, Typeface.NORMAL), listOf(pop(0), pop(1)).map { it.typeface?.style ?: Typeface.NORMAL })
        val temperature = { at: Int -> Host.row(strip, at).findViewById<TextView>(R.id.textView_temperature).currentTextColor }
        // getColor resolves the resource ids to colour ints, matching currentTextColor. Column 0
        // (75/65) is plain, column 1 (95/75) red and column 2 (60/40) blue.
        assertEquals(listOf(android.R.color.primary_text_light, android.R.color.holo_red_light, android.R.color.holo_blue_light)
                .map { ContextCompat.getColor(detail, it) }, (0..2).map(temperature))
        // Rancagua's season starts 40 days ahead, so it is out of season. It shows a zero average
        // and a "No forecasts yet" line instead of a strip.
        assertEquals(listOf("Rancagua, O'Higgins, Chile", "Out of season", "Season: ",
                "${today.plusDays(40).toString("MMM d", Locale.US)} - ${today.plusDays(60).toString("MMM d", Locale.US)}",
                "Monthly average: 0°F / 0°F", "No forecasts yet"), Host.screen(Host.row(regions, 2)))

        Host.row(regions, 0).performClick()
        assertEquals(Uri.parse("https://example.com/cherries"), Host.started()!!.data)

        // The contact dialog must show the prompt text before its positive button is pressed.
        detail.findViewById<TextView>(R.id.textView_request_location).performClick()
        val contact = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(Host.screen(contact.window!!.decorView).contains(detail.getString(R.string.request_location_prompt_message)))
        contact.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Gives the button's work time to start an activity before started is read.
        Host.runFor(100)
        // The started intent carries the mail intent in EXTRA_INTENT, the way an
        // Intent.createChooser wrapper does, so the SENDTO intent is unwrapped from it.
        val email = Host.started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto:support@talrezo.com"), listOf(email.action, email.dataString))
    }

    @Test
    fun tappingARegionWithForecastsOpensItsWeatherAndOneWithoutDoesNothing() {
        val failedImages = mutableListOf<String>()
        // Records every URI that Picasso fails to load. It is installed before openDetail so that
        // it is already the singleton when the screens request images.
        Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication())
                .listener { _, uri, _ -> failedImages.add(uri.toString()) }.build())
        openDetail()

        // Rancagua has no forecasts, so a tap on its row must start no activity.
        Host.row(regions, 2).findViewById<View>(R.id.constraintLayout_main).performClick()
        assertNull(Host.started())
        Host.row(regions, 1).findViewById<View>(R.id.constraintLayout_main).performClick()
        val weather = Host.next()

        assertTrue(weather is WeatherDetailActivity)
        val text = { id: Int -> weather.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("Fresno", "CA, USA", "Rain", "95°F / 75°F", "80°F / 60°F", "6:12 AM", "7:48 PM", "Fresno Yosemite Airport",
                "45%", "0.00 in", "NW 28 mph"), listOf(R.id.textView_title, R.id.textView_region, R.id.textView_weatherCondition,
                R.id.textView_temperature, R.id.textView_hi_lo, R.id.textView_sunrise, R.id.textView_sunset, R.id.textView_station,
                R.id.textView_humidity, R.id.textView_snow, R.id.textView_wind).map(text))
        // The day rows are today plus 1 and plus 2, in the same format as the strip's day labels.
        assertEquals(listOf(today.plusDays(1), today.plusDays(2)).map { "${it.dayOfWeek().getAsShortText(Locale.US)} ${it.dayOfMonth}" },
                listOf(text(R.id.textView_day1), text(R.id.textView_day2)))
        assertEquals(listOf("10%", "28 mph (NW)", "95°F | 75°F"), listOf(R.id.textView_precipitation1, R.id.textView_windSpeed1,
                R.id.textView_temperature1).map(text))
        // The region text is URL-encoded into the center parameter. Finding this URL among the
        // failures proves the map was requested.
        val map = "https://maps.googleapis.com/maps/api/staticmap?center=Fresno%2C+CA%2C+USA&zoom=8&size=640x640"
        assertTrue(Host.runUntil { failedImages.contains(map) })
        // The cast fails unless the image view holds a plain ColorDrawable, which must be dark
        // gray.
        assertEquals(ContextCompat.getColor(weather, R.color.dark_gray),
                (weather.findViewById<ImageView>(R.id.imageView_location).drawable as ColorDrawable).color)
    }

    @Test
    fun tappingTheAlertCountListsTheRegionsAlertsEachWithItsText() {
        openDetail()

        Host.row(regions, 1).findViewById<View>(R.id.linearLayout_alerts).performClick()
        val alerts = Host.next()

        assertTrue(alerts is AlertDetailActivity)
        val list = alerts.findViewById<RecyclerView>(R.id.recyclerView_alerts)
        // Waits for both alerts to load before the sync, so the later count shows whether the sync
        // added any.
        assertTrue(Host.runUntil { list.adapter!!.itemCount == 2 })
        // The check runs during the sync, so an alert added twice fails even if the list shrinks
        // again afterwards.
        syncWhileOpen { assertTrue("an alert twice", list.adapter!!.itemCount <= 2) }
        assertEquals(2, list.adapter!!.itemCount)
        // Compared as a set, since the order of the two alerts is not fixed. The frost text keeps
        // its blank line.
        assertEquals(setOf(listOf("High Temperature Warning", "Higher than average temperatures expected for two or more consecutive days"),
                listOf("Frost Warning", "Night frost possible. Protect the blossoms.\n\nCover young trees.")),
                (0..1).map { Host.screen(Host.row(list, it)) }.toSet())
        assertEquals("Fresno, CA", alerts.findViewById<TextView>(R.id.textView_location).text.toString())
    }

    /**
     * Only the month and day of each date reach Region; the year is dropped. A start that falls
     * after its end, such as Jun 25 to Jun 15, therefore reads as a period that wraps over the new
     * year. inSeason is set after construction.
     */
    private fun region(name: String, state: String, inSeason: Boolean?, from: DateTime, to: DateTime, second: Pair<DateTime, DateTime>? = null) =
            Region(name, "product", "location", "USA", state, null, name, null, null, from.monthOfYear, from.dayOfMonth,
                    to.monthOfYear, to.dayOfMonth, second?.first?.monthOfYear, second?.first?.dayOfMonth, second?.second?.monthOfYear,
                    second?.second?.dayOfMonth, null, null).apply { this.inSeason = inSeason }

    /**
     * A getter, so every read builds a fresh presenter for the "Cherries" product, with null as
     * its first argument.
     */
    private val presenter get() = ProductDetailPresenter(null, Product("p", "Cherries", null, null, null, true, null, null, "B", 0))

    @Test
    fun seasonHoldsTodayAlsoInPeriodsThatWrapOverTheNewYear() {
        // Starts from a null inSeason, so the returned value is whatever computeInSeason wrote
        // into the region.
        fun inSeason(from: DateTime, to: DateTime, second: Pair<DateTime, DateTime>? = null) =
                region("Fresno", "CA", null, from, to, second).also { presenter.computeInSeason(it) }.inSeason

        // wrapping periods: today after the start, and today before the end
        assertEquals(true, inSeason(today.minusDays(5), today.minusDays(15)))
        // If today is Jun 10, the period runs from Jun 25 to Jun 15: it wraps, and Jun 10 lies
        // before its end.
        assertEquals(true, inSeason(today.plusDays(15), today.plusDays(5)))
        // Jun 15 to Jun 25 does not wrap and starts after Jun 10, so the result is false.
        assertEquals(false, inSeason(today.plusDays(5), today.plusDays(15)))
        // The first period misses today, but the second, from today minus 3 to today plus 3, holds
        // it.
        assertEquals(true, inSeason(today.plusDays(5), today.plusDays(15), today.minusDays(3) to today.plusDays(3)))
    }

    @Test
    fun regionsSortInSeasonFirstThenByStateThenByName() {
        // The in-season regions come first: Chico and Salinas (CA), then Ephrata (WA). The
        // out-of-season ones follow: Lodi (CA), then Wenatchee and Yakima (WA).
        val sorted = presenter.sortRegions(listOf(region("Yakima", "WA", false, today, today), region("Salinas", "CA", true, today, today),
                region("Lodi", "CA", false, today, today), region("Chico", "CA", true, today, today),
                region("Wenatchee", "WA", false, today, today), region("Ephrata", "WA", true, today, today)))

        assertEquals(listOf("Chico", "Salinas", "Ephrata", "Lodi", "Wenatchee", "Yakima"), sorted.map { it.name })
        // a region without a state comes after those with one
        assertEquals(listOf("Lodi", "Yakima", "Modesto"), presenter.sortRegions(listOf(region("Lodi", "CA", false, today, today),
                region("Modesto", "CA", false, today, today).apply { state = null }, region("Yakima", "WA", false, today, today))).map { it.name })
    }

    @Test
    fun weatherWithoutACurrentForecastOrItsHighShowsNa() {
        // Only the high varies between forecasts; each one is dated today.
        fun forecast(high: String?) = LocationWeatherForecast("f", "location", today.monthOfYear, today.dayOfMonth, 1, "Monday", null,
                null, "50", high, 0f, 0f, "10", 0f, 5f, "N", Date(), Date())
        // Opens the weather screen straight from an intent carrying the region under "region",
        // bypassing the product detail screen. Each call opens a new activity.
        fun temperature(vararg highs: String?) = Host.open(Intent(RuntimeEnvironment.getApplication(), WeatherDetailActivity::class.java)
                .putExtra("region", region("Fresno", "CA", true, today, today).apply { forecasts = highs.map(::forecast) }))
                .findViewById<TextView>(R.id.textView_temperature).text.toString()
        Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication()).build())

        // A single forecast with a high of 70, and a pair whose second high is null, must both
        // show N/A.
        assertEquals(listOf("N/A", "N/A"), listOf(temperature("70"), temperature("70", null)))
    }

    @Test
    fun forecastsRunInDateOrderOverTheNewYearWithYesterdayFirst() {
        // The id joins location and date, so every row is distinct. Only the month and day are
        // stored.
        fun row(location: String, date: DateTime, updatedAt: Date) = LocationWeatherForecast("$location$date", location, date.monthOfYear,
                date.dayOfMonth, 1, "Monday", null, null, "70", "50", 0f, 0f, "10", 0f, 5f, "N", updatedAt, updatedAt)
        val december = today.withMonthOfYear(12).withDayOfMonth(1).toDate()
        Host.background {
            // Location a is inserted out of order (tomorrow, yesterday, today), so any order in
            // the result comes from the query, not from insertion.
            TalrezoApp.dataRepo.database.dataDao().insertLocationWeatherForecast(listOf(row("a", today.plusDays(1), Date()),
                    row("a", today.minusDays(1), Date()), row("a", today, Date()),
                    row("b", today.withDate(today.year + 1, 1, 2), december), row("b", today.withDate(today.year, 12, 30), december)))
        }

        val nearToday = Host.background { GetLocationWeatherForecast().execute("a", Date(0)) }
        assertEquals(listOf(today.minusDays(1), today, today.plusDays(1)).map { it.dayOfMonth }, nearToday.map { it.day })
        // The first row returned is the one isForecastYesterday accepts.
        assertTrue(LocationWeatherForecast.isForecastYesterday(nearToday[0]))
        assertEquals(listOf(12, 1), Host.background { GetLocationWeatherForecast().execute("b", Date(0)) }.map { it.month })
    }

    @Test
    fun forecastStripMarksRainWindAndTemperatureAtTheirThresholds() {
        // Fixed thresholds: the high is flagged 8 degrees above the average and the low 6 below
        // it, with rain at 40 and wind at 25.
        DataRepo.dtHi = 8
        DataRepo.dtLo = 6
        DataRepo.thresholdPrec = 40
        DataRepo.thresholdWind = 25
        val context = RuntimeEnvironment.getApplication()
        // Builds a ForecastView bound to one forecast whose two temperatures are both the given
        // value, with the given pop and wind and the given average.
        fun strip(temperature: Int, average: Int?, pop: String = "0", wind: Float = 0f) = ForecastView(context).apply {
            bind(LocationWeatherForecast("f", "a", today.monthOfYear, today.dayOfMonth, 1, "Monday", null, null, "$temperature",
                    "$temperature", 0f, 0f, pop, 0f, wind, "N", Date(), Date()).apply { avgDayFahrenheit = average })
        }
        fun colour(view: ForecastView) = view.findViewById<TextView>(R.id.textView_temperature).currentTextColor
        fun bold(view: ForecastView, id: Int) = view.findViewById<TextView>(id).typeface?.style == Typeface.BOLD
        val (red, blue, plain) = listOf(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.primary_text_light)
                .map { ContextCompat.getColor(context, it) }

        // 78 against 70 is +8, which gives red; 77 is +7, plain; 64 is −6, blue; 65 is −5, plain.
        // With no average, even 90 stays plain. Both limits are inclusive.
        assertEquals(listOf(red, plain, blue, plain, plain), listOf(strip(78, 70), strip(77, 70), strip(64, 70), strip(65, 70), strip(90, null)).map(::colour))
        // 40 equals thresholdPrec and is bold, while 39 is not.
        assertEquals(listOf(true, false), listOf(strip(70, 70, pop = "40"), strip(70, 70, pop = "39")).map { bold(it, R.id.textView_pop) })
        // 25 equals thresholdWind and is bold, while 24 is not.
        assertEquals(listOf(true, false), listOf(strip(70, 70, wind = 25f), strip(70, 70, wind = 24f)).map { bold(it, R.id.textView_wind) })
    }
}
