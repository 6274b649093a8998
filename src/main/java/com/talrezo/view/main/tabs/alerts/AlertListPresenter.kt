/*
 * Presenter that stores its view and registers itself with it at construction; subscribe and
 * unsubscribe throw NotImplementedError.
 */
package com.talrezo.view.main.tabs.alerts

import com.talrezo.view.setPresenter

class AlertListPresenter(view: AlertListContract.View) : AlertListContract.Presenter {

	var view: AlertListContract.View

	init {
		this.view = view
		this.view.setPresenter(this)
	}

	override fun subscribe() {
		TODO("not implemented")
	}

	override fun unsubscribe() {
		TODO("not implemented")
	}


}
