/*
 * Reports a two-view callback to the owning VR's interaction listener as a "right_icon_tap"
 * change. It passes the bound item's right icon data and the binding adapter position, and it
 * ignores both views.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class TagTextRightIconTapHandler(
    private val vr: TagTextSnippetType1VR,
    private val holder: ViewBindingViewHolder<TagTextItemData>,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        vr.interactionListener?.onItemChanged(
            holder.item?.rightIconData,
            holder.bindingAdapterPosition,
            "right_icon_tap"
        )
    }
}
