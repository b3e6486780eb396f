package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SwitchClickListener(
    val owner: ActionVR,
    val holder: ViewBindingViewHolder<SwitchIconWithTagModel>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        // Reports the holder's current item and binding position with the "switch_click" tag;
        // nothing is sent when owner.clickListener is null.
        owner.clickListener?.onItemChanged(holder.item, holder.bindingAdapterPosition, "switch_click")
    }
}
