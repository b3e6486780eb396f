/*
 * Handles a click on an add-item row: it stops if the holder has no bound AddItemRVData or adding
 * is not allowed. Otherwise it logs an analytics event and dispatches HomeAction.ItemOnly with the
 * row's current category to the delegate's listener.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.model.AddItemRVData
import com.application.services.partner.menu.utils.MenuAnalyticsTracker
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class AddSubCategoryClickListener(
    private val holder: ViewBindingViewHolder<AddItemRVData>,
    private val listener: AddItemDelegate,
) : (View, View) -> Unit {

    override fun invoke(v: View, view: View) {
        val data = holder.item ?: return
        if (!data.isAddItemAllowed) return
        MenuAnalyticsTracker.trackEventWithSource("menu_add_sub_category_click", "menu_screen", "", "")
        listener.listener?.dispatch(HomeAction.ItemOnly(holder.item?.currentCategory))
    }
}
