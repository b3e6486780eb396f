/*
 * Sends a click to the delegate's listener, if one is set, with the third textList entry and the
 * binding-adapter position. The entry is null when the holder has no item or fewer than three
 * texts.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class HorizontalTextWithWeightClickLambda(
    private val viewRenderer: HorizontalTextWithWeightDelegate,
    private val holder: ViewBindingViewHolder<HorizontalTextWithWeightData>
) :
        (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        viewRenderer.listener?.onItemClicked(holder.item?.textList?.getOrNull(2), holder.bindingAdapterPosition)
    }

}
