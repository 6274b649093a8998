package com.talrezo.view.productdetail.weatherdetail

import com.talrezo.data.models.Region
import com.talrezo.view.BasePresenter

interface WeatherDetailContract {
    /**
     * Represents view contract.
     */
    interface WeatherDetailView {


        /**
         * Set weather views using the [Region] object supplied.
         */
        fun showWeather(region: Region)
    }

    /**
     * Represents the presenter contract.
     */
    interface WeatherDetailPresenter : BasePresenter {

    }

}
