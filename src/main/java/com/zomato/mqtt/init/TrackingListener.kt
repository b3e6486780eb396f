/*
 * Sink for analytics events, errors, log lines and locked-database reports; PublishCallback and
 * SubscribeCallback call only trackEvent on it.
 */
package com.zomato.mqtt.init

import android.database.sqlite.SQLiteDatabaseLockedException
import java.util.HashMap

interface TrackingListener {
    fun trackEventWithParams(params: HashMap<String, String>?)
    fun trackEvent(event: String?)
    fun reportError(e: Throwable?)
    fun logMessage(message: String?)
    fun reset()
    fun flush()
    fun reportDbLocked(crashLockedException: SQLiteDatabaseLockedException?)
}
