/*
 * Rebuilds the order screen's section lists from the view model's order maps while holding its
 * mutex. Each order in orderMap is taken in id order. If it is not completed, it is tallied by
 * status and by its first rider's status. A first-match chain then puts it into one bucket, and it
 * may also add to the instruction list. Entries of updatedOrderMap become priority-dispatched
 * orders, the key sets of PartnerNetworkCache are refilled, and a ring decision is made.
 * Everything is then handed to buildOrderSections together with the previous rider-status tallies.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.OrderAlert
import com.application.services.partner.data.model.order.OrderInstructionRVData
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.ui.viewrenderers.AeroBarRvData
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Concurrent callers are serialized on the view model's mutex, so one rebuild finishes before the
 * next starts.
 */
internal suspend fun OrdersVM.doFiltering() {
    val mutex = this.mutex
    // Locked before the try so the finally only ever unlocks a held lock; the unlock runs even if
    // a step throws or the coroutine is cancelled.
    mutex.lock()

    try {
        // Here pendingOrders is still the view model's status-count map; the local list of the
        // same name declared below shadows it from then on, so later writes to the map go through
        // this.
        pendingOrders.clear()
        // Snapshot of the previous rider-status tallies, taken before clearing, and passed to
        // buildOrderSections at the end.
        val oldMap = delayedOrders.toMap()
        delayedOrders.clear()

        PartnerNetworkCache.reset(false)
        pendingOrderSet.clear()

        val newOrders by lazy { mutableListOf<OrderItem>() }
        val activeOrders by lazy { mutableListOf<OrderItem>() }
        val otherOrders by lazy { mutableListOf<OrderItem>() }
        val cancelledOrders by lazy { mutableListOf<OrderItem>() }
        val deliveredOrders by lazy { mutableListOf<OrderItem>() }
        val returnInitiatedOrders by lazy { mutableListOf<OrderItem>() }
        val returnCancelledOrders by lazy { mutableListOf<AeroBarRvData>() }
        val instructionList by lazy { mutableListOf<OrderInstructionRVData>() }
        val pendingOrders by lazy { mutableListOf<OrderItem>() }
        val priorityDispatchedOrders by lazy { mutableListOf<OrderItem>() }
        val sectionItems by lazy { mutableListOf<ListItem>() }

        // Stays null until an alert with a non-blank type is seen.
        var playRingSound: Boolean? = null

        // Alerts without a sound type leave the current ring decision untouched
        val checkAndUpdateSoundPolicy: (OrderAlert?) -> Unit = { orderAlert ->
            val alert = orderAlert?.getAlertType()
            if (!alert.isNullOrBlank()) {
                // Once true it stays true: alerts RING then CHIME give true then true, while CHIME
                // then RING give false then true.
                playRingSound = alert.equals("RING", true) || (playRingSound == true)
            }
        }

        carouselBanner?.let {
            sectionItems += it
        }

        // Orders without a status are skipped; sorting by id fixes the order inside each bucket
        // and of the cache keys.
        orderMap.values
            .asSequence()
            .filter { it.status != null }
            .sortedBy { it.id }
            .forEach {
                if (it.status != "NEW") {
                    PartnerNetworkCache.activeKeys += it.id
                }

                if (!it.getStatusFlags().isCompleted()) {
                    // Reads with the nullable status and writes with its string form; the filter
                    // above makes these the same key.
                    val pendingOrderCount = this.pendingOrders[it.status] ?: 0
                    this.pendingOrders[it.status.toString()] = pendingOrderCount + 1

                    val rider = it.riderDetails?.firstOrNull()
                    // With no rider the key is the string "null", so riderless orders share one
                    // tally.
                    val delayedOrderCount = delayedOrders[rider?.riderStatus.toString()] ?: 0
                    delayedOrders[rider?.riderStatus.toString()] = delayedOrderCount + 1
                }

                // The chain is first-match, so an earlier branch wins: a scheduled NEW order goes
                // to activeOrders, not newOrders.
                if (it.getStatusFlags().isCompleted()) {
                    pendingOrders += it
                    checkAndUpdateSoundPolicy(it.orderAlert)
                } else if (it.isScheduled &&
                    (it.status == "NEW" || it.nextStates?.firstOrNull() == "PREPARING")
                ) {
                    activeOrders += it
                    checkAndUpdateSoundPolicy(it.orderAlert)
                    if (it.status != "NEW" && it.nextStates?.firstOrNull() == "PREPARING") {
                        AnalyticsEvent(
                            eventName = "start_preparing_alert",
                            tags = arrayOf(
                                "new_orders_screen",
                                it.id,
                                it.resId
                            ),
                        ).send()
                    }
                } else if (it.status == "NEW") {
                    newOrders += it
                    PartnerNetworkCache.pendingKeys += it.id
                    checkAndUpdateSoundPolicy(it.orderAlert)
                } else if ((it.getStatusFlags().isFinal() || it.status == "UNDER_REVIEW" || it.status == "RETURN_ACK") && matchesSearch(searchQuery.value, it)) {
                    otherOrders += it
                } else if (it.status == "RETURN_INIT") {
                    returnInitiatedOrders += it
                    checkAndUpdateSoundPolicy(it.orderAlert)
                } else if (!it.getStatusFlags().isOngoing()) {
                    if (it.getStatusFlags().isCancelled()) {
                        checkAndUpdateSoundPolicy(it.orderAlert)
                        cancelledOrders += it
                    } else if (it.status == "RETURN_CANCELLED") {
                        returnCancelledOrders += OrdersVM.getRejectedOrderAeroBar(it)
                    } else if (searchQuery.value.isBlank()) {
                        val orderId = it.id
                        // The removal runs on the IO dispatcher while the mutex is held; forEach
                        // on a sequence is inline, which allows this suspend call.
                        withContext(Dispatchers.IO) {
                            removeOrderId(orderId)
                        }
                    }
                } else {
                    deliveredOrders += it
                }

                // Independent of the chain above, so such an order can sit both in its bucket and
                // in instructionList.
                if (it.status == "PREPARING" || it.status == "READY") {
                    getOrderInstructionData(it)?.let { it1 ->
                        instructionList += it1
                        checkAndUpdateSoundPolicy(it.orderAlert)
                    }
                }
            }

        this.updatedOrderMap.values
            .asSequence()
            .filter { it.status != null }
            .sortedBy { it.id }
            .forEach {
                // Unlike the helper, this assigns on every entry, and a missing alert type yields
                // false, so any entry here leaves playRingSound non-null.
                val ring = it.orderAlert?.getAlertType().equals("RING", true)
                playRingSound = ring || (playRingSound == true)
                PartnerNetworkCache.retryKeys += it.id
                priorityDispatchedOrders += it
            }

        sectionItems += otherOrders
            .sortedWith(orderComparator)

        if (AppPreferences2.shouldShowOrderDelayPill) {

            // This local shadows the view model's delayedOrders map and holds only section orders
            // that carry delay info.
            val delayedOrders = sectionItems
                .filterIsInstance<OrderItem>()
                .filter { it.delayInfo != null }


            scheduleDelayedOrders(delayedOrders, sectionItems)
        }

        // indexOfFirst stores a position in sectionItems, counting the banner if present, or -1
        // when nothing matches; a banner followed by a PREPARING order gives 1.
        this.preparingCount = sectionItems.indexOfFirst {
            it is OrderItem && (it.status == "PREPARING" || it.status == "UNDER_REVIEW")
        }
        this.readyCount = sectionItems.indexOfFirst {
            it is OrderItem && it.status == "READY"
        }
        this.dispatchedCount = sectionItems.indexOfFirst {
            it is OrderItem && it.status == "DISPATCHED"
        }
        this.returnAckCount = sectionItems.indexOfFirst {
            it is OrderItem && it.status == "RETURN_ACK"
        }
        this.acceptedCount = sectionItems.indexOfFirst {
            it is OrderItem && it.status == "ACCEPTED"
        }

        // Rings by default only when no alert type was seen and updatedOrderMap had no entries.
        val sound = playRingSound ?: true

        buildOrderSections(
            sectionItems,
            deliveredOrders,
            cancelledOrders,
            newOrders,
            returnInitiatedOrders,
            returnCancelledOrders,
            instructionList,
            pendingOrders,
            activeOrders,
            priorityDispatchedOrders,
            sound,
            oldMap
        )
    } finally {
        mutex.unlock()
    }
}
