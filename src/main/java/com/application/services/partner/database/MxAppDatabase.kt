package com.application.services.partner.database

import androidx.room.Room
import androidx.room.RoomDatabase
import com.application.services.partner.database.dao.AppDao
import com.application.services.partner.database.dao.OrderItemDao
import com.application.services.uikit.utils.AppContextHolder

/**
 * The app's single Room database, built on first use with the application context.
 */
abstract class MxAppDatabase : RoomDatabase() {

    abstract fun appDao(): AppDao

    abstract fun orderItemDao(): OrderItemDao

    companion object {
        val instance: MxAppDatabase by lazy {
            Room.databaseBuilder(AppContextHolder.mContext, MxAppDatabase::class.java, "mx_app_database")
                .fallbackToDestructiveMigration()
                .build()
        }

        /** The app database, under the name the order screens reach it by. */
        val database: MxAppDatabase
            get() = instance
    }
}
