/*
 * Binds a ProductAlert to a row with a type label and a description. The known codes HWWARN,
 * HTWARN, HPWARN and LTWARN get fixed English text. "Alert" uses the alert's own description and
 * message. Any other non-null type shows the raw type and infoText. A click reports ROW_CLICKED
 * through notifyItemAction.
 */
package com.talrezo.view.main.tabs.alerts

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.talrezo.data.models.ProductAlert
import com.talrezo.talrezo.R

import io.nlopez.smartadapters.views.BindableLinearLayout

class AlertTextView(context: Context) : BindableLinearLayout<ProductAlert>(context) {

	override fun onViewInflated() {
		super.onViewInflated()
		// Full width, height wraps the content.
		layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		setupInteractions()
	}

	override fun getLayoutId(): Int = R.layout.item_alert_text_view

	override fun getOrientation(): Int = LinearLayout.HORIZONTAL

	override fun bind(alert: ProductAlert?) {
		// A null alert gives a null subject, so no branch matches, and the later let block is
		// skipped too.
		when (alert?.type) {
			"HWWARN" -> {
				alert?.let {
					findViewById<TextView>(R.id.textView_alert_type).text = "High Wind Warning"
					findViewById<TextView>(R.id.textView_alert_description).text = "High wind expected for at least one day"
				}
				return
			}
			"Alert" -> {
				alert?.let {
					findViewById<TextView>(R.id.textView_alert_type).text = it.alertDescription
					// A null alertMessage leaves the description from the previous binding in
					// place.
					it.alertMessage?.let {
						// Single newlines become spaces and blank lines survive: "a\nb\n\nc"
						// becomes "a b\n\nc". A literal "##" in the text also turns into a blank
						// line.
						findViewById<TextView>(R.id.textView_alert_description).text = it.replace("\n\n","##").replace("\n"," ").replace("##","\n\n")
					}
				}
				return
			}
			"HTWARN" -> {
				alert?.let {
					findViewById<TextView>(R.id.textView_alert_type).text = "High Temperature Warning"
					findViewById<TextView>(R.id.textView_alert_description).text = "Higher than average temperatures expected for two or more consecutive days"
				}
				return
			}
			"HPWARN" -> {
				alert?.let {
					findViewById<TextView>(R.id.textView_alert_type).text = "High Precipitation Warning"
					findViewById<TextView>(R.id.textView_alert_description).text = "High precipitation expected for at least one day"
				}
				return
			}
			"LTWARN" -> {
				alert?.let {
					findViewById<TextView>(R.id.textView_alert_type).text = "Low Temperature Warning"
					findViewById<TextView>(R.id.textView_alert_description).text = "Lower than average temperatures expected for two or more consecutive days"
				}
				return
			}
		}
		alert?.let {
			// alerts without a type are left as they are
			if (it.type == null) return
			// Unrecognised codes are shown verbatim as the label.
			findViewById<TextView>(R.id.textView_alert_type).text = it.type
			// Without infoText the description keeps its earlier value.
			it.infoText?.let {
				findViewById<TextView>(R.id.textView_alert_description).text = it.replace("\n\n","##").replace("\n"," ").replace("##","\n\n")
			}
		}
	}

	private fun setupInteractions() {
		// Any tap on the row is reported with ROW_CLICKED.
		rootView.setOnClickListener {
			notifyItemAction(ROW_CLICKED)
		}
	}

	companion object {
		const val ROW_CLICKED = 100
	}
}
