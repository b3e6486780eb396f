package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Title tap of an expandable title row: reports the header bound to the holder at tap time and its
 * position to the renderer's listener, which expands or collapses the group.
 */
class ExpandableTitleClickLambda(
    private val holder: ViewBindingViewHolder<ExpandableTitleData>,
    private val owner: ExpandableTitleVR
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        owner.itemListener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
