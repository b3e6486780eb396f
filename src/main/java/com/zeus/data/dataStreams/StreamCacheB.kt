/*
 * Holds two item lists and two counts, each in LiveData, and returns them by StreamMode; each list
 * LiveData holds the list instance itself. clear resets only the Live side's list and count and
 * sets its LiveData again so observers are notified.
 */
package com.zeus.data.dataStreams

import androidx.lifecycle.MutableLiveData
import com.zeus.data.StreamMode
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.interfaces.StreamStore
import java.util.concurrent.CopyOnWriteArrayList

object StreamCacheB : StreamStore {

    @JvmField
    val streamsLiveData = MutableLiveData<List<StreamItem>>()

    @JvmField
    val countLiveData = MutableLiveData<Int>()

    @JvmField
    val altStreamsLiveData = MutableLiveData<List<StreamItem>>()

    @JvmField
    val altCountLiveData = MutableLiveData<Int>()

    @JvmField
    val streams = CopyOnWriteArrayList<StreamItem>()

    @JvmField
    val altStreams = CopyOnWriteArrayList<StreamItem>()

    @Volatile
    @JvmField
    var ready = false

    /**
     * Executes when the object is first touched; because setValue is main-thread only, that first
     * touch must occur on the main thread.
     */
    init {
        streamsLiveData.value = streams
        altStreamsLiveData.value = altStreams
        countLiveData.value = 0
        altCountLiveData.value = 0
    }

    override fun getItems(mode: StreamMode): MutableLiveData<List<StreamItem>> {
        return when (mode) {
            StreamMode.All -> streamsLiveData
            StreamMode.Live -> altStreamsLiveData
        }
    }

    override fun getCount(mode: StreamMode): MutableLiveData<Int> {
        return when (mode) {
            StreamMode.All -> countLiveData
            StreamMode.Live -> altCountLiveData
        }
    }

    /**
     * Setting the unchanged instance again is what notifies observers that the list is now empty.
     */
    override fun clear() {
        altStreams.clear()
        altCountLiveData.value = 0
        altStreamsLiveData.value = altStreams
    }

}
