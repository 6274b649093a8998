/*
 * Displays one Advertisement as a full-width row whose image Picasso loads with rounded corners,
 * and reports row taps to the adapter as action 110. The image is the only data read from the
 * advertisement.
 */
package com.talrezo.view.productdetail

import android.content.Context
import android.content.res.Resources
import android.widget.ImageView
import android.widget.LinearLayout

import com.squareup.picasso.Picasso
import com.talrezo.data.models.Advertisement
import com.talrezo.utils.RoundedCornersTransformation
import com.talrezo.talrezo.R

import io.nlopez.smartadapters.views.BindableLinearLayout

class AdRegionView(context: Context): BindableLinearLayout<Advertisement>(context) {
    companion object {
        const val ROW_CLICKED = 110
    }

    override fun onViewInflated() {
        super.onViewInflated()
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        setupInteractions()
    }

    override fun bind(data: Advertisement?) {
        // 10.dp uses the system display density, so a density of 2.625 gives (26.25 + 0.5).toInt()
        // = 26 pixels. fit() then scales the image to the ImageView once it has been measured.
        val transformation = RoundedCornersTransformation(10.dp, 0)
        Picasso.get().load(data?.image).transform(transformation).fit().into(findViewById<ImageView>(R.id.imageView_ad))
    }

    private fun setupInteractions() {
        this.rootView.setOnClickListener {
            notifyItemAction(ROW_CLICKED)
        }
    }

    // Converts dp to pixels, rounded to the nearest pixel
    val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    override fun getLayoutId(): Int {
        return R.layout.item_region_ad_view
    }

    override fun getOrientation(): Int {
        return LinearLayout.HORIZONTAL
    }
}
