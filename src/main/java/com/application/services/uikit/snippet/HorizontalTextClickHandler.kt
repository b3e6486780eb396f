/*
 * Click callback that reports the row's second text, not the whole item, to the owner's listener.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class HorizontalTextClickHandler(
    private val owner: HorizontalTextWithWeightDelegate,
    private val holder: ViewBindingViewHolder<HorizontalTextWithWeightData>,
) :
    (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        // With fewer than two texts, or no item, null is sent.
        owner.listener?.onItemClicked(holder.item?.textList?.getOrNull(1), holder.bindingAdapterPosition)
    }
}
