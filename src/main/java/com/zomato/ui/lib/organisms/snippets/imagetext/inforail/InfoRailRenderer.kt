/*
 * Builds the view holders for RailItemsData cells in a RecyclerView rail. Each InfoRailView gets
 * the interaction and the container provider as weak references, so the renderer does not keep
 * their owners alive. Each view is then sized from viewWidth and a dimension for items per screen.
 * The same view is passed as both arguments of DataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import java.lang.ref.WeakReference

class InfoRailRenderer(
    private val interaction: WeakReference<InfoRailInteraction>,
    viewWidth: Int = 1,
    private val containerProvider: WeakReference<InfoRailContainerProvider>?
) : ViewWidthRenderer<RailItemsData>(RailItemsData::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<RailItemsData> {
        val view = InfoRailView(parent.context, interaction = interaction, parentChildInteraction = containerProvider)
        ViewUtils2.setItemWidth(
            view,
            R.dimen.items_per_screen_info_rail_item,
            viewWidth
        )
        return DataViewHolder(view, view)
    }
}
