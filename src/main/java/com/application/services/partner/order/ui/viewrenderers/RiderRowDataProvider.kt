/*
 * Returns the holder's current item as RiderRowData on each call. The cast throws
 * ClassCastException if that item is null or of another type.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.order.ui.viewholders.RiderRowViewHolder

class RiderRowDataProvider(private val holder: RiderRowViewHolder) : () -> RiderRowData {
    override fun invoke(): RiderRowData {
        return holder.item as RiderRowData
    }
}
