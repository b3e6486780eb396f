/*
 * Creates the RecyclerView holder for CrystalHeaderBannerDataType1 items. Each holder gets a new
 * CrystalHeaderBannerView that shares the renderer's click listener, sized to the parent's full
 * width and to its content's height.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CrystalHeaderBannerViewRenderer(
    private val interaction: CrystalHeaderBannerClickListener,
    spanCount: Int = 1
) : ViewWidthRenderer<CrystalHeaderBannerDataType1>(CrystalHeaderBannerDataType1::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalHeaderBannerDataType1> {
        val context = parent.context
        val view = CrystalHeaderBannerView(context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view serves as both the holder's item view and the object that receives bound
        // data.
        return DataViewHolder(view, view)
    }
}
