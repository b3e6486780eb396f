/*
 * Renders tab data items in a recycler list by building one ZV2ResCard18TabView per holder and
 * passing the renderer's optional interaction on to it.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZV2ResCard18TabVR(
    val interaction: ZV2ResCard18TabView.ZV2ResCard18TabInteraction? =null
) : ViewWidthRenderer<ZV2ResCard18TabData>(ZV2ResCard18TabData::class.java) {

    /**
     * Each view wraps its content in both directions, so a tab's width follows its title text. The
     * same view is passed as both arguments of DataViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCard18TabData> {
        val view = ZV2ResCard18TabView(parent.context, interaction=interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return DataViewHolder(view, view)
    }
}
