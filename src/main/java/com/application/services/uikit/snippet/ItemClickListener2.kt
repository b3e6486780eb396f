package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

/**
 * Reports only the item's subtitle, which is null when the holder has no item bound.
 */
class ItemClickListener2(
    val snippetData: ClickableViewHolder,
    val viewHolder: ViewBindingViewHolder<SnapshotItem>
) : Lambda<Unit>(2),
  Function2<View, View, Unit> {
  override fun invoke(
    view: View,
    view2: View
  ) {
    // The subtitle and position are read on each click rather than stored.
    snippetData.listener?.onItemClicked(viewHolder.item?.subtitle, viewHolder.bindingAdapterPosition)
  }
}
