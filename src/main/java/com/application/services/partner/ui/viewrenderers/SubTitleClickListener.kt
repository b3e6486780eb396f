package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Tap on a checkbox row's subtitle: reports the subtitle text itself (it carries its own click
 * action) to the row's listener, with the holder's position at the time of the tap.
 */
class SubTitleClickListener(
    private val delegate: TextWithRightCheckboxDelegate,
    private val holder: ViewBindingViewHolder<*>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        val item = holder.item as? TextWithRightCheckboxModel ?: return
        delegate.listHelper.onItemClicked(item.subTitle, holder.adapterPosition)
    }
}
