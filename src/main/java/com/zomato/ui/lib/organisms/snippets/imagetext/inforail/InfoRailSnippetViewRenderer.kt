/*
 * Lets a generic list show the rail snippet: createViewHolder builds a new
 * InfoRailSnippetType1View for each holder and passes it as both the item view and its data
 * binder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import java.lang.ref.WeakReference

class InfoRailSnippetViewRenderer(
    private val interaction : InfoRailInteraction,
    marginType: Int = 1
) : ViewWidthRenderer<InfoRailSnippetDataType1>(InfoRailSnippetDataType1::class.java, marginType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailSnippetDataType1> {
        // The interaction is wrapped weakly, so the view does not hold the caller's listener
        // strongly.
        val view = InfoRailSnippetType1View(parent.context, interaction = WeakReference(interaction))
        return DataViewHolder(view, view)
    }

}
