/*
 * Keeps the main view and registers itself as its presenter on creation; subscribe and unsubscribe
 * are empty.
 */
package com.talrezo.view.main

import com.talrezo.view.setPresenter

class MainPresenter(view: MainContract.View) : MainContract.Presenter {
    var view: MainContract.View
    init {
        this.view = view
        this.view.setPresenter(this)
    }

    override fun subscribe() {

    }

    override fun unsubscribe() {

    }
}
