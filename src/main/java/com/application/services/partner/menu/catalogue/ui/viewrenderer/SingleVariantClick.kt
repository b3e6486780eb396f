/*
 * Click handler that passes the holder's current item and adapter position to the variant
 * modification listener of a SingleVariantVR. It does nothing when that listener is null.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SingleVariantClick(
    val renderer: SingleVariantVR,
    val holder: ViewBindingViewHolder<MenuItemGroup>
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        renderer.variantModificationListener?.onItemClicked(holder.item,holder.adapterPosition)
    }
}
