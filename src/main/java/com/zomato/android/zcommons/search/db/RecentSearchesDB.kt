/*
 * An abstract RoomDatabase subclass with no DAO accessors and an empty companion object.
 */
package com.zomato.android.zcommons.search.db

import androidx.room.RoomDatabase

abstract class RecentSearchesDB:RoomDatabase() {
    companion object {
    }

}
