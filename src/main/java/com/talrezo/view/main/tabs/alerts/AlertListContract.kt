/*
 * Binds the alert list view to its presenter type; neither adds members.
 */
package com.talrezo.view.main.tabs.alerts

import com.talrezo.view.BasePresenter
import com.talrezo.view.BaseView

interface AlertListContract {
    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter
}
