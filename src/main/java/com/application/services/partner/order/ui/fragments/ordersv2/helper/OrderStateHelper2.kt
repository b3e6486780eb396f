/*
 * Holds a coroutine scope and a concurrent map of jobs keyed by order id, shared through its
 * companion GenericSingletonHolder. SupervisorJob stops one failing child from cancelling the
 * others, and the work runs on Dispatchers.Default.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.uikit.utils.GenericSingletonHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.ConcurrentHashMap

class OrderStateHelper2 internal constructor() {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val jobs: ConcurrentHashMap<String, Job> = ConcurrentHashMap()

    companion object : GenericSingletonHolder<OrderStateHelper2>(OrderStateHelperFactory.FACTORY)
}
