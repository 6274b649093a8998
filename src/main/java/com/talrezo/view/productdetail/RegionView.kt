/*
 * Renders one Region as a list row: its name, season state and date ranges, monthly temperature
 * averages, a horizontal strip of forecasts and an alert count. onViewInflated has to run before
 * bind, because it caches the in-season and out-of-season drawables and colors, wires the click
 * listeners and builds the forecast adapter that bind later fills. An observer on that adapter
 * shows or hides the empty-forecast label after every data change. Taps on the row, on the alert
 * box or on a forecast item are reported upward through notifyItemAction as ROW_CLICKED or
 * ALERT_CLICKED.
 */
package com.talrezo.view.productdetail

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talrezo.data.models.LocationWeatherForecast
import com.talrezo.data.models.Region
import com.talrezo.utils.Utils
import com.talrezo.talrezo.R
import io.nlopez.smartadapters.SmartAdapter
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter
import io.nlopez.smartadapters.utils.ViewEventListener
import io.nlopez.smartadapters.views.BindableLinearLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RegionView(context: Context): BindableLinearLayout<Region>(context), ViewEventListener<Any> {

	override fun getLayoutId(): Int {
		return R.layout.item_region_view
	}

	override fun getOrientation(): Int {
		return LinearLayout.HORIZONTAL
	}

	/**
	 * These six styling values are loaded once in onViewInflated, so toggleSeason only swaps
	 * references on each bind instead of reloading resources.
	 */
	private var inSeasonDrawable: Drawable? = null

	private var inSeasonTopDrawable: Drawable? = null

	private var inSeasonColor: Int = 0

	private var outSeasonDrawable: Drawable? = null

	private var outSeasonTopDrawable: Drawable? = null

	private var outSeasonColor: Int = 0

	/**
	 * Set in onViewInflated; calling loadForecast before that throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var adapter: RecyclerMultiAdapter

	override fun onViewInflated() {
		super.onViewInflated()
		// The row fills the parent's width and wraps its content in height.
		layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

		setupInteractions()

		inSeasonDrawable = ContextCompat.getDrawable(context, R.drawable.item_location_bg_in_season)
		inSeasonTopDrawable = ContextCompat.getDrawable(context, R.drawable.item_location_top_box_in_season_bg)
		inSeasonColor = ContextCompat.getColor(context, R.color.mainUIColor)

		outSeasonDrawable = ContextCompat.getDrawable(context, R.drawable.item_location_bg_out_season)
		outSeasonTopDrawable = ContextCompat.getDrawable(context, R.drawable.item_location_top_box_out_season_bg)
		outSeasonColor = ContextCompat.getColor(context, R.color.outseason)

		// set the LayoutManager on the forecast RecyclerView
		val layoutManager = LinearLayoutManager(context)
		layoutManager.orientation = RecyclerView.HORIZONTAL
		findViewById<RecyclerView>(R.id.recyclerView_forecast).layoutManager = layoutManager

		// Each LocationWeatherForecast is shown as a ForecastView, and passing this as the event
		// listener sends forecast taps to onViewEvent.
		adapter = SmartAdapter.empty()
			.map(LocationWeatherForecast::class.java, ForecastView::class.java)
			.into(findViewById<RecyclerView>(R.id.recyclerView_forecast))
		adapter.setViewEventListener(this)
		// Every notification kind is overridden so the empty label follows the item count however
		// the data changed; clearItems followed by adding an empty list leaves the label visible.
		adapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver(){
			override fun onChanged() {
				super.onChanged()
				checkEmpty()
			}

			override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
				super.onItemRangeRemoved(positionStart, itemCount)
				checkEmpty()
			}

			override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
				super.onItemRangeMoved(fromPosition, toPosition, itemCount)
				checkEmpty()
			}

			override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
				super.onItemRangeInserted(positionStart, itemCount)
				checkEmpty()
			}

			override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
				super.onItemRangeChanged(positionStart, itemCount)
				checkEmpty()
			}

			override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
				super.onItemRangeChanged(positionStart, itemCount, payload)
				checkEmpty()
			}

			fun checkEmpty(){
				findViewById<TextView>(R.id.textView_empty_forecasts).visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
			}
		})
	}

	override fun bind(region: Region?) {
		// Name
		val locationName: String by lazy {
			val buffer = StringBuffer()
			buffer.append(region?.name)
			if (!region?.state.isNullOrBlank()) {
				buffer.append(", ")
				buffer.append(region?.state)
			}

			if (region?.country != null && region.country != "USA") {
				buffer.append(", ")
				buffer.append(region.country)
			}

			buffer.toString()
		}
		findViewById<TextView>(R.id.textView_locationName).text = locationName

		// Season
		region?.let {
			// toggleSeason runs only when inSeason is non-null; otherwise the colors and
			// backgrounds from this view's previous bind stay in place.
			it.inSeason?.let {
				toggleSeason(it)
			}
		}

		// One Calendar is shared, and each date pair overwrites it only when both its month and
		// day are present, so a missing pair repeats the previous date. Months are made 0-based
		// for Calendar. With period one Mar 15 to Oct 1 and no period two, both period-two strings
		// are "Oct 1", so only "Mar 15 - Oct 1" appears; with period two Dec 1 to Feb 28 the text
		// is "Mar 15 - Oct 1 / Dec 1 - Feb 28".
		val seasonDatesText: String by lazy {
			val calendar = Calendar.getInstance()
			val dateFormat = SimpleDateFormat("MMM d", Locale.US)

			val buffer = StringBuilder()
			if (region?.periodOneStartMonth != null && region.periodOneStartDay != null) {
				calendar.set(0, region.periodOneStartMonth!! - 1, region.periodOneStartDay!!)
			}
			buffer.append("${dateFormat.format(calendar.time)} - ")

			if (region?.periodOneEndMonth != null && region.periodOneEndDay != null) {
				calendar.set(0, region.periodOneEndMonth!! - 1, region.periodOneEndDay!!)
			}
			buffer.append(dateFormat.format(calendar.time))

			if (region?.periodTwoStartDay != null && region.periodTwoStartMonth != null) {
				calendar.set(0, region.periodTwoStartMonth!! - 1, region.periodTwoStartDay!!)
			}
			val startSeason2 = dateFormat.format(calendar.time)

			if (region?.periodTwoEndMonth != null && region.periodTwoEndDay != null) {
				calendar.set(0, region.periodTwoEndMonth!! - 1, region.periodTwoEndDay!!)
			}
			val endSeason2 = dateFormat.format(calendar.time)

			if (startSeason2 != endSeason2) {
				buffer.append(" / ")
				buffer.append(startSeason2)
				buffer.append(" - ")
				buffer.append(endSeason2)
			}
			buffer.toString()
		}
		findViewById<TextView>(R.id.textView_seasonDates).text = seasonDatesText

		// Monthly averages
		val highTemp = region?.weatherAverage?.tempHiF ?: "0"
		val lowTemp = region?.weatherAverage?.tempLoF ?: "0"

		var string = context.getString(R.string.monthly_average)
		val high = Utils.formatTemperatureString(context, highTemp.toIntOrNull())
		val low = Utils.formatTemperatureString(context, lowTemp.toIntOrNull())
		// The values are appended right after the resource text as "high / low", with no separator
		// added here.
		string += "$high / $low"
		findViewById<TextView>(R.id.textView_temperatureAverages).text = string

		// Forecasts
		region?.let {
			it.forecasts?.let {
				loadForecast(it)
			}
		}

		// set the alerts if we have any
		if (region?.alerts != null
			&& region.alerts!!.isNotEmpty()) {
			findViewById<LinearLayout>(R.id.linearLayout_alerts).visibility = View.VISIBLE
			findViewById<TextView>(R.id.textView_alert_count).text = region.alerts?.size.toString()
		} else {
			findViewById<LinearLayout>(R.id.linearLayout_alerts).visibility = View.GONE
		}
	}

	/**
	 * Sets the outer and top-box backgrounds, the season label text and the accent color of the
	 * date texts and divider together, so the two states never mix.
	 */
	private fun toggleSeason(inSeason: Boolean) {
		if (inSeason) {
			findViewById<LinearLayout>(R.id.root).background = inSeasonDrawable
			findViewById<TextView>(R.id.textView_season).text = context.getText(R.string.in_season)
			findViewById<TextView>(R.id.textView_seasonDates).setTextColor(inSeasonColor)
			findViewById<TextView>(R.id.textView_seasonDatesLabel).setTextColor(inSeasonColor)
			findViewById<View>(R.id.view_line).setBackgroundColor(inSeasonColor)
			findViewById<ConstraintLayout>(R.id.constraintLayout_main).background = inSeasonTopDrawable
		} else {
			findViewById<LinearLayout>(R.id.root).background = outSeasonDrawable
			findViewById<TextView>(R.id.textView_season).text = context.getText(R.string.out_season)
			findViewById<TextView>(R.id.textView_seasonDates).setTextColor(outSeasonColor)
			findViewById<TextView>(R.id.textView_seasonDatesLabel).setTextColor(outSeasonColor)
			findViewById<View>(R.id.view_line).setBackgroundColor(outSeasonColor)
			findViewById<ConstraintLayout>(R.id.constraintLayout_main).background = outSeasonTopDrawable
		}
	}

	private fun loadForecast(forecasts: List<LocationWeatherForecast>) {
		// Clearing first makes a rebind replace the list instead of appending to it.
		adapter.clearItems()
		adapter.addItems(forecasts)
	}

	/**
	 * Events with a null item are dropped; every other event from a forecast item is reported as
	 * ROW_CLICKED, whatever its actionId.
	 */
	override fun onViewEvent(actionId: Int, item: Any?, position: Int, view: View?) {
		if (item == null) {
			return
		}
		notifyItemAction(ROW_CLICKED)
	}

	private fun setupInteractions() {
		findViewById<LinearLayout>(R.id.linearLayout_alerts).setOnClickListener {
			notifyItemAction(ALERT_CLICKED)
		}

		findViewById<ConstraintLayout>(R.id.constraintLayout_main).setOnClickListener {
			notifyItemAction(ROW_CLICKED)
		}
	}

	/**
	 * Action ids that this row passes to notifyItemAction.
	 */
	companion object {
		const val ROW_CLICKED = 100

		const val ALERT_CLICKED = 102

		const val REQUEST_LOCATION = 101
	}
}
