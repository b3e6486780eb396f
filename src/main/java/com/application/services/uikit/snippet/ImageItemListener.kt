/*
 * Turns ItemActionListener clicks on an image card into clicks on the binder's own listener,
 * passing the holder's current item and position.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class ImageItemListener(
    private val viewHolderRef: ImageCardTitleBottomVR,
    private val holder: ViewBindingViewHolder<ImageCardRVData>,
) : ItemActionListener {
    override fun onItemClicked(item: ListItem?, position: Int) {
        // The item and position passed in are not used. Both values are read from the holder when
        // the click happens.
        viewHolderRef.listener?.onItemClicked(holder.item, holder.adapterPosition)
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
    }
}
