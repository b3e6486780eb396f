package com.zeus.domain

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zeus.data.StreamFilter
import com.zeus.data.dataStreams.AllDataStreamProvider
import com.zeus.data.dataStreams.ArrayListStreamStore
import com.zeus.data.dataStreams.CopyOnWriteStreamStore
import com.zeus.data.dataStreams.FallbackStreamStore
import com.zeus.data.dataStreams.PendingStreamStore
import com.zeus.data.dataStreams.PrimaryStreamStore
import com.zeus.data.dataStreams.StreamCacheA
import com.zeus.data.dataStreams.StreamCacheB
import com.zeus.data.dataStreams.StreamStateFour
import com.zeus.data.dataStreams.StreamStateOne
import com.zeus.data.dataStreams.StreamStateThree
import com.zeus.data.dataStreams.StreamStateTwo
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.interfaces.StreamStore
import com.zomato.commons.network.NetworkInterceptorInterface

/*
 * ZeusService's view of the stream stores: each store's started flag, its all and live lists and
 * the LiveData that publish them, under the names the service uses. "All" is what a store's
 * getItems(StreamMode.All) publishes, "live" what getItems(StreamMode.Live) publishes.
 */

fun StreamStore.getEvents(filter: StreamFilter): MutableLiveData<List<StreamItem>> = getItems(filter)

fun StreamStore.getEventCount(filter: StreamFilter): MutableLiveData<Int> = getCount(filter)

// The combined stream
val AllDataStreamProvider.allEvents: MediatorLiveData<List<StreamItem>> get() = streamsLiveData
val AllDataStreamProvider.liveEvents: MediatorLiveData<List<StreamItem>> get() = altStreamsLiveData
val AllDataStreamProvider.allEventCount: MediatorLiveData<Int> get() = countLiveData
val AllDataStreamProvider.liveEventCount: MediatorLiveData<Int> get() = altCountLiveData

// Jumbo events
var CopyOnWriteStreamStore.isStarted: Boolean
    get() = isLoaded
    set(value) { isLoaded = value }
val CopyOnWriteStreamStore.allEvents: MutableList<StreamItem> get() = allItems
val CopyOnWriteStreamStore.liveEvents: MutableList<StreamItem> get() = unreadItems
val CopyOnWriteStreamStore.allEventsData: MutableLiveData<List<StreamItem>> get() = allItemsLiveData
val CopyOnWriteStreamStore.liveEventsData: MutableLiveData<List<StreamItem>> get() = unreadItemsLiveData

// MQTT messages
var ArrayListStreamStore.isStarted: Boolean
    get() = isLoaded
    set(value) { isLoaded = value }
val ArrayListStreamStore.allEvents: MutableList<StreamItem> get() = allItems
val ArrayListStreamStore.liveEvents: MutableList<StreamItem> get() = unreadItems
val ArrayListStreamStore.allEventsData: MutableLiveData<List<StreamItem>> get() = allItemsLiveData
val ArrayListStreamStore.liveEventsData: MutableLiveData<List<StreamItem>> get() = unreadItemsLiveData

// Event log
var PendingStreamStore.isStarted: Boolean
    get() = isLoaded
    set(value) { isLoaded = value }
val PendingStreamStore.allEvents: MutableList<StreamItem> get() = pendingItems
val PendingStreamStore.liveEvents: MutableList<StreamItem> get() = queuedItems
val PendingStreamStore.allEventsData: MutableLiveData<List<StreamItem>> get() = allItemsLiveData
val PendingStreamStore.liveEventsData: MutableLiveData<List<StreamItem>> get() = unreadItemsLiveData

// API calls: the store keeps the network listener the service registers
var StreamStateFour.isStarted: Boolean
    get() = initialized
    set(value) { initialized = value }
var StreamStateFour.networkListener: NetworkInterceptorInterface?
    get() = cachedRef as? NetworkInterceptorInterface
    set(value) { cachedRef = value }
val StreamStateFour.allEvents: MutableList<StreamItem> get() = activeItems
val StreamStateFour.liveEvents: MutableList<StreamItem> get() = pastItems
val StreamStateFour.allEventsData: MutableLiveData<List<StreamItem>> get() = activeItemsLiveData
val StreamStateFour.liveEventsData: MutableLiveData<List<StreamItem>> get() = pastItemsLiveData

