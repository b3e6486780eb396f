/*
 * Same store shape as ArrayListStreamStore, but it keeps both lists in CopyOnWriteArrayLists, so a
 * reader iterating a list gets a snapshot while another thread adds to it. getItems and getCount
 * map StreamMode.All to the full list and total, and Live to the unread list and count. The
 * counters and nextId are plain fields that writers update before publishing. clear empties only
 * the unread side.
 */
package com.zeus.data.dataStreams

import androidx.lifecycle.MutableLiveData
import com.zeus.data.StreamMode
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.interfaces.StreamStore
import java.util.concurrent.CopyOnWriteArrayList

object CopyOnWriteStreamStore : StreamStore {

    val allItemsLiveData = MutableLiveData<List<StreamItem>>()

    val totalCountLiveData = MutableLiveData<Int>()

    val unreadItemsLiveData = MutableLiveData<List<StreamItem>>()

    val unreadCountLiveData = MutableLiveData<Int>()

    override fun getItems(mode: StreamMode): MutableLiveData<List<StreamItem>> = when (mode) {
        StreamMode.All -> allItemsLiveData
        StreamMode.Live -> unreadItemsLiveData
    }

    override fun getCount(mode: StreamMode): MutableLiveData<Int> = when (mode) {
        StreamMode.All -> totalCountLiveData
        StreamMode.Live -> unreadCountLiveData
    }

    @Volatile
    var isLoaded: Boolean = false
    var nextId: Long = 1L
    val allItems = CopyOnWriteArrayList<StreamItem>()
    val unreadItems = CopyOnWriteArrayList<StreamItem>()
    var totalCount = 0
    var unreadCount = 0

    init {
        // The lists themselves are published, not copies. setValue requires the main thread, so
        // this object must first be touched there.
        allItemsLiveData.setValue(allItems)
        unreadItemsLiveData.setValue(unreadItems)
        totalCountLiveData.setValue(totalCount)
        unreadCountLiveData.setValue(unreadCount)
    }

    override fun clear() {
        val list = unreadItems
        // Clearing in place also empties the instance held by unreadItemsLiveData. allItems and
        // totalCount are kept.
        list.clear()
        unreadCount = 0
        unreadCountLiveData.setValue(unreadCount)
        unreadItemsLiveData.setValue(list)
    }
}
