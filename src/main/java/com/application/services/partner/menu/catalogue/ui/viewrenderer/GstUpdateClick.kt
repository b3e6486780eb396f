/*
 * Click handler for the update-GSTIN link. It passes the holder's current item and adapter
 * position to the renderer's host, using the payload "update-gstin".
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.ItemGstTagData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class GstUpdateClick(
    val renderer: GstTagRenderer,
    val holder : ViewBindingViewHolder<ItemGstTagData>
): Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) { renderer.host?.onItemChanged(holder.item, holder.adapterPosition, "update-gstin")
    }
}
