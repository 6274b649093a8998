/*
 * Presenter with empty subscribe and unsubscribe. It registers itself on the view when built, and
 * answers loadItems by handing the view a new list with room for ten items.
 */
package com.talrezo.view.main.tabs.product

import com.talrezo.view.setPresenter
import java.util.ArrayList

class MockProductListPresenter(view: ProductListContract.View?) : ProductListContract.Presenter {

    override fun subscribe() {
    }

    override fun unsubscribe() {
    }

    var view: ProductListContract.View? = view

    init {
        // With a null view, nothing is registered and loadItems shows nothing.
        view?.setPresenter(this)
    }

    override fun loadItems() {
        val items = ArrayList<Any>(10)
        for (i in 1..10) {
        }
        view?.showItems(items)
    }
}
