/*
 * Forwards a click on a budget option item to the selectable-button delegate's optional listener,
 * with the item and adapter position taken from the holder at click time.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SnippetItemClickListener(
    private val selectableButtonWithTagDelegate: SelectableButtonWithTagDelegate,
    private val holder: ViewBindingViewHolder<BudgetOptionItem>
) :
    Function2<View, View, Unit> {
    override fun invoke(v1: View, v2: View) {
        selectableButtonWithTagDelegate.listener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
