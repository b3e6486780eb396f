package com.application.services.uikit.customviews

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Renders a SpaceView as a plain view of its height, margins and colour.
 */
class SpaceVR : ItemViewBinder<SpaceView, RecyclerView.ViewHolder>(SpaceView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        return ViewBindingViewHolder<SpaceView>(view)
    }

    override fun bind(item: SpaceView, holder: RecyclerView.ViewHolder) {
        item as SpaceView
        val view = holder.itemView
        val params = (view.layoutParams as? ViewGroup.MarginLayoutParams)
            ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.height)
        params.height = item.height
        params.marginStart = item.marginStart ?: 0
        params.marginEnd = item.marginEnd ?: 0
        params.topMargin = item.marginTop ?: 0
        params.bottomMargin = item.marginBottom ?: 0
        item.layoutConfigData?.let { config ->
            if (config.marginTop != 0) params.topMargin = view.resources.getDimensionPixelOffset(config.marginTop)
            if (config.marginBottom != 0) params.bottomMargin = view.resources.getDimensionPixelOffset(config.marginBottom)
        }
        item.spacingConfiguration.layoutConfigData.let { config ->
            if (config.marginStart != 0) params.marginStart = view.resources.getDimensionPixelOffset(config.marginStart)
            if (config.marginEnd != 0) params.marginEnd = view.resources.getDimensionPixelOffset(config.marginEnd)
        }
        (params as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = item.isFullSpan
        view.layoutParams = params
        view.setBackgroundColor(item.color ?: Color.TRANSPARENT)
    }
}
