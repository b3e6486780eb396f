/*
 * Holds pending and queued items in two CopyOnWriteArrayLists exposed through the StreamStore
 * LiveData. StreamMode.All maps to pendingItems and totalCountLiveData, and Live maps to
 * queuedItems and unreadCountLiveData. Counts have no backing fields, and this object only ever
 * sets them to 0.
 */
package com.zeus.data.dataStreams

import androidx.lifecycle.MutableLiveData
import com.zeus.data.StreamMode
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.interfaces.StreamStore
import java.util.concurrent.CopyOnWriteArrayList

object PendingStreamStore : StreamStore {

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
    val pendingItems = CopyOnWriteArrayList<StreamItem>()
    val queuedItems = CopyOnWriteArrayList<StreamItem>()
    
    init {
        // postValue delivers these first values later on the main thread, so a read right after
        // first access can still return null.
        allItemsLiveData.postValue(pendingItems)
        unreadItemsLiveData.postValue(queuedItems)
        totalCountLiveData.postValue(0)
        unreadCountLiveData.postValue(0)
    }

    override fun clear() {
        val list = queuedItems
        // Only the queue is emptied, in place. pendingItems and totalCountLiveData are left as
        // they are.
        list.clear()
        unreadCountLiveData.setValue(0)
        unreadItemsLiveData.setValue(list)
    }
}
