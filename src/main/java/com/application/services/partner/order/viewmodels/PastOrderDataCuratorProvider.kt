/*
 * Returns PastOrderDataCurator.getInstance() instead of constructing a curator, so the factory's
 * lazy field holds that instance.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.helpers.PastOrderDataCurator

object PastOrderDataCuratorProvider : () -> PastOrderDataCurator {
    override fun invoke(): PastOrderDataCurator {
        return PastOrderDataCurator.getInstance()
    }
}
