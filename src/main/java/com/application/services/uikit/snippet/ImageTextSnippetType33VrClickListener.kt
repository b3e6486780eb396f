/*
 * Acts as a two-argument view callback that reports the holder's current item and position to the
 * snippet's listener.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.snippet.viewholder.ImageTextSnippetType33ViewHolder
import kotlin.jvm.internal.Lambda

class ImageTextSnippetType33VrClickListener(
    val snippetData: ImageTextSnippetType33VR,
    val viewHolder: ImageTextSnippetType33ViewHolder
) : Lambda<Unit>(2),
  Function2<View, View, Unit> {
  override fun invoke(
    view: View,
    view2: View
  ) {
    // Both views passed in are ignored, and nothing happens when no listener is set.
    snippetData.listener?.onItemClicked(viewHolder.item, viewHolder.bindingAdapterPosition)
  }
}