// Firebase
var StreamStateTwo.isStarted: Boolean
    get() = initialized
    set(value) { initialized = value }
val StreamStateTwo.allEvents: MutableList<StreamItem> get() = activeItems
val StreamStateTwo.liveEvents: MutableList<StreamItem> get() = pastItems
val StreamStateTwo.allEventsData: MutableLiveData<List<StreamItem>> get() = activeItemsLiveData
val StreamStateTwo.liveEventsData: MutableLiveData<List<StreamItem>> get() = pastItemsLiveData

// Facebook
var StreamStateOne.isStarted: Boolean
    get() = initialized
    set(value) { initialized = value }
val StreamStateOne.allEvents: MutableList<StreamItem> get() = activeItems
val StreamStateOne.liveEvents: MutableList<StreamItem> get() = pastItems
val StreamStateOne.allEventsData: MutableLiveData<List<StreamItem>> get() = activeItemsLiveData
val StreamStateOne.liveEventsData: MutableLiveData<List<StreamItem>> get() = pastItemsLiveData

// Firestore
var StreamStateThree.isStarted: Boolean
    get() = initialized
    set(value) { initialized = value }
val StreamStateThree.allEvents: MutableList<StreamItem> get() = activeItems
val StreamStateThree.liveEvents: MutableList<StreamItem> get() = pastItems
val StreamStateThree.allEventsData: MutableLiveData<List<StreamItem>> get() = activeItemsLiveData
val StreamStateThree.liveEventsData: MutableLiveData<List<StreamItem>> get() = pastItemsLiveData

// AppsFlyer
var StreamCacheA.isStarted: Boolean
    get() = ready
    set(value) { ready = value }
val StreamCacheA.allEvents: MutableList<StreamItem> get() = streams
val StreamCacheA.liveEvents: MutableList<StreamItem> get() = altStreams
val StreamCacheA.allEventsData: MutableLiveData<List<StreamItem>> get() = streamsLiveData
val StreamCacheA.liveEventsData: MutableLiveData<List<StreamItem>> get() = altStreamsLiveData

// CleverTap
var StreamCacheB.isStarted: Boolean
    get() = ready
    set(value) { ready = value }
val StreamCacheB.allEvents: MutableList<StreamItem> get() = streams
val StreamCacheB.liveEvents: MutableList<StreamItem> get() = altStreams
val StreamCacheB.allEventsData: MutableLiveData<List<StreamItem>> get() = streamsLiveData
val StreamCacheB.liveEventsData: MutableLiveData<List<StreamItem>> get() = altStreamsLiveData

// Deeplinks
var FallbackStreamStore.isStarted: Boolean
    get() = ready
    set(value) { ready = value }
val FallbackStreamStore.allEvents: MutableList<StreamItem> get() = primaryList
val FallbackStreamStore.liveEvents: MutableList<StreamItem> get() = secondaryList
val FallbackStreamStore.allEventsData: MutableLiveData<List<StreamItem>> get() = primaryItems
val FallbackStreamStore.liveEventsData: MutableLiveData<List<StreamItem>> get() = secondaryItems

// cURL log of the network calls, with the text buffer it builds
var PrimaryStreamStore.isStarted: Boolean
    get() = ready
    set(value) { ready = value }
val PrimaryStreamStore.allEvents: MutableList<StreamItem> get() = primaryList
val PrimaryStreamStore.liveEvents: MutableList<StreamItem> get() = secondaryList
val PrimaryStreamStore.allEventsData: MutableLiveData<List<StreamItem>> get() = primaryItems
val PrimaryStreamStore.liveEventsData: MutableLiveData<List<StreamItem>> get() = secondaryItems
val PrimaryStreamStore.logBuilder: StringBuilder get() = buffer

// The store keeps its cURL recorder (the play-core OrderingStateAndCurlRecorder object) in appUpdateManager.
var PrimaryStreamStore.networkListener: NetworkInterceptorInterface?
    get() = appUpdateManager
    set(value) { appUpdateManager = value as? com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder }
