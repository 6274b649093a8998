/*
 * Turns raw Parse records into the app's model objects, with one mapping method per model type.
 * Each method reads columns by name and checks containsKey first, so a missing column gives a
 * fixed default for that field instead of a read of an absent key. Pointer columns are mostly
 * reduced to the pointed object's objectId, though the region and location-alert mappings also
 * read fields of the pointed location. Every method copies objectId, createdAt and updatedAt from
 * the record's metadata. The methods share no state and can run in any order; only the region
 * mapping reads the current clock, which it uses to decide whether a region's seasonal periods are
 * active now.
 */
package com.talrezo.data.models

import com.parse.ParseObject
import org.joda.time.DateTime
import org.joda.time.IllegalFieldValueException
import timber.log.Timber

/**
 * Holds no fields. Each method takes one ParseObject and returns one model built from it, and
 * nothing else is kept between calls.
 */
object ParseMapper {
    
    /**
     * Type "B" and isOld 0 are always set here and never read from the object. Subscription
     * defaults to true when the column is absent.
     */
    fun mapParseToProduct(parseObject: ParseObject): Product {
        // Image and icon hold the url string of the stored ParseFile, not the file itself.
        return Product(
            object_id = parseObject.objectId,
            name = if (parseObject.containsKey("name")) parseObject.getString("name") else null,
            description = if (parseObject.containsKey("description")) parseObject.getString("description") else null,
            image = if (parseObject.containsKey("image")) parseObject.getParseFile("image").url else null,
            icon = if (parseObject.containsKey("icon")) parseObject.getParseFile("icon").url else null,
            subscription = if (parseObject.containsKey("subscription")) parseObject.getBoolean("subscription") else true,
            createdAt = parseObject.createdAt,
            updatedAt = parseObject.updatedAt,
            type = "B",
            isOld = 0
        )
    }
    
    /**
     * Weather columns come back as strings or numbers. Numeric columns go through Number.toFloat,
     * so a stored integer and a stored double both map to Float. Note that precipToday is read
     * from the "precipTodayIn" column. tempF is null when the column is absent, but 0.0f when the
     * column exists and getNumber returns null.
     */
    fun mapParseToLocationWeather(parseObject: ParseObject): LocationWeather {
        return LocationWeather(
            object_id = parseObject.objectId,
            locationId = if (parseObject.containsKey("locationId")) parseObject.getString("locationId") else null,
            displayLocationFull = if (parseObject.containsKey("displayLocationFull")) parseObject.getString("displayLocationFull") else null,
            weather = if (parseObject.containsKey("weather")) parseObject.getString("weather") else null,
            icon = if (parseObject.containsKey("icon")) parseObject.getString("icon") else null,
            precipToday = if (parseObject.containsKey("precipTodayIn")) parseObject.getString("precipTodayIn") else null,
            windMph = if (parseObject.containsKey("windMph")) parseObject.getNumber("windMph")?.toFloat() else null,
            windDir = if (parseObject.containsKey("windDir")) parseObject.getString("windDir") else null,
            tempF = if (parseObject.containsKey("tempF")) parseObject.getNumber("tempF")?.toFloat() ?: 0.0f else null,
            sunriseHour = if (parseObject.containsKey("sunriseHour")) parseObject.getString("sunriseHour") else null,
            sunriseMinute = if (parseObject.containsKey("sunriseMinute")) parseObject.getString("sunriseMinute") else null,
            sunsetHour = if (parseObject.containsKey("sunsetHour")) parseObject.getString("sunsetHour") else null,
            sunsetMinute = if (parseObject.containsKey("sunsetMinute")) parseObject.getString("sunsetMinute") else null,
            createdAt = parseObject.createdAt,
            updatedAt = parseObject.updatedAt
        )
    }

    
    /**
     * Month, day and period are read as ints and are null when absent. The low, high and pop
     * columns stay strings and default to "0". qpfAlldayIn, avgHumidity and snow default to 0.0f
     * whether the column is absent or its number is null, so those three are never null.
     */
    fun mapParseToLocationWeatherForecast(parseObject: ParseObject): LocationWeatherForecast {
        return LocationWeatherForecast(
            object_id = parseObject.objectId,
            locationId = if (parseObject.containsKey("locationId")) parseObject.getString("locationId") else null,
            month = if (parseObject.containsKey("month")) parseObject.getInt("month") else null,
            day = if (parseObject.containsKey("day")) parseObject.getInt("day") else null,
            period = if (parseObject.containsKey("period")) parseObject.getInt("period") else null,
            weekday = if (parseObject.containsKey("weekday")) parseObject.getString("weekday") else null,
            conditions = if (parseObject.containsKey("conditions")) parseObject.getString("conditions") else null,
            icon = if (parseObject.containsKey("icon")) parseObject.getString("icon") else null,
            windMph = if (parseObject.containsKey("windMph")) parseObject.getNumber("windMph")?.toFloat() else null,
            windDir = if (parseObject.containsKey("windDir")) parseObject.getString("windDir") else null,
            lowFahrenheit = if (parseObject.containsKey("lowFahrenheit")) parseObject.getString("lowFahrenheit") else "0",
            highFahrenheit = if (parseObject.containsKey("highFahrenheit")) parseObject.getString("highFahrenheit") else "0",
            qpfAlldayIn = if (parseObject.containsKey("qpfAlldayIn")) parseObject.getNumber("qpfAlldayIn")?.toFloat() ?: 0.0f else 0.0f,
            avgHumidity = if (parseObject.containsKey("avgHumidity")) parseObject.getNumber("avgHumidity")?.toFloat() ?: 0.0f else 0.0f,
            pop = if (parseObject.containsKey("pop")) parseObject.getString("pop") else "0",
            snow = if (parseObject.containsKey("snow")) parseObject.getNumber("snow")?.toFloat() ?: 0.0f else 0.0f,
            createdAt = parseObject.createdAt,
            updatedAt = parseObject.updatedAt
        )
    }
    
