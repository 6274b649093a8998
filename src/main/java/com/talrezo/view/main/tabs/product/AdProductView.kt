/*
 * Draws one advertisement row in the product list: it inflates its layout horizontally, loads the
 * ad image with Picasso into the row's image view, and reports a tap on the row to the adapter's
 * listener as action 110. ProductListFragment.onViewEvent handles that action.
 */
package com.talrezo.view.main.tabs.product

import android.content.Context
import android.widget.LinearLayout

import com.squareup.picasso.Picasso
import com.talrezo.data.models.Advertisement
import com.talrezo.talrezo.R

import io.nlopez.smartadapters.views.BindableLinearLayout

import kotlinx.android.synthetic.main.item_product_ad_view.view.*

class AdProductView(context: Context) : BindableLinearLayout<Advertisement>(context) {

    companion object {
        /**
         * ProductListFragment matches this value in a when alongside the other rows' action ids,
         * and the first branch that matches wins.
         */
        const val ROW_CLICKED = 110
    }

    override fun getLayoutId(): Int = R.layout.item_product_ad_view

    override fun getOrientation(): Int = LinearLayout.HORIZONTAL

    override fun onViewInflated() {
        super.onViewInflated()
        // The params are set after inflation so that each ad row fills the list's width and is as
        // tall as its content.
        this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        this.setupInteractions()
    }

    override fun bind(item: Advertisement?) {
        Picasso.get()
                .load(item?.image)
                .fit()
                .into(imageView_ad)
    }

    private fun setupInteractions() {
        rootView.setOnClickListener { notifyItemAction(ROW_CLICKED) }
    }
}
