/*
 * Stores and reads nine entity types (products, regions, advertisements, weather averages,
 * forecasts, current weather, product alerts, messages and location alerts) in SQLite through
 * Room. Each entity is written by binding its fields to an INSERT OR REPLACE statement and read
 * back by mapping cursor columns onto a constructor plus setters. Every adapter and fixed
 * statement is built once in the constructor against the shared RoomDatabase and reused, and each
 * write runs inside its own transaction on that database. Every table has an isOld column with a
 * bulk "set flag" statement and a "delete where isOld = 1" statement, and the removeOldAddNew
 * methods run the superclass body inside one transaction. Reads either run once on the calling
 * thread or return a Flowable that reruns its query whenever Room reports a write to the named
 * table, with dates passing through the single __converters instance in both directions.
 */
package com.talrezo.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.talrezo.data.models.Advertisement;
import com.talrezo.data.models.LocationAlert;
import com.talrezo.data.models.LocationWeather;
import com.talrezo.data.models.LocationWeatherAverage;
import com.talrezo.data.models.LocationWeatherForecast;
import com.talrezo.data.models.Message;
import com.talrezo.data.models.Product;
import com.talrezo.data.models.ProductAlert;
import com.talrezo.data.models.Region;
import com.talrezo.data.models.Converters;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields below use the raw EntityInsertionAdapter type, so calls such as insert(list)
 * are unchecked calls on a raw type; this annotation silences those warnings for the whole class
 * rather than at each call.
 */
