package com.talrezo.view.productdetail

import com.talrezo.data.models.Product
import com.talrezo.view.BasePresenter
import com.talrezo.view.BaseView

/**
 * This interface specifies the presenter and the view of the product detail.
 */
interface ProductDetailContract {

    interface View : BaseView<Presenter> {

        fun showProduct(product: Product)
        /**
         * The items mix Region and Advertisement, matching the adapter mappings.
         */
        fun showLocations(items: List<Any>)
    }

    interface Presenter : BasePresenter {
        fun loadItems()
    }
}
