package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class LeftImageWithTitleClickListener(
    private val adapter: LeftImageWithTitleAndSubtitleDelegate,
    private val holder: ViewBindingViewHolder<LeftImageWithTitleAndSubtitleData>

) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // Uses adapterPosition, not bindingAdapterPosition like the sibling listeners.
        adapter.clickListener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
