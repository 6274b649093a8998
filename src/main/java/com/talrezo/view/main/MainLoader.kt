/*
 * Starts background loads of app data through domain use cases, split into base data (config,
 * settings, products, regions, alerts, advertisements) and weather plus messages. Config and user
 * settings are executed directly, with no subscription, before the others start. Each other load
 * is subscribed on the io scheduler, logs a debug line on success and logs the error through
 * Timber on failure. The subscriptions are not kept, so they run side by side with no set order
 * and cannot be disposed here.
 */
package com.talrezo.view.main

import com.talrezo.domain.GetLocationWeatherAverages
import com.talrezo.domain.GetLocationWeathers
import com.talrezo.domain.GetParseConfig
import com.talrezo.domain.GetRegions
import com.talrezo.domain.GetWeatherForecasts
import com.talrezo.domain.LoadAdvertisements
import com.talrezo.domain.LoadLocationAlerts
import com.talrezo.domain.LoadMessages
import com.talrezo.domain.LoadProductAlerts
import com.talrezo.domain.LoadProducts
import com.talrezo.domain.LoadUserSettingsParse
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Loads all needed data
 */

class MainLoader {
    /**
     * The force flag goes unchanged to every use case; advertisements is the only call whose
     * second argument is true.
     */
    fun loadBaseData(force: Boolean) {

        GetParseConfig().execute()
        LoadUserSettingsParse().execute(force)

        LoadProducts().execute(force, false).subscribeOn(Schedulers.io()).subscribe({ Timber.d("Loaded Products") }, { Timber.e(it) })
        GetRegions().execute(force, false).subscribeOn(Schedulers.io()).subscribe({ Timber.d("Loaded Regions") }, { Timber.e(it) })
        LoadProductAlerts().execute(force, false).subscribeOn(Schedulers.io()).subscribe({ Timber.d("Loaded Product Alerts") }, { Timber.e(it) })
        LoadLocationAlerts().execute(force, false).subscribeOn(Schedulers.io()).subscribe({ Timber.d("Loaded Location Alerts") }, { Timber.e(it) })

        LoadAdvertisements().execute(force, true).subscribeOn(Schedulers.io()).subscribe({ Timber.d("Loaded Advertisements") }, { Timber.e(it) })
    }

    /**
     * The messages load is the only one that adds a message to its error log.
     */
    fun loadData(force: Boolean) {

        GetLocationWeatherAverages().execute(force, false).subscribeOn(Schedulers.io()).subscribe({ Timber.d("Loaded Weather Averages") }, { Timber.e(it) })

        GetLocationWeathers().execute(force, false).subscribeOn(Schedulers.io()).subscribe({ Timber.d("Loaded Weathers") }, { Timber.e(it) })

        GetWeatherForecasts().execute(force, false).subscribeOn(Schedulers.io()).subscribe({ Timber.d("Loaded Forecasts") }, { Timber.e(it) })

        LoadMessages().execute(force, false).subscribeOn(Schedulers.io()).subscribe({ Timber.d("Loaded Messages") }, { Timber.e(it, "Could not load messages") })
    }
}
