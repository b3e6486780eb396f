package com.application.services.uikit.utils.recyclerview.helper.list

import android.view.View
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Implemented by the host to receive click and change events for list items along with their
 * adapter position.
 */
interface ItemActionListener {
    fun onItemClicked(item: ListItem?, position: Int)
    fun onItemChanged(item: ListItem?, position: Int, payload: String?)

    /** An action ([action]) inside a row was tapped; by default it is reported as a change of the row. */
    fun onItemActionClicked(item: ListItem?, position: Int, action: String?) = onItemChanged(item, position, action)

    /** A view ([view]) of a row was tapped; by default the row's item is reported as clicked. */
    fun onActionClick(view: View, holder: ViewBindingViewHolder<*>) =
        onItemClicked(holder.item as? ListItem, holder.bindingAdapterPosition)
}
