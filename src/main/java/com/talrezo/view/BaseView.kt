package com.talrezo.view

interface BaseView<T> {
    var presenter: T
}

/**
 * Presenters hand themselves to their view with this. A member function of the same name would
 * clash with the property's own JVM setter.
 */
fun <T> BaseView<T>.setPresenter(presenter: T) {
    this.presenter = presenter
}
