package com.application.services.partner.data

import java.util.Collections

/**
 *  A generic utility class to hold Time Expiring cache values
 *  @class TimedCache
 **/
class TimedCache<T>(private val ttl: Long) {
    /**
     * The LinkedHashMap keeps insertion order, so valid keys come back oldest first.
     */
    private val expiryTimes: MutableMap<T, Long> = Collections.synchronizedMap(LinkedHashMap())

    /**
     * The cached keys with their expiry times; clearing it drops every entry.
     */
    val entries: MutableSet<MutableMap.MutableEntry<T, Long>>
        get() = expiryTimes.entries

    /**
     * Caches the key until ttl milliseconds from now; adding it again restarts its time.
     */
    fun add(key: T) {
        expiryTimes[key] = System.currentTimeMillis() + ttl
    }

    /*
    * Returns the keys that have not expired yet and removes the expired entries
     */
    fun getValidKeys(): ArrayList<T> {
        val arrayList = ArrayList<T>()
        // The whole loop runs under the map's own lock, because iterating a synchronized map is
        // not atomic by itself.
        synchronized(expiryTimes){
            for (key in expiryTimes) {
                val now = System.currentTimeMillis()
                // An entry counts as valid only while now is strictly before its expiry time.
                if (key.key != null && now.compareTo(expiryTimes[key.key] ?: 0) < 0) {
                    arrayList.add(key.key)
                }
            }
            // This second clock read may be later than the first, so a key returned above can
            // still be removed here.
            val currentTime = System.currentTimeMillis()
            val cacheIterator = expiryTimes.entries.iterator()
            while (true) {
                if (!cacheIterator.hasNext()) {
                    break
                }
                val expires = cacheIterator.next()
                if (!(currentTime.compareTo(expires.value) < 0)) {
                    cacheIterator.remove()
                }
            }
        }
        return arrayList
    }
}
