/*
 * Lets Room store Date values as nullable epoch-millisecond Long columns and read them back, with
 * null mapping to null both ways.
 */
package com.talrezo.data.models

import android.arch.persistence.room.TypeConverter
import java.util.Date

class Converters {

    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun toDate(millisSinceEpoch: Long?): Date? {
        return if (millisSinceEpoch == null) null else Date(millisSinceEpoch)
    }

}
