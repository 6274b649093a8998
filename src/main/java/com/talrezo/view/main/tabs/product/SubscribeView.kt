/*
 * Shows a static subscribe header row that binds no data from its header and only reports taps to
 * the adapter as action 1002, a code distinct from the product row's 100 and 101.
 */
package com.talrezo.view.main.tabs.product

import android.content.Context
import android.widget.LinearLayout

import com.talrezo.talrezo.R

import io.nlopez.smartadapters.views.BindableLinearLayout

class SubscribeView(context: Context) : BindableLinearLayout<ProductListFragment.Header>(context) {
    companion object {
        const val ROW_CLICKED = 1002
    }

    override fun onViewInflated() {
        super.onViewInflated()
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        setupInteractions()
    }

    /**
     * Nothing in the row changes per header, so binding does no work.
     */
    override fun bind(data: ProductListFragment.Header?) {

    }

    private fun setupInteractions() {
        this.rootView.setOnClickListener {
            notifyItemAction(ROW_CLICKED)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_subscribe_view
    }

    override fun getOrientation(): Int {
        return LinearLayout.HORIZONTAL
    }
}
