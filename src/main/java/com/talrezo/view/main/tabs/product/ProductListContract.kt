package com.talrezo.view.main.tabs.product

import com.talrezo.view.BasePresenter
import com.talrezo.view.BaseView

/**
 * This specifies the contract between the view and the presenter.
 */
interface ProductListContract {

    /**
     * Items are untyped so ads, products and header rows can share one list.
     */
    interface View : BaseView<Presenter> {
        fun showItems(items: List<Any>)
    }

    interface Presenter : BasePresenter {
        fun loadItems()
    }
}