    /**
     * An ad without an "active" column maps as inactive. validFrom and validTo are kept as the
     * Date values from getDate and are not compared with the current time here.
     */
    fun mapParseToAdvertisement(parseObject: ParseObject): Advertisement {
        return Advertisement(
            object_id = parseObject.objectId,
            title = if (parseObject.containsKey("title")) parseObject.getString("title") else null,
            description = if (parseObject.containsKey("description")) parseObject.getString("description") else null,
            image = if (parseObject.containsKey("image")) parseObject.getParseFile("image").url else null,
            link = if (parseObject.containsKey("link")) parseObject.getString("link") else null,
            type = if (parseObject.containsKey("type")) parseObject.getString("type") else null,
            active = if (parseObject.containsKey("active")) parseObject.getBoolean("active") else false,
            validFrom = if (parseObject.containsKey("validFrom")) parseObject.getDate("validFrom") else null,
            validTo = if (parseObject.containsKey("validTo")) parseObject.getDate("validTo") else null,
            createdAt = parseObject.createdAt,
            updatedAt = parseObject.updatedAt
        )
    }

    /**
     * Builds a Region from its product pointer, its location pointer and two seasonal periods,
     * each given as start and end day and month ints. From these it derives sort1, which says
     * whether any period covers the current moment, and sort2, which says whether the location is
     * in the USA.
     */
    fun mapParseToRegion(parseObject: ParseObject): Region {
        // Only the product pointer's objectId is read; no other field of the product is touched.
        val productId = if (parseObject.containsKey("product")) parseObject.getParseObject("product").objectId else null
        val locationObj = if (parseObject.containsKey("location")) parseObject.getParseObject("location") else null

        // A missing period field defaults to 0, which is not a valid day or month, so building a
        // date from it throws and leaves that period inactive.
        val startDay1 = if (parseObject.containsKey("periodOneStartDay")) parseObject.getInt("periodOneStartDay") else 0
        val startMonth1 = if (parseObject.containsKey("periodOneStartMonth")) parseObject.getInt("periodOneStartMonth") else 0
        val endDay1 = if (parseObject.containsKey("periodOneEndDay")) parseObject.getInt("periodOneEndDay") else 0
        val endMonth1 = if (parseObject.containsKey("periodOneEndMonth")) parseObject.getInt("periodOneEndMonth") else 0

        val startDay2 = if (parseObject.containsKey("periodTwoStartDay")) parseObject.getInt("periodTwoStartDay") else 0
        val startMonth2 = if (parseObject.containsKey("periodTwoStartMonth")) parseObject.getInt("periodTwoStartMonth") else 0
        val endDay2 = if (parseObject.containsKey("periodTwoEndDay")) parseObject.getInt("periodTwoEndDay") else 0
        val endMonth2 = if (parseObject.containsKey("periodTwoEndMonth")) parseObject.getInt("periodTwoEndMonth") else 0

        // Location fields are read only when the pointer is present, so a region without a
        // location gets null country, state and postal code.
        val country = if (locationObj != null && locationObj.containsKey("country")) locationObj.getString("country") else null
        val state = if (locationObj != null && locationObj.containsKey("state")) locationObj.getString("state") else null
        val postalcode = if (locationObj != null && locationObj.containsKey("postalcode")) locationObj.getString("postalcode") else null
        
        // An absent location pointer gives the name "loc unknown", while a present pointer without
        // a name column gives null.
        val locationName = if (locationObj != null) {
            if (locationObj.containsKey("name")) locationObj.getString("name") else null
        } else "loc unknown"

        // These values stay in place whenever the matching construction below throws or period
        // two is skipped. An end a day before now is never active.
        var dateStart1 = DateTime.now()
        var dateEnd1 = DateTime.now().minusDays(1)
        var dateStart2 = DateTime.now()
        var dateEnd2 = DateTime.now().minusDays(1)

        // A period whose start month lies after its end month wraps over the turn of the year
        if (startMonth1 > endMonth1) {
            // Months are Joda monthOfYear values 1–12, and day must exist in that month. A field
            // outside that range, such as a missing month left at 0, throws here; it is logged and
            // the dates keep their initial values, so the period is not active.
            try {
                val now = DateTime.now()
                // Example: start 15 November (11), end 10 February (2). In January, 1 < 11, so the
                // window is 15 Nov last year to 10 Feb this year, and the period is active. In
                // December the window is 15 Nov this year to 10 Feb next year, which is also
                // active. In March the window is 15 Nov last year to 10 Feb this year, which has
                // already passed, so the period is inactive.
                if (now.monthOfYear < startMonth1) {
                    dateStart1 = DateTime(DateTime.now().year - 1, startMonth1, startDay1, 0, 0)
                    dateEnd1 = DateTime(DateTime.now().year, endMonth1, endDay1, 0, 0)
                } else {
                    dateStart1 = DateTime(DateTime.now().year, startMonth1, startDay1, 0, 0)
                    dateEnd1 = DateTime(DateTime.now().year + 1, endMonth1, endDay1, 0, 0)
                }
            } catch (e: IllegalFieldValueException) {
                Timber.w(e)
            }
        } else {
            try {
                // A non-wrapping period is placed entirely in the current year, for example 1
                // March to 30 June. When period one has both months missing, 0 > 0 is false, so it
                // lands here; month 0 then throws and the period stays inactive.
                dateStart1 = DateTime(DateTime.now().year, startMonth1, startDay1, 0, 0)
                dateEnd1 = DateTime(DateTime.now().year, endMonth1, endDay1, 0, 0)
            } catch (e: IllegalFieldValueException) {
                Timber.w(e)
            }
        }
            
        // Period two is computed only when its two months sum above zero. When both are absent
        // they sum to 0, so it keeps its initial dates.
        if (startMonth2 + endMonth2 > 0) {
            if (startMonth2 > endMonth2) {
                try {
                    val now = DateTime.now()
                    if (now.monthOfYear < startMonth2) {
                        dateStart2 = DateTime(DateTime.now().year - 1, startMonth2, startDay2, 0, 0)
                        dateEnd2 = DateTime(DateTime.now().year, endMonth2, endDay2, 0, 0)
                    } else {
                        dateStart2 = DateTime(DateTime.now().year, startMonth2, startDay2, 0, 0)
                        dateEnd2 = DateTime(DateTime.now().year + 1, endMonth2, endDay2, 0, 0)
                    }
                } catch (e: IllegalFieldValueException) {
                    Timber.w(e)
                }
            } else {
                try {
                    dateStart2 = DateTime(DateTime.now().year, startMonth2, startDay2, 0, 0)
                    dateEnd2 = DateTime(DateTime.now().year, endMonth2, endDay2, 0, 0)
                } catch (e: IllegalFieldValueException) {
                    Timber.w(e)
                }
            }
        }

        // The window runs from strictly after midnight at the start day to before midnight after
        // the end day, so the whole end day counts. For 1 March to 30 June, that is from just past
        // 1 March 00:00 through 30 June 23:59.
        val p1active = DateTime.now().compareTo(dateStart1) > 0 && DateTime.now().compareTo(dateEnd1.plusDays(1)) < 0
        // The month-sum check is repeated, so a skipped period two is inactive whatever its
        // default dates hold.
        val p2active = (startMonth2 + endMonth2 > 0) && (DateTime.now().compareTo(dateStart2) > 0 && DateTime.now().compareTo(dateEnd2.plusDays(1)) < 0)
        
        // "A" when either period covers now, otherwise "B". In a plain string comparison, "A"
        // orders before "B".
        val currentStatus = if (p1active || p2active) "A" else "B"
        
        // This is an exact, case-sensitive match on "USA". A null or absent country gives "B".
        val usa = if (country == "USA") "A" else "B"

        // The period fields are stored as they were read, including 0 for missing columns, rather
        // than the derived dates.
        return Region(
            object_id = parseObject.objectId,
            productId = productId,
            locationId = locationObj?.objectId,
            country = country,
            state = state,
            postalcode = postalcode,
            name = locationName,
            sort1 = currentStatus,
            sort2 = usa,

            periodOneStartDay = startDay1,
            periodOneStartMonth = startMonth1,
            periodOneEndDay = endDay1,
            periodOneEndMonth = endMonth1,
            periodTwoStartDay = startDay2,
            periodTwoStartMonth = startMonth2,
            periodTwoEndDay = endDay2,
            periodTwoEndMonth = endMonth2,


            createdAt = parseObject.createdAt,
            updatedAt = parseObject.updatedAt
        )
    }

    
    /**
     * The "averageHigh" and "averageLow" columns map to tempHiF and tempLoF as strings. A missing
     * column gives an empty string rather than null.
     */
    fun mapParseToLocationWeatherAverage(parseObject: ParseObject): LocationWeatherAverage {
        return LocationWeatherAverage(
            object_id = parseObject.objectId,
            locationId = if (parseObject.containsKey("locationId")) parseObject.getString("locationId") else null,
            month = if (parseObject.containsKey("month")) parseObject.getInt("month") else null,
            tempHiF = if (parseObject.containsKey("averageHigh")) parseObject.getString("averageHigh") else "",
            tempLoF = if (parseObject.containsKey("averageLow")) parseObject.getString("averageLow") else "",
            createdAt = parseObject.createdAt,
            updatedAt = parseObject.updatedAt
        )
    }
    
