/*
 * Binds a Message to an alert row: a product image, a type icon, heading, product name, location
 * text and an expiration time. The type icon is set only when the base class's bound item has type
 * "Alert". The drawable and tint are then chosen by the prefix of the heading. Row clicks are
 * reported as ROW_CLICKED to the listener, which is AlertListFragment.onViewEvent.
 */
package com.talrezo.view.main.tabs.alerts

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.talrezo.data.models.Message
import com.talrezo.utils.Utils
import com.talrezo.talrezo.R

import io.nlopez.smartadapters.views.BindableLinearLayout

import java.text.SimpleDateFormat
import java.util.Locale

class AlertView(context: Context) : BindableLinearLayout<Message>(context) {

	override fun onViewInflated() {
		super.onViewInflated()
		layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		setupInteractions()
	}

	override fun getLayoutId(): Int = R.layout.item_alert_view

	override fun getOrientation(): Int = LinearLayout.HORIZONTAL

	/**
	 * Fills one alert row; the icon and expiration are cleared when their data is absent.
	 */
	override fun bind(item: Message?) {
		item?.product?.let {
			// Shows a placeholder color while loading and scales to the view with fit and
			// centerCrop. With no product the image view is not touched.
			Picasso.get()
					.load(it.image)
					.placeholder(R.color.dark_gray)
					.fit()
					.centerCrop()
					.into(findViewById<ImageView>(R.id.imageView_product))
		}
		// checks the bound item held by the base class
		if (this.item.type == "Alert") {
			// A null heading becomes "" and falls through to the generic alert icon.
			val heading = item?.heading ?: ""
			// Prefix match: "Low Temperature…" and "High Temperature…" share the
			// temperature_filled icon but get different tints.
			if (heading.startsWith("Low T")) {
				Picasso.get().load(Utils.getDrawableId(context, "temperature_filled")).fit().into(findViewById<ImageView>(R.id.imageView_alert_type))
				findViewById<ImageView>(R.id.imageView_alert_type).setColorFilter(Color.rgb(66, 120, 164))
			} else if (heading.startsWith("High T")) {
				Picasso.get().load(Utils.getDrawableId(context, "temperature_filled")).fit().into(findViewById<ImageView>(R.id.imageView_alert_type))
				findViewById<ImageView>(R.id.imageView_alert_type).setColorFilter(Color.rgb(192, 20, 41))
			} else if (heading.startsWith("High P")) {
				Picasso.get().load(Utils.getDrawableId(context, "water_filled")).fit().into(findViewById<ImageView>(R.id.imageView_alert_type))
				findViewById<ImageView>(R.id.imageView_alert_type).setColorFilter(Color.rgb(66, 120, 164))
			} else if (heading.startsWith("High W")) {
				Picasso.get().load(Utils.getDrawableId(context, "wind_filled")).fit().into(findViewById<ImageView>(R.id.imageView_alert_type))
				findViewById<ImageView>(R.id.imageView_alert_type).setColorFilter(Color.rgb(66, 120, 164))
			} else {
				// Any other heading, empty included, gets the "alert" drawable with the same tint
				// as High T.
				Picasso.get().load(Utils.getDrawableId(context, "alert")).fit().into(findViewById<ImageView>(R.id.imageView_alert_type))
				findViewById<ImageView>(R.id.imageView_alert_type).setColorFilter(Color.rgb(192, 20, 41))
			}
		} else {
			// A recycled row drops the icon of the alert it showed before.
			Picasso.get().cancelRequest(findViewById<ImageView>(R.id.imageView_alert_type))
			// The pending request is cancelled first, so a slow load for the previous alert cannot
			// land after the clear.
			findViewById<ImageView>(R.id.imageView_alert_type).setImageDrawable(null)
		}
		// A null item sets these texts to null, which blanks them.
		findViewById<TextView>(R.id.textView_alert_name).text = item?.heading
		findViewById<TextView>(R.id.textView_product_name).text = item?.productName
		findViewById<TextView>(R.id.textView_location).text = item?.text
		// Without an expiration the text is cleared.
		findViewById<TextView>(R.id.textView_expiration).text = item?.activeTo?.let {
			// With Locale.US, 17:00 on March 7 formats as "3/7 - 5 PM"; a new formatter is built
			// on each bind.
			val sdf = SimpleDateFormat("M/d - h a", Locale.US)
			sdf.format(it)
		}
	}

	private fun setupInteractions() {
		rootView.setOnClickListener {
			notifyItemAction(ROW_CLICKED)
		}
	}

	companion object {
		/**
		 * Same value as AlertTextView.ROW_CLICKED; the fragment does not read the action id.
		 */
		const val ROW_CLICKED = 100
	}
}
