/*
 * On click, passes the holder's bound MenuItemGroup to the renderer's variant listener. A null
 * item or a null listener makes the click do nothing.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SingleVariantClickAction(
    private val variantRenderer: SingleVariantVR,
    private val viewHolderHelper: ViewBindingViewHolder<MenuItemGroup>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        variantRenderer.variantListener?.onItemSelected(viewHolderHelper.item ?: return)
    }
}
