/*
 * Shows products, an optional subscribe header and ads in one RecyclerView. SmartAdapter maps each
 * item's class to its row view. onCreate builds the presenter, so the presenter is set before
 * onViewCreated uses it. setupViews must run before setupInteractions because the lateinit adapter
 * is created there. The presenter pushes whole lists through showItems. Row taps come back through
 * onViewEvent, which opens screens, reloads, shares or shows the newsletter dialog.
 */
package com.talrezo.view.main.tabs.product

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.app.ShareCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import com.parse.ParseUser
import com.talrezo.data.models.Advertisement
import com.talrezo.data.models.Product
import com.talrezo.view.productdetail.ProductDetailActivity
import com.talrezo.view.subscriptions.SubscriptionActivity
import com.talrezo.talrezo.R

import io.nlopez.smartadapters.SmartAdapter
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter
import io.nlopez.smartadapters.utils.ViewEventListener

import kotlinx.android.synthetic.main.fragment_product_list.*

class ProductListFragment : Fragment(), ProductListContract.View, ViewEventListener<Any> {

    override lateinit var presenter: ProductListContract.Presenter
    lateinit var adapter: RecyclerMultiAdapter
    // Set only by refreshList and cleared by the next showItems, so only a reload started from
    // this screen keeps its scroll position.
    private var recyclerViewState: Parcelable? = null
    // Marker item that the presenter puts at the head of the list. The adapter draws it as
    // SubscribeView.
    class Header

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter registers itself with this view
        ProductListPresenter(this)
    }

    private val items = arrayListOf<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupViews()
        this.setupInteractions()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    // Once the view is gone, no list update may arrive for it.
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsubscribe()
    }

    private fun setupViews() {
        recyclerView_products.layoutManager = LinearLayoutManager(context)

        adapter = SmartAdapter.items(items)
                .map(Product::class.java, ProductView::class.java)
                .map(Header::class.java, SubscribeView::class.java)
                .map(Advertisement::class.java, AdProductView::class.java)
                .into(recyclerView_products)

        if(items.isEmpty()) {
            presenter.loadItems()
        }

        swipeRefreshLayout.setOnRefreshListener {
            // Before loadItems runs again, the presenter is told to subscribe.
            presenter.subscribe()
            refreshList()
        }
    }

    private fun setupInteractions() {
        adapter.setViewEventListener(this)
    }

    private fun refreshList() {
        // Saved before the reload because showItems clears the adapter. Restoring this state
        // afterwards keeps the list from jumping back to the top.
        recyclerViewState = recyclerView_products.layoutManager.onSaveInstanceState()
        presenter.loadItems()
    }

    override fun showItems(items: List<Any>) {
        // Each delivery replaces the whole list instead of merging with it. The presenter sends
        // the header, ads and products together.
        adapter.clearItems()
        adapter.addItems(items)
        if (recyclerViewState != null) {
            recyclerView_products.layoutManager.onRestoreInstanceState(recyclerViewState)
        }
        recyclerViewState = null
        // Stops the pull-to-refresh spinner once a list arrives.
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onViewEvent(actionId: Int, item: Any?, position: Int, view: View?) {
        when (actionId) {
            SubscribeView.ROW_CLICKED -> {
                context?.let {
                    SubscriptionActivity.startActivity(it)
                }
            }
            ProductView.ROW_CLICKED -> {
                context?.let {
                    ProductDetailActivity.startActivity(it, item as Product)
                }
            }
            ProductView.FOLLOW_CLICKED -> {
                // The presenter sorts products by following, descending, so a reload can move the
                // followed product while the scroll position is kept.
                refreshList()
            }
            AdProductView.ROW_CLICKED -> {
                val ad = item as Advertisement
                // A null link does nothing. A link starting with "share:" opens sharing, a link
                // equal to "signup" opens the dialog, and any other link is ignored.
                ad.link?.let {
                    if(it.startsWith("share:")) {
                        // The shared text points to the store listing for this app's own package
                        // name.
                        val shareText = "Install this app https://play.google.com/store/apps/details?id=${this.context!!.packageName}"
                        val shareIntent = ShareCompat.IntentBuilder.from(this.activity as Activity)
                                .setType("text/plain")
                                .setText(shareText)
                        // Starts the plain-text send intent built above, with no chooser wrapped
                        // around it.
                        startActivity(shareIntent.intent)
                    }
                    else if(it == "signup") {
                        showEmailDialog()
                    }
                }
            }
        }
    }

    fun showEmailDialog() {
        val emailEditText = EditText(this.context)
        emailEditText.setHint("Email")
        val alert = AlertDialog.Builder(this.context!!)

        alert.setTitle("Sign-up")
        alert.setMessage("Sign-up for our weekly newsletter")
        alert.setView(emailEditText)

        alert.setPositiveButton("Subscribe") { dialog, whichButton ->
            val email = emailEditText.text.toString()

            val user = ParseUser.getCurrentUser()
            // Appends the typed text to the current user's "newsletter" array field and saves it.
            user.add("newsletter", email)
            // The save runs without a callback, so the toast appears right away, before the save's
            // result is known.
            user.saveInBackground()

            Toast.makeText(this.context!!, "Subscribed with email $email", Toast.LENGTH_SHORT).show()
        }

        alert.setNegativeButton("Cancel", null)

        alert.create().show()
    }

    companion object {
        /**
         * Factory for a fragment with no arguments. The presenter is attached later, in onCreate.
         */
        fun newInstance() = ProductListFragment()
    }
}
