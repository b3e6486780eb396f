/*
 * Recycler renderer that creates an InfoRailType16Snippet as each holder's view, giving it the
 * listener and its own copy of the nested renderers. After the base rebind, it sends the contents
 * of any InfoRailType16Payload to the snippet's updateItems.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZInfoRailType16VR(
    val interaction: InfoRailType16Snippet.InfoRailType16Listener? = null,
    viewWidth: Int = 1,
    val renderers: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null
) : ViewWidthRenderer<InfoRailType16Data>(InfoRailType16Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType16Data> {
        // toMutableList gives each snippet a separate list, so its changes never reach the shared
        // renderers list, and a null list stays null.
        val snippetView = InfoRailType16Snippet(parent.context, interaction = interaction, list = renderers?.toMutableList())
        // Full parent width, with height taken from content.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        snippetView.layoutParams = layoutParams
        // The snippet is passed as both arguments, and rebindView depends on itemView being this
        // snippet.
        return DataViewHolder(snippetView, snippetView)
    }

    override fun rebindView(item: InfoRailType16Data, holder: DataViewHolder<InfoRailType16Data>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Matching payloads are applied in order, so the last one wins, and payloads of other
        // types are ignored here.
        payloads.forEach {
            if (it is InfoRailType16Payload) {
                val view = holder?.itemView
                if (view is InfoRailType16Snippet) {
                    // Null entries are dropped, but a null items list or enabled flag is passed on
                    // as null.
                    view.updateItems(it.enabled, it.items?.filterNotNull())
                }
            }
        }
    }

}
