package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

/**
 * Forwards only rightText of the bound item, not the item itself.
 */
class LeftImageWithTitleClickListener(
    private val viewRef: LeftImageWithTitleAndIconVR,
    private val holder: ViewBindingViewHolder<LeftImageWithTitleAndIconData>,
) : Lambda(2), Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // Null item or listener yields a null argument or no call at all.
        viewRef.listener?.onItemClicked(holder.item?.rightText, holder.bindingAdapterPosition)
    }
}
