/*
 * Abstract Room database base class whose companion object declares no members.
 */
package com.zomato.android.locationkit.fetcher.ssid

import androidx.room.RoomDatabase

abstract class SSIDLocationDatabase : RoomDatabase() {

    companion object {

    }
}
