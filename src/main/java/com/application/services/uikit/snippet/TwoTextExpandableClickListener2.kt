/*
 * Forwards a click on a two-text expandable row to the delegate's itemListener with the current
 * adapter position. It passes the second text of the pair captured at construction, not the
 * holder's item.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class TwoTextExpandableClickListener2(
    private val adapter: TwoTextExpandableDelegate,
    private val texts: Pair<TextData, TextData>,
    private val holder: ViewBindingViewHolder<TwoTextExpandableItems>
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        adapter.itemListener?.onItemClicked(texts.second, holder.bindingAdapterPosition)
    }
}
