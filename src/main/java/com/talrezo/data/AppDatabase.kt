/*
 * Declares the Room database of nine entity tables, gives out its single DAO and can empty every
 * table at once.
 */
package com.talrezo.data

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters
import com.talrezo.data.models.Advertisement
import com.talrezo.data.models.LocationAlert
import com.talrezo.data.models.LocationWeather
import com.talrezo.data.models.LocationWeatherAverage
import com.talrezo.data.models.LocationWeatherForecast
import com.talrezo.data.models.Message
import com.talrezo.data.models.Product
import com.talrezo.data.models.ProductAlert
import com.talrezo.data.models.Region
import com.talrezo.data.models.Converters

/**
 * Room requires this number to rise whenever any listed entity's columns change.
 */
@Database(entities = [Region::class, Product::class, LocationWeatherAverage::class, LocationWeather::class,
    LocationWeatherForecast::class, LocationAlert::class, Message::class, ProductAlert::class, Advertisement::class],
        version = 26)
/**
 * The converters let the entities keep Date fields, which are stored as Long columns.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dataDao(): DataDao

    /**
     * Room 1.1 asks every database for this; it empties all nine tables in one transaction.
     */
    override fun clearAllTables() {
        runInTransaction {
            // These names must equal the entities' table names: the Product entity maps to
            // "products", the rest to their class names. The deletes run inside runInTransaction,
            // so a failing delete leaves every table as it was.
            arrayOf("Region", "products", "LocationWeatherAverage", "LocationWeather", "LocationWeatherForecast",
                    "LocationAlert", "Message", "ProductAlert", "Advertisement")
                    .forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") }
        }
    }
}