    /**
     * The user, product and location pointers are each reduced to their objectId. Every string
     * column is null when absent.
     */
    fun mapParseToAlert(parseObject: ParseObject): ProductAlert {
        val userId = if (parseObject.containsKey("user")) parseObject.getParseObject("user").objectId else null
        val productId = if (parseObject.containsKey("product")) parseObject.getParseObject("product").objectId else null
        val locationId = if (parseObject.containsKey("location")) parseObject.getParseObject("location").objectId else null
        
        return ProductAlert(
            object_id = parseObject.objectId,
            userId = userId,
            productId = productId,
            locationId = locationId,
            type = if (parseObject.containsKey("type")) parseObject.getString("type") else null,
            status = if (parseObject.containsKey("status")) parseObject.getString("status") else null,
            infoText = if (parseObject.containsKey("infoText")) parseObject.getString("infoText") else null,
            productSort = if (parseObject.containsKey("productSort")) parseObject.getString("productSort") else null,
            locationSort = if (parseObject.containsKey("locationSort")) parseObject.getString("locationSort") else null,
            alertDescription = if (parseObject.containsKey("alertDescription")) parseObject.getString("alertDescription") else null,
            alertMessage = if (parseObject.containsKey("alertMessage")) parseObject.getString("alertMessage") else null,
            alertType = if (parseObject.containsKey("alertType")) parseObject.getString("alertType") else null,
            createdAt = parseObject.createdAt,
            updatedAt = parseObject.updatedAt
        )
    }

