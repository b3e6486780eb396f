package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/** "Add more" on a variant row: asks the listener for another variant after this one. */
class AddMoreClick(
    val renderer: SingleVariantVR,
    val holder: ViewBindingViewHolder<MenuItemGroup>
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        val item = holder.item ?: return
        renderer.variantModificationListener?.onItemSelected(item)
    }
}
