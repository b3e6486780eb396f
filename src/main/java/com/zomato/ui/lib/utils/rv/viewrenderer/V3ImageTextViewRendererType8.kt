/*
 * Builds the recycler view holder for V3ImageTextSnippetType8Data items. The renderer is
 * registered for that data class. Each holder creation makes a V3ImageTextSnippetType8View from
 * the parent's context and hands it the optional item listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8ItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8View

class V3ImageTextViewRendererType8(
    val interaction: V3ImageTextSnippetType8ItemView.V3ImageTextSnippetType8ItemListener? = null
    ) : ViewWidthRenderer<V3ImageTextSnippetType8Data>(V3ImageTextSnippetType8Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetType8Data> {
        val context = parent.context
        // interaction defaults to null in the constructor, and whatever value was supplied is
        // passed on to the view unchanged.
        val snippet = V3ImageTextSnippetType8View(context, interaction = interaction)
        // The one snippet view fills both arguments of DataViewHolder.
        return DataViewHolder(snippet, snippet)
    }
}
