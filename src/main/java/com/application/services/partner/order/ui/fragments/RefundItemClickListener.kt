/*
 * Turns taps on refund option rows into refund state changes on the sheet. The option is read from
 * a TextData payload or from a TwoTextHorizontalData's extra data.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.order.models.BaseOptionItem
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class RefundItemClickListener(val sheet: OrderRefundBottomSheet) : ItemActionListener {
    /**
     * Value changes are ignored, so only clicks reach the sheet.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is TextData) {
            val textData: Any? = item.payload
            // A payload that is not a BaseOptionItem is passed on as null instead of failing the
            // cast.
            OrderRefundBottomSheet.onRefundStateChanged(textData as? BaseOptionItem, sheet)
        } else if (item is TwoTextHorizontalData) {
            val data: Any? = item.extraData
            OrderRefundBottomSheet.onRefundStateChanged(data as? BaseOptionItem, sheet)
        }
    }
}