    /**
     * The plain "locationId" string column is the fallback. When a "location" pointer exists, its
     * objectId replaces that value and a display name is built from the pointed location.
     */
    fun mapParseToLocationAlert(parseObject: ParseObject): LocationAlert {
        val locationIdStr = if (parseObject.containsKey("locationId")) parseObject.getString("locationId") else null
        val locationObject = if (parseObject.containsKey("location")) parseObject.getParseObject("location") else null
        
        var locId = locationIdStr
        var locField: String? = null
        
        if (locationObject != null) {
            locId = locationObject.objectId
            // Missing name, state or country become empty strings, so the templates below never
            // print "null".
            val name = if (locationObject.containsKey("name")) locationObject.getString("name") else ""
            val state = if (locationObject.containsKey("state")) locationObject.getString("state") else ""
            val country = if (locationObject.containsKey("country")) locationObject.getString("country") else ""
            
            // Examples: Austin, TX, USA gives "Austin, TX". Toronto, ON, Canada gives "Toronto,
            // ON, Canada". Paris with no state and France gives "Paris, France". A US location
            // always shows the state segment, even when it is empty.
            locField = if (country == "USA") "$name, $state" else {
                if (state.isNotEmpty()) "$name, $state, $country" else "$name, $country"
            }
        }

        // The date and expires fields are left null here; only the raw "date" and "expires"
        // strings are carried, in dateString and expiresString.
        return LocationAlert(
            object_id = parseObject.objectId,
            locationId = locId,
            locationName = locField,
            type = if (parseObject.containsKey("type")) parseObject.getString("type") else null,
            description = if (parseObject.containsKey("description")) parseObject.getString("description") else null,
            message = if (parseObject.containsKey("message")) parseObject.getString("message") else null,
            dateString = if (parseObject.containsKey("date")) parseObject.getString("date") else null,
            expiresString = if (parseObject.containsKey("expires")) parseObject.getString("expires") else null,
            date = null,
            expires = null,
            createdAt = parseObject.createdAt,
            updatedAt = parseObject.updatedAt
        )
    }
    
