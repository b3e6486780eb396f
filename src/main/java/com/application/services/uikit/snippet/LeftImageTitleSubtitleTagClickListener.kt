/*
 * Acts as a two-argument view callback that forwards the bound tag item and its position to the
 * delegate's listener.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.Lambda

class LeftImageTitleSubtitleTagClickListener(
    val snippetData: LeftImageTitleSubtitleTagDelegate,
    val viewHolder: ViewBindingViewHolder<LeftImageTitleSubtitleTagData>
) : Lambda<Unit>(2),
  Function2<View, View, Unit> {
  override fun invoke(
    view: View,
    view2: View
  ) {
    // Item and position are read when the click fires, so a recycled holder reports whatever it is
    // bound to then.
    snippetData.listener?.onItemClicked(viewHolder.item, viewHolder.bindingAdapterPosition)
  }
}
