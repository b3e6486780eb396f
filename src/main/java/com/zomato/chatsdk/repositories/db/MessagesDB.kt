/*
 * Room database for chat messages that exposes ChatMessageDao and holds schema migrations, each of
 * which adds nullable TEXT columns to the failed_message_entity table.
 */
package com.zomato.chatsdk.repositories.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zomato.chatsdk.repositories.dao.ChatMessageDao

abstract class MessagesDB : RoomDatabase() {
    abstract fun messageDao(): ChatMessageDao

    companion object {
        /**
         * Public and mutable, so whichever code builds the database stores it here; reading it
         * before that gives null.
         */
        var instance: MessagesDB? = null

        /**
         * Existing rows get NULL in replyMessage, since the column is added without a default.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                val alterQuery = "ALTER TABLE failed_message_entity ADD COLUMN replyMessage TEXT"
                db.execSQL(alterQuery)
            }
        }
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                val alterQuery = "ALTER TABLE failed_message_entity ADD COLUMN sendMessageClientInfo TEXT"
                db.execSQL(alterQuery)
            }
        }
        /**
         * Uses two separate statements because SQLite's ALTER TABLE adds only one column at a
         * time.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                val alterQueryFirst = "ALTER TABLE failed_message_entity ADD COLUMN clientImage TEXT"
                db.execSQL(alterQueryFirst)
                val alterQuerySecond = "ALTER TABLE failed_message_entity ADD COLUMN clientName TEXT"
                db.execSQL(alterQuerySecond)
            }
        }
    }
}
