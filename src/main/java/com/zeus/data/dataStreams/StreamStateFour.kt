/*
 * Holds one stream's active and past items in copy-on-write lists and exposes each list, and its
 * count, as LiveData selected by StreamMode ordinal. The LiveData keep references to the same list
 * instances, so edits to activeItems or pastItems reach observers only after the LiveData is set
 * again. Writes here use setValue, so the first access to the object, and every clear call, must
 * run on the main thread.
 */
package com.zeus.data.dataStreams

import androidx.lifecycle.MutableLiveData
import com.zeus.data.StreamMode
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.interfaces.StreamStore
import java.util.concurrent.CopyOnWriteArrayList

object StreamStateFour : StreamStore {

    @Volatile
    var initialized = false

    val activeItemsLiveData = MutableLiveData<List<StreamItem>>()

    val activeCountLiveData = MutableLiveData<Int>()

    val pastItemsLiveData = MutableLiveData<List<StreamItem>>()

    val pastCountLiveData = MutableLiveData<Int>()

    val activeItems = CopyOnWriteArrayList<StreamItem>()

    val pastItems = CopyOnWriteArrayList<StreamItem>()

    /**
     * pastCount mirrors the value last set on pastCountLiveData; clear resets both to 0 together.
     */
    var pastCount = 0
    var cachedRef: Any? = null

    init {
        activeItemsLiveData.setValue(activeItems)
        pastItemsLiveData.setValue(pastItems)

        activeCountLiveData.setValue(0)
        pastCountLiveData.setValue(pastCount)
    }

    // Mode ordinal 0 selects the active data, 1 the past data.
    override fun getItems(mode: StreamMode): MutableLiveData<List<StreamItem>>
            = when (mode.ordinal) {
        0 -> activeItemsLiveData
        1 -> pastItemsLiveData
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Same ordinal mapping as getItems; any ordinal above 1 throws.
     */
    override fun getCount(mode: StreamMode): MutableLiveData<Int>
            = when (mode.ordinal) {
        0 -> activeCountLiveData
        1 -> pastCountLiveData
        else -> throw NoWhenBranchMatchedException()
    }

    override fun clear() {
        pastItems.clear()
        pastCount = 0
        pastCountLiveData.setValue(pastCount)
        pastItemsLiveData.setValue(pastItems)
    }
}