@SuppressWarnings("unchecked")
public class DataDao_Impl extends DataDao {
  /**
   * Every adapter, shared statement, one-shot query and Flowable in this class works against this
   * one database. All write methods open and close their transactions on it, and the Flowables
   * register their table names with it to learn when to rerun.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter pairs one INSERT OR REPLACE string with a bind method. When insert is
   * called with a list, the adapter takes its compiled statement and calls bind once per entity
   * before executing it, so the bind positions must match the column order in createQuery exactly.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProduct;

  private final EntityInsertionAdapter __insertionAdapterOfRegion;

  private final EntityInsertionAdapter __insertionAdapterOfAdvertisement;

  private final EntityInsertionAdapter __insertionAdapterOfLocationWeatherAverage;

  private final EntityInsertionAdapter __insertionAdapterOfLocationWeatherForecast;

  private final EntityInsertionAdapter __insertionAdapterOfLocationWeather;

  private final EntityInsertionAdapter __insertionAdapterOfProductAlert;

  private final EntityInsertionAdapter __insertionAdapterOfMessage;

  private final EntityInsertionAdapter __insertionAdapterOfLocationAlert;

  /**
   * Each SharedSQLiteStatement field wraps one fixed SQL string. acquire() hands out a compiled
   * statement and release() returns it for reuse, so every method that acquires one must release
   * it in a finally block or later callers lose the cached copy.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteProducts;

  /**
   * Unlike the eight other set-old statements, the method that uses this one binds a plain int
   * rather than a boolean mapped to 1 or 0, so any integer the caller passes ends up in
   * products.isOld.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetProductsOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductsOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRegions;

  private final SharedSQLiteStatement __preparedStmtOfSetRegionsOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRegionsOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAdvertisements;

  private final SharedSQLiteStatement __preparedStmtOfSetAdvertisementsOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAdvertisementsOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWeatherAverages;

  private final SharedSQLiteStatement __preparedStmtOfSetLocationWeatherAveragesOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationWeatherAveragesOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWeatherForecasts;

  private final SharedSQLiteStatement __preparedStmtOfSetLocationWeatherForecastsOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationWeatherForecastsOld;

  /**
   * This is the only statement here that removes one row chosen by object_id; every other delete
   * statement clears a whole table or every row flagged with isOld = 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWeatherForecast;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWeather;

  private final SharedSQLiteStatement __preparedStmtOfSetLocationWeathersOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationWeathersOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductAlerts;

  private final SharedSQLiteStatement __preparedStmtOfSetProductAlertsOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProductAlertsOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessages;

  private final SharedSQLiteStatement __preparedStmtOfSetMessagesOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessagesOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationAlerts;

  private final SharedSQLiteStatement __preparedStmtOfSetLocationAlertsOld;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationAlertsOld;

  /**
   * A single instance shared by every bind and every cursor read in this class for Date and Long
   * conversion. Whether a date column is bound as NULL depends on what fromDate returns, and what
   * a Date field holds after a read depends on toDate.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds every adapter and shared statement for the given database up front. No SQL runs here:
   * each createQuery string is only handed to the adapter or statement, and the compiled form is
   * created when it is first used.
   */
  public DataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // The eleven quoted columns and the eleven placeholders are matched by position to the
        // bind calls below, so position 1 is following and position 11 is isOld. OR REPLACE means
        // an insert that clashes with an existing row on a key or unique constraint deletes that
        // row and writes the new one instead of failing.
        return "INSERT OR REPLACE INTO `products`(`following`,`object_id`,`name`,`description`,`icon`,`image`,`subscription`,`createdAt`,`updatedAt`,`type`,`isOld`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // following is a primitive boolean, so it is always written as 1 or 0 and this adapter
        // never leaves that column NULL.
        stmt.bindLong(1, value.getFollowing() ? 1 : 0);
        // Each nullable string is checked first because bindString is not given null here; a
        // missing value is bound explicitly with bindNull so the column stores SQL NULL rather
        // than failing the bind.
        if (value.getObject_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObject_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        // subscription is also a primitive boolean, written as 1 for true and 0 for false, so it
        // too is never NULL when it comes from this adapter.
        stmt.bindLong(7, value.getSubscription() ? 1 : 0);
        final Long _tmp;
        // createdAt is turned into a Long by the shared converter before binding. If the converter
        // returns null, position 8 is bound as NULL; otherwise the Long is stored as an integer,
        // and getProducts reverses the step through toDate.
        _tmp = __converters.fromDate(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.fromDate(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        // Product's isOld is a nullable Integer, unlike the primitive boolean flag on the other
        // eight entities. A product can therefore be stored with isOld NULL, and the products
        // sweep, which matches only isOld = 1, never removes such a row.
        if (value.isOld() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.isOld());
        }
      }
    };
    this.__insertionAdapterOfRegion = new EntityInsertionAdapter<Region>(__db) {
      @Override
      public String createQuery() {
        // Twenty columns, with isOld first and the two timestamps last. The eight period month and
        // day columns between them hold nullable Integers, and the text columns before them,
        // including sort1 and sort2, are bound as strings.
        return "INSERT OR REPLACE INTO `Region`(`isOld`,`object_id`,`productId`,`locationId`,`country`,`state`,`postalcode`,`name`,`sort1`,`sort2`,`periodOneStartMonth`,`periodOneStartDay`,`periodOneEndMonth`,`periodOneEndDay`,`periodTwoStartMonth`,`periodTwoStartDay`,`periodTwoEndMonth`,`periodTwoEndDay`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Region value) {
        // Region's isOld is a primitive boolean, so every row written through this adapter holds
        // exactly 0 or 1 in that column, which is what the region sweep relies on when it matches
        // isOld = 1.
        stmt.bindLong(1, value.isOld() ? 1 : 0);
        if (value.getObject_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObject_id());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationId());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        if (value.getPostalcode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPostalcode());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getSort1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSort1());
        }
        if (value.getSort2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSort2());
        }
        // The period fields are nullable Integers bound as longs. For example, a region with
        // periodOneStartMonth 3 and periodOneStartDay null binds 3 at position 11 and NULL at
        // position 12, and getRegions turns them back into 3 and null.
        if (value.getPeriodOneStartMonth() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPeriodOneStartMonth());
        }
        if (value.getPeriodOneStartDay() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPeriodOneStartDay());
        }
        if (value.getPeriodOneEndMonth() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPeriodOneEndMonth());
        }
        if (value.getPeriodOneEndDay() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPeriodOneEndDay());
        }
        if (value.getPeriodTwoStartMonth() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getPeriodTwoStartMonth());
        }
        if (value.getPeriodTwoStartDay() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getPeriodTwoStartDay());
        }
        if (value.getPeriodTwoEndMonth() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPeriodTwoEndMonth());
        }
        if (value.getPeriodTwoEndDay() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getPeriodTwoEndDay());
        }
        final Long _tmp;
        _tmp = __converters.fromDate(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.fromDate(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfAdvertisement = new EntityInsertionAdapter<Advertisement>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns. Positions 9 to 12 are all dates passing through the converter:
        // validFrom, validTo, createdAt and updatedAt, in that order.
        return "INSERT OR REPLACE INTO `Advertisement`(`isOld`,`object_id`,`title`,`description`,`image`,`link`,`type`,`active`,`validFrom`,`validTo`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Advertisement value) {
        // isOld is a primitive boolean here as well, so every advertisement row holds 0 or 1 and
        // can be matched by the advertisement sweep.
        stmt.bindLong(1, value.isOld() ? 1 : 0);
        if (value.getObject_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObject_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLink());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        final Integer _tmp;
        // active is a nullable Boolean, so its three states become three column values: null
        // becomes NULL, true becomes 1 and false becomes 0. getAdvertisements reverses the
        // mapping, so a false value does not come back as null and a null value does not come back
        // as false.
        _tmp = value.getActive() == null ? null : (value.getActive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Long _tmp_1;
        // validFrom goes through the same converter as the timestamps. A null result binds NULL at
        // position 9, and the same rule applies to validTo at position 10.
        _tmp_1 = __converters.fromDate(value.getValidFrom());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __converters.fromDate(value.getValidTo());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __converters.fromDate(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __converters.fromDate(value.getUpdatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
      }
    };
    this.__insertionAdapterOfLocationWeatherAverage = new EntityInsertionAdapter<LocationWeatherAverage>(__db) {
      @Override
      public String createQuery() {
        // Eight columns. month is stored as an integer, while tempHiF and tempLoF are stored as
        // text strings rather than numbers, so any numeric comparison must be done by the caller
        // after reading them.
        return "INSERT OR REPLACE INTO `LocationWeatherAverage`(`isOld`,`object_id`,`locationId`,`month`,`tempHiF`,`tempLoF`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationWeatherAverage value) {
        stmt.bindLong(1, value.isOld() ? 1 : 0);
        if (value.getObject_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObject_id());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationId());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(4);
        } else {
          // month is a nullable Integer. getLocationWeatherAverage matches rows with month == ?,
          // and a comparison against NULL is never true, so a row stored with NULL month can never
          // be found by that lookup.
          stmt.bindLong(4, value.getMonth());
        }
        if (value.getTempHiF() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTempHiF());
        }
        if (value.getTempLoF() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTempLoF());
        }
        final Long _tmp;
        _tmp = __converters.fromDate(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.fromDate(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfLocationWeatherForecast = new EntityInsertionAdapter<LocationWeatherForecast>(__db) {
      @Override
      public String createQuery() {
        // Nineteen columns. Three are integers (month, day, period), four are floats bound as
        // doubles (qpfAlldayIn, avgHumidity, snow, windMph), and the rest besides isOld and the
        // two timestamps are text, including lowFahrenheit, highFahrenheit and pop.
        return "INSERT OR REPLACE INTO `LocationWeatherForecast`(`isOld`,`object_id`,`locationId`,`month`,`day`,`period`,`weekday`,`conditions`,`icon`,`lowFahrenheit`,`highFahrenheit`,`qpfAlldayIn`,`avgHumidity`,`pop`,`snow`,`windMph`,`windDir`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationWeatherForecast value) {
        stmt.bindLong(1, value.isOld() ? 1 : 0);
        if (value.getObject_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObject_id());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationId());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMonth());
        }
        if (value.getDay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDay());
        }
        if (value.getPeriod() == null) {
          stmt.bindNull(6);
        } else {
          // period is a nullable Integer bound as a long. The read methods map a NULL column back
          // to a null Integer rather than to 0, so a missing period stays distinct from a period
          // of 0.
          stmt.bindLong(6, value.getPeriod());
        }
        if (value.getWeekday() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWeekday());
        }
        if (value.getConditions() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConditions());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIcon());
        }
        if (value.getLowFahrenheit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLowFahrenheit());
        }
        if (value.getHighFahrenheit() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHighFahrenheit());
        }
        if (value.getQpfAlldayIn() == null) {
          stmt.bindNull(12);
        } else {
          // The Float is widened to double for bindDouble, and the readers narrow it back with
          // getFloat. For example, 0.1f binds as 0.10000000149011612 and reads back as 0.1f, so a
          // value written here round-trips exactly through these two methods.
          stmt.bindDouble(12, value.getQpfAlldayIn());
        }
        if (value.getAvgHumidity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getAvgHumidity());
        }
        if (value.getPop() == null) {
          stmt.bindNull(14);
        } else {
          // pop is stored as a string, not a number, unlike the neighbouring humidity and snow
          // values, which are bound as doubles.
          stmt.bindString(14, value.getPop());
        }
        if (value.getSnow() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getSnow());
        }
        if (value.getWindMph() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getWindMph());
        }
        if (value.getWindDir() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWindDir());
        }
        final Long _tmp;
        _tmp = __converters.fromDate(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.fromDate(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfLocationWeather = new EntityInsertionAdapter<LocationWeather>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns. windMph and tempF are floats bound as doubles, while precipToday and
        // the four sunrise and sunset hour and minute values are stored as strings.
        return "INSERT OR REPLACE INTO `LocationWeather`(`isOld`,`object_id`,`locationId`,`displayLocationFull`,`weather`,`icon`,`precipToday`,`windMph`,`windDir`,`tempF`,`sunriseHour`,`sunriseMinute`,`sunsetHour`,`sunsetMinute`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationWeather value) {
        stmt.bindLong(1, value.isOld() ? 1 : 0);
        if (value.getObject_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObject_id());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationId());
        }
        if (value.getDisplayLocationFull() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayLocationFull());
        }
        if (value.getWeather() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWeather());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIcon());
        }
        if (value.getPrecipToday() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrecipToday());
        }
        if (value.getWindMph() == null) {
          stmt.bindNull(8);
        } else {
          // windMph is widened from Float to double here and narrowed back with getFloat in
          // getLocationWeather; tempF at position 10 follows the same path.
          stmt.bindDouble(8, value.getWindMph());
        }
        if (value.getWindDir() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWindDir());
        }
        if (value.getTempF() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getTempF());
        }
        if (value.getSunriseHour() == null) {
          stmt.bindNull(11);
        } else {
          // Sunrise and sunset hours and minutes are written as text, so a value such as "06"
          // keeps its leading zero, which it would lose if it were stored as an integer.
          stmt.bindString(11, value.getSunriseHour());
        }
        if (value.getSunriseMinute() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSunriseMinute());
        }
        if (value.getSunsetHour() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSunsetHour());
        }
        if (value.getSunsetMinute() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSunsetMinute());
        }
        final Long _tmp;
        _tmp = __converters.fromDate(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.fromDate(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfProductAlert = new EntityInsertionAdapter<ProductAlert>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns. Apart from the isOld flag and the two converted timestamps, every
        // column is text, including productSort and locationSort, so any ordering by those columns
        // is by string comparison.
        return "INSERT OR REPLACE INTO `ProductAlert`(`isOld`,`object_id`,`userId`,`productId`,`locationId`,`type`,`status`,`infoText`,`productSort`,`locationSort`,`alertDescription`,`alertMessage`,`alertType`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductAlert value) {
        // isOld is a primitive boolean here, so each product alert row holds 0 or 1 and the
        // productalert sweep removes exactly the rows written or later updated with true.
        stmt.bindLong(1, value.isOld() ? 1 : 0);
        if (value.getObject_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObject_id());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductId());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocationId());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getInfoText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInfoText());
        }
        if (value.getProductSort() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProductSort());
        }
        if (value.getLocationSort() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocationSort());
        }
        if (value.getAlertDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlertDescription());
        }
        if (value.getAlertMessage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAlertMessage());
        }
        if (value.getAlertType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAlertType());
        }
        final Long _tmp;
        _tmp = __converters.fromDate(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.fromDate(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns. Positions 6 to 9 are four nullable Boolean flags (send, read, hidden,
        // active), and positions 13 to 16 are four converted dates (activeFrom, activeTo,
        // createdAt, updatedAt).
        return "INSERT OR REPLACE INTO `Message`(`isOld`,`object_id`,`user`,`productId`,`type`,`send`,`read`,`hidden`,`active`,`productName`,`heading`,`text`,`activeFrom`,`activeTo`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        stmt.bindLong(1, value.isOld() ? 1 : 0);
        if (value.getObject_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObject_id());
        }
        if (value.getUser() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductId());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        final Integer _tmp;
        // Each of the four flags keeps three states: null binds NULL, true binds 1 and false binds
        // 0. getMessages maps them back in the same way, so an unknown flag stays null instead of
        // reading as false.
        _tmp = value.getSend() == null ? null : (value.getSend() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getRead() == null ? null : (value.getRead() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getHidden() == null ? null : (value.getHidden() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.getActive() == null ? null : (value.getActive() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        if (value.getProductName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProductName());
        }
        if (value.getHeading() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHeading());
        }
        if (value.getText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getText());
        }
        final Long _tmp_4;
        // activeFrom and activeTo go through the converter exactly like the timestamps; a null
        // result from fromDate leaves the column NULL.
        _tmp_4 = __converters.fromDate(value.getActiveFrom());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Long _tmp_5;
        _tmp_5 = __converters.fromDate(value.getActiveTo());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        final Long _tmp_6;
        _tmp_6 = __converters.fromDate(value.getCreatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_6);
        }
        final Long _tmp_7;
        _tmp_7 = __converters.fromDate(value.getUpdatedAt());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_7);
        }
      }
    };
    this.__insertionAdapterOfLocationAlert = new EntityInsertionAdapter<LocationAlert>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns. The alert's date and expiry appear twice: once as the raw strings
        // dateString and expiresString, and once as converted Date values in date and expires.
        // Each pair is bound independently, so this adapter does not make the two forms agree.
        return "INSERT OR REPLACE INTO `LocationAlert`(`isOld`,`object_id`,`locationId`,`locationName`,`type`,`description`,`message`,`dateString`,`expiresString`,`date`,`expires`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationAlert value) {
        // isOld is a primitive boolean, so each LocationAlert row holds 0 or 1 for the sweep that
        // deletes rows where isOld = 1.
        stmt.bindLong(1, value.isOld() ? 1 : 0);
        if (value.getObject_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObject_id());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocationId());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
        if (value.getDateString() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateString());
        }
        if (value.getExpiresString() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExpiresString());
        }
        final Long _tmp;
        // date and expires are converted to Longs at positions 10 and 11, followed by createdAt
        // and updatedAt at 12 and 13; any null converter result is bound as NULL.
        _tmp = __converters.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.fromDate(value.getExpires());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __converters.fromDate(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __converters.fromDate(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every product row whatever its isOld value; the sweep
        // statement below removes only the flagged ones.
        String _query = "DELETE FROM products";
        return _query;
      }
    };
    this.__preparedStmtOfSetProductsOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause the bound value is written into every row. Binding 1 flags every
        // product for the sweep below, and binding 0 clears every flag.
        String _query = "UPDATE products SET isOld = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProductsOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose isOld equals exactly 1 are removed. Because products.isOld takes any int
        // or NULL, a row holding 2 or NULL survives the sweep.
        String _query = "DELETE FROM products WHERE isOld = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRegions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase "region" names the same table the insert writes as `Region`, because
        // SQLite matches table names without regard to case.
        String _query = "DELETE FROM region";
        return _query;
      }
    };
    this.__preparedStmtOfSetRegionsOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Paired with the sweep below, this supports a replace-all sequence: flag every row with
        // 1, insert the current list with isOld false, then delete rows still flagged. For
        // example, with rows A and B both flagged, inserting A' whose key clashes with A replaces
        // A with a 0 row, and the sweep then removes only B.
        String _query = "UPDATE region SET isOld = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRegionsOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only the flagged rows, so rows written after the flag was set, with isOld false,
        // survive.
        String _query = "DELETE FROM region WHERE isOld = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAdvertisements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every advertisement of every type, unlike getAdvertisements, which reads one type
        // at a time.
        String _query = "DELETE FROM Advertisement";
        return _query;
      }
    };
    this.__preparedStmtOfSetAdvertisementsOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the bound 0 or 1 into every advertisement row regardless of its type column.
        String _query = "UPDATE Advertisement SET isOld = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAdvertisementsOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM Advertisement WHERE isOld = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWeatherAverages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole weather average table for all locations and months at once.
        String _query = "DELETE FROM locationweatheraverage";
        return _query;
      }
    };
    this.__preparedStmtOfSetLocationWeatherAveragesOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flags or unflags every weather average row for every location; there is no per-location
        // variant among these statements.
        String _query = "UPDATE locationweatheraverage SET isOld = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocationWeatherAveragesOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM locationweatheraverage WHERE isOld = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWeatherForecasts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every forecast row for every location, unlike the single-row delete by object_id
        // further down.
        String _query = "DELETE FROM locationweatherforecast";
        return _query;
      }
    };
    this.__preparedStmtOfSetLocationWeatherForecastsOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isOld on every forecast row; the forecast sweep then removes the rows still holding
        // 1.
        String _query = "UPDATE locationweatherforecast SET isOld = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocationWeatherForecastsOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM locationweatherforecast WHERE isOld = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWeatherForecast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite treats == the same as =. If the bound object_id is NULL, the comparison is never
        // true, so the statement removes nothing rather than removing rows with a NULL id.
        String _query = "DELETE FROM locationweatherforecast WHERE object_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWeather = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every current weather row for every location.
        String _query = "DELETE FROM locationweather";
        return _query;
      }
    };
    this.__preparedStmtOfSetLocationWeathersOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flags every current weather row. The sweep for this table, like the others, matches only
        // isOld = 1.
        String _query = "UPDATE locationweather SET isOld = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocationWeathersOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM locationweather WHERE isOld = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProductAlerts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every product alert for every location and product pair.
        String _query = "DELETE FROM productalert";
        return _query;
      }
    };
    this.__preparedStmtOfSetProductAlertsOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isOld on every product alert at once, ignoring locationId and productId.
        String _query = "UPDATE productalert SET isOld = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProductAlertsOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM productalert WHERE isOld = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole message table. getMessageCount's Flowable watches this table, so once
        // the delete commits it emits again with 0.
        String _query = "DELETE FROM message";
        return _query;
      }
    };
    this.__preparedStmtOfSetMessagesOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flags or unflags every message row in one statement.
        String _query = "UPDATE message SET isOld = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessagesOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM message WHERE isOld = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocationAlerts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every location alert for every location.
        String _query = "DELETE FROM LocationAlert";
        return _query;
      }
    };
    this.__preparedStmtOfSetLocationAlertsOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flags or unflags every location alert. The matching sweep is the last statement built in
        // this constructor.
        String _query = "UPDATE LocationAlert SET isOld = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocationAlertsOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM LocationAlert WHERE isOld = 1";
        return _query;
      }
    };
  }

  @Override
  public void insertProducts(List<Product> products) {
    // The whole list is written in one transaction. If any row's insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row written in this
    // call. An empty list opens and commits a transaction that writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRegions(List<Region> regions) {
    __db.beginTransaction();
    try {
      // All regions in the list commit together. The Flowable from getRegions watches the region
      // table, so it reruns its query after this commit.
      __insertionAdapterOfRegion.insert(regions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAdvertisements(List<Advertisement> advertisements) {
    __db.beginTransaction();
    try {
      // Inserted as one unit; an advertisement whose key clashes with an existing row replaces it,
      // including its isOld value, because every column is rewritten.
      __insertionAdapterOfAdvertisement.insert(advertisements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLocationWeatherAverages(List<LocationWeatherAverage> averages) {
    __db.beginTransaction();
    try {
      // Every average in the list is written or replaced under one transaction, so a failure
      // part-way leaves the table as it was before the call.
      __insertionAdapterOfLocationWeatherAverage.insert(averages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLocationWeatherForecast(List<LocationWeatherForecast> forecast) {
    __db.beginTransaction();
    try {
      // All forecasts in the list commit together. The plain list readers do not watch tables, so
      // they see these rows only on their next call.
      __insertionAdapterOfLocationWeatherForecast.insert(forecast);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLocationWeather(List<LocationWeather> weather) {
    __db.beginTransaction();
    try {
      // Writes every current weather entry in one transaction; each entry's isOld boolean is
      // written as 0 or 1 by the adapter.
      __insertionAdapterOfLocationWeather.insert(weather);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProductAlerts(List<ProductAlert> alerts) {
    __db.beginTransaction();
    try {
      // All alerts commit together, after which Flowables from getProductAlertsObs rerun their
      // query because they watch the ProductAlert table.
      __insertionAdapterOfProductAlert.insert(alerts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMessages(List<Message> messages) {
    __db.beginTransaction();
    try {
      // Every message in the list is written under one transaction, and getMessageCount's Flowable
      // then re-emits because it watches the message table.
      __insertionAdapterOfMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLocationAlerts(List<LocationAlert> alerts) {
    __db.beginTransaction();
    try {
      // All location alerts commit together, and getLocationAlerts Flowables rerun their query
      // after the commit.
      __insertionAdapterOfLocationAlert.insert(alerts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeOldAddNewProducts(List<Product> products) {
    // The superclass body runs inside this transaction, so the statements it executes commit
    // together at endTransaction or, if it throws, are rolled back together.
    __db.beginTransaction();
    try {
      // The qualified super call runs DataDao's own body; calling removeOldAddNewProducts without
      // super would call this override again and recurse without end.
      DataDao_Impl.super.removeOldAddNewProducts(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeOldAddNewRegions(List<Region> regions) {
    // Wraps the superclass's region logic in one transaction, so watchers of the region table are
    // told of the combined change only after it commits.
    __db.beginTransaction();
    try {
      DataDao_Impl.super.removeOldAddNewRegions(regions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeOldAddNewWeatherAverages(List<LocationWeatherAverage> averages) {
    __db.beginTransaction();
    try {
      // The superclass body for weather averages runs here; an exception skips
      // setTransactionSuccessful, so endTransaction undoes whatever that body had written.
      DataDao_Impl.super.removeOldAddNewWeatherAverages(averages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeOldAddNewForecasts(List<LocationWeatherForecast> forecasts) {
    // Same shape as the other removeOldAddNew wrappers: begin, run the superclass body, mark
    // success, and end in finally so the transaction is closed even when the body throws.
    __db.beginTransaction();
    try {
      DataDao_Impl.super.removeOldAddNewForecasts(forecasts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeOldAddNewWeathers(List<LocationWeather> weathers) {
    __db.beginTransaction();
    try {
      // Runs the superclass's current weather logic as one atomic unit on the shared database.
      DataDao_Impl.super.removeOldAddNewWeathers(weathers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeOldAddNewProductAlerts(List<ProductAlert> alerts) {
    // Wraps the superclass's product alert logic in a single transaction, so observers of
    // ProductAlert are told of one combined change after the commit.
    __db.beginTransaction();
    try {
      DataDao_Impl.super.removeOldAddNewProductAlerts(alerts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeOldAddNewMessages(List<Message> messages) {
    // Runs the superclass's message logic atomically; a failure rolls back every change it made to
    // the message table.
    __db.beginTransaction();
    try {
      DataDao_Impl.super.removeOldAddNewMessages(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProducts() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even if executeUpdateDelete throws. The row
    // count that call returns is discarded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProducts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProducts.release(_stmt);
    }
  }

  @Override
  public void setProductsOld(int old) {
    // Binds the caller's int straight into isOld at index 1. For example, old = 1 flags every
    // product for deleteProductsOld, old = 0 clears every flag, and old = 2 is stored but is never
    // matched by the sweep.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetProductsOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, old);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetProductsOld.release(_stmt);
    }
  }

  @Override
  public void deleteProductsOld() {
    // Removes only products whose isOld is exactly 1, in its own transaction; products holding
    // NULL or any other number stay.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductsOld.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProductsOld.release(_stmt);
    }
  }

  @Override
  public void deleteRegions() {
    // Removes all regions in one transaction, after which getRegions Flowables for every productId
    // rerun and emit empty lists.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRegions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRegions.release(_stmt);
    }
  }

  @Override
  public void setRegionsOld(boolean old) {
    // The boolean becomes 1 or 0 before binding, so passing true produces exactly the value the
    // region sweep matches.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetRegionsOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = old ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetRegionsOld.release(_stmt);
    }
  }

  @Override
  public void deleteRegionsOld() {
    // executeUpdateDelete returns the number of rows removed, but it is discarded, so callers
    // cannot tell how many regions the sweep took out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRegionsOld.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRegionsOld.release(_stmt);
    }
  }

  @Override
  public void deleteAdvertisements() {
    // Removes every advertisement in one transaction; getAdvertisements Flowables rerun and emit
    // empty lists for every type.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdvertisements.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAdvertisements.release(_stmt);
    }
  }

  @Override
  public void setAdvertisementsOld(boolean old) {
    // true is stored as 1 across every advertisement row, which marks them all for
    // deleteAdvertisementsOld; false stores 0 and clears the mark.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAdvertisementsOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = old ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAdvertisementsOld.release(_stmt);
    }
  }

  @Override
  public void deleteAdvertisementsOld() {
    // Deletes only advertisements still holding isOld = 1; rows written since the flag was set,
    // with isOld false, are kept.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdvertisementsOld.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAdvertisementsOld.release(_stmt);
    }
  }

  @Override
  public void deleteWeatherAverages() {
    // Clears all weather averages; getLocationWeatherAverage then returns null for every location
    // and month until new rows arrive.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeatherAverages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWeatherAverages.release(_stmt);
    }
  }

  @Override
  public void setLocationWeatherAveragesOld(boolean old) {
    // Maps the boolean to 1 or 0 and writes it into every average row in one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLocationWeatherAveragesOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = old ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLocationWeatherAveragesOld.release(_stmt);
    }
  }

  @Override
  public void deleteLocationWeatherAveragesOld() {
    // Removes averages still flagged with 1. Because the adapter always writes isOld as 0 or 1, no
    // average row can hold a value the sweep skips other than 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationWeatherAveragesOld.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocationWeatherAveragesOld.release(_stmt);
    }
  }

  @Override
  public void deleteWeatherForecasts() {
    // Removes every forecast for every location in one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeatherForecasts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWeatherForecasts.release(_stmt);
    }
  }

  @Override
  public void setLocationWeatherForecastsOld(boolean old) {
    // Flags or unflags every forecast row; the flag is bound as 1 or 0 at index 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLocationWeatherForecastsOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = old ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLocationWeatherForecastsOld.release(_stmt);
    }
  }

  @Override
  public void deleteLocationWeatherForecastsOld() {
    // Sweeps every forecast row still holding isOld = 1, across all locations.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationWeatherForecastsOld.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocationWeatherForecastsOld.release(_stmt);
    }
  }

  @Override
  public void deleteWeatherForecast(String object_id) {
    // Removes at most the rows whose object_id matches. A null object_id is bound as NULL, and
    // since the comparison is never true nothing is deleted, though the transaction still runs and
    // commits.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeatherForecast.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (object_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, object_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWeatherForecast.release(_stmt);
    }
  }

  @Override
  public void deleteWeather() {
    // Clears all current weather rows in one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeather.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWeather.release(_stmt);
    }
  }

  @Override
  public void setLocationWeathersOld(boolean old) {
    // Writes 1 or 0 into isOld on every current weather row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLocationWeathersOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = old ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLocationWeathersOld.release(_stmt);
    }
  }

  @Override
  public void deleteLocationWeathersOld() {
    // Removes current weather rows still flagged with 1, leaving those written since the flag was
    // set.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationWeathersOld.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocationWeathersOld.release(_stmt);
    }
  }

  @Override
  public void deleteProductAlerts() {
    // Clears every product alert; getProductAlertsObs Flowables rerun because they watch this
    // table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductAlerts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProductAlerts.release(_stmt);
    }
  }

  @Override
  public void setProductAlertsOld(boolean old) {
    // The boolean becomes 1 or 0 and is written into every product alert row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetProductAlertsOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = old ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetProductAlertsOld.release(_stmt);
    }
  }

  @Override
  public void deleteProductAlertsOld() {
    // Sweeps product alerts still holding isOld = 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductAlertsOld.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProductAlertsOld.release(_stmt);
    }
  }

  @Override
  public void deleteMessages() {
    // Deletes all messages, after which getMessageCount's Flowable emits 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessages.release(_stmt);
    }
  }

  @Override
  public void setMessagesOld(boolean old) {
    // Writes the 1 or 0 flag into every message row in one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMessagesOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = old ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetMessagesOld.release(_stmt);
    }
  }

  @Override
  public void deleteMessagesOld() {
    // Removes messages still flagged, keeping those written with isOld false since the flag was
    // set.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessagesOld.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessagesOld.release(_stmt);
    }
  }

  @Override
  public void deleteLocationAlerts() {
    // Clears every location alert in one transaction; getLocationAlerts Flowables rerun and emit
    // empty lists.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationAlerts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocationAlerts.release(_stmt);
    }
  }

  @Override
  public void setLocationAlertsOld(boolean old) {
    // Flags or unflags every location alert, binding the boolean as 1 or 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLocationAlertsOld.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = old ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLocationAlertsOld.release(_stmt);
    }
  }

  @Override
  public void deleteLocationAlertsOld() {
    // Sweeps location alerts still holding isOld = 1; this is the last write method in the class.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationAlertsOld.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocationAlertsOld.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Product>> getProducts() {
    // The statement is acquired once, outside the Callable, because the same query object is
    // reused every time the Flowable reruns; it is released only in finalize, when the Callable
    // itself is collected.
    final String _sql = "SELECT * FROM products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list decides which writes cause a rerun: any committed change to products does,
    // while writes to region or any other table do not re-emit this list.
    return RxRoom.createFlowable(__db, new String[]{"products"}, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if a column is missing, so a table without any of these
          // eleven columns fails the query instead of producing partly filled products.
          final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("following");
          final int _cursorIndexOfObjectId = _cursor.getColumnIndexOrThrow("object_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIsOld = _cursor.getColumnIndexOrThrow("isOld");
          // The list is sized from the cursor's row count before the loop, so it holds exactly
          // that many products without growing, and an empty table yields an empty list rather
          // than null.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
            final String _tmpObject_id;
            _tmpObject_id = _cursor.getString(_cursorIndexOfObjectId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final boolean _tmpSubscription;
            final int _tmp;
            // Any non-zero integer reads as true, so a stored 1 or a stored 2 both give
            // subscription true, and only 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfSubscription);
            _tmpSubscription = _tmp != 0;
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            // isNull is checked before getLong so that a NULL column passes a null Long to toDate
            // rather than whatever getLong returns for NULL.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __converters.toDate(_tmp_1);
            final Date _tmpUpdatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __converters.toDate(_tmp_2);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Integer _tmpIsOld;
            // Product's isOld keeps its nullability on the way back: NULL becomes a null Integer
            // and any stored number, including values other than 0 and 1, comes back unchanged.
            if (_cursor.isNull(_cursorIndexOfIsOld)) {
              _tmpIsOld = null;
            } else {
              _tmpIsOld = _cursor.getInt(_cursorIndexOfIsOld);
            }
            // The constructor takes every column except following, which is read afterwards and
            // applied through setFollowing, so a new field added to this mapping must go to
            // whichever of the two paths the entity supports.
            _item = new Product(_tmpObject_id,_tmpName,_tmpDescription,_tmpIcon,_tmpImage,_tmpSubscription,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpIsOld);
            final boolean _tmpFollowing;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFollowing);
            _tmpFollowing = _tmp_3 != 0;
            _item.setFollowing(_tmpFollowing);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays open for the next rerun,
          // unlike the one-shot readers, which also release the statement in finally.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Product> getProductstest() {
    // Runs the same query and mapping as getProducts once, on the calling thread, and returns the
    // list directly instead of through a Flowable.
    final String _sql = "SELECT * FROM products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("following");
      final int _cursorIndexOfObjectId = _cursor.getColumnIndexOrThrow("object_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsOld = _cursor.getColumnIndexOrThrow("isOld");
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        final String _tmpObject_id;
        _tmpObject_id = _cursor.getString(_cursorIndexOfObjectId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final boolean _tmpSubscription;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubscription);
        _tmpSubscription = _tmp != 0;
        final Date _tmpCreatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.toDate(_tmp_1);
        final Date _tmpUpdatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.toDate(_tmp_2);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpIsOld;
        if (_cursor.isNull(_cursorIndexOfIsOld)) {
          _tmpIsOld = null;
        } else {
          _tmpIsOld = _cursor.getInt(_cursorIndexOfIsOld);
        }
        _item = new Product(_tmpObject_id,_tmpName,_tmpDescription,_tmpIcon,_tmpImage,_tmpSubscription,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpIsOld);
        final boolean _tmpFollowing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFollowing);
        _tmpFollowing = _tmp_3 != 0;
        _item.setFollowing(_tmpFollowing);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // With no reruns to serve, the statement is released in finally right after the cursor
      // closes.
      _statement.release();
    }
  }

  @Override
  public Product getProduct(String object_id) {
    // At most one product is returned even if several rows match, because only the first cursor
    // row is read.
    final String _sql = "SELECT * FROM products WHERE object_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null object_id is bound as NULL; since == against NULL is never true, the query finds no
    // row and the method returns null.
    if (object_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, object_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("following");
      final int _cursorIndexOfObjectId = _cursor.getColumnIndexOrThrow("object_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfSubscription = _cursor.getColumnIndexOrThrow("subscription");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsOld = _cursor.getColumnIndexOrThrow("isOld");
      final Product _result;
      // moveToFirst returns false on an empty result, which sends control to the branch that
      // returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpObject_id;
        _tmpObject_id = _cursor.getString(_cursorIndexOfObjectId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final boolean _tmpSubscription;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubscription);
        _tmpSubscription = _tmp != 0;
        final Date _tmpCreatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.toDate(_tmp_1);
        final Date _tmpUpdatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.toDate(_tmp_2);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Integer _tmpIsOld;
        if (_cursor.isNull(_cursorIndexOfIsOld)) {
          _tmpIsOld = null;
        } else {
          _tmpIsOld = _cursor.getInt(_cursorIndexOfIsOld);
        }
        _result = new Product(_tmpObject_id,_tmpName,_tmpDescription,_tmpIcon,_tmpImage,_tmpSubscription,_tmpCreatedAt,_tmpUpdatedAt,_tmpType,_tmpIsOld);
        final boolean _tmpFollowing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFollowing);
        _tmpFollowing = _tmp_3 != 0;
        _result.setFollowing(_tmpFollowing);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<Region>> getRegions(String productId) {
    // productid in the SQL is written in lowercase but matches the productId column, because
    // SQLite column names are not case-sensitive. The argument is bound once here, so every rerun
    // of the Flowable filters on the same productId.
    final String _sql = "SELECT * FROM region WHERE productid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    // Only writes to the region table trigger a rerun; product writes do not, even though this
    // query filters by a product id.
    return RxRoom.createFlowable(__db, new String[]{"region"}, new Callable<List<Region>>() {
      @Override
      public List<Region> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfIsOld = _cursor.getColumnIndexOrThrow("isOld");
          final int _cursorIndexOfObjectId = _cursor.getColumnIndexOrThrow("object_id");
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfPostalcode = _cursor.getColumnIndexOrThrow("postalcode");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSort1 = _cursor.getColumnIndexOrThrow("sort1");
          final int _cursorIndexOfSort2 = _cursor.getColumnIndexOrThrow("sort2");
          final int _cursorIndexOfPeriodOneStartMonth = _cursor.getColumnIndexOrThrow("periodOneStartMonth");
          final int _cursorIndexOfPeriodOneStartDay = _cursor.getColumnIndexOrThrow("periodOneStartDay");
          final int _cursorIndexOfPeriodOneEndMonth = _cursor.getColumnIndexOrThrow("periodOneEndMonth");
          final int _cursorIndexOfPeriodOneEndDay = _cursor.getColumnIndexOrThrow("periodOneEndDay");
          final int _cursorIndexOfPeriodTwoStartMonth = _cursor.getColumnIndexOrThrow("periodTwoStartMonth");
          final int _cursorIndexOfPeriodTwoStartDay = _cursor.getColumnIndexOrThrow("periodTwoStartDay");
          final int _cursorIndexOfPeriodTwoEndMonth = _cursor.getColumnIndexOrThrow("periodTwoEndMonth");
          final int _cursorIndexOfPeriodTwoEndDay = _cursor.getColumnIndexOrThrow("periodTwoEndDay");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final List<Region> _result = new ArrayList<Region>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Region _item;
            final String _tmpObject_id;
            _tmpObject_id = _cursor.getString(_cursorIndexOfObjectId);
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final String _tmpLocationId;
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpPostalcode;
            _tmpPostalcode = _cursor.getString(_cursorIndexOfPostalcode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSort1;
            _tmpSort1 = _cursor.getString(_cursorIndexOfSort1);
            final String _tmpSort2;
            _tmpSort2 = _cursor.getString(_cursorIndexOfSort2);
            final Integer _tmpPeriodOneStartMonth;
            // Each of the eight period values is checked for NULL first, so a missing month or day
            // reaches the Region constructor as null rather than as a number.
            if (_cursor.isNull(_cursorIndexOfPeriodOneStartMonth)) {
              _tmpPeriodOneStartMonth = null;
            } else {
              _tmpPeriodOneStartMonth = _cursor.getInt(_cursorIndexOfPeriodOneStartMonth);
            }
            final Integer _tmpPeriodOneStartDay;
            if (_cursor.isNull(_cursorIndexOfPeriodOneStartDay)) {
              _tmpPeriodOneStartDay = null;
            } else {
              _tmpPeriodOneStartDay = _cursor.getInt(_cursorIndexOfPeriodOneStartDay);
            }
            final Integer _tmpPeriodOneEndMonth;
            if (_cursor.isNull(_cursorIndexOfPeriodOneEndMonth)) {
              _tmpPeriodOneEndMonth = null;
            } else {
              _tmpPeriodOneEndMonth = _cursor.getInt(_cursorIndexOfPeriodOneEndMonth);
            }
            final Integer _tmpPeriodOneEndDay;
            if (_cursor.isNull(_cursorIndexOfPeriodOneEndDay)) {
              _tmpPeriodOneEndDay = null;
            } else {
              _tmpPeriodOneEndDay = _cursor.getInt(_cursorIndexOfPeriodOneEndDay);
            }
            final Integer _tmpPeriodTwoStartMonth;
            if (_cursor.isNull(_cursorIndexOfPeriodTwoStartMonth)) {
              _tmpPeriodTwoStartMonth = null;
            } else {
              _tmpPeriodTwoStartMonth = _cursor.getInt(_cursorIndexOfPeriodTwoStartMonth);
            }
            final Integer _tmpPeriodTwoStartDay;
            if (_cursor.isNull(_cursorIndexOfPeriodTwoStartDay)) {
              _tmpPeriodTwoStartDay = null;
            } else {
              _tmpPeriodTwoStartDay = _cursor.getInt(_cursorIndexOfPeriodTwoStartDay);
            }
            final Integer _tmpPeriodTwoEndMonth;
            if (_cursor.isNull(_cursorIndexOfPeriodTwoEndMonth)) {
              _tmpPeriodTwoEndMonth = null;
            } else {
              _tmpPeriodTwoEndMonth = _cursor.getInt(_cursorIndexOfPeriodTwoEndMonth);
            }
            final Integer _tmpPeriodTwoEndDay;
            if (_cursor.isNull(_cursorIndexOfPeriodTwoEndDay)) {
              _tmpPeriodTwoEndDay = null;
            } else {
              _tmpPeriodTwoEndDay = _cursor.getInt(_cursorIndexOfPeriodTwoEndDay);
            }
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __converters.toDate(_tmp);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __converters.toDate(_tmp_1);
            // Region's constructor has no isOld parameter, so the flag is read afterwards as a
            // primitive and applied through setOld.
            _item = new Region(_tmpObject_id,_tmpProductId,_tmpLocationId,_tmpCountry,_tmpState,_tmpPostalcode,_tmpName,_tmpSort1,_tmpSort2,_tmpPeriodOneStartMonth,_tmpPeriodOneStartDay,_tmpPeriodOneEndMonth,_tmpPeriodOneEndDay,_tmpPeriodTwoStartMonth,_tmpPeriodTwoStartDay,_tmpPeriodTwoEndMonth,_tmpPeriodTwoEndDay,_tmpCreatedAt,_tmpUpdatedAt);
            final boolean _tmpIsOld;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOld);
            // Any non-zero stored value reads as true; the adapter only writes 0 or 1, so in
            // practice the flag comes back as written.
            _tmpIsOld = _tmp_2 != 0;
            _item.setOld(_tmpIsOld);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, because the Flowable may run the same
        // bound statement many times before then.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Advertisement>> getAdvertisements(String type) {
    // Filters by the type column; a null type is bound as NULL and matches nothing, so the
    // Flowable emits empty lists.
    final String _sql = "SELECT * FROM Advertisement WHERE type == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Reruns after any committed write to Advertisement, including writes to rows of other types,
    // and then re-emits the filtered list.
    return RxRoom.createFlowable(__db, new String[]{"Advertisement"}, new Callable<List<Advertisement>>() {
      @Override
      public List<Advertisement> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfIsOld = _cursor.getColumnIndexOrThrow("isOld");
          final int _cursorIndexOfObjectId = _cursor.getColumnIndexOrThrow("object_id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfValidFrom = _cursor.getColumnIndexOrThrow("validFrom");
          final int _cursorIndexOfValidTo = _cursor.getColumnIndexOrThrow("validTo");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final List<Advertisement> _result = new ArrayList<Advertisement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Advertisement _item;
            final String _tmpObject_id;
            _tmpObject_id = _cursor.getString(_cursorIndexOfObjectId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Boolean _tmpActive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfActive);
            }
            // Reverses the adapter's tri-state mapping: NULL becomes null, 0 becomes false and any
            // other integer becomes true.
            _tmpActive = _tmp == null ? null : _tmp != 0;
            final Date _tmpValidFrom;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfValidFrom)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfValidFrom);
            }
            _tmpValidFrom = __converters.toDate(_tmp_1);
            final Date _tmpValidTo;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfValidTo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfValidTo);
            }
            _tmpValidTo = __converters.toDate(_tmp_2);
            final Date _tmpCreatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __converters.toDate(_tmp_3);
            final Date _tmpUpdatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __converters.toDate(_tmp_4);
            // Advertisement's constructor takes the eleven other fields, and isOld is applied
            // afterwards through setOld.
            _item = new Advertisement(_tmpObject_id,_tmpTitle,_tmpDescription,_tmpImage,_tmpLink,_tmpType,_tmpActive,_tmpValidFrom,_tmpValidTo,_tmpCreatedAt,_tmpUpdatedAt);
            final boolean _tmpIsOld;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOld);
            _tmpIsOld = _tmp_5 != 0;
            _item.setOld(_tmpIsOld);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LocationWeatherAverage getLocationWeatherAverage(String locationId, int month) {
    // Looks up one average by location and month. If several rows match, only the first is
    // returned, and if none do the result is null.
    final String _sql = "SELECT * FROM locationweatheraverage WHERE locationId == ? AND month == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    // month is a primitive int, so it is always bound as a number. A stored NULL month therefore
    // never matches, while a stored 3 matches month = 3.
    _statement.bindLong(_argIndex, month);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsOld = _cursor.getColumnIndexOrThrow("isOld");
      final int _cursorIndexOfObjectId = _cursor.getColumnIndexOrThrow("object_id");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
      final int _cursorIndexOfTempHiF = _cursor.getColumnIndexOrThrow("tempHiF");
      final int _cursorIndexOfTempLoF = _cursor.getColumnIndexOrThrow("tempLoF");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final LocationWeatherAverage _result;
      if(_cursor.moveToFirst()) {
        final String _tmpObject_id;
        _tmpObject_id = _cursor.getString(_cursorIndexOfObjectId);
        final String _tmpLocationId;
        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        final Integer _tmpMonth;
        // month is read back nullable even though the lookup bound a number, because the column
        // itself may hold NULL for rows not found by this lookup.
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        }
        final String _tmpTempHiF;
        _tmpTempHiF = _cursor.getString(_cursorIndexOfTempHiF);
        final String _tmpTempLoF;
        _tmpTempLoF = _cursor.getString(_cursorIndexOfTempLoF);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.toDate(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.toDate(_tmp_1);
        // tempHiF and tempLoF come back as strings, exactly as they were bound, and isOld is set
        // after construction.
        _result = new LocationWeatherAverage(_tmpObject_id,_tmpLocationId,_tmpMonth,_tmpTempHiF,_tmpTempLoF,_tmpCreatedAt,_tmpUpdatedAt);
        final boolean _tmpIsOld;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOld);
        _tmpIsOld = _tmp_2 != 0;
        _result.setOld(_tmpIsOld);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocationWeatherForecast> getLocationWeatherForecasts() {
    // Returns every forecast row for every location, with no filter and no ORDER BY, so the row
    // order is whatever SQLite produces.
    final String _sql = "SELECT * FROM LocationWeatherForecast";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsOld = _cursor.getColumnIndexOrThrow("isOld");
      final int _cursorIndexOfObjectId = _cursor.getColumnIndexOrThrow("object_id");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfWeekday = _cursor.getColumnIndexOrThrow("weekday");
      final int _cursorIndexOfConditions = _cursor.getColumnIndexOrThrow("conditions");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfLowFahrenheit = _cursor.getColumnIndexOrThrow("lowFahrenheit");
      final int _cursorIndexOfHighFahrenheit = _cursor.getColumnIndexOrThrow("highFahrenheit");
      final int _cursorIndexOfQpfAlldayIn = _cursor.getColumnIndexOrThrow("qpfAlldayIn");
      final int _cursorIndexOfAvgHumidity = _cursor.getColumnIndexOrThrow("avgHumidity");
      final int _cursorIndexOfPop = _cursor.getColumnIndexOrThrow("pop");
      final int _cursorIndexOfSnow = _cursor.getColumnIndexOrThrow("snow");
      final int _cursorIndexOfWindMph = _cursor.getColumnIndexOrThrow("windMph");
      final int _cursorIndexOfWindDir = _cursor.getColumnIndexOrThrow("windDir");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final List<LocationWeatherForecast> _result = new ArrayList<LocationWeatherForecast>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationWeatherForecast _item;
        final String _tmpObject_id;
        _tmpObject_id = _cursor.getString(_cursorIndexOfObjectId);
        final String _tmpLocationId;
        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        final Integer _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        }
        final Integer _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        }
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        final String _tmpWeekday;
        _tmpWeekday = _cursor.getString(_cursorIndexOfWeekday);
        final String _tmpConditions;
        _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpLowFahrenheit;
        _tmpLowFahrenheit = _cursor.getString(_cursorIndexOfLowFahrenheit);
        final String _tmpHighFahrenheit;
        _tmpHighFahrenheit = _cursor.getString(_cursorIndexOfHighFahrenheit);
        final Float _tmpQpfAlldayIn;
        if (_cursor.isNull(_cursorIndexOfQpfAlldayIn)) {
          _tmpQpfAlldayIn = null;
        } else {
          // Reads the double column back as a float, which undoes the widening the adapter applied
          // when it bound the value.
          _tmpQpfAlldayIn = _cursor.getFloat(_cursorIndexOfQpfAlldayIn);
        }
        final Float _tmpAvgHumidity;
        if (_cursor.isNull(_cursorIndexOfAvgHumidity)) {
          _tmpAvgHumidity = null;
        } else {
          _tmpAvgHumidity = _cursor.getFloat(_cursorIndexOfAvgHumidity);
        }
        final String _tmpPop;
        _tmpPop = _cursor.getString(_cursorIndexOfPop);
        final Float _tmpSnow;
        if (_cursor.isNull(_cursorIndexOfSnow)) {
          _tmpSnow = null;
        } else {
          _tmpSnow = _cursor.getFloat(_cursorIndexOfSnow);
        }
        final Float _tmpWindMph;
        if (_cursor.isNull(_cursorIndexOfWindMph)) {
          _tmpWindMph = null;
        } else {
          _tmpWindMph = _cursor.getFloat(_cursorIndexOfWindMph);
        }
        final String _tmpWindDir;
        _tmpWindDir = _cursor.getString(_cursorIndexOfWindDir);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.toDate(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.toDate(_tmp_1);
        // Eighteen constructor arguments in the order the entity expects; isOld is applied after
        // construction through setOld.
        _item = new LocationWeatherForecast(_tmpObject_id,_tmpLocationId,_tmpMonth,_tmpDay,_tmpPeriod,_tmpWeekday,_tmpConditions,_tmpIcon,_tmpLowFahrenheit,_tmpHighFahrenheit,_tmpQpfAlldayIn,_tmpAvgHumidity,_tmpPop,_tmpSnow,_tmpWindMph,_tmpWindDir,_tmpCreatedAt,_tmpUpdatedAt);
        final boolean _tmpIsOld;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOld);
        _tmpIsOld = _tmp_2 != 0;
        _item.setOld(_tmpIsOld);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocationWeatherForecast> getLocationWeatherForecast(String locationId,
      Date updatedAfter) {
    // updatedAt > ? is a strict comparison: a row whose updatedAt equals the bound instant is left
    // out, and only strictly newer rows for that location are returned.
    final String _sql = "SELECT * FROM LocationWeatherForecast WHERE locationId == ? AND updatedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    final Long _tmp;
    // The cutoff goes through the same converter as the stored column, so both sides compare as
    // the same kind of integer. If the converter yields null, NULL is bound, the comparison is
    // never true, and the list comes back empty.
    _tmp = __converters.fromDate(updatedAfter);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsOld = _cursor.getColumnIndexOrThrow("isOld");
      final int _cursorIndexOfObjectId = _cursor.getColumnIndexOrThrow("object_id");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("month");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfWeekday = _cursor.getColumnIndexOrThrow("weekday");
      final int _cursorIndexOfConditions = _cursor.getColumnIndexOrThrow("conditions");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfLowFahrenheit = _cursor.getColumnIndexOrThrow("lowFahrenheit");
      final int _cursorIndexOfHighFahrenheit = _cursor.getColumnIndexOrThrow("highFahrenheit");
      final int _cursorIndexOfQpfAlldayIn = _cursor.getColumnIndexOrThrow("qpfAlldayIn");
      final int _cursorIndexOfAvgHumidity = _cursor.getColumnIndexOrThrow("avgHumidity");
      final int _cursorIndexOfPop = _cursor.getColumnIndexOrThrow("pop");
      final int _cursorIndexOfSnow = _cursor.getColumnIndexOrThrow("snow");
      final int _cursorIndexOfWindMph = _cursor.getColumnIndexOrThrow("windMph");
      final int _cursorIndexOfWindDir = _cursor.getColumnIndexOrThrow("windDir");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final List<LocationWeatherForecast> _result = new ArrayList<LocationWeatherForecast>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationWeatherForecast _item;
        final String _tmpObject_id;
        _tmpObject_id = _cursor.getString(_cursorIndexOfObjectId);
        final String _tmpLocationId;
        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        final Integer _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        }
        final Integer _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        }
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        final String _tmpWeekday;
        _tmpWeekday = _cursor.getString(_cursorIndexOfWeekday);
        final String _tmpConditions;
        _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpLowFahrenheit;
        _tmpLowFahrenheit = _cursor.getString(_cursorIndexOfLowFahrenheit);
        final String _tmpHighFahrenheit;
        _tmpHighFahrenheit = _cursor.getString(_cursorIndexOfHighFahrenheit);
        final Float _tmpQpfAlldayIn;
        if (_cursor.isNull(_cursorIndexOfQpfAlldayIn)) {
          _tmpQpfAlldayIn = null;
        } else {
          _tmpQpfAlldayIn = _cursor.getFloat(_cursorIndexOfQpfAlldayIn);
        }
        final Float _tmpAvgHumidity;
        if (_cursor.isNull(_cursorIndexOfAvgHumidity)) {
          _tmpAvgHumidity = null;
        } else {
          _tmpAvgHumidity = _cursor.getFloat(_cursorIndexOfAvgHumidity);
        }
        final String _tmpPop;
        _tmpPop = _cursor.getString(_cursorIndexOfPop);
        final Float _tmpSnow;
        if (_cursor.isNull(_cursorIndexOfSnow)) {
          _tmpSnow = null;
        } else {
          _tmpSnow = _cursor.getFloat(_cursorIndexOfSnow);
        }
        final Float _tmpWindMph;
        if (_cursor.isNull(_cursorIndexOfWindMph)) {
          _tmpWindMph = null;
        } else {
          _tmpWindMph = _cursor.getFloat(_cursorIndexOfWindMph);
        }
        final String _tmpWindDir;
        _tmpWindDir = _cursor.getString(_cursorIndexOfWindDir);
        final Date _tmpCreatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.toDate(_tmp_1);
        final Date _tmpUpdatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.toDate(_tmp_2);
        // The mapping matches getLocationWeatherForecasts, so rows from the two readers are
        // interchangeable.
        _item = new LocationWeatherForecast(_tmpObject_id,_tmpLocationId,_tmpMonth,_tmpDay,_tmpPeriod,_tmpWeekday,_tmpConditions,_tmpIcon,_tmpLowFahrenheit,_tmpHighFahrenheit,_tmpQpfAlldayIn,_tmpAvgHumidity,_tmpPop,_tmpSnow,_tmpWindMph,_tmpWindDir,_tmpCreatedAt,_tmpUpdatedAt);
        final boolean _tmpIsOld;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOld);
        _tmpIsOld = _tmp_3 != 0;
        _item.setOld(_tmpIsOld);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocationWeather> getLocationWeather(String locationId) {
    // Returns a list rather than one object, so every current weather row stored for the location
    // comes back; a null locationId is bound as NULL and yields an empty list.
    final String _sql = "SELECT * FROM locationweather WHERE locationId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsOld = _cursor.getColumnIndexOrThrow("isOld");
      final int _cursorIndexOfObjectId = _cursor.getColumnIndexOrThrow("object_id");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
      final int _cursorIndexOfDisplayLocationFull = _cursor.getColumnIndexOrThrow("displayLocationFull");
      final int _cursorIndexOfWeather = _cursor.getColumnIndexOrThrow("weather");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfPrecipToday = _cursor.getColumnIndexOrThrow("precipToday");
      final int _cursorIndexOfWindMph = _cursor.getColumnIndexOrThrow("windMph");
      final int _cursorIndexOfWindDir = _cursor.getColumnIndexOrThrow("windDir");
      final int _cursorIndexOfTempF = _cursor.getColumnIndexOrThrow("tempF");
      final int _cursorIndexOfSunriseHour = _cursor.getColumnIndexOrThrow("sunriseHour");
      final int _cursorIndexOfSunriseMinute = _cursor.getColumnIndexOrThrow("sunriseMinute");
      final int _cursorIndexOfSunsetHour = _cursor.getColumnIndexOrThrow("sunsetHour");
      final int _cursorIndexOfSunsetMinute = _cursor.getColumnIndexOrThrow("sunsetMinute");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final List<LocationWeather> _result = new ArrayList<LocationWeather>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationWeather _item;
        final String _tmpObject_id;
        _tmpObject_id = _cursor.getString(_cursorIndexOfObjectId);
        final String _tmpLocationId;
        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        final String _tmpDisplayLocationFull;
        _tmpDisplayLocationFull = _cursor.getString(_cursorIndexOfDisplayLocationFull);
        final String _tmpWeather;
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpPrecipToday;
        _tmpPrecipToday = _cursor.getString(_cursorIndexOfPrecipToday);
        final Float _tmpWindMph;
        if (_cursor.isNull(_cursorIndexOfWindMph)) {
          _tmpWindMph = null;
        } else {
          // windMph and tempF are narrowed back to Float with getFloat after a NULL check, so a
          // missing reading stays null rather than becoming 0.
          _tmpWindMph = _cursor.getFloat(_cursorIndexOfWindMph);
        }
        final String _tmpWindDir;
        _tmpWindDir = _cursor.getString(_cursorIndexOfWindDir);
        final Float _tmpTempF;
        if (_cursor.isNull(_cursorIndexOfTempF)) {
          _tmpTempF = null;
        } else {
          _tmpTempF = _cursor.getFloat(_cursorIndexOfTempF);
        }
        final String _tmpSunriseHour;
        _tmpSunriseHour = _cursor.getString(_cursorIndexOfSunriseHour);
        final String _tmpSunriseMinute;
        _tmpSunriseMinute = _cursor.getString(_cursorIndexOfSunriseMinute);
        final String _tmpSunsetHour;
        _tmpSunsetHour = _cursor.getString(_cursorIndexOfSunsetHour);
        final String _tmpSunsetMinute;
        _tmpSunsetMinute = _cursor.getString(_cursorIndexOfSunsetMinute);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.toDate(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.toDate(_tmp_1);
        // Sunrise and sunset values come back as the strings that were bound, so the caller still
        // has to parse them.
        _item = new LocationWeather(_tmpObject_id,_tmpLocationId,_tmpDisplayLocationFull,_tmpWeather,_tmpIcon,_tmpPrecipToday,_tmpWindMph,_tmpWindDir,_tmpTempF,_tmpSunriseHour,_tmpSunriseMinute,_tmpSunsetHour,_tmpSunsetMinute,_tmpCreatedAt,_tmpUpdatedAt);
        final boolean _tmpIsOld;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOld);
        _tmpIsOld = _tmp_2 != 0;
        _item.setOld(_tmpIsOld);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductAlert> getProductAlerts(String locationId, String productId) {
    // Both filters must match. A null in either argument is bound as NULL and no row can satisfy
    // that comparison, so the list is empty.
    final String _sql = "SELECT * FROM ProductAlert WHERE locationId == ? AND productId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsOld = _cursor.getColumnIndexOrThrow("isOld");
      final int _cursorIndexOfObjectId = _cursor.getColumnIndexOrThrow("object_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfInfoText = _cursor.getColumnIndexOrThrow("infoText");
      final int _cursorIndexOfProductSort = _cursor.getColumnIndexOrThrow("productSort");
      final int _cursorIndexOfLocationSort = _cursor.getColumnIndexOrThrow("locationSort");
      final int _cursorIndexOfAlertDescription = _cursor.getColumnIndexOrThrow("alertDescription");
      final int _cursorIndexOfAlertMessage = _cursor.getColumnIndexOrThrow("alertMessage");
      final int _cursorIndexOfAlertType = _cursor.getColumnIndexOrThrow("alertType");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      // The list is sized from the cursor count and filled in cursor order; the SQL has no ORDER
      // BY, so productSort and locationSort are read but not used for ordering here.
      final List<ProductAlert> _result = new ArrayList<ProductAlert>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductAlert _item;
        final String _tmpObject_id;
        _tmpObject_id = _cursor.getString(_cursorIndexOfObjectId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        final String _tmpLocationId;
        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpInfoText;
        _tmpInfoText = _cursor.getString(_cursorIndexOfInfoText);
        final String _tmpProductSort;
        _tmpProductSort = _cursor.getString(_cursorIndexOfProductSort);
        final String _tmpLocationSort;
        _tmpLocationSort = _cursor.getString(_cursorIndexOfLocationSort);
        final String _tmpAlertDescription;
        _tmpAlertDescription = _cursor.getString(_cursorIndexOfAlertDescription);
        final String _tmpAlertMessage;
        _tmpAlertMessage = _cursor.getString(_cursorIndexOfAlertMessage);
        final String _tmpAlertType;
        _tmpAlertType = _cursor.getString(_cursorIndexOfAlertType);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.toDate(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.toDate(_tmp_1);
        // ProductAlert's constructor takes every column but isOld, which is applied next through
        // setOld.
        _item = new ProductAlert(_tmpObject_id,_tmpUserId,_tmpProductId,_tmpLocationId,_tmpType,_tmpStatus,_tmpInfoText,_tmpProductSort,_tmpLocationSort,_tmpAlertDescription,_tmpAlertMessage,_tmpAlertType,_tmpCreatedAt,_tmpUpdatedAt);
        final boolean _tmpIsOld;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOld);
        _tmpIsOld = _tmp_2 != 0;
        _item.setOld(_tmpIsOld);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<ProductAlert>> getProductAlertsObs(String locationId, String productId) {
    // Same SQL and mapping as getProductAlerts, but delivered as a Flowable that reruns after each
    // committed write to ProductAlert; the two arguments are bound once, so every rerun uses the
    // same pair.
    final String _sql = "SELECT * FROM ProductAlert WHERE locationId == ? AND productId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    _argIndex = 2;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    return RxRoom.createFlowable(__db, new String[]{"ProductAlert"}, new Callable<List<ProductAlert>>() {
      @Override
      public List<ProductAlert> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfIsOld = _cursor.getColumnIndexOrThrow("isOld");
          final int _cursorIndexOfObjectId = _cursor.getColumnIndexOrThrow("object_id");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfInfoText = _cursor.getColumnIndexOrThrow("infoText");
          final int _cursorIndexOfProductSort = _cursor.getColumnIndexOrThrow("productSort");
          final int _cursorIndexOfLocationSort = _cursor.getColumnIndexOrThrow("locationSort");
          final int _cursorIndexOfAlertDescription = _cursor.getColumnIndexOrThrow("alertDescription");
          final int _cursorIndexOfAlertMessage = _cursor.getColumnIndexOrThrow("alertMessage");
          final int _cursorIndexOfAlertType = _cursor.getColumnIndexOrThrow("alertType");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final List<ProductAlert> _result = new ArrayList<ProductAlert>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductAlert _item;
            final String _tmpObject_id;
            _tmpObject_id = _cursor.getString(_cursorIndexOfObjectId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final String _tmpLocationId;
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpInfoText;
            _tmpInfoText = _cursor.getString(_cursorIndexOfInfoText);
            final String _tmpProductSort;
            _tmpProductSort = _cursor.getString(_cursorIndexOfProductSort);
            final String _tmpLocationSort;
            _tmpLocationSort = _cursor.getString(_cursorIndexOfLocationSort);
            final String _tmpAlertDescription;
            _tmpAlertDescription = _cursor.getString(_cursorIndexOfAlertDescription);
            final String _tmpAlertMessage;
            _tmpAlertMessage = _cursor.getString(_cursorIndexOfAlertMessage);
            final String _tmpAlertType;
            _tmpAlertType = _cursor.getString(_cursorIndexOfAlertType);
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __converters.toDate(_tmp);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __converters.toDate(_tmp_1);
            _item = new ProductAlert(_tmpObject_id,_tmpUserId,_tmpProductId,_tmpLocationId,_tmpType,_tmpStatus,_tmpInfoText,_tmpProductSort,_tmpLocationSort,_tmpAlertDescription,_tmpAlertMessage,_tmpAlertType,_tmpCreatedAt,_tmpUpdatedAt);
            final boolean _tmpIsOld;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOld);
            _tmpIsOld = _tmp_2 != 0;
            _item.setOld(_tmpIsOld);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, because each rerun reuses the statement
        // bound above.
        _statement.release();
      }
    });
  }

  @Override
  public List<Message> getMessages() {
    // Rows come back sorted by productId ascending; SQLite places NULL productIds first, and
    // messages sharing a productId have no defined order among themselves.
    final String _sql = "SELECT * FROM message ORDER BY productId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsOld = _cursor.getColumnIndexOrThrow("isOld");
      final int _cursorIndexOfObjectId = _cursor.getColumnIndexOrThrow("object_id");
      final int _cursorIndexOfUser = _cursor.getColumnIndexOrThrow("user");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSend = _cursor.getColumnIndexOrThrow("send");
      final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
      final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("hidden");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("productName");
      final int _cursorIndexOfHeading = _cursor.getColumnIndexOrThrow("heading");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfActiveFrom = _cursor.getColumnIndexOrThrow("activeFrom");
      final int _cursorIndexOfActiveTo = _cursor.getColumnIndexOrThrow("activeTo");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item;
        final String _tmpObject_id;
        _tmpObject_id = _cursor.getString(_cursorIndexOfObjectId);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Boolean _tmpSend;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSend)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSend);
        }
        // Each of the four message flags is read as nullable: NULL gives null, 0 gives false and
        // any other integer gives true, matching how the adapter wrote them.
        _tmpSend = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpRead;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRead)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
        }
        _tmpRead = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpHidden;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpActive;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final String _tmpHeading;
        _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final Date _tmpActiveFrom;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfActiveFrom);
        }
        _tmpActiveFrom = __converters.toDate(_tmp_4);
        final Date _tmpActiveTo;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfActiveTo)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfActiveTo);
        }
        _tmpActiveTo = __converters.toDate(_tmp_5);
        final Date _tmpCreatedAt;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __converters.toDate(_tmp_6);
        final Date _tmpUpdatedAt;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __converters.toDate(_tmp_7);
        // All fifteen other columns go through the constructor, and isOld is set afterwards.
        _item = new Message(_tmpObject_id,_tmpUser,_tmpProductId,_tmpType,_tmpSend,_tmpRead,_tmpHidden,_tmpActive,_tmpProductName,_tmpHeading,_tmpText,_tmpActiveFrom,_tmpActiveTo,_tmpCreatedAt,_tmpUpdatedAt);
        final boolean _tmpIsOld;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsOld);
        _tmpIsOld = _tmp_8 != 0;
        _item.setOld(_tmpIsOld);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<Integer> getMessageCount() {
    // count(*) always yields exactly one row, so an empty message table emits 0. The Flowable
    // reruns and emits the new count after each committed write to the message table.
    final String _sql = "SELECT count(*) FROM message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"message"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is read by position because the result has one unnamed column holding the
            // count.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The no-argument statement is held for the Flowable's lifetime and released when the
        // Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<LocationAlert>> getLocationAlerts(String locationId) {
    // Filters by location; a null locationId binds NULL and yields empty lists. The Flowable
    // reruns after every committed write to LocationAlert.
    final String _sql = "SELECT * FROM LocationAlert WHERE locationId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    return RxRoom.createFlowable(__db, new String[]{"LocationAlert"}, new Callable<List<LocationAlert>>() {
      @Override
      public List<LocationAlert> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfIsOld = _cursor.getColumnIndexOrThrow("isOld");
          final int _cursorIndexOfObjectId = _cursor.getColumnIndexOrThrow("object_id");
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
          final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          final int _cursorIndexOfDateString = _cursor.getColumnIndexOrThrow("dateString");
          final int _cursorIndexOfExpiresString = _cursor.getColumnIndexOrThrow("expiresString");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfExpires = _cursor.getColumnIndexOrThrow("expires");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final List<LocationAlert> _result = new ArrayList<LocationAlert>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationAlert _item;
            final String _tmpObject_id;
            _tmpObject_id = _cursor.getString(_cursorIndexOfObjectId);
            final String _tmpLocationId;
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpDateString;
            _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            final String _tmpExpiresString;
            _tmpExpiresString = _cursor.getString(_cursorIndexOfExpiresString);
            final Date _tmpDate;
            final Long _tmp;
            // date and expires are rebuilt through toDate after a NULL check, while dateString and
            // expiresString come back as stored, so the two forms are read independently.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __converters.toDate(_tmp);
            final Date _tmpExpires;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpires)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpires);
            }
            _tmpExpires = __converters.toDate(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __converters.toDate(_tmp_2);
            final Date _tmpUpdatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __converters.toDate(_tmp_3);
            // LocationAlert's constructor takes twelve values, and isOld, read as a primitive
            // where any non-zero value means true, is applied through setOld.
            _item = new LocationAlert(_tmpObject_id,_tmpLocationId,_tmpLocationName,_tmpType,_tmpDescription,_tmpMessage,_tmpDateString,_tmpExpiresString,_tmpDate,_tmpExpires,_tmpCreatedAt,_tmpUpdatedAt);
            final boolean _tmpIsOld;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOld);
            _tmpIsOld = _tmp_4 != 0;
            _item.setOld(_tmpIsOld);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
