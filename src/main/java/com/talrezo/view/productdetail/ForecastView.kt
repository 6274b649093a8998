/*
 * Fills a horizontal row with one day's weather forecast and reports row taps to the adapter as
 * action 100. bind treats yesterday and other days separately for the day label, background and
 * precipitation. It then sets a high|low temperature string colored against the day's average, a
 * wind speed that turns bold above a threshold, and a weather icon. Every threshold comes from
 * DataRepo, so changing one there restyles each row on its next bind.
 */
package com.talrezo.view.productdetail

import android.content.Context
import android.graphics.Typeface
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.talrezo.data.DataRepo
import com.talrezo.data.models.LocationWeatherForecast
import com.talrezo.utils.Utils
import com.talrezo.talrezo.R

import io.nlopez.smartadapters.views.BindableLinearLayout

import timber.log.Timber

class ForecastView(context: Context): BindableLinearLayout<LocationWeatherForecast>(context) {
    companion object {
        const val ROW_CLICKED = 100
    }

    override fun onViewInflated() {
        super.onViewInflated()
        setupInteractions()
    }

    override fun bind(data: LocationWeatherForecast?) {
        // Only evaluated for days other than yesterday
        val dayText by lazy {
            // Both non-null assertions throw NullPointerException if weekday or day is missing.
            Utils.formatDay(data?.weekday!!, data?.day!!)
        }

        data?.let {
            if(LocationWeatherForecast.isForecastYesterday(it)) {
                findViewById<ConstraintLayout>(R.id.constraintLayout_bg).setBackgroundColor(ContextCompat.getColor(context, R.color.light_transparent_gray))
                findViewById<TextView>(R.id.textView_day1).text = "Yesterday"
                // Yesterday shows qpfAlldayIn as a height instead of a percentage; when it is
                // null, the pop text keeps whatever it showed before.
                it.qpfAlldayIn?.let {
                    findViewById<TextView>(R.id.textView_pop).text = Utils.formatHeight(it)
                }
            } else {
                findViewById<ConstraintLayout>(R.id.constraintLayout_bg).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                findViewById<TextView>(R.id.textView_day1).text = dayText
                it.pop?.let { pop ->
                    if (pop.toInt() >= DataRepo.thresholdPrec) {
                        findViewById<TextView>(R.id.textView_pop).setTypeface(null, Typeface.BOLD)
                        findViewById<TextView>(R.id.textView_pop).setTextColor(ContextCompat.getColor(context, android.R.color.primary_text_light))
                    } else {
                        findViewById<TextView>(R.id.textView_pop).setTypeface(null, Typeface.NORMAL)
                        findViewById<TextView>(R.id.textView_pop).setTextColor(ContextCompat.getColor(context, android.R.color.tab_indicator_text))
                    }
                    findViewById<TextView>(R.id.textView_pop).text = "${pop}%"
                }
            }
        }
        val high = data?.highFahrenheit
        val low = data?.lowFahrenheit
        val strBuilder = StringBuilder()
        // A null or empty reading prints N/A, so a missing low gives the formatted high, a bar,
        // then N/A.
        if(high != null && high.isNotEmpty()) {
            strBuilder.append(Utils.formatTemperatureString(context, high))
        } else {
            strBuilder.append("N/A")
        }
        strBuilder.append("|")
        if(low != null && low.isNotEmpty()) {
            strBuilder.append(Utils.formatTemperatureString(context, low))
        } else {
            strBuilder.append("N/A")
        }
        findViewById<TextView>(R.id.textView_temperature).text = strBuilder.toString()

        // Highlights days notably warmer or colder than the average for that day
        val avg = data?.avgDayFahrenheit
        // An empty high or low passes this check, and toInt then throws NumberFormatException,
        // which the catch turns into the default color.
        if(avg != null && high != null && low != null) {
            try {
                // Integer division truncates, so a high of 80 and a low of 65 give 72. With dtHi 5
                // and an average of 66, 72 - 5 = 67 >= 66 makes the text red. With dtLo 5 and an
                // average of 80, 72 + 5 = 77 <= 80 makes it blue.
                val avgTemp = (high.toInt() + low.toInt()) / 2
                if (avgTemp - DataRepo.dtHi >= avg.toInt()) {
                    findViewById<TextView>(R.id.textView_temperature).setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light))
                } else if (avgTemp + DataRepo.dtLo <= avg.toInt()) {
                    findViewById<TextView>(R.id.textView_temperature).setTextColor(ContextCompat.getColor(context, android.R.color.holo_blue_light))
                } else {
                    findViewById<TextView>(R.id.textView_temperature).setTextColor(ContextCompat.getColor(context, android.R.color.primary_text_light))
                }
            } catch (ex: NumberFormatException) {
                Timber.w(ex)
                findViewById<TextView>(R.id.textView_temperature).setTextColor(ContextCompat.getColor(context, android.R.color.primary_text_light))
            }
        } else {
            // Every path sets a color, so a reused row does not keep red or blue from an earlier
            // forecast.
            findViewById<TextView>(R.id.textView_temperature).setTextColor(ContextCompat.getColor(context, android.R.color.primary_text_light))
        }

        data?.let {
            it.windMph?.let {
                // Wind at or above DataRepo.thresholdWind is bold, and the wind text is only
                // updated when windMph is present.
                if(it.toInt() >= DataRepo.thresholdWind) {
                    findViewById<TextView>(R.id.textView_wind).setTypeface(null, Typeface.BOLD)
                } else {
                    findViewById<TextView>(R.id.textView_wind).setTypeface(null, Typeface.NORMAL)
                }
                findViewById<TextView>(R.id.textView_wind).text = Utils.formatSpeed(context, it)
            }
        }


        data?.icon?.let {
            val id = Utils.getDrawableId(context, it)
            // An id of 0 is treated as no matching drawable, and the image view is left unchanged.
            if(id != 0) {
                Picasso.get().load(id).fit().into(findViewById<ImageView>(R.id.imageView_weather))
            }
        }
    }

    private fun setupInteractions() {
        this.rootView.setOnClickListener {
            notifyItemAction(ROW_CLICKED)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_forecast_view
    }

    override fun getOrientation(): Int {
        return LinearLayout.HORIZONTAL
    }
}
