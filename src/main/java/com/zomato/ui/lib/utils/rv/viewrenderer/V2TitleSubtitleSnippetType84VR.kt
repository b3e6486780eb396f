/*
 * Creates V2TitleSubtitleSnippetView views for V2TitleSubtitleSnippetDataType84 list items,
 * handing the optional interaction to the view as its listener. The base renderer is built without
 * a width argument, and no layout params are set on the view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetView

class V2TitleSubtitleSnippetType84VR(
    val interaction: V2TitleSubtitleSnippetView.V2TitleSubtitleSnippetInteractionListener? = null,
) : ViewWidthRenderer<V2TitleSubtitleSnippetDataType84>(
    V2TitleSubtitleSnippetDataType84::class.java,
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2TitleSubtitleSnippetDataType84> {
        val context = parent.context
        val view = V2TitleSubtitleSnippetView(context, listener = interaction)
        return DataViewHolder(view, view)
    }
}
