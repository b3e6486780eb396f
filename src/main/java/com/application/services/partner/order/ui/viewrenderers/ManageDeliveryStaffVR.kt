/*
 * Shows one image, loaded from the item's URL, in a manage-staff config row. The holder wraps
 * OrderImageBinding built over the item_view_manage_staff_config layout.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.order.databinding.OrderImageBinding
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.zimageloader.ZImageLoader
import com.application.services.partner.data.model.deliverystaff.ManageStaffConfigRVData

class ManageDeliveryStaffVR : ItemViewBinder<ManageStaffConfigRVData, ViewBindingViewHolder<*>>(
    ManageStaffConfigRVData::class.java
) {
    override fun bind(item: ManageStaffConfigRVData, holder: ViewBindingViewHolder<*>) {
        val imageBinding = holder.binding as? OrderImageBinding
        val imageUrl = item.imageUrl
        // When the URL is null, nothing is loaded or cleared, so a recycled row keeps the image it
        // showed before.
        imageUrl?.let { url ->
            ZImageLoader.loadUrlSimple(imageBinding?.imageRight, url, null)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        // OrderImageBinding.bind throws if the inflated layout lacks the views the binding
        // expects, so the layout and binding must stay in step.
        return ViewBindingViewHolder<ManageStaffConfigRVData>(
            OrderImageBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_view_manage_staff_config, parent, false)
            )
        )
    }
}
