package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Click handler that reads the delegate's listener at click time. When a listener is set, it
 * reports the first entry of the bound item's textList with the adapter position; otherwise
 * nothing happens.
 */
internal class TextWithWeightClickHandler(
    private val owner: HorizontalTextWithWeightDelegate,
    private val holder: ViewBindingViewHolder<HorizontalTextWithWeightData>
) : (View, View) -> Unit {
    override fun invoke(view: View, itemView: View) {
        val l = owner.listener
        if (l != null) {
            // Null when the item, its textList or its first entry is missing.
            val data = holder.item?.textList?.firstOrNull()
            l.onItemClicked(data, holder.bindingAdapterPosition)
        }
    }
}
