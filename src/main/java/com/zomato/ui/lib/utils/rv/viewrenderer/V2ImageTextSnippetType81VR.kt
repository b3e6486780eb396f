/*
 * Creates V2ImageTextSnippetType81View views for V2ImageTextSnippetType81Data list items, handing
 * the optional listener to each view. No width argument goes to the base renderer; instead every
 * new view gets layout params that match the parent's width and wrap its content's height.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type81.V2ImageTextSnippetType81Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type81.V2ImageTextSnippetType81View

class V2ImageTextSnippetType81VR(
  private val interaction: V2ImageTextSnippetType81View.Listener? = null,
) : ViewWidthRenderer<V2ImageTextSnippetType81Data>(
  V2ImageTextSnippetType81Data::class.java,
) {
  override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType81Data> {
    val context = parent.context

    val view =
      V2ImageTextSnippetType81View(context, listener = interaction).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT)
      }

    return DataViewHolder(view, view)
  }
}
