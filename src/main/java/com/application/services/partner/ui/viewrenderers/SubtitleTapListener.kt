/*
 * Two-view click callback that forwards a click on the holder's current item, with its adapter
 * position, to the delegate's listHelper.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class SubtitleTapListener(
    private val handler: TextWithRightCheckboxDelegate,
    private val holder: ViewBindingViewHolder<TextWithRightCheckboxModel?>
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val item = holder.item
        // isEnabled is nullable; only an explicit true passes, so a null or false value drops the
        // tap.
        if(item != null && item.isEnabled == true)
        handler.listHelper?.onItemClicked(item, holder.adapterPosition)
    }
}
