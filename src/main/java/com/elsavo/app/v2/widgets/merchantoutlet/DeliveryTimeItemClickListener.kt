/*
 * Handles a pick from the delivery-time popup list: the chosen slot's text goes into the first
 * input, is reported with the outlet's resId to the config's viewModel as "action_delivery_slots",
 * and the popup is then closed.
 */
package com.elsavo.app.v2.widgets.merchantoutlet

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import com.elsavo.app.databinding.FormInputsBinding

class DeliveryTimeItemClickListener(
    private val binding: FormInputsBinding,
    private val config: MerchantOutletWidgetConfig,
    private val popupWindow: ListPopupWindow
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
        val restaurantData = config.restaurantData
        // The list position is used directly as the deliveryTimes index, so the popup's items must
        // follow that list's order.
        val timeSlot = restaurantData?.deliveryTimes?.get(index)?.timeSlot
        binding.firstInput.setText(timeSlot)
        val viewModel = config.viewModel
        viewModel?.handleAction(
            Pair(
                restaurantData?.resId,
                restaurantData?.deliveryTimes?.get(index)?.timeSlot
            ), "action_delivery_slots"
        )
        popupWindow.dismiss()
    }
}
