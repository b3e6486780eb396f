package com.zeus.data.interfaces

import androidx.lifecycle.MutableLiveData
import com.zeus.data.StreamMode

/**
 * Shared LiveData-backed store for stream items and counts.
 */
interface StreamStore {
	
	/**
	 * Returns the [MutableLiveData] for the list of stream items for the given [mode].
	 * Primary returns the primary stream;
	 */
	fun getItems(mode: StreamMode): MutableLiveData<List<StreamItem>>
	
	/**
	 * Returns the [MutableLiveData] for the current item count for the given [mode].
	 */
	fun getCount(mode: StreamMode): MutableLiveData<Int>
	
	/**
	 * Clears the secondary stream and count.
	 * */
	fun clear()
}
