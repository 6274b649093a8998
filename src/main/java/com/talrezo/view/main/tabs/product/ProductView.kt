/*
 * Renders one Product as a horizontal list row for a smartadapters adapter and reports taps back
 * through notifyItemAction. onViewInflated sizes the row and wires the listeners once, and bind
 * then fills in the name, background image, icon and follow state for each product. Toggling
 * follow writes the new state onto the bound item and starts FollowProduct or UnfollowProduct with
 * its object_id. Separate click callbacks tell the adapter which part of the row was tapped.
 */
package com.talrezo.view.main.tabs.product

import android.content.Context
import android.support.v4.content.ContextCompat
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton

import com.squareup.picasso.Picasso
import com.talrezo.data.models.Product
import com.talrezo.domain.FollowProduct
import com.talrezo.domain.UnfollowProduct
import com.talrezo.talrezo.R

import io.nlopez.smartadapters.views.BindableLinearLayout

class ProductView(context: Context) : BindableLinearLayout<Product>(context) {
    companion object {
        /**
         * Action codes handed to notifyItemAction, so the adapter's listener can tell a row tap
         * from a follow tap.
         */
        const val ROW_CLICKED = 100
        const val FOLLOW_CLICKED = 101
    }

    override fun onViewInflated() {
        super.onViewInflated()
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        setupInteractions()
    }

    override fun bind(data: Product?) {
        this.apply {
            findViewById<TextView>(R.id.textView_productName).text = data?.name
            Picasso.get().load(data?.image).fit().centerCrop().into(findViewById<ImageView>(R.id.imageView_productBackground))
            Picasso.get().load(data?.icon).fit().centerCrop().into(findViewById<ImageView>(R.id.imageView_productIcon))
            data?.let {
                // Setting isChecked here fires the checked-change listener when the state differs,
                // so binding can also start a follow or unfollow request and recolor the text. A
                // null product leaves the toggle as it was.
                findViewById<ToggleButton>(R.id.toggleButton_follow).isChecked = it.following
            }
        }
    }

    private fun setupInteractions() {
        findViewById<ToggleButton>(R.id.toggleButton_follow).setOnClickListener {
            notifyItemAction(ProductView.FOLLOW_CLICKED)
        }
        // Keeps the bound item and the server-side follow state in sync with the toggle
        findViewById<ToggleButton>(R.id.toggleButton_follow).setOnCheckedChangeListener { _, isChecked ->
            item.following = isChecked
            if(isChecked) {
                FollowProduct().execute(item.object_id)
                findViewById<ToggleButton>(R.id.toggleButton_follow).setTextColor(ContextCompat.getColor(context, android.R.color.primary_text_light))
            } else {
                UnfollowProduct().execute(item.object_id)
                findViewById<ToggleButton>(R.id.toggleButton_follow).setTextColor(ContextCompat.getColor(context, android.R.color.white))
            }
        }
        this.rootView.setOnClickListener {
            notifyItemAction(ROW_CLICKED)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_product_view
    }

    override fun getOrientation(): Int {
        return LinearLayout.HORIZONTAL
    }
}
