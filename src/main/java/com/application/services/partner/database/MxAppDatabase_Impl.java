package com.application.services.partner.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.application.services.partner.database.dao.AppDao;
import com.application.services.partner.database.dao.AppDao_Impl;
import com.application.services.partner.database.dao.OrderDaoImpl;
import com.application.services.partner.database.dao.OrderItemDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the app: `order_items` holds each order as its JSON keyed by the order id,
 * `order_ids` the order ids cached per tab tag.
 */
public final class MxAppDatabase_Impl extends MxAppDatabase {
    private volatile AppDao _appDao;
    private volatile OrderItemDao _orderItemDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "order_items", "order_ids");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; the identity hash written into room_master_table must equal the one
        // passed to RoomOpenHelper, or Room rejects the database when it opens.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `order_items` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // A cached id without a tag is stored under the empty tag, so the pair stays a key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `order_ids` (`orderId` TEXT NOT NULL, `orderIdTag` TEXT NOT NULL, PRIMARY KEY(`orderId`, `orderIdTag`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f2322fcbf67bf1dbf5f651e3e68d0dc')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `order_items`");
                db.execSQL("DROP TABLE IF EXISTS `order_ids`");
                List<? extends RoomDatabase.Callback> list = MxAppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = MxAppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                MxAppDatabase_Impl.this.mDatabase = db;
                MxAppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = MxAppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each map must list exactly the columns of its create statement.
                HashMap<String, TableInfo.Column> itemColumns = new HashMap<>(2);
                itemColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                itemColumns.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expectedItems = new TableInfo("order_items", itemColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingItems = TableInfo.read(db, "order_items");
                if (!expectedItems.equals(existingItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "order_items(com.application.services.partner.data.model.order.OrderItem).\n Expected:\n" + expectedItems + "\n Found:\n" + existingItems);
                }
                HashMap<String, TableInfo.Column> idColumns = new HashMap<>(2);
                idColumns.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                idColumns.put("orderIdTag", new TableInfo.Column("orderIdTag", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expectedIds = new TableInfo("order_ids", idColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingIds = TableInfo.read(db, "order_ids");
                if (!expectedIds.equals(existingIds)) {
                    return new RoomOpenHelper.ValidationResult(false, "order_ids(com.application.services.partner.database.model.OrderIdEntity).\n Expected:\n" + expectedIds + "\n Found:\n" + existingIds);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8f2322fcbf67bf1dbf5f651e3e68d0dc", "07c57a29d879d6bf54ce1ee27fce058c");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openHelper);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `order_items`");
            db.execSQL("DELETE FROM `order_ids`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(AppDao.class, Collections.<Class<?>>emptyList());
        map.put(OrderItemDao.class, Collections.<Class<?>>emptyList());
        return map;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public AppDao appDao() {
        if (_appDao != null) {
            return _appDao;
        }
        synchronized (this) {
            if (_appDao == null) {
                _appDao = new AppDao_Impl(this);
            }
            return _appDao;
        }
    }

    @Override
    public OrderItemDao orderItemDao() {
        if (_orderItemDao != null) {
            return _orderItemDao;
        }
        synchronized (this) {
            if (_orderItemDao == null) {
                _orderItemDao = new OrderDaoImpl(this);
            }
            return _orderItemDao;
        }
    }
}
