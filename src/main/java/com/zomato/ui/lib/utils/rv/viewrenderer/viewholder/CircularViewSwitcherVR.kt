/*
 * Binds BottomImageSubtitleRendererData into a ResBottomContainerViewHolder inflated from the view
 * switcher layout. A full bind applies padding and keeps only the containers that have an image or
 * a title. It wraps them in a SwitcherState that starts at the item's current index, sets the
 * holder's progress from the screen width left over after the containers, and attaches a position
 * change listener. A partial rebind hands each payload, with the holder's snippet renderer, to
 * AnimationPauser.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.PositionChangeListener
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResBottomContainerViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherState
import com.zomato.ui.lib.utils.rv.helper.AnimationPauser

class CircularViewSwitcherVR(
    val interaction: SwitcherViewHolder? = null
) : CommonViewRenderer<BottomImageSubtitleRendererData, ResBottomContainerViewHolder>(BottomImageSubtitleRendererData::class.java) {

    override fun bindView(item: BottomImageSubtitleRendererData, viewHolder: ResBottomContainerViewHolder?) {
        super.bindView(item, viewHolder)
        viewHolder?.let { holder ->
            ViewUtils2.setPaddingFromConfig(holder.rootView, item.paddingLayoutConfigData)
            // Drops containers that have neither image nor title. A null list stays null, which
            // gives an empty switcher state and skips the width calculation below.
            val items = item.bottomImageSubtitle
                ?.toMutableList()
                ?.filter { (it.imageData != null || it.titleData != null) }
                ?.toMutableList()
            val switcherState = SwitcherState<ResBottomContainer?>(
                items ?: emptyList(),
                false,
                LinkedHashSet(),
                item.currentItemIndex
            )
            val resources = holder.itemView.context.resources
            if (items != null) {
                // Total width taken by the containers and their spacing
                val size = items.sumOf { container ->
                    container.imageData?.run {
                        // An explicit width in dp is converted to pixels. Otherwise the width is
                        // estimated as aspect ratio times the extra spacing dimension: if that
                        // dimension were 24 px, an aspect ratio of 2 would give 48. A container
                        // without image data adds 0.
                        width?.let { ViewUtils2.dpToPx(it).toDouble() }
                            ?: ((aspectRatio?.toDouble() ?: 0.0) * resources.getDimension(R.dimen.sushi_spacing_extra))
                    } ?: 0.0
                } + items.size * 2F * resources.getDimension(R.dimen.sushi_spacing_mini) + 3 * resources.getDimension(R.dimen.sushi_spacing_base)
                val screenWidth = ViewUtils2.getScreenWidth(holder.itemView.context)
                // The leftover width goes negative when the containers and spacing are wider than
                // the screen.
                holder.setProgress(screenWidth.toFloat() - size.toFloat())
            }
            holder.interImpl.setData(switcherState)
            holder.setCallback(PositionChangeListener(item, holder))
        }
    }

    override fun rebindView(
        item: BottomImageSubtitleRendererData,
        viewHolder: ResBottomContainerViewHolder?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        for (payload in payloads) {
            viewHolder?.interImpl?.getSnippetRenderer()?.let {
                AnimationPauser.handlePayload(
                    it,
                    payload,
                    item
                )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ResBottomContainerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_view_switcher, parent, false)
        return ResBottomContainerViewHolder(view, interaction)
    }
}
