/*
 * Groups the main screen's view and presenter types; neither adds members.
 */
package com.talrezo.view.main

import com.talrezo.view.BasePresenter
import com.talrezo.view.BaseView

interface MainContract {
    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter
}
