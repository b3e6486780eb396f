/*
 * Creates and partially rebinds type 67 image-text snippet views, which hold a pager of type 68
 * items. createViewHolder sets a minimum height and full-parent layout params, inflates the view
 * before any bind and wraps it in ImageTextType67Renderer. On rebind, each TogglePayload is
 * matched to a snippet item by primary toggle id. The pager item at that index gets the new
 * selected state and a toggle animation, and the pager's auto-scroll is switched off.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.UnitLambda
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider

class V2ImageTextSnippetType67VR(
    val interaction: V2ImageTextSnippetType67View.V2ImageTextSnippetType67Listener? = null
) : ViewWidthRenderer<V2ImageTextSnippetType67Data>(V2ImageTextSnippetType67Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType67Data> {
        val view =
            V2ImageTextSnippetType67View(parent.context, interactionListener = interaction)
        // The minimum height is turned into pixels from a dimension resource, using the view's own
        // context.
        view.minimumHeight = ViewUtils.getPixelSize(R.dimen.size_100, view.context)
        view.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // Inflation happens once per holder here, not on every bind.
        view.inflate2(UnitLambda)
        return ImageTextType67Renderer(view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetType67Data,
        viewHolder: DataViewHolder<V2ImageTextSnippetType67Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)

        for (p1 in payloads) {
            (viewHolder?.itemView as? V2ImageTextSnippetType67View)?.let { v ->
                if (p1 is TogglePayload) {
                    // Index of the snippet item whose primary toggle matches the payload id
                    val position = v.snippetData
                        ?.snippetItems
                        ?.withIndex()
                        ?.find { (it.value as? PrimaryToggleProvider)?.primaryToggle?.id == p1.id }
                        ?.index ?: -1
                    // The index found in snippetItems is reused on pagerData.items, so the two
                    // lists must be in the same order. The index is -1 when no id matches.
                    // itemData is null whenever getOrNull returns null or the item is not
                    // V2ImageTextSnippetType68Data, and in that case neither the state nor the
                    // animation is touched.
                    val itemData = v.pagerData?.items?.let { getOrNull(position, it) } as? V2ImageTextSnippetType68Data
                    // The state is written into the item's data, so it is kept for later binds of
                    // that item.
                    itemData?.primaryToggle?.isSelected = p1.state
                    itemData?.let {
                        ToggleButtonHelper.toggleAnimation(
                            it,
                            v.topRightLottie,
                            p1.state)
                    }
                    // Any TogglePayload stops auto-scroll, even when no item matched. The flag on
                    // pagerData is cleared and the running scroll is stopped, but only when both
                    // pagerData and viewPager are non-null.
                    v.pagerData?.let {
                        v.viewPager?.apply {
                            it.enableAutoScroll = false
                            stopAutoScroll()
                        }
                    }
                }
            }
        }
    }
}
