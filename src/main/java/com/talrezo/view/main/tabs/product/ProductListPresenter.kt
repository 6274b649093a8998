package com.talrezo.view.main.tabs.product

import com.talrezo.TalrezoApp
import com.talrezo.data.models.Product
import com.talrezo.domain.GetAdvertisements
import com.talrezo.domain.GetProduct
import com.talrezo.view.main.MainLoader
import com.talrezo.view.setPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import java.util.concurrent.TimeUnit

class ProductListPresenter(view: ProductListContract.View?) : ProductListContract.Presenter {
    private val loader = MainLoader()

    override fun subscribe() {
        loader.loadData(true)
        loader.loadBaseData(true)
    }

    override fun unsubscribe() {
        // Cancels pending requests so no results arrive at a detached view.
        disposables.clear()
    }

    var view: ProductListContract.View? = view
    internal val disposables = CompositeDisposable()
    private var products: Disposable? = null

    init {
        view?.setPresenter(this)
    }

    override fun loadItems() {
        // Ads are fetched first and products only after ads arrive, so ads always come first in
        // the list. On an ad error the error is logged and the products come without ads. A
        // reload replaces the subscriptions of the load before.
        disposables.clear()
        disposables.add(
                GetAdvertisements().execute("HOME")
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn { Timber.e(it); listOf() }
                        .subscribe({ advertisements ->
                            val items = arrayListOf<Any>()
                            // The subscribe header leads the list until the user subscribes.
                            if (!TalrezoApp.dataRepo.appSettings.subscribed) items.add(ProductListFragment.Header())
                            items.addAll(advertisements)

                            // Each ads emission replaces the products subscription of the one before.
                            products?.let { disposables.remove(it) }
                            disposables.add(
                                    GetProduct().execute()
                                            .subscribeOn(Schedulers.io())
                                            .map { products ->
                                                sortProducts(products)
                                            }
                                            .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe({
                                                view?.showItems(items + it)
                                            },
                                                    {
                                                        Timber.e(it)
                                                    }).also { products = it }
                            )

                        }) {}
        )

        // Runs right away, without waiting for either request.
        TalrezoApp.dataRepo.resetUserMessagesParse()
    }

    internal fun sortProducts(products: List<Product>): MutableList<Product> {
        val productList = products.toMutableList()
        val comparator = Comparator<Product> { o1, o2 ->
            if (o1.name != null && o2.name != null) {
                o1.name!!.compareTo(o2.name!!)
            } else {
                (o1.name == null).compareTo(o2.name == null)
            }
        }
        // The second sort is stable. The result is ordered by following, descending, with ties
        // left in name order. Products with a null name come after the named ones.
        productList.sortWith(comparator)
        // Negating the comparison reverses it into descending order.
        productList.sortWith(Comparator<Product> { p1, p2 -> p1.following.compareTo(p2.following) * -1 })
        return productList
    }
}
