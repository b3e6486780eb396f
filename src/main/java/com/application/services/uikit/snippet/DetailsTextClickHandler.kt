package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * The tap on a row's end text: the text (rightText) is reported with the holder's position, as the
 * end button's tap reports its button.
 */
class DetailsTextClickHandler(
    private val renderer: LeftImageWithTitleAndIconVR,
    private val holder: ViewBindingViewHolder<LeftImageWithTitleAndIconData>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        renderer.listener?.onItemClicked(holder.item?.rightText, holder.bindingAdapterPosition)
    }
}
