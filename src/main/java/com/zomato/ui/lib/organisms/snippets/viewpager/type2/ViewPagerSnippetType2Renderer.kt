/*
 * Inflates item cards for a horizontal row, sizes them so a set number fit across the screen,
 * binds their texts, and later restyles them when the selection changes. createViewHolder fixes
 * each card's width once, from the screen width and the page-side spacing. bindView sets the texts
 * and the starting selection by comparing the item id with the callback's tabId. rebindView
 * handles only SelectionPayload objects sent by the tab holder. It changes the styling only on
 * cards whose selected state flips, and scrolls a newly selected card fully into view.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2.getScreenWidth
import com.zomato.ui.atomiclib.utils.setData

class ViewPagerSnippetType2Renderer(
    val itemInteraction: ViewPagerSnippetType2ViewHolder.ViewPagerSnippetType2Callback? = null,
    val visibleItemCount: Int
) : CommonViewRenderer<ViewPagerSnippetType2ItemData, RecyclerView.ViewHolder>(ViewPagerSnippetType2ItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_viewpager_type2_item, parent, false)

        // Counts below 2, including 0, 1 and negatives, fall back to 2 columns.
        val columns = visibleItemCount.takeIf { it > 1 } ?: 2

        val horizontalMarginSpacing = getDimenPixelSize(R.dimen.sushi_spacing_page_side, view.context)
        val screenWidth = getScreenWidth(view.context)
        // Leaves columns + 1 gaps of page-side spacing (two outer edges plus the gaps between
        // cards) and splits the rest with integer division; e.g. screen 1080, spacing 16, 3
        // columns gives (1080 - 64) / 3 = 338.
        val width = (screenWidth - ((columns + 1) * horizontalMarginSpacing)) / columns

        val layoutParams =
            ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The width is set here, on the inflated view, so the card keeps this width rather than
        // the layout's own width.
        view.layoutParams = layoutParams

        return ViewPagerSnippetType2ViewHolder(view, itemInteraction)
    }

    override fun bindView(
        item: ViewPagerSnippetType2ItemData,
        holder: RecyclerView.ViewHolder?
    ) {
        // A holder of any other type fails this cast; a null holder stays null and skips the apply
        // block.
        val viewHolder = holder as ViewPagerSnippetType2ViewHolder?
        super.bindView(item, viewHolder)
        viewHolder?.apply {
            // currentItem is set before applySelection below, because applySelection reads the
            // item's header.
            currentItem = item
            // The starting selection comes from the callback's tabId; with no callback, selectedId
            // is null.
            selectedId = callback?.tabId
            headerView.setData(
                ZTextData.Companion.fromTextModel(
                    type = 21,
                    data = item.header,
                    textColorAttr = android.R.attr.textColorTertiary,
                ),
            )
            titleView.setData(
                ZTextData.Companion.fromTextModel(
                    type = 28,
                    data = item.title,
                    textColorAttr = R.attr.color_text_default
                ),
            )
            subtitleView.setData(
                ZTextData.Companion.fromTextModel(
                    type = 24,
                    data = item.subtitle1,
                    textColorAttr = R.attr.color_text_secondary
                )
            )
            subtitle2View.setData(
                ZTextData.Companion.fromTextModel(
                    type = 24,
                    data = item.subtitle2,
                    textColorAttr = R.attr.color_text_default
                )
            )
            subtitle3View.setData(
                ZTextData.Companion.fromTextModel(
                    type = 11,
                    data = item.subtitle3,
                    textColorAttr = android.R.attr.colorAccent
                )
            )
            applySelection(this.currentItem?.id == this.selectedId)
        }
    }

    override fun rebindView(
        item: ViewPagerSnippetType2ItemData,
        holder: RecyclerView.ViewHolder?,
        payloads: List<Any>
    ) {
        val viewHolder = holder as ViewPagerSnippetType2ViewHolder?
        super.rebindView(item, viewHolder, payloads)
        // Payloads that are not SelectionPayload are skipped, so unrelated partial updates leave
        // the styling alone.
        payloads.forEach { payload ->
            val selectionPayload = (payload as? SelectionPayload) ?: return@forEach
            viewHolder ?: return@forEach
            val newSelectedId = selectionPayload.selectedId
            val wasSelected = viewHolder.currentItem?.id == viewHolder.selectedId
            // E.g. a card for item "b" that shows "a" as selected: wasSelected is false, and a
            // payload of "b" makes isNowSelected true, so the card restyles.
            val isNowSelected = newSelectedId == viewHolder.currentItem?.id
            // Apply only when the selection state actually changes.
            if (isNowSelected == wasSelected) return@forEach
            // Stored so the next payload is compared with this selection, not with the one from
            // the last full bind.
            viewHolder.selectedId = newSelectedId
            viewHolder.applySelection(isNowSelected)
            if (isNowSelected) {
                // Posted so the request runs after the restyle is laid out and the width and
                // height are current.
                viewHolder.rootView?.post {
                    // Bring the newly selected card fully on screen.
                    viewHolder.itemView.requestRectangleOnScreen(
                        Rect(0, 0, viewHolder.itemView.width, viewHolder.itemView.height),
                        false
                    )
                }
            }
        }
    }
}
