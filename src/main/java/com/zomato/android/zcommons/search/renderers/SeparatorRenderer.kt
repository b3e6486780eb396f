/*
 * Renders a bare full-width View as a colored divider. New views get the pico spacing height. On
 * bind, the background comes from the item's ColorData, or from the separator color resource when
 * that resolves to no color, and the height is the item's height or the default.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class SeparatorRenderer: CommonViewRenderer<SeparatorRenderer.Data, RecyclerView.ViewHolder>(SeparatorRenderer.Data::class.java) {

    class SeparatorViewHolder(v: View): RecyclerView.ViewHolder(v)

    data class Data(
        val colorData: ColorData? = null,
        val height: Int? = null,
    ): SnippetItem

    /**
     * These fallbacks are read from resources once, when the renderer is created, not on every
     * bind.
     */
    val separatorColor = ResourceUtils.getColor(R.color.sushi_home_seperator_color)
    val defaultHeight = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

    override fun bindView(item: Data, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        holder?.itemView?.apply {
            val color = ViewUtils.getColor(context, item.colorData)
            setBackgroundColor(color ?: separatorColor)
            val height = item.height ?: defaultHeight
            // The resize is skipped when the height already matches. For example, a null item
            // height resolves to the pico default, which equals the height a fresh view was
            // created with.
            if (height != layoutParams.height) {
                ViewUtils.setViewHeight(height, this)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )
        }
        return SeparatorViewHolder(v)
    }
}
