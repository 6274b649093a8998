/*
 * Builds and checks the SQLite schema behind the app's Room database, and hands out its single
 * data-access object. createOpenHelper wires an anonymous RoomOpenHelper.Delegate into the open
 * helper that the configuration's factory produces. The library calls createAllTables on a fresh
 * file, dropAllTables then createAllTables when a destructive rebuild is allowed,
 * validateMigration after migration steps run, and onOpen whenever a connection opens. The nine
 * table names appear in four places: the CREATE statements, the DROP statements, the expected
 * TableInfo descriptions and the invalidation tracker's list. All four must stay in step, along
 * with schema version 26 and the identity hash written into room_master_table. dataDao lazily
 * builds one DataDao_Impl bound to this database and caches it in a volatile field.
 */
package com.talrezo.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Overrides the open-helper and invalidation-tracker factories of the Room base class plus the DAO
 * accessor of AppDatabase. Every piece of schema knowledge sits inside createOpenHelper; the only
 * instance state is the cached DAO.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, null until the first dataDao call. It is volatile so that a thread reading it
   * outside the lock in dataDao sees a fully constructed instance once another thread has
   * published it.
   */
  private volatile DataDao _dataDao;

  /**
   * Called by the Room base class while it initializes. It returns a helper for the database named
   * in configuration, with creation, upgrade checks and open hooks all routed through the
   * RoomOpenHelper callback built here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 26 given to the Delegate is the schema version, and the string after the delegate is the
    // identity hash. RoomOpenHelper compares this hash with the row stored in room_master_table
    // when the database opens, so it must equal the value inserted in createAllTables, or opening
    // throws.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(26) {
      // Runs on a brand-new database and again after dropAllTables. Tables use IF NOT EXISTS but
      // the CREATE INDEX statements do not, so this succeeds only where those indexes are absent.
      // Dropping a table in SQLite also drops its indexes, which is what lets the drop-then-create
      // rebuild run cleanly.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each entity table keys on a text object_id and carries isOld, createdAt and updatedAt.
        // In Region, as in every table except products, isOld is NOT NULL, so each insert must
        // supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`isOld` INTEGER NOT NULL, `object_id` TEXT NOT NULL, `productId` TEXT, `locationId` TEXT, `country` TEXT, `state` TEXT, `postalcode` TEXT, `name` TEXT, `sort1` TEXT, `sort2` TEXT, `periodOneStartMonth` INTEGER, `periodOneStartDay` INTEGER, `periodOneEndMonth` INTEGER, `periodOneEndDay` INTEGER, `periodTwoStartMonth` INTEGER, `periodTwoStartDay` INTEGER, `periodTwoEndMonth` INTEGER, `periodTwoEndDay` INTEGER, `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`object_id`))");
        // Non-unique, so any number of regions may share one productId while lookups by product
        // still use the index.
        _db.execSQL("CREATE  INDEX `product` ON `Region` (`productId`)");
        // object_id alone is already the primary key, so this pair can only repeat when object_id
        // repeats. It adds a combined index over the two columns in this order.
        _db.execSQL("CREATE UNIQUE INDEX `regions_i` ON `Region` (`object_id`, `updatedAt`)");
        // The only lowercase table name; validateMigration and the invalidation tracker must use
        // the same spelling. Here isOld may be NULL, while following, subscription and type are
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`following` INTEGER NOT NULL, `object_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `icon` TEXT, `image` TEXT, `subscription` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `type` TEXT NOT NULL, `isOld` INTEGER, PRIMARY KEY(`object_id`))");
        _db.execSQL("CREATE UNIQUE INDEX `products_i` ON `products` (`object_id`, `updatedAt`)");
        // Monthly averages keyed by object_id, with the high and low temperatures stored as TEXT.
        // Nothing here limits a location to one row per month; only object_id is unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationWeatherAverage` (`isOld` INTEGER NOT NULL, `object_id` TEXT NOT NULL, `locationId` TEXT, `month` INTEGER, `tempHiF` TEXT, `tempLoF` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`object_id`))");
        // Non-unique index on locationId, so many rows can share a location.
        _db.execSQL("CREATE  INDEX `location` ON `LocationWeatherAverage` (`locationId`)");
        _db.execSQL("CREATE UNIQUE INDEX `lwa_i` ON `LocationWeatherAverage` (`object_id`, `updatedAt`)");
        // Mixes REAL columns (windMph, tempF) with TEXT parts for sunrise and sunset times. These
        // declared types must agree with the TableInfo columns in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationWeather` (`isOld` INTEGER NOT NULL, `object_id` TEXT NOT NULL, `locationId` TEXT, `displayLocationFull` TEXT, `weather` TEXT, `icon` TEXT, `precipToday` TEXT, `windMph` REAL, `windDir` TEXT, `tempF` REAL, `sunriseHour` TEXT, `sunriseMinute` TEXT, `sunsetHour` TEXT, `sunsetMinute` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`object_id`))");
        _db.execSQL("CREATE  INDEX `location_weather` ON `LocationWeather` (`locationId`)");
        _db.execSQL("CREATE UNIQUE INDEX `location_weather_i` ON `LocationWeather` (`object_id`, `updatedAt`)");
        // Forecast rows carry month, day and period as nullable integers, with numeric measures as
        // REAL and the temperatures as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationWeatherForecast` (`isOld` INTEGER NOT NULL, `object_id` TEXT NOT NULL, `locationId` TEXT, `month` INTEGER, `day` INTEGER, `period` INTEGER, `weekday` TEXT, `conditions` TEXT, `icon` TEXT, `lowFahrenheit` TEXT, `highFahrenheit` TEXT, `qpfAlldayIn` REAL, `avgHumidity` REAL, `pop` TEXT, `snow` REAL, `windMph` REAL, `windDir` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`object_id`))");
        _db.execSQL("CREATE  INDEX `location_forecast` ON `LocationWeatherForecast` (`locationId`)");
        // Unique over (locationId, month, day). A second forecast for location L on month 3, day
        // 14 under a new object_id violates it, and whether that aborts or replaces depends on the
        // insert's conflict strategy. SQLite treats NULLs as distinct here, so rows with a null
        // month or day never collide.
        _db.execSQL("CREATE UNIQUE INDEX `lwf_d` ON `LocationWeatherForecast` (`locationId`, `month`, `day`)");
        // Alerts keep both text and integer forms of the date and expiry, in separate columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationAlert` (`isOld` INTEGER NOT NULL, `object_id` TEXT NOT NULL, `locationId` TEXT, `locationName` TEXT, `type` TEXT, `description` TEXT, `message` TEXT, `dateString` TEXT, `expiresString` TEXT, `date` INTEGER, `expires` INTEGER, `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`object_id`))");
        // The table's only extra index is unique over (locationId, updatedAt). Two alerts for the
        // same location with the same updatedAt conflict even when their object_id values differ.
        _db.execSQL("CREATE UNIQUE INDEX `location_alert` ON `LocationAlert` (`locationId`, `updatedAt`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`isOld` INTEGER NOT NULL, `object_id` TEXT NOT NULL, `user` TEXT, `productId` TEXT, `type` TEXT, `send` INTEGER, `read` INTEGER, `hidden` INTEGER, `active` INTEGER, `productName` TEXT, `heading` TEXT, `text` TEXT, `activeFrom` INTEGER, `activeTo` INTEGER, `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`object_id`))");
        // Unique over (productId, heading), so two messages with the same product and heading
        // conflict regardless of object_id. A row with a null productId or heading escapes the
        // check.
        _db.execSQL("CREATE UNIQUE INDEX `messages_i` ON `Message` (`productId`, `heading`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductAlert` (`isOld` INTEGER NOT NULL, `object_id` TEXT NOT NULL, `userId` TEXT, `productId` TEXT, `locationId` TEXT, `type` TEXT, `status` TEXT, `infoText` TEXT, `productSort` TEXT, `locationSort` TEXT, `alertDescription` TEXT, `alertMessage` TEXT, `alertType` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`object_id`))");
        // Unique over object_id and updatedAt; no index covers productId, userId or locationId in
        // this table.
        _db.execSQL("CREATE UNIQUE INDEX `product_alert` ON `ProductAlert` (`object_id`, `updatedAt`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Advertisement` (`isOld` INTEGER NOT NULL, `object_id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `image` TEXT, `link` TEXT, `type` TEXT, `active` INTEGER, `validFrom` INTEGER, `validTo` INTEGER, `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`object_id`))");
        // Plain CREATE INDEX, unlike the other *_i indexes, so validateMigration must expect this
        // one as non-unique.
        _db.execSQL("CREATE  INDEX `advertisement_i` ON `Advertisement` (`object_id`, `updatedAt`)");
        // Holds the identity hash that RoomOpenHelper checks on open. dropAllTables leaves this
        // table in place, hence IF NOT EXISTS.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id means INSERT OR REPLACE overwrites the one row on a rebuild rather than
        // adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0a797b03aa28907c73c39f59a23eb817\")");
      }

      // Used when the library rebuilds the database destructively instead of migrating it. It
      // drops the nine entity tables, and their indexes go with them. room_master_table is not
      // dropped; createAllTables then replaces its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Region`");
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        _db.execSQL("DROP TABLE IF EXISTS `LocationWeatherAverage`");
        _db.execSQL("DROP TABLE IF EXISTS `LocationWeather`");
        _db.execSQL("DROP TABLE IF EXISTS `LocationWeatherForecast`");
        _db.execSQL("DROP TABLE IF EXISTS `LocationAlert`");
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductAlert`");
        _db.execSQL("DROP TABLE IF EXISTS `Advertisement`");
      }

      // Runs once the tables exist on a brand-new database, and forwards to each callback
      // registered on the database builder in list order. mCallbacks may be null, so it is checked
      // before the loop.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once before the loop, and elements are fetched by index.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after the library's identity check. It stores the connection in
      // mDatabase for the base class, then sets up invalidation tracking before the user callbacks
      // run, so tracking is already in place when they touch the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migration steps on an upgrade. For each of the nine tables in turn, it builds
      // the expected TableInfo (columns, foreign keys and indexes), reads the live table with
      // TableInfo.read, and throws IllegalStateException with both descriptions on the first
      // mismatch, which stops the database from opening. Tables are checked in order, so a
      // mismatch in a later table surfaces only after every earlier one passes.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, not-null flag and primary-key position. The
        // position is 1 for object_id, the single key column, and 0 for all others. The initial
        // capacity of 20 equals Region's column count.
        final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(20);
        // true here mirrors isOld INTEGER NOT NULL in the CREATE statement. Changing only one side
        // makes the equality check below fail.
        _columnsRegion.put("isOld", new TableInfo.Column("isOld", "INTEGER", true, 0));
        _columnsRegion.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 1));
        _columnsRegion.put("productId", new TableInfo.Column("productId", "TEXT", false, 0));
        _columnsRegion.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0));
        _columnsRegion.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsRegion.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsRegion.put("postalcode", new TableInfo.Column("postalcode", "TEXT", false, 0));
        _columnsRegion.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsRegion.put("sort1", new TableInfo.Column("sort1", "TEXT", false, 0));
        _columnsRegion.put("sort2", new TableInfo.Column("sort2", "TEXT", false, 0));
        _columnsRegion.put("periodOneStartMonth", new TableInfo.Column("periodOneStartMonth", "INTEGER", false, 0));
        _columnsRegion.put("periodOneStartDay", new TableInfo.Column("periodOneStartDay", "INTEGER", false, 0));
        _columnsRegion.put("periodOneEndMonth", new TableInfo.Column("periodOneEndMonth", "INTEGER", false, 0));
        _columnsRegion.put("periodOneEndDay", new TableInfo.Column("periodOneEndDay", "INTEGER", false, 0));
        _columnsRegion.put("periodTwoStartMonth", new TableInfo.Column("periodTwoStartMonth", "INTEGER", false, 0));
        _columnsRegion.put("periodTwoStartDay", new TableInfo.Column("periodTwoStartDay", "INTEGER", false, 0));
        _columnsRegion.put("periodTwoEndMonth", new TableInfo.Column("periodTwoEndMonth", "INTEGER", false, 0));
        _columnsRegion.put("periodTwoEndDay", new TableInfo.Column("periodTwoEndDay", "INTEGER", false, 0));
        _columnsRegion.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsRegion.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        // No table in this schema declares foreign keys, yet the empty set is still compared with
        // what the live table reports.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
        // Expected indexes must match by name, uniqueness and column list: product is non-unique
        // on productId, regions_i is unique on object_id then updatedAt.
        final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(2);
        _indicesRegion.add(new TableInfo.Index("product", false, Arrays.asList("productId")));
        _indicesRegion.add(new TableInfo.Index("regions_i", true, Arrays.asList("object_id", "updatedAt")));
        final TableInfo _infoRegion = new TableInfo("Region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final TableInfo _existingRegion = TableInfo.read(_db, "Region");
        if (! _infoRegion.equals(_existingRegion)) {
          // Both descriptions go into the message so a maintainer can see which column or index
          // differs.
          throw new IllegalStateException("Migration didn't properly handle Region(com.talrezo.data.models.Region).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        // Eleven columns for the lowercase products table. Unlike every other table, isOld is
        // expected to be nullable here, which matches its CREATE definition.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(11);
        _columnsProducts.put("following", new TableInfo.Column("following", "INTEGER", true, 0));
        _columnsProducts.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 1));
        _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsProducts.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsProducts.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsProducts.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        // subscription and following are the table's NOT NULL integer columns besides the key, and
        // type is its NOT NULL text column.
        _columnsProducts.put("subscription", new TableInfo.Column("subscription", "INTEGER", true, 0));
        _columnsProducts.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsProducts.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        _columnsProducts.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        // false here matches isOld INTEGER without NOT NULL in the products CREATE statement.
        _columnsProducts.put("isOld", new TableInfo.Column("isOld", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(1);
        _indicesProducts.add(new TableInfo.Index("products_i", true, Arrays.asList("object_id", "updatedAt")));
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(_db, "products");
        if (! _infoProducts.equals(_existingProducts)) {
          throw new IllegalStateException("Migration didn't properly handle products(com.talrezo.data.models.Product).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        // Eight columns. Two indexes are expected: location, non-unique on locationId, and lwa_i,
        // unique on the object_id and updatedAt pair.
        final HashMap<String, TableInfo.Column> _columnsLocationWeatherAverage = new HashMap<String, TableInfo.Column>(8);
        _columnsLocationWeatherAverage.put("isOld", new TableInfo.Column("isOld", "INTEGER", true, 0));
        _columnsLocationWeatherAverage.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 1));
        _columnsLocationWeatherAverage.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0));
        _columnsLocationWeatherAverage.put("month", new TableInfo.Column("month", "INTEGER", false, 0));
        _columnsLocationWeatherAverage.put("tempHiF", new TableInfo.Column("tempHiF", "TEXT", false, 0));
        _columnsLocationWeatherAverage.put("tempLoF", new TableInfo.Column("tempLoF", "TEXT", false, 0));
        _columnsLocationWeatherAverage.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsLocationWeatherAverage.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationWeatherAverage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationWeatherAverage = new HashSet<TableInfo.Index>(2);
        _indicesLocationWeatherAverage.add(new TableInfo.Index("location", false, Arrays.asList("locationId")));
        _indicesLocationWeatherAverage.add(new TableInfo.Index("lwa_i", true, Arrays.asList("object_id", "updatedAt")));
        final TableInfo _infoLocationWeatherAverage = new TableInfo("LocationWeatherAverage", _columnsLocationWeatherAverage, _foreignKeysLocationWeatherAverage, _indicesLocationWeatherAverage);
        final TableInfo _existingLocationWeatherAverage = TableInfo.read(_db, "LocationWeatherAverage");
        if (! _infoLocationWeatherAverage.equals(_existingLocationWeatherAverage)) {
          throw new IllegalStateException("Migration didn't properly handle LocationWeatherAverage(com.talrezo.data.models.LocationWeatherAverage).\n"
                  + " Expected:\n" + _infoLocationWeatherAverage + "\n"
                  + " Found:\n" + _existingLocationWeatherAverage);
        }
        // Sixteen columns. The REAL declarations for windMph and tempF must agree with the CREATE
        // statement, as must the TEXT sunrise and sunset parts.
        final HashMap<String, TableInfo.Column> _columnsLocationWeather = new HashMap<String, TableInfo.Column>(16);
        _columnsLocationWeather.put("isOld", new TableInfo.Column("isOld", "INTEGER", true, 0));
        _columnsLocationWeather.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 1));
        _columnsLocationWeather.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0));
        _columnsLocationWeather.put("displayLocationFull", new TableInfo.Column("displayLocationFull", "TEXT", false, 0));
        _columnsLocationWeather.put("weather", new TableInfo.Column("weather", "TEXT", false, 0));
        _columnsLocationWeather.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsLocationWeather.put("precipToday", new TableInfo.Column("precipToday", "TEXT", false, 0));
        _columnsLocationWeather.put("windMph", new TableInfo.Column("windMph", "REAL", false, 0));
        _columnsLocationWeather.put("windDir", new TableInfo.Column("windDir", "TEXT", false, 0));
        _columnsLocationWeather.put("tempF", new TableInfo.Column("tempF", "REAL", false, 0));
        _columnsLocationWeather.put("sunriseHour", new TableInfo.Column("sunriseHour", "TEXT", false, 0));
        _columnsLocationWeather.put("sunriseMinute", new TableInfo.Column("sunriseMinute", "TEXT", false, 0));
        _columnsLocationWeather.put("sunsetHour", new TableInfo.Column("sunsetHour", "TEXT", false, 0));
        _columnsLocationWeather.put("sunsetMinute", new TableInfo.Column("sunsetMinute", "TEXT", false, 0));
        _columnsLocationWeather.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsLocationWeather.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationWeather = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationWeather = new HashSet<TableInfo.Index>(2);
        _indicesLocationWeather.add(new TableInfo.Index("location_weather", false, Arrays.asList("locationId")));
        _indicesLocationWeather.add(new TableInfo.Index("location_weather_i", true, Arrays.asList("object_id", "updatedAt")));
        final TableInfo _infoLocationWeather = new TableInfo("LocationWeather", _columnsLocationWeather, _foreignKeysLocationWeather, _indicesLocationWeather);
        final TableInfo _existingLocationWeather = TableInfo.read(_db, "LocationWeather");
        if (! _infoLocationWeather.equals(_existingLocationWeather)) {
          throw new IllegalStateException("Migration didn't properly handle LocationWeather(com.talrezo.data.models.LocationWeather).\n"
                  + " Expected:\n" + _infoLocationWeather + "\n"
                  + " Found:\n" + _existingLocationWeather);
        }
        // Nineteen columns, with qpfAlldayIn, avgHumidity, snow and windMph declared REAL and the
        // temperature columns TEXT.
        final HashMap<String, TableInfo.Column> _columnsLocationWeatherForecast = new HashMap<String, TableInfo.Column>(19);
        _columnsLocationWeatherForecast.put("isOld", new TableInfo.Column("isOld", "INTEGER", true, 0));
        _columnsLocationWeatherForecast.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 1));
        _columnsLocationWeatherForecast.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0));
        _columnsLocationWeatherForecast.put("month", new TableInfo.Column("month", "INTEGER", false, 0));
        _columnsLocationWeatherForecast.put("day", new TableInfo.Column("day", "INTEGER", false, 0));
        _columnsLocationWeatherForecast.put("period", new TableInfo.Column("period", "INTEGER", false, 0));
        _columnsLocationWeatherForecast.put("weekday", new TableInfo.Column("weekday", "TEXT", false, 0));
        _columnsLocationWeatherForecast.put("conditions", new TableInfo.Column("conditions", "TEXT", false, 0));
        _columnsLocationWeatherForecast.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsLocationWeatherForecast.put("lowFahrenheit", new TableInfo.Column("lowFahrenheit", "TEXT", false, 0));
        _columnsLocationWeatherForecast.put("highFahrenheit", new TableInfo.Column("highFahrenheit", "TEXT", false, 0));
        _columnsLocationWeatherForecast.put("qpfAlldayIn", new TableInfo.Column("qpfAlldayIn", "REAL", false, 0));
        _columnsLocationWeatherForecast.put("avgHumidity", new TableInfo.Column("avgHumidity", "REAL", false, 0));
        _columnsLocationWeatherForecast.put("pop", new TableInfo.Column("pop", "TEXT", false, 0));
        _columnsLocationWeatherForecast.put("snow", new TableInfo.Column("snow", "REAL", false, 0));
        _columnsLocationWeatherForecast.put("windMph", new TableInfo.Column("windMph", "REAL", false, 0));
        _columnsLocationWeatherForecast.put("windDir", new TableInfo.Column("windDir", "TEXT", false, 0));
        _columnsLocationWeatherForecast.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsLocationWeatherForecast.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationWeatherForecast = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationWeatherForecast = new HashSet<TableInfo.Index>(2);
        _indicesLocationWeatherForecast.add(new TableInfo.Index("location_forecast", false, Arrays.asList("locationId")));
        // The column list is an ordered list, so the expected order locationId, month, day must
        // match the order in the CREATE INDEX statement.
        _indicesLocationWeatherForecast.add(new TableInfo.Index("lwf_d", true, Arrays.asList("locationId", "month", "day")));
        final TableInfo _infoLocationWeatherForecast = new TableInfo("LocationWeatherForecast", _columnsLocationWeatherForecast, _foreignKeysLocationWeatherForecast, _indicesLocationWeatherForecast);
        final TableInfo _existingLocationWeatherForecast = TableInfo.read(_db, "LocationWeatherForecast");
        if (! _infoLocationWeatherForecast.equals(_existingLocationWeatherForecast)) {
          throw new IllegalStateException("Migration didn't properly handle LocationWeatherForecast(com.talrezo.data.models.LocationWeatherForecast).\n"
                  + " Expected:\n" + _infoLocationWeatherForecast + "\n"
                  + " Found:\n" + _existingLocationWeatherForecast);
        }
        // Thirteen columns; the date and expiry each appear once as TEXT and once as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsLocationAlert = new HashMap<String, TableInfo.Column>(13);
        _columnsLocationAlert.put("isOld", new TableInfo.Column("isOld", "INTEGER", true, 0));
        _columnsLocationAlert.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 1));
        _columnsLocationAlert.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0));
        _columnsLocationAlert.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0));
        _columnsLocationAlert.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsLocationAlert.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsLocationAlert.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsLocationAlert.put("dateString", new TableInfo.Column("dateString", "TEXT", false, 0));
        _columnsLocationAlert.put("expiresString", new TableInfo.Column("expiresString", "TEXT", false, 0));
        _columnsLocationAlert.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsLocationAlert.put("expires", new TableInfo.Column("expires", "INTEGER", false, 0));
        _columnsLocationAlert.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsLocationAlert.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationAlert = new HashSet<TableInfo.ForeignKey>(0);
        // A single unique index is expected. Unlike the weather tables, there is no separate
        // non-unique index on locationId here.
        final HashSet<TableInfo.Index> _indicesLocationAlert = new HashSet<TableInfo.Index>(1);
        _indicesLocationAlert.add(new TableInfo.Index("location_alert", true, Arrays.asList("locationId", "updatedAt")));
        final TableInfo _infoLocationAlert = new TableInfo("LocationAlert", _columnsLocationAlert, _foreignKeysLocationAlert, _indicesLocationAlert);
        final TableInfo _existingLocationAlert = TableInfo.read(_db, "LocationAlert");
        if (! _infoLocationAlert.equals(_existingLocationAlert)) {
          throw new IllegalStateException("Migration didn't properly handle LocationAlert(com.talrezo.data.models.LocationAlert).\n"
                  + " Expected:\n" + _infoLocationAlert + "\n"
                  + " Found:\n" + _existingLocationAlert);
        }
        // Sixteen columns. The send, read, hidden and active flags are nullable integers.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(16);
        _columnsMessage.put("isOld", new TableInfo.Column("isOld", "INTEGER", true, 0));
        _columnsMessage.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 1));
        _columnsMessage.put("user", new TableInfo.Column("user", "TEXT", false, 0));
        _columnsMessage.put("productId", new TableInfo.Column("productId", "TEXT", false, 0));
        _columnsMessage.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsMessage.put("send", new TableInfo.Column("send", "INTEGER", false, 0));
        _columnsMessage.put("read", new TableInfo.Column("read", "INTEGER", false, 0));
        _columnsMessage.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0));
        _columnsMessage.put("active", new TableInfo.Column("active", "INTEGER", false, 0));
        _columnsMessage.put("productName", new TableInfo.Column("productName", "TEXT", false, 0));
        _columnsMessage.put("heading", new TableInfo.Column("heading", "TEXT", false, 0));
        _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsMessage.put("activeFrom", new TableInfo.Column("activeFrom", "INTEGER", false, 0));
        _columnsMessage.put("activeTo", new TableInfo.Column("activeTo", "INTEGER", false, 0));
        _columnsMessage.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsMessage.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(1);
        // Unique over productId then heading, matching messages_i in createAllTables. Beyond the
        // primary key, object_id has no index here.
        _indicesMessage.add(new TableInfo.Index("messages_i", true, Arrays.asList("productId", "heading")));
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        if (! _infoMessage.equals(_existingMessage)) {
          throw new IllegalStateException("Migration didn't properly handle Message(com.talrezo.data.models.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Fifteen columns, all nullable apart from isOld and the object_id key.
        final HashMap<String, TableInfo.Column> _columnsProductAlert = new HashMap<String, TableInfo.Column>(15);
        _columnsProductAlert.put("isOld", new TableInfo.Column("isOld", "INTEGER", true, 0));
        _columnsProductAlert.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 1));
        _columnsProductAlert.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsProductAlert.put("productId", new TableInfo.Column("productId", "TEXT", false, 0));
        _columnsProductAlert.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0));
        _columnsProductAlert.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsProductAlert.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsProductAlert.put("infoText", new TableInfo.Column("infoText", "TEXT", false, 0));
        _columnsProductAlert.put("productSort", new TableInfo.Column("productSort", "TEXT", false, 0));
        _columnsProductAlert.put("locationSort", new TableInfo.Column("locationSort", "TEXT", false, 0));
        _columnsProductAlert.put("alertDescription", new TableInfo.Column("alertDescription", "TEXT", false, 0));
        _columnsProductAlert.put("alertMessage", new TableInfo.Column("alertMessage", "TEXT", false, 0));
        _columnsProductAlert.put("alertType", new TableInfo.Column("alertType", "TEXT", false, 0));
        _columnsProductAlert.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsProductAlert.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductAlert = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductAlert = new HashSet<TableInfo.Index>(1);
        // Expected unique over object_id and updatedAt, matching product_alert in createAllTables.
        _indicesProductAlert.add(new TableInfo.Index("product_alert", true, Arrays.asList("object_id", "updatedAt")));
        final TableInfo _infoProductAlert = new TableInfo("ProductAlert", _columnsProductAlert, _foreignKeysProductAlert, _indicesProductAlert);
        final TableInfo _existingProductAlert = TableInfo.read(_db, "ProductAlert");
        if (! _infoProductAlert.equals(_existingProductAlert)) {
          throw new IllegalStateException("Migration didn't properly handle ProductAlert(com.talrezo.data.models.ProductAlert).\n"
                  + " Expected:\n" + _infoProductAlert + "\n"
                  + " Found:\n" + _existingProductAlert);
        }
        // Twelve columns. The validity window is stored as the nullable integers validFrom and
        // validTo.
        final HashMap<String, TableInfo.Column> _columnsAdvertisement = new HashMap<String, TableInfo.Column>(12);
        _columnsAdvertisement.put("isOld", new TableInfo.Column("isOld", "INTEGER", true, 0));
        _columnsAdvertisement.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 1));
        _columnsAdvertisement.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsAdvertisement.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsAdvertisement.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsAdvertisement.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsAdvertisement.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsAdvertisement.put("active", new TableInfo.Column("active", "INTEGER", false, 0));
        _columnsAdvertisement.put("validFrom", new TableInfo.Column("validFrom", "INTEGER", false, 0));
        _columnsAdvertisement.put("validTo", new TableInfo.Column("validTo", "INTEGER", false, 0));
        _columnsAdvertisement.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsAdvertisement.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvertisement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvertisement = new HashSet<TableInfo.Index>(1);
        // Expected non-unique (false), because the CREATE statement for advertisement_i omits
        // UNIQUE. Declaring either side unique alone fails validation.
        _indicesAdvertisement.add(new TableInfo.Index("advertisement_i", false, Arrays.asList("object_id", "updatedAt")));
        final TableInfo _infoAdvertisement = new TableInfo("Advertisement", _columnsAdvertisement, _foreignKeysAdvertisement, _indicesAdvertisement);
        final TableInfo _existingAdvertisement = TableInfo.read(_db, "Advertisement");
        if (! _infoAdvertisement.equals(_existingAdvertisement)) {
          throw new IllegalStateException("Migration didn't properly handle Advertisement(com.talrezo.data.models.Advertisement).\n"
                  + " Expected:\n" + _infoAdvertisement + "\n"
                  + " Found:\n" + _existingAdvertisement);
        }
      }
    }, "0a797b03aa28907c73c39f59a23eb817");
    // Bundles the context, the database name and the callback built above. The file is not opened
    // here; the helper opens it on first access.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Which SQLite implementation backs the helper is left to the factory carried in the
    // configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes the tracker reports to observers. Names must match the CREATE
   * statements exactly, including lowercase products, and a table left out here is never reported
   * as changed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Region","products","LocationWeatherAverage","LocationWeather","LocationWeatherForecast","LocationAlert","Message","ProductAlert","Advertisement");
  }

  /**
   * Double-checked locking. After the first call, the unsynchronized read returns the cached DAO
   * without locking. Inside the lock the null check is repeated, so two threads racing on the
   * first call still create just one DataDao_Impl, and every caller on this database shares that
   * instance.
   */
  @Override
  public DataDao dataDao() {
    if (_dataDao != null) {
      return _dataDao;
    } else {
      synchronized(this) {
        if(_dataDao == null) {
          _dataDao = new DataDao_Impl(this);
        }
        return _dataDao;
      }
    }
  }
}
