/*
 * Turns a tap on a category header row into an ItemPositionAction for the renderer's listener,
 * pairing the category with the holder's adapter position read at the moment of the tap.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CategoryClickHandler(private val renderer: MenuCategoryRenderer, private val menuCategory: MenuCategoryRVData, private val holder: ViewBindingViewHolder<MenuCategoryRVData>) : Function2<View, View, Unit> {
    override fun invoke(parent: View, view: View) {
        renderer.listener.onCategoryAction(MenuCategoryRenderer.CategoryAction.ItemPositionAction(menuCategory, holder.bindingAdapterPosition))
    }
}
