/*
 * Click callback that ignores both views it receives and reports the holder's current item and
 * adapter position to the image listener as a bottom-right text click.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class ImageBottomRightClick(val imageVr: ImageVR, val holder: ViewBindingViewHolder<ImageSnippetData>) : (View, View) -> Unit {
  override fun invoke(p1: View, p2: View) {
    imageVr.listener?.onItemChanged(holder.item, holder.adapterPosition, "bottom_right_text_click")
  }
}
