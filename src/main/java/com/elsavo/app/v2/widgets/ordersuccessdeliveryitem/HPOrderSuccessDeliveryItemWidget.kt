/*
 * Supplies an OrderSuccessDeliveryItemView as the view for each order-success delivery item
 * widget.
 */
package com.elsavo.app.v2.widgets.ordersuccessdeliveryitem

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPOrderSuccessDeliveryItemWidget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return OrderSuccessDeliveryItemView(context)
    }
}
