/*
 * Shows one weather product's detail: its title, a background image, and a list that mixes regions
 * and advertisements. The product comes from the launch intent and is handed to a presenter, which
 * pushes data back through showProduct and showLocations. The presenter is asked for items once
 * the list is set up, and it is subscribed while the screen is resumed. Taps on list rows are
 * routed through onViewEvent to the weather, alert or browser screens.
 */
package com.talrezo.view.productdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.View

import com.squareup.picasso.Picasso
import com.talrezo.data.models.Advertisement
import com.talrezo.data.models.Product
import com.talrezo.data.models.Region
import com.talrezo.utils.Utils
import com.talrezo.view.main.tabs.alerts.AlertDetailActivity
import com.talrezo.view.productdetail.weatherdetail.WeatherDetailActivity
import com.talrezo.talrezo.R

import io.nlopez.smartadapters.SmartAdapter
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter
import io.nlopez.smartadapters.utils.ViewEventListener

import kotlinx.android.synthetic.main.activity_product_detail.*

import timber.log.Timber

/**
 * This activity show a weather product detail.
 */
class ProductDetailActivity : AppCompatActivity(), ProductDetailContract.View, ViewEventListener<Any> {

    override lateinit var presenter: ProductDetailContract.Presenter
    lateinit var adapter: RecyclerMultiAdapter

    /**
     * Stays null when the intent has no product or the stored value is not a Product, so every
     * later use goes through a null check.
     */
    private var product: Product? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        setSupportActionBar(toolbar)

        // This must run before the presenter is built on the next line, because that line reads
        // the product set here.
        getProductFromExtras(this.intent.extras)

        // The presenter built here is not stored by this line. Since the property is lateinit,
        // setupViews fails if presenter was never assigned.
        product?.let { ProductDetailPresenter(this, it) } ?: Timber.e("No product to display")

        // Comes after presenter creation because setupViews ends with loadItems. It assigns the
        // adapter just before that call, so that showLocations has an adapter to fill.
        setupViews()
        setupInteractions()
    }

    /**
     * This method setup views.
     */
    private fun setupViews() {
        supportActionBar?.title = ""
        recyclerView_regions.layoutManager = LinearLayoutManager(this)
        adapter = SmartAdapter.empty()
                .map(Region::class.java, RegionView::class.java)
                .map(Advertisement::class.java, AdRegionView::class.java)
                .into(recyclerView_regions)
        adapter.setViewEventListener(this)
        // Called only after the adapter exists, since the presenter may answer at once through
        // showLocations.
        presenter.loadItems()
    }

    /**
     * This method setup views interactions.
     */
    private fun setupInteractions() {
        textView_request_location.setOnClickListener {
            Utils.createContactDialog(this@ProductDetailActivity, R.string.request_location_prompt_message)
        }
    }

    /**
     * This method get a product from intent or restored bundle.
     */
    private fun getProductFromExtras(bundle: Bundle?) {
        bundle?.let {
            if (it.containsKey(KEY_PRODUCT)) {
                // A missing key leaves product unchanged, and the safe cast turns a value of
                // another type into null.
                product = it.getSerializable(KEY_PRODUCT) as? Product
            }
        }
    }

    /**
     * This method saves important data.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        // Keeping the product lets onRestoreInstanceState read it again after the activity is
        // recreated.
        product?.let { if (outState != null) outState.putSerializable(KEY_PRODUCT, it) }
        super.onSaveInstanceState(outState)
    }

    /**
     * This method restore important data.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.let { getProductFromExtras(it) }
    }

    override fun showProduct(product: Product) {
        textView_title.text = product.name
        Picasso.get().load(product.image).fit().centerCrop().into(imageView_background)
    }

    override fun showLocations(items: List<Any>) {
        // Clearing first makes each call replace the whole list instead of appending to it.
        adapter.clearItems()
        adapter.addItems(items)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Paired with unsubscribe in onPause, so the presenter is subscribed only while the screen
        // is in the foreground.
        presenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
    }

    override fun onViewEvent(eventType: Int, item: Any?, position: Int, view: View?) {
        when (eventType) {
            // Region clicked: open its weather forecast
            RegionView.ROW_CLICKED -> {
                item?.let {
                    val region = item as Region
                    val forecasts = region.forecasts
                    // A region whose forecasts are null or empty ignores the tap.
                    if (forecasts?.isNotEmpty() == true) {
                        WeatherDetailActivity.startActivity(this,
                                region,
                                product?.image)
                    }
                }
            }
            // Region alert clicked: open the alert detail
            RegionView.ALERT_CLICKED -> {
                // The tap does nothing when the product or its object_id is null.
                item?.let { product?.object_id?.let { objectId -> AlertDetailActivity.startActivity(this, item as Region, objectId) } }
            }
            // Advertisement clicked: open its link
            AdRegionView.ROW_CLICKED -> {
                (item as Advertisement).link?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }
        }
    }

    companion object {
        private const val KEY_PRODUCT = "product"

        /**
         * This method starts the currentActivity.
         */
        fun startActivity(context: Context, product: Product) {
            // The product is stored under KEY_PRODUCT, which is the key getProductFromExtras reads
            // in onCreate.
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra(KEY_PRODUCT, product)
            context.startActivity(intent)
        }
    }
}
