/*
 * Reports a dismiss tap on a banner row as an item change tagged "dismiss_tap", passing the bound
 * item and its position. Does nothing when no listener is set.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class DismissClickListener(
    private val viewRenderer: CustomBannerVR,
    private val dataHolder: ViewBindingViewHolder<CustomBannerData>
) :
    Function2<View, View, Unit> {
    override fun invoke(v1: View, v2: View) {
        viewRenderer.listener
            ?.onItemChanged(dataHolder.item, dataHolder.bindingAdapterPosition, "dismiss_tap")
    }

}
