/*
 * Flips a title row's expanded flag and then reports the click along with the row's absolute
 * adapter position.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ToggleClickListener(
    private val holder: ViewBindingViewHolder<TitleListRvData>,
    private val vr: ExpandableTitleVR
) :
    Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        holder.apply {
            val rvData = item as? TitleListRvData
            val expanded = rvData?.isExpanded
            // The flag true becomes false, and false becomes true. A null flag stays null, because
            // expanded?.not() is null in that case.
            rvData?.isExpanded = expanded?.not()
            vr.itemListener?.onItemClicked(item, absoluteAdapterPosition)
        }
    }
}
