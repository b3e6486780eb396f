/*
 * Keeps two app-wide mediators, one for a list of stream items and one for a count, and points
 * them at the stream store chosen by the current mode. mode and filterState hold the selection.
 * init reads both, swaps the store, asks it for fresh list and count sources, and attaches them to
 * the mediators. The attached observers turn null into an empty list or zero. Observers of
 * listData and countData keep their subscription while the sources under them change. So the data
 * follows mode and filterState only when init is called again.
 */
package com.zeus.data

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zeus.data.dataStreams.AllDataStreamProvider
import com.zeus.data.dataStreams.ArrayListStreamStore
import com.zeus.data.dataStreams.CopyOnWriteStreamStore
import com.zeus.data.dataStreams.FallbackStreamStore
import com.zeus.data.dataStreams.PendingStreamStore
import com.zeus.data.dataStreams.PrimaryStreamStore
import com.zeus.data.dataStreams.StreamCacheA
import com.zeus.data.dataStreams.StreamCacheB
import com.zeus.data.dataStreams.StreamStateOne
import com.zeus.data.dataStreams.StreamStateThree
import com.zeus.data.dataStreams.StreamStateTwo
import com.zeus.data.dataStreams.StreamStateFour
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.interfaces.StreamStore
import com.zeus.utils.DefaultLiveData
import com.zomato.lifecycle.LifecycleUtils

object LiveDataRepository {
    
    val mode = DefaultLiveData(EventTag.EMPTY)
    val filterState = DefaultLiveData(StreamMode.All)
    
    val listData: MediatorLiveData<List<StreamItem>> = MediatorLiveData()
    val countData: MediatorLiveData<Int> = MediatorLiveData()
    
    /**
     * Before the first init these are empty sources that were never added to the mediators.
     */
    var listSource: MutableLiveData<List<StreamItem>> = MutableLiveData()
    var countSource: MutableLiveData<Int> = MutableLiveData()
    
    /**
     * init overwrites this initial store on every run, including the first.
     */
    var currentStream: StreamStore = CopyOnWriteStreamStore
    
    fun init() {
        // These take the sources of the last init off the mediators before the sources are
        // replaced below, so init can run again (each tag or mode selection runs it).
        LifecycleUtils.connect(listSource, listData)
        LifecycleUtils.connect(countSource, countData)
        
        // Picks the stream store for the selected mode.
        currentStream = when (mode.currentValue()) {
            EventTag.EMPTY -> AllDataStreamProvider
            EventTag.JUMBO -> CopyOnWriteStreamStore
            EventTag.API_CALL -> StreamStateFour
            EventTag.DEEPLINK -> FallbackStreamStore
            EventTag.CLEVERTAP -> StreamCacheB
            EventTag.FIREBASE -> StreamStateTwo
            EventTag.APPSFLYER -> StreamCacheA
            EventTag.FACEBOOK -> StreamStateOne
            EventTag.CURL -> PrimaryStreamStore
            EventTag.MQTT -> ArrayListStreamStore
            EventTag.FIRESTORE -> StreamStateThree
            EventTag.EVENT_LOG -> PendingStreamStore
        }
        
        // Both sources use the filter value read at this moment; a later filterState change does
        // not reach them until init runs again.
        listSource = currentStream.getItems(filterState.currentValue())
        countSource = currentStream.getCount(filterState.currentValue())
        
        // A null list is published as an empty list, so listData never gets null from this source;
        // a value that is not a List would throw at the cast.
        LifecycleUtils.addSource(listData, listSource, TabChangeObserver(0) { o ->
            @Suppress("UNCHECKED_CAST")
            val list = o as List<StreamItem>?
            listData.setValue(list ?: emptyList())
        })
        // Likewise a null count becomes 0, and a value that is not an Int throws
        // ClassCastException at the cast.
        LifecycleUtils.addSource(countData, countSource, ListChangeObserver(0) { o ->
            val n = o as Int?
            countData.setValue(n ?: 0)
        })
    }
}
