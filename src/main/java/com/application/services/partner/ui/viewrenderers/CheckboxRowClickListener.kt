package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Tap on a checkbox row (the checkbox itself only shows state): reports the row's item to the
 * delegate's listener with the holder's position at the time of the tap.
 */
class CheckboxRowClickListener(
    private val delegate: TextWithRightCheckboxDelegate,
    private val holder: ViewBindingViewHolder<*>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        delegate.listHelper.onItemClicked(holder.item as ListItem?, holder.adapterPosition)
    }
}
