/*
 * Creates V2ImageTextSnippetType82View views for V2ImageTextSnippetDataType82 list items, passing
 * the optional interaction as the view's listener. viewWidth, defaulting to 1, goes only to the
 * base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetType82View

class V2ImageTextSnippetType82VR(
  val interaction: V2ImageTextSnippetType82View.Interaction? = null,
  viewWidth: Int = 1,
) : ViewWidthRenderer<V2ImageTextSnippetDataType82>(
  V2ImageTextSnippetDataType82::class.java, viewWidth,
) {
  override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType82> {
    val context = parent.context

    // No layout params and no applyWidth call are set on the view in this method.
    val view =
      V2ImageTextSnippetType82View(context, listener = interaction)

    return DataViewHolder(view, view)
  }
}
