package com.zomato.chatsdk.repositories.db

import android.content.Context
import androidx.room.Room

/**
 * The one message database of the process, built on first use from the application context and
 * kept in [MessagesDB.Companion.instance]; every schema migration is applied on open.
 */
fun MessagesDB.Companion.getInstance(context: Context): MessagesDB? =
    instance ?: synchronized(MessagesDB::class.java) {
        instance ?: Room.databaseBuilder(context.applicationContext, MessagesDB::class.java, "chat_sdk_messages_db")
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
            .build()
            .also { instance = it }
    }
