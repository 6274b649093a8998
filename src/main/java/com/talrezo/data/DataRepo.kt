/*
 * Keeps a local database in step with a Parse server and holds the signed-in user's settings. Each
 * loader is a Completable that, on subscription, usually flags the stored rows of one table as
 * old, fetches the matching server class page by page, inserts each page with the old flag
 * cleared, and then deletes the rows still flagged. The loadingX fields stop a second forced load
 * from running at the same time, and the loadedX fields feed hasLoadedAll. The read methods query
 * only the local database, so the loaders must have filled it first. User preferences live in
 * appSettings and are copied to and from the current ParseUser, while server config values
 * overwrite the thresholds in the companion object.
 */
package com.talrezo.data

import com.parse.ConfigCallback
import com.parse.GetCallback
import com.parse.ParseCloud
import com.parse.ParseConfig
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.talrezo.data.models.Advertisement
import com.talrezo.data.models.AppSettings
import com.talrezo.data.models.LocationAlert
import com.talrezo.data.models.LocationWeather
import com.talrezo.data.models.LocationWeatherAverage
import com.talrezo.data.models.LocationWeatherForecast
import com.talrezo.data.models.Message
import com.talrezo.data.models.ParseMapper
import com.talrezo.data.models.Product
import com.talrezo.data.models.ProductAlert
import com.talrezo.data.models.Region
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.security.SecureRandom
import java.util.Calendar
import java.util.Date
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Holds the in-memory user settings and the per-table load flags; each read method delegates to
 * database.dataDao(), and each loader writes through it.
 */
class DataRepo(val database: AppDatabase) {

    /**
     * Cached server config; it stays null until a ParseConfig.getInBackground callback in
     * getParseConfig succeeds, and after that getParseConfig no longer requests it.
     */
    var config: ParseConfig? = null

    /**
     * While a forced load of a table runs, most loadingX flags are true, so a second subscription
     * in that window completes at once without loading anything. The loadedX flags are set after a
     * loader completes, and six of them are read by hasLoadedAll.
     */
    var loadingProducts = false
    var loadedProducts = false
    var loadingRegions = false
    var loadedRegions = false
    var loadingMessages = false
    var loadedMessages = false
    var loadingWeatherAverages = false
    var loadedWeatherAverages = false
    var loadingWeathers = false
    var loadedWeathers = false
    var loadingForecasts = false
    var loadedForecasts = false
    var loadingProductAlerts = false
    var loadedProductAlerts = false
    var loadingLocationAlerts = false
    var loadingAdvertisements = false
    var loadedAdvertisements = false

    /**
     * True only when products, regions, weather averages, weathers, forecasts and product alerts
     * have all completed; messages and advertisements do not count. The regions, weathers,
     * forecasts and product-alert loaders clear their flag when called, so this turns false again
     * while any of them reloads.
     */
    fun hasLoadedAll(): Boolean {
        return (loadedProducts && loadedRegions && loadedWeatherAverages
                && loadedWeathers && loadedForecasts && loadedProductAlerts)
    }

    /**
     * In-memory copy of the user's preferences; loadUserSettingsParse fills it from the server and
     * the update methods push it back, so local changes belong here before those methods are
     * called.
     */
    var appSettings = AppSettings()

