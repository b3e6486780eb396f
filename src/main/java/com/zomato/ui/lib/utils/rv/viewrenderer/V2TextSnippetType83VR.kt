/*
 * Creates V2TextSnippetType83View views for V2TextSnippetDataType83 list items, handing the
 * optional interaction to the view's interactionListener. No width argument or layout params are
 * applied here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetType83View

class V2TextSnippetType83VR(val interaction: V2TextSnippetType83View.Interaction? = null) : 
  ViewWidthRenderer<V2TextSnippetDataType83>(V2TextSnippetDataType83::class.java) {

  override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2TextSnippetDataType83> {
    val context = parent.context

    val view = V2TextSnippetType83View(context, interactionListener = interaction)
    return DataViewHolder(view, view)
  }
}
