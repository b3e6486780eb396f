/*
 * Renders ShareSnippetUiData rows: createViewHolder builds a ShareSnippetType1View that is given
 * the optional interaction, then wraps it in a DataViewHolder. The same view is passed as both the
 * item view and the binder that receives the data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1View
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1View.ShareSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData

class ShareViewRendererType1(val interaction: ShareSnippetInteraction? = null) : ViewWidthRenderer<ShareSnippetUiData>(ShareSnippetUiData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ShareSnippetUiData> {
        val view = ShareSnippetType1View(parent.context,interaction = interaction)

        return DataViewHolder(view, view)
    }
}
