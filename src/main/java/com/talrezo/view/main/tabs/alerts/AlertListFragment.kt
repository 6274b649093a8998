/*
 * Shows alert messages in a list and opens a product's detail screen when a row is clicked.
 * onCreate starts loading through GetMessages on an IO thread, and the result replaces the adapter
 * contents on the main thread. The adapter is built in onViewCreated, so the success callback
 * relies on it already existing. onDestroy clears the subscription.
 */
package com.talrezo.view.main.tabs.alerts

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talrezo.data.models.Message
import com.talrezo.domain.GetMessages
import com.talrezo.view.productdetail.ProductDetailActivity
import com.talrezo.talrezo.R

import io.nlopez.smartadapters.SmartAdapter
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter
import io.nlopez.smartadapters.utils.ViewEventListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class AlertListFragment : Fragment(), ViewEventListener<Message> {

	/**
	 * Backing list given to SmartAdapter; the capacity of 10 only sizes the initial array.
	 */
	private val items = ArrayList<Any>(10)
	/**
	 * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
	 */
	private lateinit var adapter: RecyclerMultiAdapter
	private val disposable = CompositeDisposable()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Loading starts before the view exists.
		loadMessages()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_alert, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		view.findViewById<RecyclerView>(R.id.recyclerView_alerts).layoutManager = LinearLayoutManager(context)

		// Maps each Message to an AlertView row and registers this fragment, so row clicks reach
		// onViewEvent.
		adapter = SmartAdapter.items(items)
				.map(Message::class.java, AlertView::class.java)
				.listener(this) // for every view type
				.into(view.findViewById<RecyclerView>(R.id.recyclerView_alerts))
	}

	private fun loadMessages() {
		// Work runs on the IO scheduler and results arrive on the main thread, where the adapter
		// may be touched.
		disposable.add(GetMessages().execute()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						{
							// Clearing before adding replaces the list, so a second emission does
							// not duplicate rows.
							adapter.clearItems()
							adapter.addItems(it)
						},
						{ Timber.e(it, "Could not show Alert Messages") }
				))
	}

	override fun onDestroy() {
		super.onDestroy()
		// clear() disposes the load, so callbacks stop after destruction and the container stays
		// reusable.
		disposable.clear()
	}

	/**
	 * actionId is ignored. A detached fragment with no context, or a message without a product,
	 * does nothing.
	 */
	override fun onViewEvent(actionId: Int, item: Message?, position: Int, view: View?) {
		context?.let { context ->
			item?.product?.let { product -> ProductDetailActivity.startActivity(context, product) }
		}
	}

	companion object {
		fun newInstance() = AlertListFragment()
	}
}
