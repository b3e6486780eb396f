/*
 * Renders a restaurant card whose body is a nested list of child snippets. It builds a
 * V2RestaurantCardType17View with the child renderers, the interaction callback and the shared
 * view pool. On partial rebinds it reads each payload and changes that view's nested adapter and
 * card data in place, with no full rebind. The payloads collapse or expand the list, sync toggle
 * state, push stepper counts, forward payloads to a child, or remove and insert child items.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperPayload
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonPayload
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.DeliverPayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecycledViewPoolAware
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.inforail.type17.InfoRailType17Payload
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.UpdateItemQuantityPayload
import java.lang.ref.WeakReference

/**
 * The renderers list is handed to every created view, so all cards of this type render their
 * children with the same renderer instances.
 */
class V2RestaurantCardType17Renderer(
    private val renderers: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
    interactionRef: WeakReference<RestaurantInteraction>? = null
) : ViewWidthRenderer<ZV2RestaurantCardType17Data>(ZV2RestaurantCardType17Data::class.java),
    RecycledViewPoolAware {

    /**
     * Kept weak so this renderer does not keep the interaction alive. It is read only when a view
     * holder is created, so a reference cleared by then gives that view a null interaction.
     */
    private var interactionRef: WeakReference<RestaurantInteraction>? = null
    /**
     * Applied only inside createViewHolder, so views created before this is set keep a null pool.
     */
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    init {
        this.interactionRef = interactionRef
    }

    override fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
        this.recycledViewPool = recycledViewPool
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2RestaurantCardType17Data> {
        val view = V2RestaurantCardType17View(parent.context, rvListItems = renderers).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The interaction is captured once per view, not per bind.
            interaction = interactionRef?.get()
            setRecycledViewPool(recycledViewPool)
        }
        return DataViewHolder(view, view)
    }

    /**
     * Asks for data to be inserted into the nested list at position. With a null position nothing
     * is inserted.
     */
    class ItemChangePayload(val data: SnippetItem, val position: Int? = null)

    override fun rebindView(
        currentItem: ZV2RestaurantCardType17Data,
        viewHolder: DataViewHolder<ZV2RestaurantCardType17Data>?,
        payloads: List<Any>,
    ) {
        super.rebindView(currentItem, viewHolder, payloads)
        (viewHolder?.itemView as? V2RestaurantCardType17View)?.let { view ->
            for (payload in payloads) {
                when (payload) {
                    is ZCollapsibleButtonPayload -> {
                        val cardData = view.cardData
                        val layoutData = cardData?.snippetResponseData?.layoutData

                        // An expanded list is collapsed right here. A collapsed list is expanded
                        // through the post-layout listener in the else branch.
                        if (layoutData?.isExpanded == true) {
                            val maxItemsShown = layoutData.collapsedCount
                            if (maxItemsShown != null) {
                                view.rvAdapter?.items?.let { allItems ->
                                    if (allItems.size > maxItemsShown) {
                                        // Looks up the expand/collapse button by matching its
                                        // click action title against the payload title.
                                        val item =
                                            allItems.firstOrNull { it is ZCollapsibleButtonRendererData && it.clickAction.title == payload.title }
                                        // Evaluates to 1 if that button is found, else 0, so the
                                        // removal keeps the button. The button is also marked
                                        // collapsed and redrawn.
                                        val rendererData = item?.run {
                                            apply {
                                                (this as? ZCollapsibleButtonRendererData)?.isExpanded =
                                                    false
                                                view.rvAdapter?.updateItem(this)
                                            }
                                            1
                                        } ?: 0
                                        // Example: 8 items, collapsedCount 3, button found:
                                        // removes 8 - 3 - 1 = 4 items starting at index 3, leaving
                                        // 3 items plus the button.
                                        view.rvAdapter?.removeItemRange(
                                            maxItemsShown,
                                            allItems.size - maxItemsShown - rendererData,
                                        )
                                        // Written only after the removal, so a list that is
                                        // already short enough stays flagged as expanded.
                                        layoutData.isExpanded = false
                                        // With zero items left visible, the header separator would
                                        // sit above an empty list, so it is hidden.
                                        if (maxItemsShown == 0 && cardData?.headerSeparator != null) {
                                            view.headerSeparator?.visibility = View.GONE
                                        }

                                        // Trims the stored snippets the same way. The end index
                                        // size - 1 keeps the last element while dropping
                                        // everything from collapsedCount up to it.
                                        cardData?.snippets = cardData?.snippets?.toMutableList()?.apply {
                                            subList(maxItemsShown, size - 1).clear()
                                        }
                                    }
                                }
                            }
                        } else if (layoutData != null) {
                            // The expansion itself is handed to a GestureTouchListener through
                            // ViewUtils2.postLayoutCallback on the nested RecyclerView, together
                            // with the layout data and this payload.
                            view.recyclerView?.let {
                                ViewUtils2.postLayoutCallback(
                                    it,
                                    GestureTouchListener(
                                        layoutData,
                                        view,
                                        payload,
                                    ),
                                )
                            }
                        }
                    }

                    is TogglePayload -> {
                        val id = payload.id
                        val selectionState = payload.state
                        // Plays the top-right lottie animation for the new selection state.
                        view.cardData?.run {
                            ToggleButtonHelper.toggleAnimation(
                                this,
                                view.topRightLottie,
                                selectionState,
                            )
                        }
                        (view.cardData?.topRightIcon?.clickAction?.actionData as? TooltipDataType1)?.items?.forEach {
                            // Updates only tooltip entries whose toggle id matches. The toggle
                            // data gets the inverse of the payload state and the selection config
                            // gets the state itself.
                            if ((it?.actionItemData?.actionData as? ToggleButtonData)?.id == id) {
                                (it?.actionItemData?.actionData as? ToggleButtonData)?.isSelected =
                                    !selectionState
                                it?.selectionConfig?.isSelected = selectionState
                            }
                        }
                    }

                    is UpdateItemQuantityPayload -> {
                        // Every nested item gets a stepper count, so items missing from the
                        // quantity map are reset to 0.
                        view.rvAdapter?.items?.run {
                            forEachIndexed { index, item ->
                                val id = (item as? Identifiable)?.id
                                val quantity = payload.itemQuantities[id] ?: 0
                                view.rvAdapter?.notifyItemChanged(index, StepperPayload(count = quantity))
                                view.cardData?.snippetResponseData?.layoutData?.run {
                                    // A positive quantity on a collapsed list triggers expansion,
                                    // so the item being counted is shown.
                                    if (quantity > 0 && isExpanded != true) {
                                        view.rvAdapter?.items
                                            ?.firstNotNullOfOrNull { if (it is ZCollapsibleButtonRendererData) it else null }
                                            ?.let {
                                                // Set before the expansion is posted. Later items in
                                                // this loop then fail the isExpanded check, so at
                                                // most one expansion is scheduled per payload.
                                                view.cardData?.snippetResponseData?.layoutData?.isExpanded =
                                                    true
                                                // Builds the same payload type a button click
                                                // produces, using the button's own title so the
                                                // collapse path can find it later.
                                                val expandPayload = ZCollapsibleButtonPayload(it.clickAction.title)
                                                view.recyclerView?.let { recyclerView ->
                                                    ViewUtils2.postLayoutCallback(
                                                        recyclerView,
                                                        GestureTouchListener(
                                                            this,
                                                            view,
                                                            expandPayload,
                                                        ),
                                                    )
                                                }
                                            }
                                    }
                                }
                            }
                        }
                    }

                    is DeliverPayload -> {
                        // Forwards the inner payload to the child at index. A null index does
                        // nothing.
                        payload.index?.run {
                            view.rvAdapter?.notifyItemChanged(this, payload.payload)
                        }
                    }

                    is InfoRailType17Payload -> {
                        // Removes the given item from the nested adapter.
                        view.rvAdapter?.removeItem(item = payload.item)
                    }

                    is ItemChangePayload -> {
                        payload.position?.run {
                            // Uses the nested adapter's addItemAt to insert at the given position.
                            view.rvAdapter?.addItemAt(this, payload.data)
                        }
                    }
                }
            }
        }
    }
}
