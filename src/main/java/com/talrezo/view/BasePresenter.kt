/*
 * Presenters start their work in subscribe and stop it in unsubscribe.
 */
package com.talrezo.view

interface BasePresenter {
    fun subscribe()

    fun unsubscribe()
}
