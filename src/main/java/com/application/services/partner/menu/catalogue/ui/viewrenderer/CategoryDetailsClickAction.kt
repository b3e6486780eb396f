package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.CategoryData2
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/** "View details" on the category row: asks for the item's categories to be listed. */
class CategoryDetailsClickAction(
    private val owner: CategoryDropDownRenderer,
    private val item: CategoryData2,
    private val holder: ViewBindingViewHolder<CategoryData2>
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        owner.homeCallback?.dispatch(HomeAction.ItemList(item.categories, holder.adapterPosition))
    }
}
