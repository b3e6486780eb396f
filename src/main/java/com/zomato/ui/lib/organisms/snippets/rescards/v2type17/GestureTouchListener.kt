/*
 * Expands a collapsed list inside a type-17 restaurant card. When invoked, it takes the items past
 * the layout data's collapsed count from the card's snippet response, marks the matching
 * collapsible button expanded, inserts those items into the adapter and flags the layout data as
 * expanded. It then resets separator and list visibility and copies the same insertion into the
 * card data's snippets list.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonPayload
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class GestureTouchListener(
    private val layoutData: LayoutData,
    private val cardView: V2RestaurantCardType17View,
    private val buttonData: ZCollapsibleButtonPayload
) : Function1<RecyclerView, Unit> {

    override fun invoke(recyclerView: RecyclerView) {
        layoutData.collapsedCount?.let { collapsedCount ->
            cardView.cardData?.snippetResponseData?.snippetData?.let { snippetData ->
                if (snippetData !is SnippetItemListResponse<*>) return@let
                // Nothing happens unless the response holds more items than the collapsed count;
                // with 3 collapsed and 3 items there is nothing left to show.
                snippetData.items?.takeIf { list -> collapsedCount < list.size }?.let { items ->
                    // Marks the matching collapse button as expanded, then inserts the hidden items
                    cardView.rvAdapter?.items?.find { item ->
                        item is ZCollapsibleButtonRendererData &&
                                item.clickAction.title == buttonData.title
                    }?.let { item ->
                        (item as? ZCollapsibleButtonRendererData)?.isExpanded = true
                        cardView.rvAdapter?.updateItem(item)
                    }
                    // With a collapsed count of 3 and 5 items, this takes items 3 and 4 and
                    // inserts them at adapter position 3.
                    val remainingItems = items.subList(collapsedCount, items.size)
                    cardView.rvAdapter?.addAllItemsAt(collapsedCount, remainingItems)
                    layoutData.isExpanded = true
                    onResult(collapsedCount)

                    val newItems = cardView.cardData?.snippets?.toMutableList()
                    // If the card has no snippets list, newItems is null and snippets stays null.
                    newItems?.addAll(collapsedCount, remainingItems)
                    cardView.cardData?.snippets = newItems
                }
            }
        }
    }

    private fun onResult(result: Int) {
        val headerSeparator = cardView.headerSeparator
        result.let {
            // The separator shows only when the count passed in is 0, the card defines a separator
            // and the adapter has items, so a collapsed count of 3 always hides it.
            if (it != 0 || cardView.cardData?.headerSeparator == null || cardView.rvAdapter?.items.isNullOrEmpty()) {
                headerSeparator?.visibility = View.GONE
            } else {
                headerSeparator?.visibility = View.VISIBLE
            }
        }

        cardView.recyclerView?.visibility =
            if (cardView.rvAdapter?.items.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
