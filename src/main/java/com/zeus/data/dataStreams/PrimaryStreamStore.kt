/*
 * Singleton StreamStore with the same layout as the fallback store: StreamMode.All selects the
 * primary list and count, StreamMode.Live the secondary ones, and each items LiveData wraps a
 * CopyOnWriteArrayList kept here. It also keeps a plain count field that seeds the secondary count
 * and is reset along with it.
 */
package com.zeus.data.dataStreams

import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zeus.data.StreamMode
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.interfaces.StreamStore
import java.nio.charset.Charset
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared LiveData-backed store for stream items and counts.
 */
object PrimaryStreamStore : StreamStore {
	@Volatile var ready: Boolean = false
	/**
	 * Starts at 0, is published as the initial secondary count in init, and is zeroed by clear.
	 */
	var count = 0
	var appUpdateManager: OrderingStateAndCurlRecorder? = null
	val primaryItems: MutableLiveData<List<StreamItem>> = MutableLiveData()
	val primaryCount: MutableLiveData<Int> = MutableLiveData()
	val secondaryItems: MutableLiveData<List<StreamItem>> = MutableLiveData()
	val secondaryCount: MutableLiveData<Int> = MutableLiveData()
	
	val primaryList = CopyOnWriteArrayList<StreamItem>()
	val secondaryList = CopyOnWriteArrayList<StreamItem>()

	val buffer = StringBuilder()
	
	init {
		Charset.forName("UTF-8")
		primaryItems.setValue(primaryList)
		secondaryItems.setValue(secondaryList)
		primaryCount.setValue(0)
		secondaryCount.setValue(count)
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
	 * Clears only the secondary stream, resetting the count field and its LiveData together;
	 * setValue must run on the main thread.
	 */
	override fun clear() {
		secondaryList.clear()
		count = 0
		secondaryCount.setValue(0)
		secondaryItems.setValue(secondaryList)
	}
	
}
