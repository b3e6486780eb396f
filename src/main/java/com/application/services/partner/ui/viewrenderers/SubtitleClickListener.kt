/*
 * Two-view click callback that reports an item change with the payload "subtitle_click". It passes
 * the bound item's subtitle, not the item itself, so a missing item or subtitle sends null.
 * Without a listHelper nothing happens.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class SubtitleClickListener(
    private val handler: TextWithRightCheckboxDelegate,
    private val holder: ViewBindingViewHolder<TextWithRightCheckboxModel?>
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        handler.listHelper?.onItemChanged(
            holder.item?.subTitle,
            holder.bindingAdapterPosition,
            "subtitle_click"
        )
    }
}
