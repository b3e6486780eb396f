/*
 * Holds the process-wide list of stream items the event screen shows, along with its count and a
 * search-visibility flag, in DefaultLiveData holders that the screen observes. The repository's
 * list reaches updateEvents through an observer that is registered once, on first access.
 * updateEvents copies each item by its tag, drops empty ones and applies searchQuery. It then
 * publishes the list, followed by its size.
 */
package com.zeus.domain

import com.zeus.data.EventTag
import com.zeus.data.LiveDataRepository
import com.zeus.data.interfaces.StreamItem
import com.zeus.data.models.ApiCallItem
import com.zeus.data.models.AppsFlyerEvent
import com.zeus.data.models.ClevertapEvent
import com.zeus.data.models.CurlRequestItem
import com.zeus.data.models.DeeplinkEvent
import com.zeus.data.models.EventLogItem
import com.zeus.data.models.FacebookEvent
import com.zeus.data.models.FirebaseEvent
import com.zeus.data.models.FirestoreEvent
import com.zeus.data.models.JumboEvent
import com.zeus.data.models.MqttEvent
import com.zeus.utils.DefaultLiveData

object EventStore {
    val eventsFlow = DefaultLiveData<List<StreamItem>>(emptyList())
    /**
     * updateEvents sets this right after eventsFlow, to the size of that same list.
     */
    val eventCount: DefaultLiveData<Int> = DefaultLiveData(0)
    val searchVisible: DefaultLiveData<Boolean> = DefaultLiveData(true)
    val dataSource = LiveDataRepository

    /**
     * A blank value means no filtering, and a new value takes effect only on the next updateEvents
     * call.
     */
    var searchQuery: String = ""

    // The list the repository publishes for the chosen tag and mode is what the screen shows.
    init {
        // observeForever binds this observer to no lifecycle owner, and an object's init runs only
        // once, so there is a single registration.
        dataSource.listData.observeForever(LiveDataObserver(this, 0))
    }

    @Synchronized
    fun updateEvents(updatedList: List<StreamItem>?) {
        val tempList = ArrayList<StreamItem>()
        // A null list adds nothing, so an empty list and a count of 0 are published.
        updatedList?.forEach { streamItem ->
            when (streamItem.tag) {
                // EMPTY items are dropped, so they are never shown or counted.
                EventTag.EMPTY -> {}
                EventTag.JUMBO -> {
                    // Each branch casts by tag, so an item whose class does not match its tag
                    // throws ClassCastException; the item's copy() result is kept, not the item
                    // itself.
                    val event = streamItem as JumboEvent
                    tempList.add(event.copy())
                }

                EventTag.API_CALL -> {
                    val event = streamItem as ApiCallItem
                    val copy = event.copy()
                    tempList.add(copy)
                }

                EventTag.DEEPLINK -> {
                    val event = streamItem as DeeplinkEvent
                    tempList.add(event.copy())
                }

                EventTag.CLEVERTAP -> {
                    val event = streamItem as ClevertapEvent
                    tempList.add(event.copy())
                }

                EventTag.FIREBASE -> {
                    val event = streamItem as FirebaseEvent
                    tempList.add(event.copy())
                }

                EventTag.APPSFLYER -> {
                    val event = streamItem as AppsFlyerEvent
                    tempList.add(event.copy())
                }

                EventTag.FACEBOOK -> {
                    val event = streamItem as FacebookEvent
                    tempList.add(event.copy())
                }

                EventTag.CURL -> {
                    val event = streamItem as CurlRequestItem
                    val copy = event.copy()
                    tempList.add(copy)
                }

                EventTag.MQTT -> {
                    val event = streamItem as MqttEvent
                    tempList.add(event.copy())
                }

                EventTag.FIRESTORE -> {
                    val event = streamItem as FirestoreEvent
                    tempList.add(event.copy())
                }

                EventTag.EVENT_LOG -> {
                    val event = streamItem as EventLogItem
                    tempList.add(event.copy())
                }
            }
        }

        // A blank query keeps every item; otherwise only items whose matches(searchQuery) is true
        // stay, in their original order. For example, three items with one match leave one item.
        val filteredData: MutableList<StreamItem> = tempList.fold(
            mutableListOf<StreamItem>(),
            { acc, curr ->
                if (searchQuery.isNotBlank() && !curr.matches(searchQuery))
                    return@fold acc
                acc.add(curr)
                acc
            }
        )

        // Each kept item is replaced by its filter(searchQuery) result before the list is
        // published.
        val mapped = filteredData.map { it.filter(searchQuery) }.toMutableList()
        eventsFlow.setValue(mapped)
        eventCount.setValue(mapped.size)
    }
}
