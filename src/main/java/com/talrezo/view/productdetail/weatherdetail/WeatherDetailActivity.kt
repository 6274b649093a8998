/*
 * Shows a detail screen for one region, using the Region and optional background image URL that
 * the companion's startActivity packs into the launching intent. onCreate sets the toolbar, reads
 * the region, then setupViews fills the header from forecast index 1 and weather entry 0. It then
 * fills the forecast table from forecast indexes 1 to 10 and loads a map image built from the
 * region's name, state and country. Every image is loaded asynchronously through Picasso. All
 * display methods read the region field, so it must be assigned before setupViews runs.
 */
package com.talrezo.view.productdetail.weatherdetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.talrezo.data.DataRepo
import com.talrezo.data.models.LocationWeatherForecast
import com.talrezo.data.models.Region
import com.talrezo.utils.MapUrlBuilder
import com.talrezo.utils.Utils
import com.talrezo.talrezo.R

import timber.log.Timber

class WeatherDetailActivity : AppCompatActivity(), WeatherDetailContract.WeatherDetailView {
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var region: Region

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather_detail)

        setSupportActionBar(findViewById(R.id.toolbar2))

        // Must precede setupViews, because every show method reads region.
        region = getRegionFromIntent()

        setupViews()
        setupInteractions()
    }

    /**
     * Throws when the region extra is absent, so this screen cannot be shown without a region; the
     * cast fails with ClassCastException if the extra is not a Region.
     */
    private fun getRegionFromIntent(): Region {
        if (!intent.extras.containsKey(KEY_REGION))
            throw RuntimeException("Could not find region")
        return intent.extras.getSerializable(KEY_REGION) as Region
    }

    /**
     * startActivity always writes this key, even for a null URL, so containsKey is then true and
     * getString returns null; both branches yield null when no URL was given.
     */
    private fun getBackgroundFromIntent(): String? {
        return if (intent.extras.containsKey(KEY_BG_URL)) {
            intent.extras.getString(KEY_BG_URL)
        } else {
            null
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun setupViews() {
        // Cleared so the toolbar shows no text; the region name goes into textView_title instead.
        supportActionBar?.title = ""

        // Loaded only when a URL was passed; fit plus centerCrop scales the image to fill the
        // view's bounds, with dark gray shown until it arrives.
        getBackgroundFromIntent()?.let { bgUrl ->
            Picasso.get()
                .load(bgUrl)
                .fit()
                .placeholder(R.color.dark_gray)
                .centerCrop()
                .into(findViewById<ImageView>(R.id.imageView_bg))
        }

        showWeather(region)

        // The forecast table is left untouched when the region has no forecast list.
        region.forecasts?.let { forecasts ->
            showForecasts(forecasts)
        }

        showMapImage(region)
    }

    /**
     * The up arrow is enabled here, when the options menu is created, rather than in onCreate.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Up navigation behaves exactly like the back button and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupInteractions() {
    }

    /**
     * Fills the header: name and location from the region, current conditions from forecast index
     * 1, sun times and station from weather index 0, and the hi/lo from weatherAverage. Optional
     * fields that are absent leave their views with the layout's text, except conditions and
     * temperature, which are always assigned.
     */
    @SuppressLint("SetTextI18n")
    override fun showWeather(region: Region) {
        findViewById<TextView>(R.id.textView_title).text = region.name
        findViewById<TextView>(R.id.textView_region).text = region.state + ", " + region.country

        // Index 1 is treated as the current forecast; with fewer than two entries there is none.
        val fc1 = region.forecasts?.getOrNull(1)

        // The icon name is resolved to a drawable resource id through Utils.getDrawableId, and
        // that id is what Picasso loads.
        fc1?.icon?.let { icon ->
            val iconId = Utils.getDrawableId(this, icon)
            Picasso.get().load(iconId).fit().into(findViewById<ImageView>(R.id.imageView_weather_icon))
        }

        // A missing forecast or condition assigns null, which shows as empty text.
        findViewById<TextView>(R.id.textView_weatherCondition).text = fc1?.conditions

        // Without a current high and low the temperature reads N/A.
        findViewById<TextView>(R.id.textView_temperature).text = if (fc1?.highFahrenheit != null && fc1.lowFahrenheit != null) {
            (Utils.formatTemperatureString(this, fc1.highFahrenheit!!)
                + " / " + Utils.formatTemperatureString(this, fc1.lowFahrenheit!!))
        } else {
            "N/A"
        }

        // When weatherAverage is present, both tempHiF and tempLoF must be non-null, or the !!
        // operators throw NullPointerException.
        findViewById<TextView>(R.id.textView_hi_lo).text = region.weatherAverage?.let { avgTemp ->
            (Utils.formatTemperatureString(this, avgTemp.tempHiF!!)
                + " / " + Utils.formatTemperatureString(this, avgTemp.tempLoF!!))
        } ?: "N/A"

        // Only the first weather entry is used; a null or empty list leaves the sun, update,
        // station and source views unset.
        val wt1 = region.weather?.getOrNull(0)
        wt1?.let {
            // Sunrise and sunset hour and minute must all be non-null inside this block, or the !!
            // operators throw.
            findViewById<TextView>(R.id.textView_sunrise).text = Utils.formatTime(it.sunriseHour!!, it.sunriseMinute!!, true)
            findViewById<TextView>(R.id.textView_sunset).text = Utils.formatTime(it.sunsetHour!!, it.sunsetMinute!!, false)
            findViewById<TextView>(R.id.textView_updatedAt).text = it.updatedAt?.toString()
            findViewById<TextView>(R.id.textView_station).text = it.displayLocationFull
            // The source label is a fixed string, whatever the entry holds.
            findViewById<TextView>(R.id.textView_source).text = "The Weather Channel"
        }

        // Humidity and snow are written only when present, so a missing value keeps the layout's
        // default text.
        fc1?.avgHumidity?.let { humidity ->
            findViewById<TextView>(R.id.textView_humidity).text = Utils.formatHumidity(humidity)
        }

        fc1?.snow?.let {
            findViewById<TextView>(R.id.textView_snow).text = Utils.formatHeight(it)
        }

        val wDir = fc1?.windDir
        val wSpd = fc1?.windMph

        // Written only when both direction and speed exist, as direction first, then formatted
        // speed; the table rows use the opposite order, speed then (direction).
        if (wDir != null && wSpd != null) {
            findViewById<TextView>(R.id.textView_wind).text = "$wDir ${Utils.formatSpeed(this, wSpd)}"
        }
    }

    /**
     * Forecast indexes 1 to 10 map to table rows 1 to 10, so index 0 is never shown here and
     * entries past index 10 are ignored. A list of 4 entries fills rows 1 to 3 and leaves rows 4
     * to 10 as laid out. Every call uses the default isYesterday = false.
     */
    private fun showForecasts(forecasts: List<LocationWeatherForecast>) {
        // day, conditions, precipitation, wind, temperature

        forecasts.getOrNull(1)?.let { f ->
            showForecastRow(f,
                findViewById(R.id.textView_day1),
                findViewById(R.id.imageView_conditions1),
                findViewById(R.id.textView_precipitation1),
                findViewById(R.id.textView_windSpeed1),
                findViewById(R.id.textView_temperature1)
            )
        }

        forecasts.getOrNull(2)?.let { f ->
            showForecastRow(f,
                findViewById(R.id.textView_day2),
                findViewById(R.id.imageView_conditions2),
                findViewById(R.id.textView_precipitation2),
                findViewById(R.id.textView_windSpeed2),
                findViewById(R.id.textView_temperature2)
            )
        }

        forecasts.getOrNull(3)?.let { f ->
            showForecastRow(f,
                findViewById(R.id.textView_day3),
                findViewById(R.id.imageView_conditions3),
                findViewById(R.id.textView_precipitation3),
                findViewById(R.id.textView_windSpeed3),
                findViewById(R.id.textView_temperature3)
            )
        }

        forecasts.getOrNull(4)?.let { f ->
            showForecastRow(f,
                findViewById(R.id.textView_day4),
                findViewById(R.id.imageView_conditions4),
                findViewById(R.id.textView_precipitation4),
                findViewById(R.id.textView_windSpeed4),
                findViewById(R.id.textView_temperature4)
            )
        }

        forecasts.getOrNull(5)?.let { f ->
            showForecastRow(f,
                findViewById(R.id.textView_day5),
                findViewById(R.id.imageView_conditions5),
                findViewById(R.id.textView_precipitation5),
                findViewById(R.id.textView_windSpeed5),
                findViewById(R.id.textView_temperature5)
            )
        }

        forecasts.getOrNull(6)?.let { f ->
            showForecastRow(f,
                findViewById(R.id.textView_day6),
                findViewById(R.id.imageView_conditions6),
                findViewById(R.id.textView_precipitation6),
                findViewById(R.id.textView_windSpeed6),
                findViewById(R.id.textView_temperature6)
            )
        }

        forecasts.getOrNull(7)?.let { f ->
            showForecastRow(f,
                findViewById(R.id.textView_day7),
                findViewById(R.id.imageView_conditions7),
                findViewById(R.id.textView_precipitation7),
                findViewById(R.id.textView_windSpeed7),
                findViewById(R.id.textView_temperature7)
            )
        }

        forecasts.getOrNull(8)?.let { f ->
            showForecastRow(f,
                findViewById(R.id.textView_day8),
                findViewById(R.id.imageView_conditions8),
                findViewById(R.id.textView_precipitation8),
                findViewById(R.id.textView_windSpeed8),
                findViewById(R.id.textView_temperature8)
            )
        }

        forecasts.getOrNull(9)?.let { f ->
            showForecastRow(f,
                findViewById(R.id.textView_day9),
                findViewById(R.id.imageView_conditions9),
                findViewById(R.id.textView_precipitation9),
                findViewById(R.id.textView_windSpeed9),
                findViewById(R.id.textView_temperature9)
            )
        }

        forecasts.getOrNull(10)?.let { f ->
            showForecastRow(f,
                findViewById(R.id.textView_day10),
                findViewById(R.id.imageView_conditions10),
                findViewById(R.id.textView_precipitation10),
                findViewById(R.id.textView_windSpeed10),
                findViewById(R.id.textView_temperature10)
            )
        }
    }

    /**
     * Fills one table row from a forecast. When isYesterday is true, the day text is skipped and
     * precipitation shows the day's total amount instead of the chance; the icon, wind and
     * temperature are handled the same way in both modes.
     */
    @SuppressLint("SetTextI18n")
    private fun showForecastRow(
        f: LocationWeatherForecast,
        tvDay: TextView,
        ivConditions: ImageView,
        tvPrecipitation: TextView,
        tvWindSpeed: TextView,
        tvTemperature: TextView,
        isYesterday: Boolean = false) {
        // day
        if (!isYesterday) {
            val weekday = f.weekday
            val day = f.day
            // Shows N/A if either the weekday or the day is missing, since formatDay needs both.
            tvDay.text = if (weekday == null || day == null) {
                "N/A"
            } else {
                Utils.formatDay(weekday, day)
            }
        }

        // conditions
        f.icon?.let {
            // Same name-to-drawable lookup as the header icon; a missing icon leaves the image
            // view unchanged.
            val ivConditionsId = Utils.getDrawableId(this, it)
            Picasso.get().load(ivConditionsId).fit().into(ivConditions)
        }

        // precipitation
        if (!isYesterday) {
            val pop = f.pop
            if (pop == null) {
                tvPrecipitation.text = "N/A"
            } else {
                // Both branches set the typeface and the color explicitly, so a view styled bold
                // earlier does not keep that style. For example, if thresholdPrec were 50, a pop
                // of 60 shows a bold "60%" and a pop of 30 shows normal text.
                if (pop.toInt() >= DataRepo.thresholdPrec) {
                    tvPrecipitation.setTypeface(null, Typeface.BOLD)
                    tvPrecipitation.setTextColor(ContextCompat.getColor(this, android.R.color.primary_text_light))
                } else {
                    tvPrecipitation.setTypeface(null, Typeface.NORMAL)
                    tvPrecipitation.setTextColor(ContextCompat.getColor(this, android.R.color.tab_indicator_text))
                }

                tvPrecipitation.text = "$pop%"
            }
        } else {
            // Formats to two decimals with the default locale, so 0.5 shows as "(0.50 in)", or
            // with a comma separator in locales that use one.
            tvPrecipitation.text = "(${String.format("%.2f", f.qpfAlldayIn)} in)"
        }

        // wind
        val windDir = f.windDir
        val windSpd = f.windMph

        // Needs both values; for example, direction NW gives the formatted speed followed by
        // "(NW)".
        tvWindSpeed.text = if (windDir == null || windSpd == null) {
            "N/A"
        } else {
            "${Utils.formatSpeed(this, windSpd)} ($windDir)"
        }

        // temp
        val htStr = f.highFahrenheit?.let {
            // The value is non-null here, so this only catches an empty string; a null or empty
            // high both give N/A.
            if (it.isNullOrEmpty()) {
                "N/A"
            } else {
                Utils.formatTemperatureString(this, it)
            }
        } ?: "N/A"
        val ltStr = f.lowFahrenheit?.let {
            if (it.isNullOrEmpty()) {
                "N/A"
            } else {
                Utils.formatTemperatureString(this, it)
            }
        } ?: "N/A"
        // High and low are joined with " | ", while the header joins them with " / ".
        tvTemperature.text = "$htStr | $ltStr"

        // compare history
        f.avgDayFahrenheit?.let { histAvg ->
            // only compare if we have values
            f.highFahrenheit?.let { htStr ->
                if (htStr.isNotEmpty()) {
                    f.lowFahrenheit?.let { ltStr ->
                        if (ltStr.isNotEmpty()) {
                            // red if the current average is warmer than history, blue if colder
                            try {
                                // Integer division truncates, so a high of 75 and a low of 60 give
                                // 67, not 67.5.
                                val currentAvg = (htStr.toInt() + ltStr.toInt()) / 2
                                // With dtHi 5 and a history average of 60, a current average of 67
                                // gives 67 - 5 = 62 >= 60, so the text turns red. Blue needs the
                                // current average plus dtLo to be at or below the history.
                                // Anything in between resets the color to primary text.
                                if ((currentAvg - DataRepo.dtHi) >= histAvg) {
                                    tvTemperature.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                                } else if ((currentAvg + DataRepo.dtLo) <= histAvg){
                                    tvTemperature.setTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_light))
                                } else {
                                    tvTemperature.setTextColor(ContextCompat.getColor(this, android.R.color.primary_text_light))
                                }
                            } catch (ex: NumberFormatException) {
                                // Non-numeric high or low strings skip coloring and only log the
                                // exception; the text keeps whatever color it already had.
                                Timber.w(ex)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Missing name, state or country parts are passed as empty strings, so the URL builder always
     * receives all three. The 640 by 640 image is then scaled to fill the view with fit and
     * centerCrop.
     */
    private fun showMapImage(region: Region) {
        val mapUrlBuilder = MapUrlBuilder().apply {
            setCenter(region.name ?: "", region.state ?: "", region.country ?: "")
            setSize(640, 640)
        }

        val mapUrl = mapUrlBuilder.url

        Picasso.get()
            .load(mapUrl)
            .fit()
            .centerCrop()
            .placeholder(R.color.dark_gray)
            .into(findViewById<ImageView>(R.id.imageView_location))
    }

    companion object {
        /**
         * Both keys are shared by startActivity and the intent readers, so changing one side alone
         * breaks the lookup.
         */
        private const val KEY_REGION = "region"
        private const val KEY_BG_URL = "bgurl"

        /**
         * The single entry point for this screen. The region is written as a Serializable extra,
         * matching getSerializable on the reading side. A null bgUrl is still stored under its
         * key.
         */
        fun startActivity(context: Context, region: Region, bgUrl: String? = null) {
            context.startActivity(Intent(context, WeatherDetailActivity::class.java).apply {
                putExtra(KEY_REGION, region)
                putExtra(KEY_BG_URL, bgUrl)
            })
        }
    }
}
