/*
 * Abstract Room database class with an empty companion object and no members.
 */
package com.zomato.android.zcommons.aerobar.database

import androidx.room.RoomDatabase

abstract class ActiveOrderDB : RoomDatabase() {

    companion object

}
