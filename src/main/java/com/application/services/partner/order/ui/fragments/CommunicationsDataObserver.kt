/*
 * Reacts to every communications data change, null included, by posting an
 * OrderScreenPostDelayTask with argument 0.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.snippet.model.CommunicationsData

internal class CommunicationsDataObserver(
    private val fragment: OrderFragment
) : Function1<CommunicationsData?, Unit> {
    override fun invoke(data: CommunicationsData?) {
        val f = fragment
        // Nothing is posted when binding or listContainer is null.
        f.binding?.listContainer?.post(OrderScreenPostDelayTask(f, 0))
    }
}