    /**
     * Creates a guest account. It fetches a sequence-based username on an IO thread, then calls
     * the blocking signUp inside map with a random password and Type set to GUEST, and logs the
     * result on the main thread. A failure in either the cloud call or signUp reaches only the
     * error logger.
     */
    fun initUserData() {
        getGuestUsernameParse().subscribeOn(Schedulers.io()).map {
            val wmUser = ParseUser()
            wmUser.username = it
            wmUser.setPassword(generateGuestPassword())
            wmUser.put("Type", "GUEST")
            wmUser.signUp()
            wmUser
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            Timber.d("Successfully signed up user: $it")
        }, {
            Timber.e(it, "Could not get guest username")
        })
    }

    /**
     * Draws 24 bytes from SecureRandom and writes each one as two lowercase hex digits, giving a
     * 48-character password. %02x formats a Byte as its unsigned value, so the byte -1 becomes ff,
     * not a sign-extended string.
     */
    private fun generateGuestPassword(): String {
        val bytes = ByteArray(24)
        SecureRandom().nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Copies the five settings from appSettings onto the current user and starts a background
     * save; with no logged-in user it does nothing. The try covers only the put calls and the
     * start of the save, and errors from the background save itself are not reported here.
     */
    fun updateUserSettingsParse() {
        if (ParseUser.getCurrentUser() != null) {
            try {
                ParseUser.getCurrentUser().put("productList", appSettings.productList)
                ParseUser.getCurrentUser().put("locationList", appSettings.locationList)
                ParseUser.getCurrentUser().put("detailNotifications", appSettings.showDetailNotifications)
                ParseUser.getCurrentUser().put("summaryNotifications", appSettings.showSummaryNotifications)
                ParseUser.getCurrentUser().put("Subscribed", appSettings.subscribed)
                ParseUser.getCurrentUser().saveInBackground()
            } catch (ex: Exception) {
                Timber.e(ex, "Error updating Parse user")
            }
        }
    }


    /**
     * Pushes only the Subscribed flag, so the other user fields go back to the server exactly as
     * they are on the local user object.
     */
    fun updateUserSubscriptionParse() {
        if (ParseUser.getCurrentUser() != null) {
            try {
                ParseUser.getCurrentUser().put("Subscribed", appSettings.subscribed)
                ParseUser.getCurrentUser().saveInBackground()
            } catch (ex: Exception) {
                Timber.e(ex, "Error updating Parse user")
            }
        }
    }

    /**
     * Runs only when fetch is true and a user is logged in. It refreshes that user from the server
     * and copies each field that is present into appSettings, so a key missing on the server
     * leaves the local value as it was. The callback runs later, so appSettings has not changed
     * yet when this method returns.
     */
    fun loadUserSettingsParse(fetch: Boolean) {
        if (ParseUser.getCurrentUser() != null && fetch) {
            try {
                ParseUser.getCurrentUser().fetchInBackground(object : GetCallback<ParseUser> {
                    override fun done(objects: ParseUser?, e: ParseException?) {
                        if (e != null) {
                            Timber.e(e, "Could not get user settings")
                        } else {
                            // The ArrayList constructor copies the fetched list into a mutable
                            // list, which addProductFollow and removeProductFollow then edit in
                            // place.
                            if (objects!!.containsKey("productList")) appSettings.productList = ArrayList(objects.getList("productList"))
                            if (objects.containsKey("locationList")) appSettings.locationList = ArrayList(objects.getList("locationList"))
                            if (objects.containsKey("detailNotifications")) appSettings.showDetailNotifications = objects.getBoolean("detailNotifications")
                            if (objects.containsKey("summaryNotifications")) appSettings.showSummaryNotifications = objects.getBoolean("summaryNotifications")
                            if (objects.containsKey("Subscribed")) appSettings.subscribed = objects.getBoolean("Subscribed")
                        }
                    }
                })
            } catch (ex: Exception) {
                Timber.e(ex, "Could not get user settings")
            }

        }
    }


    /**
     * Linear search of the followed ids; getProducts calls it for every product on every emission.
     */
    private fun isUserFollowingProduct(productId: String): Boolean {
        return appSettings.productList.contains(productId)
    }

    /**
     * Adding an id that is already followed changes nothing and sends no save, so productList
     * never holds duplicates.
     */
    fun addProductFollow(productId: String) {
        if (!appSettings.productList.contains(productId)) {
            appSettings.productList.add(productId)
            updateUserSettingsParse()
        }
    }

    /**
     * Removing an id that is not followed likewise sends no save.
     */
    fun removeProductFollow(productId: String) {
        if (appSettings.productList.contains(productId)) {
            appSettings.productList.remove(productId)
            updateUserSettingsParse()
        }
    }

    /**
     * Starts a background config fetch only when none is cached, then applies the cached config,
     * if there is one, to the companion values. The fetch fills config only later in its callback,
     * so its values take effect on a later call; until then the companion defaults stay in place.
     */
    fun getParseConfig() {
        try {
            if (config == null) {
                ParseConfig.getInBackground(object : ConfigCallback {
                    override fun done(config: ParseConfig?, e: ParseException?) {
                        if (e != null) {
                            Timber.e(e, "Could not get user settings")
                        } else {
                            this@DataRepo.config = config
                        }
                    }

                })
            }
        } catch (e: ParseException) {
            Timber.e(e, "Could not retrieve config")
        }

        try {
            if (config != null) {
                // getInt and getString fall back to the current companion value when a key is
                // missing, so an absent key keeps whatever value was set before.
                dtHi = config!!.getInt("deviationHi", dtHi)
                dtLo = config!!.getInt("deviationLo", dtLo)
                serverRefCode = config!!.getString("refCode", serverRefCode)
                thresholdPrec = config!!.getInt("thresholdPrec", thresholdPrec)
                thresholdWind = config!!.getInt("thresholdWind", thresholdWind)
            }

        } catch (e: ParseException) {
            Timber.e(e, "Failed to get config value")
        }

    }


    /**
     * Calls the getSequence cloud function synchronously when subscribed, blocking the subscribing
     * thread (initUserData subscribes it on IO). The returned number is prefixed with WM, so a
     * sequence of 42 gives the username WM42, and a ParseException becomes onError.
     */
    fun getGuestUsernameParse(): Single<String> {
        return Single.create<String> {
            val params = HashMap<String, Any>()
            params.put("sequenceId", "fEoATAeiGz")
            try {
                val seq = ParseCloud.callFunction<Int>("getSequence", params)
                it.onSuccess("WM$seq")
            } catch (ex: ParseException) {
                it.onError(ex)
            }
        }
    }

    /**
     * reset deletes the stored products as soon as this method is called, not on subscription. On
     * subscription with force, the method flags existing rows old, inserts each fetched page with
     * isOld set to 0, and then removes the rows still flagged. Without force it only completes and
     * marks products loaded.
     */
    fun getProducts(force: Boolean, reset: Boolean): Completable {
        if (reset) {
            database.dataDao().deleteProducts()
        }

        return Completable.create { subscriber ->
            if (loadingProducts) {
                subscriber.onComplete()
            } else {
                try {
                    if (force) {
                        loadingProducts = true
                        database.dataDao().setProductsOld(1)

                        // Paging by skip: each query returns up to 999 rows starting at skip, and
                        // skip grows by the page size. With 2,100 active products the queries use
                        // skip 0, 999 and 1998, and a fourth query at 2100 comes back empty and
                        // ends the loop. Each page is inserted before the next one is fetched.
                        var skip = 0
                        loop@while(true) {
                            val list = ArrayList<Product>()
                            // A fixed sort on name gives the skip-based pages the same row order
                            // from one query to the next.
                            val parseList = ParseQuery.getQuery<ParseObject>("Product")
                                    .whereEqualTo("Active", true)
                                    .orderByAscending("name")
                                    .setLimit(999)
                                    .setSkip(skip)
                                    .find()
                            if(parseList.isEmpty()) {
                                break@loop
                            }
                            parseList.forEach { po ->
                                val record = ParseMapper.mapParseToProduct(po)
                                record.isOld = 0
                                list.add(record)
                            }

                            skip += parseList.size
                            database.dataDao().insertProducts(list)
                        }
                        // Runs only after every page has succeeded. A ParseException in the middle
                        // of the loop skips it, so the old rows stay in the table, still flagged,
                        // until a later forced load succeeds.
                        database.dataDao().deleteProductsOld()
                    }
                    loadingProducts = false
                    subscriber.onComplete()
                    loadedProducts = true
                } catch (e: ParseException) {
                    loadingProducts = false
                    subscriber.onError(e)
                }
            }
        }
    }

    /**
     * Marks each product in every DAO emission with its following flag from
     * appSettings.productList. The flag reflects the settings at the moment of emission, so a
     * follow changed later shows only after the DAO emits again.
     */
    fun getProducts(): Observable<List<Product>> {
        return database.dataDao().getProducts().map {
            it.forEach { product ->
                product.following = isUserFollowingProduct(product.object_id)
            }
            it
            //can use this to convert the database result if we want as well
        }.toObservable()
    }

    /**
     * Same mark, page and sweep steps as products. The include calls return the product and
     * location objects each region points to, filled in with the region. loadedRegions is cleared
     * when the method is called, before anyone subscribes.
     */
    fun getRegions(force: Boolean, reset: Boolean): Completable {
        if (reset) {
            database.dataDao().deleteRegions()
        }
        loadedRegions = false
        return Completable.create { subscriber: CompletableEmitter ->
            if (loadingRegions) {
                subscriber.onComplete()
            } else {
                try {
                    if (force) {
                        loadingRegions = true
                        database.dataDao().setRegionsOld(true)

                        var skip = 0
                        loop@while(true) {
                            val list = ArrayList<Region>()
                            val regionList = ParseQuery.getQuery<ParseObject>("Region")
                                    .include("product")
                                    .include("location")
                                    .setLimit(999)
                                    .setSkip(skip)
                                    .find()
                            if(regionList.isEmpty()) {
                                break@loop
                            }
                            regionList.forEach { po ->
                                val record = ParseMapper.mapParseToRegion(po)
                                record.isOld = false
                                list.add(record)

                                // Logs the raw server object for a single product id only; it does
                                // not change what is stored.
                                if(record.productId == "rYgNOFKIo0") {
                                    Timber.d(po.toString())
                                }
                            }

                            skip += regionList.size
                            database.dataDao().insertRegions(list)
                        }

                        database.dataDao().deleteRegionsOld()
                    }
                    subscriber.onComplete()
                    loadedRegions = true
                    loadingRegions = false
                } catch (e: ParseException) {
                    loadingRegions = false
                    subscriber.onError(e)
                }
            }
        }
    }


    /**
     * Reads the local table only, so getRegions must have filled it first.
     */
    fun getRegionsForProduct(productId: String): Observable<List<Region>> {
        return database.dataDao().getRegions(productId).toObservable()
    }


    /**
     * Same pattern for the LocationWeatherPlanner class. loadedWeatherAverages is not cleared
     * beforehand, so a flag from an earlier load stays true while this reload runs.
     */
    fun getWeatherAverages(force: Boolean, reset: Boolean): Completable {
        if (reset) {
            database.dataDao().deleteWeatherAverages()
        }

        return Completable.create { subscriber: CompletableEmitter ->
            if (loadingWeatherAverages) {
                subscriber.onComplete()
            } else {
                try {
                    if (force) {
                        loadingWeatherAverages = true
                        database.dataDao().setLocationWeatherAveragesOld(true)

                        var skip = 0
                        loop@while(true) {
                            val list = ArrayList<LocationWeatherAverage>()
                            val parseList = ParseQuery.getQuery<ParseObject>("LocationWeatherPlanner")
                                    .setLimit(999)
                                    .setSkip(skip)
                                    .find()
                            if(parseList.isEmpty()) {
                                break@loop
                            }
                            parseList.forEach { po ->
                                val record = ParseMapper.mapParseToLocationWeatherAverage(po)
                                record.isOld = false
                                list.add(record)
                            }

                            skip += parseList.size
                            database.dataDao().insertLocationWeatherAverages(list)
                        }
                        database.dataDao().deleteLocationWeatherAveragesOld()
                    }
                    subscriber.onComplete()
                    loadedWeatherAverages = true
                    loadingWeatherAverages = false
                } catch (e: ParseException) {
                    loadingWeatherAverages = false
                    subscriber.onError(e)
                }
            }
        }
    }

    /**
     * With a logged-in user, calls the getUserMessages cloud function in the background with that
     * user's username. The returned string is ignored, and only success or failure is logged.
     */
    fun resetUserMessagesParse() {
        val params = HashMap<String, String>()
        val wmUser = ParseUser.getCurrentUser()
        if (wmUser != null) {
            val username = wmUser.getUsername()
            params.put("username", username)
            ParseCloud.callFunctionInBackground<String>("getUserMessages", params).continueWith { task ->
                if (!task.isFaulted()) {
                    Timber.v("Called getUserMessages successfully")
                } else {
                    Timber.e(task.getError(), "getUserMessages failed")
                }
            }
        }
    }


    /**
     * Loads only the current user's messages whose ActiveTo is now or later, newest first, in
     * pages of 500. loadedMessages is not set here, so message loads never affect hasLoadedAll.
     */
    fun loadMessages(force: Boolean, reset: Boolean): Completable {
        if (reset) {
            database.dataDao().deleteMessages()
        }

        return Completable.create { subscriber: CompletableEmitter ->
            if (loadingMessages) {
                subscriber.onComplete()
            } else {
                try {
                    if (force) {
                        loadingMessages = true
                        database.dataDao().setMessagesOld(true)

                        var skip = 0
                        loop@while(true) {
                            val list = ArrayList<Message>()
                            val wmUser = ParseUser.getCurrentUser()
                            val parseList = ParseQuery.getQuery<ParseObject>("Message")
                                    .whereEqualTo("User", wmUser)
                                    .whereGreaterThanOrEqualTo("ActiveTo", Date())
                                    .orderByDescending("createdAt")
                                    .include("User")
                                    .include("Product")
                                    .setLimit(500)
                                    .setSkip(skip)
                                    .find()
                            if(parseList.isEmpty()) {
                                break@loop
                            }
                            parseList.forEach { po ->
                                val record = ParseMapper.mapParseToMessage(po)
                                record.isOld = false
                                list.add(record)
                            }

                            skip += parseList.size
                            database.dataDao().insertMessages(list)
                        }
                        database.dataDao().deleteMessagesOld()
                    }
                    loadingMessages = false
                    subscriber.onComplete()

                } catch (e: ParseException) {
                    loadingMessages = false
                    subscriber.onError(e)
                }
            }
        }
    }


    /**
     * Builds one placeholder message per product, each active for one more day, and completes
     * after the first product emission, which also ends the product subscription.
     */
    fun loadFakeMessages(): Completable {
        return Completable.create { subscriber: CompletableEmitter ->
            subscriber.setDisposable(getProducts().subscribe {
                val list = ArrayList<Message>()
                it.forEach { prod ->
                    list.add(Message(prod.object_id, null, prod.object_id, "Alert",
                            false, false, false, false, prod.name,
                            "High Temperature", "Coachella Valley, CA", null,
                            DateTime.now().plusDays(1).toDate(), Date(), Date()).apply {
                        product = prod
                    })
                }
                // Inserts on whatever thread the product stream emits on, because no scheduler is
                // applied in this method.
                database.dataDao().insertMessages(list)
                subscriber.onComplete()
            })
        }
    }


    fun getMessageCount(): Observable<Int> {
        return database.dataDao().getMessageCount().toObservable()
    }


    /**
     * Reads all messages, then looks up each message's product one query at a time, on the
     * subscribing thread. A message with a null productId keeps product unset, and the list is
     * emitted once after every lookup is done.
     */
    fun getMessages(): Single<List<Message>> {
        return Single.create {
            val messageList = database.dataDao().getMessages()
            messageList.forEach { message ->
                if (message.productId != null) {
                    message.product = database.dataDao().getProduct(message.productId!!)
                }

            }
            it.onSuccess(messageList)
        }
    }

    /**
     * Returns null when no average is stored for that location and month.
     */
    fun getLocationWeatherAverages(locationId: String, month: Int): LocationWeatherAverage? {
        return database.dataDao().getLocationWeatherAverage(locationId, month)
    }

    /**
     * Same mark, page and sweep steps for the LocationWeather class; loadedWeathers is cleared
     * when the method is called.
     */
    fun getWeathers(force: Boolean, reset: Boolean): Completable {
        if (reset) {
            database.dataDao().deleteWeather()
        }
        loadedWeathers = false
        return Completable.create { subscriber: CompletableEmitter ->
            if (loadingWeathers) {
                subscriber.onComplete()
            } else {
                try {
                    if (force) {
                        loadingWeathers = true
                        database.dataDao().setLocationWeathersOld(true)

                        var skip = 0
                        loop@while(true) {
                            val list = ArrayList<LocationWeather>()
                            val parseSet = ParseQuery.getQuery<ParseObject>("LocationWeather")
                                    .setLimit(999)
                                    .setSkip(skip)
                                    .find()
                            if(parseSet.isEmpty()) {
                                break@loop
                            }
                            parseSet.forEach { po ->
                                val record = ParseMapper.mapParseToLocationWeather(po)
                                record.isOld = false
                                list.add(record)
                            }

                            skip += parseSet.size
                            database.dataDao().insertLocationWeather(list)
                        }
                        database.dataDao().deleteLocationWeathersOld()
                    }
                    subscriber.onComplete()
                    loadedWeathers = true
                    loadingWeathers = false
                } catch (e: ParseException) {
                    loadingWeathers = false
                    subscriber.onError(e)
                }
            }
        }
    }

    fun getLocationWeather(locationId: String): List<LocationWeather> {
        return database.dataDao().getLocationWeather(locationId)
    }

    /**
     * After the page loop, or at once when force is false, starts cleanForecasts. That cleanup
     * runs on its own IO subscription, so the completion sent here does not wait for stale
     * forecasts to be deleted.
     */
    fun getWeatherForecasts(force: Boolean, reset: Boolean): Completable {
        if (reset) {
            database.dataDao().deleteWeatherForecasts()
        }
        loadedForecasts = false
        return Completable.create { subscriber: CompletableEmitter ->
            if (loadingForecasts) {
                subscriber.onComplete()
            } else {
                try {
                    if (force) {
                        loadingForecasts = true
                        database.dataDao().setLocationWeatherForecastsOld(true)

                        var skip = 0
                        loop@while (true) {
                            val list = ArrayList<LocationWeatherForecast>()
                            val parseList = ParseQuery.getQuery<ParseObject>("LocationWeatherForcast")
                                    .setLimit(999)
                                    .setSkip(skip)
                                    .find()
                            if (parseList.isEmpty()) {
                                break@loop
                            }
                            parseList.forEach { po ->
                                val record = ParseMapper.mapParseToLocationWeatherForecast(po)
                                record.isOld = false
                                list.add(record)
                            }

                            skip += parseList.size
                            database.dataDao().insertLocationWeatherForecast(list)
                        }
                        database.dataDao().deleteLocationWeatherForecastsOld()
                    }
                    cleanForecasts()
                    subscriber.onComplete()
                    loadedForecasts = true
                    loadingForecasts = false
                } catch (e: ParseException) {
                    loadingForecasts = false
                    subscriber.onError(e)
                }
            }
        }
    }


    /**
     * Same mark, page and sweep steps, with the user, product and location pointers included. A
     * ParseException goes to onError and leaves loadedProductAlerts false, since it is cleared
     * both at call time and when a forced load starts.
     */
    fun loadProductAlerts(force: Boolean, reset: Boolean): Completable {
        if (reset) {
            database.dataDao().deleteProductAlerts()
        }
        loadedProductAlerts = false
        return Completable.create { subscriber: CompletableEmitter ->
            try {
                if (loadingProductAlerts) {
                    subscriber.onComplete()
                } else {
                    if (force) {
                        loadedProductAlerts = false
                        database.dataDao().setProductAlertsOld(true)

                        var skip = 0
                        loop@while (true) {
                            val list = ArrayList<ProductAlert>()
                            val parseList = ParseQuery.getQuery<ParseObject>("ProductAlert")
                                    .include("user")
                                    .include("product")
                                    .include("location")
                                    .setLimit(999)
                                    .setSkip(skip)
                                    .find()
                            if (parseList.isEmpty()) {
                                break@loop
                            }
                            parseList.forEach { po ->
                                val record = ParseMapper.mapParseToAlert(po)
                                record.isOld = false
                                list.add(record)
                            }

                            skip += parseList.size
                            database.dataDao().insertProductAlerts(list)
                        }
                        database.dataDao().deleteProductAlertsOld()
                    }
                    subscriber.onComplete()
                    loadedProductAlerts = true
                }
            } catch (e: ParseException) {
                subscriber.onError(e)
            }
        }
    }


    /**
     * Unlike the other loaders, reset runs inside the Completable, so the table is deleted on
     * subscription rather than at call time. Only advertisements marked Active are fetched.
     */
    fun loadAdvertisements(force: Boolean, reset: Boolean): Completable {
        loadedAdvertisements = false
        return Completable.create { subscriber: CompletableEmitter ->
            if(reset) {
                database.dataDao().deleteAdvertisements()
            }
            try {
                if (loadingAdvertisements) {
                    subscriber.onComplete()
                } else {
                    if (force) {
                        loadedAdvertisements = false
                        database.dataDao().setAdvertisementsOld(true)

                        var skip = 0
                        loop@while (true) {
                            val list = ArrayList<Advertisement>()
                            val parseList = ParseQuery.getQuery<ParseObject>("Advertisements")
                                    .whereEqualTo("Active", true)
                                    .setLimit(999)
                                    .setSkip(skip)
                                    .find()
                            if (parseList.isEmpty()) {
                                break@loop
                            }
                            parseList.forEach { po ->
                                val record = ParseMapper.mapParseToAdvertisement(po)
                                record.isOld = false
                                list.add(record)
                            }

                            skip += parseList.size
                            database.dataDao().insertAdvertisements(list)
                        }
                        database.dataDao().deleteAdvertisementsOld()
                    }
                    subscriber.onComplete()
                    loadedAdvertisements = true
                }
            } catch (e: ParseException) {
                subscriber.onError(e)
            }
        }
    }


    fun getAdvertisements(type: String): Flowable<List<Advertisement>> {
        return database.dataDao().getAdvertisements(type)
    }


    /**
     * Blocking read of the alerts for one location and product; getProductAlertObs returns the
     * stream form of the same lookup as an Observable.
     */
    fun getProductAlert(locationId: String, productId: String): List<ProductAlert> {
        return database.dataDao().getProductAlerts(locationId, productId)
    }


    fun getProductAlertObs(locationId: String, productId: String): Observable<List<ProductAlert>> {
        return database.dataDao().getProductAlertsObs(locationId, productId).toObservable()
    }


    fun getLocationWeatherForecast(locationId: String, beginDate: Date): List<LocationWeatherForecast> {
        return database.dataDao().getLocationWeatherForecast(locationId, beginDate)
    }


    /**
     * Hold values shared across the process. getParseConfig overwrites them from the config keys
     * deviationHi, deviationLo, refCode, thresholdPrec and thresholdWind, and these literals apply
     * until that happens.
     */
    companion object {
        var dtHi = 8
        var dtLo = 6
        var serverRefCode = "WM4FREE2017"
        var thresholdPrec = 40
        var thresholdWind = 25
    }


    /**
     * Runs without reporting back: it reads every stored forecast on an IO thread, deletes each
     * one isForecastStale flags by its id, and logs the outcome on the main thread.
     */
    private fun cleanForecasts() {
        Completable.create { it ->
            val list = database.dataDao().getLocationWeatherForecasts()
            list.forEach {
                if(isForecastStale(it)) {
                    database.dataDao().deleteWeatherForecast(it.object_id)
                }
            }
            it.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            Timber.d("Cleaned Forecasts")
        }, {
            Timber.e(it)
        })
    }


    /**
     * Fetches location alerts whose type is none of SPE, PUB or REP, in pages of 999. It neither
     * flags nor sweeps old rows, so alerts removed on the server stay stored unless reset clears
     * the table when the method is called. It sets no loaded flag.
     */
    fun loadLocationAlerts(force: Boolean, reset: Boolean): Completable {
        if (reset) {
            database.dataDao().deleteLocationAlerts()
        }
        return Completable.create {
            if (loadingLocationAlerts) {
                it.onComplete()
            } else {
                try {
                    if (force) {
                        loadingLocationAlerts = true

                        var skip = 0
                        loop@while (true) {
                            val keywords = arrayListOf("SPE", "PUB", "REP")
                            val parseList = ParseQuery.getQuery<ParseObject>("LocationAlert")
                                    .whereNotContainedIn("type", keywords)
                                    .include("location")
                                    .setLimit(999)
                                    .setSkip(skip)
                                    .find()
                            if (parseList.isEmpty()) {
                                break@loop
                            }
                            val list = ArrayList<LocationAlert>()
                            parseList.forEach { po ->
                                list.add(ParseMapper.mapParseToLocationAlert(po))
                            }
                            database.dataDao().insertLocationAlerts(list)

                            skip += parseList.size
                        }
                    }

                    loadingLocationAlerts = false
                    it.onComplete()
                } catch (e: ParseException) {
                    loadingLocationAlerts = false
                    it.onError(e)
                }
            }
        }
    }


    /**
     * Builds the forecast's date from its month and day plus the year of its updatedAt. The
     * forecast counts as stale when the current date, with its hour, minute and second fields set
     * to zero, is strictly after that date. Calendar months start at 0 while Joda withDate takes 1
     * to 12, which is why the December test compares MONTH with Calendar.DECEMBER but compares
     * forecastMonth with 1.
     */
    private fun isForecastStale(forecast: LocationWeatherForecast): Boolean {
        val day = forecast.day ?: 0
        val forecastMonth = forecast.month ?: 0
        val currCal = Calendar.getInstance()
        currCal.set(Calendar.HOUR, 0)
        currCal.set(Calendar.MINUTE, 0)
        currCal.set(Calendar.SECOND, 0)
        val currDate = currCal.time

        val createdCal = Calendar.getInstance()
        // A missing updatedAt falls back to now, so the year then comes from the current date.
        createdCal.time = forecast.updatedAt ?: Date()

        // A January forecast updated in December belongs to the next year
        var year = createdCal.get(Calendar.YEAR)
        // Example: a forecast updated on December 30 for month 1, day 2 gets the following year,
        // so it is dated two days ahead and is not stale on December 31.
        if (createdCal.get(Calendar.MONTH) == Calendar.DECEMBER && forecastMonth == 1) {
            year += 1
        }

        // withDate replaces only the date fields of DateTime(), so graphDate is the forecast day
        // at the current time of day.
        val graphDate = DateTime().withDate(year, forecastMonth, day).toDate()
        return currDate.after(graphDate)
    }
}
