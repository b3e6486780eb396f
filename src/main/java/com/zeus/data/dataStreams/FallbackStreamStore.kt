/*
 * Singleton StreamStore holding two LiveData channels: StreamMode.All maps to the primary list and
 * count, StreamMode.Live to the secondary ones. Each items LiveData wraps a CopyOnWriteArrayList
 * owned here, so code appends to the list and sets the same list again to notify observers.
 */
package com.zeus.data.dataStreams

import androidx.lifecycle.MutableLiveData
import com.zeus.data.StreamMode
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.interfaces.StreamStore
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared LiveData-backed store for stream items and counts.
 */
object FallbackStreamStore : StreamStore {
	@Volatile var ready: Boolean = false
	val primaryItems: MutableLiveData<List<StreamItem>> = MutableLiveData()
	val primaryCount: MutableLiveData<Int> = MutableLiveData()
	val secondaryItems: MutableLiveData<List<StreamItem>> = MutableLiveData()
	val secondaryCount: MutableLiveData<Int> = MutableLiveData()
	
	val primaryList = CopyOnWriteArrayList<StreamItem>()
	val secondaryList = CopyOnWriteArrayList<StreamItem>()
	
	/**
	 * Seeds every LiveData so observers never start from null; LiveData.setValue requires the main
	 * thread, so this object must first be touched there.
	 */
	init {
		primaryItems.setValue(primaryList)
		secondaryItems.setValue(secondaryList)
		primaryCount.setValue(0)
		secondaryCount.setValue(0)
	}
	
	override fun getItems(mode: StreamMode): MutableLiveData<List<StreamItem>> = when (mode) {
		StreamMode.All -> primaryItems
		StreamMode.Live -> secondaryItems
	}
	
	override fun getCount(mode: StreamMode): MutableLiveData<Int> = when (mode) {
		StreamMode.All -> primaryCount
		StreamMode.Live -> secondaryCount
	}
	
	/**
	 * Only the secondary stream is reset; the emptied list is set again so observers redraw, and
	 * the primary stream is left as it is.
	 */
	override fun clear() {
		secondaryList.clear()
		secondaryCount.setValue(0)
		secondaryItems.setValue(secondaryList)
	}
	
}