    /**
     * Message columns use capitalized names ("User", "Product", "Type" and so on), unlike the
     * other mappings here. Both pointers are reduced to their objectId.
     */
    fun mapParseToMessage(parseObject: ParseObject): Message {
        val userId = if (parseObject.containsKey("User")) parseObject.getParseObject("User").objectId else null
        var productId: String? = null
        if (parseObject.containsKey("Product")) {
            val productObject = parseObject.getParseObject("Product")
            productId = productObject.objectId
            mapParseToProduct(productObject)
        }
        
        // When their columns are absent, Send and Read default to false, while Hidden and Active
        // default to null. ActiveFrom and ActiveTo stay as the Date values from getDate.
        return Message(
            object_id = parseObject.objectId,
            user = userId,
            productId = productId,
            type = if (parseObject.containsKey("Type")) parseObject.getString("Type") else null,
            send = if (parseObject.containsKey("Send")) parseObject.getBoolean("Send") else false,
            read = if (parseObject.containsKey("Read")) parseObject.getBoolean("Read") else false,
            hidden = if (parseObject.containsKey("Hidden")) parseObject.getBoolean("Hidden") else null,
            active = if (parseObject.containsKey("Active")) parseObject.getBoolean("Active") else null,
            productName = if (parseObject.containsKey("ProductName")) parseObject.getString("ProductName") else null,
            heading = if (parseObject.containsKey("Heading")) parseObject.getString("Heading") else null,
            text = if (parseObject.containsKey("Text")) parseObject.getString("Text") else null,
            activeFrom = if (parseObject.containsKey("ActiveFrom")) parseObject.getDate("ActiveFrom") else null,
            activeTo = if (parseObject.containsKey("ActiveTo")) parseObject.getDate("ActiveTo") else null,
            createdAt = parseObject.createdAt,
            updatedAt = parseObject.updatedAt
        )
    }
}
