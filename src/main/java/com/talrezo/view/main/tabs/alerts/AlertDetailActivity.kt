/*
 * Shows a list of product alerts for one region and one product. The region and product id come
 * from the launching intent's extras, are saved and restored with instance state, and drive a
 * GetProductAlertObs query. That query runs on the io scheduler and delivers on the main thread,
 * where it replaces the adapter's items. onCreate must read the extras first, then build the views
 * and adapter, and only then load the alerts.
 */
package com.talrezo.view.main.tabs.alerts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import com.talrezo.data.models.ProductAlert
import com.talrezo.data.models.Region
import com.talrezo.domain.GetProductAlertObs
import io.nlopez.smartadapters.SmartAdapter
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_show_alerts.*
import timber.log.Timber

class AlertDetailActivity: AppCompatActivity() {

    private var location: Region? = null
    private var productId : String? = null

    private lateinit var adapter: RecyclerMultiAdapter

    companion object {
        const val KEY_LOCATION = "location"
        const val KEY_PRODUCT = "product"
        /**
         * The region is stored as a Serializable extra, and getLocationFromExtras reads it back
         * with a cast to Region.
         */
        fun startActivity(context: Context, location: Region, productId: String) {
            val intent = Intent(context, AlertDetailActivity::class.java)
            intent.putExtra(KEY_LOCATION, location)
            intent.putExtra(KEY_PRODUCT, productId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.talrezo.talrezo.R.layout.activity_show_alerts)

        getLocationFromExtras(intent.extras)
        getProductIdFromExtras(intent.extras)

        // setupViews must run before loadAlerts, because it assigns the lateinit adapter that the
        // alert subscriber uses.
        setupViews()
        setupInteractions()

        loadAlerts()
    }

    private fun setupViews() {
        location?.let { showLocation(it) }
        val layoutManager = LinearLayoutManager(this)
        recyclerView_alerts.layoutManager = layoutManager
        adapter = SmartAdapter.empty()
                .map(ProductAlert::class.java, AlertTextView::class.java)
                .into(recyclerView_alerts)

    }

    private fun setupInteractions() {
        button_close.setOnClickListener { finish() }
    }

    private fun loadAlerts() {
        // If either the location id or the product id is missing, nothing is queried and the list
        // stays empty.
        if (location?.locationId != null && productId != null) {
            GetProductAlertObs().execute(location?.locationId!!,productId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ alerts ->
                        adapter.clearItems()
                        // Every emission clears the list first, so the list shows only the latest
                        // set of alerts, not a running total.
                        adapter.addItems(alerts)
                        adapter.notifyDataSetChanged()
                    },
                        {Timber.e(it)})
        }
    }

    private fun getLocationFromExtras(extras: Bundle) {
        if (extras.containsKey(KEY_LOCATION)) {
            // If the key is absent, the field keeps its earlier value.
            location = extras.getSerializable(KEY_LOCATION) as Region
        }
    }

    private fun getProductIdFromExtras(extras: Bundle) {
        if (extras.containsKey(KEY_PRODUCT)) {
            productId = extras.getString(KEY_PRODUCT)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            // This runs after onCreate, so restored values overwrite those from the intent, but
            // the alerts were already loaded with the intent's values.
            getLocationFromExtras(savedInstanceState)
            getProductIdFromExtras(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.putSerializable(KEY_LOCATION, location)
        outState?.putString(KEY_PRODUCT, productId)
        super.onSaveInstanceState(outState)
    }

    private fun showLocation(location: Region) {
        // For example, Denver, state CO, country USA gives "Denver, CO", while Vancouver, state
        // BC, country Canada gives "Vancouver, BC Canada".
        val nameBuilder: StringBuilder = StringBuilder().append(location.name)
        val state = location.state
        if (state != null) {
            nameBuilder.append(", ").append(state)
        }
        val country = location.country
        if (country != null && country != "USA") {
            nameBuilder.append(" ").append(country)
        }
        textView_location.text = nameBuilder.toString()
    }
}
