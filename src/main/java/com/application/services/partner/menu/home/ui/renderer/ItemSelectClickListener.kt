/*
 * Handles a click on an add-item row by dispatching HomeAction.ItemWithExtra with the row's
 * current category and an empty second value. It does nothing when the holder has no item or
 * adding is not allowed.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.model.AddItemRVData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ItemSelectClickListener(
    private val holder: ViewBindingViewHolder<AddItemRVData>,
    private val listener: AddItemDelegate,
) : (View, View) -> Unit {
    override operator fun invoke(v: View, view: View) {
        val data = holder.item ?: return
        if (!data.isAddItemAllowed) return
        listener.listener?.dispatch(HomeAction.ItemWithExtra(data.currentCategory, ""))
    }
}
