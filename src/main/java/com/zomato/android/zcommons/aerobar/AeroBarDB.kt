/*
 * Abstract Room database type with an empty companion object and no DAO accessors.
 */
package com.zomato.android.zcommons.aerobar

import androidx.room.RoomDatabase

abstract class AeroBarDB : RoomDatabase() {

    companion object
}
