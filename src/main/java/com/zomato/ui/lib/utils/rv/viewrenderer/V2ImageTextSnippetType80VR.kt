/*
 * Creates V2ImageTextSnippetType80 views for V2ImageTextSnippetType80Data list items and passes
 * the optional interaction through to each view. The renderer is built with no width argument, and
 * each new view gets layout params that fill the parent's width and wrap its content in height.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type80.V2ImageTextSnippetType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type80.V2ImageTextSnippetType80Data

class V2ImageTextSnippetType80VR(
  private val interaction: V2ImageTextSnippetType80.Interaction? = null,
) : ViewWidthRenderer<V2ImageTextSnippetType80Data>(
  V2ImageTextSnippetType80Data::class.java,
) {
  override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType80Data> {
    val context = parent.context

    val view =
      V2ImageTextSnippetType80(context, interaction = interaction).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT)
      }

    // Here the holder is built from the view alone, where the type 81 renderer passes the view
    // twice.
    return DataViewHolder(view)
  }
}
