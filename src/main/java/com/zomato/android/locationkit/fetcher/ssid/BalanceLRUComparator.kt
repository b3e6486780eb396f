/*
 * Sorts entries by lastUsedAt, newest first, counting a missing location or timestamp as 0.
 */
package com.zomato.android.locationkit.fetcher.ssid

class BalanceLRUComparator : Comparator<SSIDLocationEntity> {
    override fun compare(o1: SSIDLocationEntity, o2: SSIDLocationEntity): Int {
        return compareValues(o2.location?.lastUsedAt ?: 0L,
            o1.location?.lastUsedAt ?: 0L)
    }
}
