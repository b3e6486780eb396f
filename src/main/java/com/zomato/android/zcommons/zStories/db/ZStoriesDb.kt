/*
 * Room database that holds only the Z_STORIES table, with ZStoriesDBTypeConverter for
 * non-primitive columns. It is reached through getInstance, which builds one process-wide instance
 * on the application context, and its DAO comes from getZStoriesDao.
 */
package com.zomato.android.zcommons.zStories.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zomato.android.zcommons.zStories.ZStoriesDBTypeConverter

@Database(entities = [ZStoriesEntity::class], version = 1)
@TypeConverters(ZStoriesDBTypeConverter::class)
abstract class ZStoriesDb : RoomDatabase() {

    companion object {
        const val DATABASE_NAME = "ZStoriesDB"

        @Volatile
        private var instance: ZStoriesDb? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside synchronized stops two threads from building two databases.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also {
                    instance = it
                }
            }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, ZStoriesDb::class.java, DATABASE_NAME).build()
    }


    abstract fun getZStoriesDao(): ZStoriesDao
}
