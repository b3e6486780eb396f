/*
 * Renders a horizontally scrolling, snapping list of snippets nested as one row of an outer list.
 * createViewHolder inflates the row and sets up its inner RecyclerView, and subclasses supply the
 * holder. bindView fires a one-time impression and reattaches the data's SnapHelper. It then adds
 * or removes the scroll and parallax listeners as the data asks, and hands the data to the holder.
 * rebindView applies payload updates to the holder's adapter and inner list, and copies adapter
 * items back into the data's itemList so a later full bind matches what is shown.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.interfaces.Retryable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.RecyclerScrollListener
import com.zomato.ui.atomiclib.utils.stopScroll
import com.zomato.ui.atomiclib.utils.rv.data.BaseRvData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalRailListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalVRPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalVRPayload.EnableOrDisableScroll
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalVRPayload.InsertItemsPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalVRPayload.ItemChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalVRPayload.RemoveItemPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalVRPayload.SmoothScrollPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalVRPayload.StopScrollPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererInteraction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.utils.rv.data.SnippetRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.RecyclerSnippetViewHolder

/**
 * DATA is the snippet data type this renderer accepts; type is passed to the base renderer as the
 * class of data it matches.
 */
abstract class AbstractHorizontalSnapListVR<DATA : SnippetRvData>(
    private val items: MutableList<in CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
    private val listener: HorizontalRailListener? = null,
    config: SnapListConfig? = null,
    interaction: ViewRendererInteraction<BaseRvData>? = null,
    type: Class<out DATA>
) : CommonViewRenderer<DATA, RecyclerSnippetViewHolder<DATA>>(type) {

    /**
     * Reassigned in both createViewHolder and bindView, so it holds the inner list of whichever
     * row was created or bound last.
     */
    private var recyclerView: RecyclerView? = null
    private var data: DATA? = null
    private var snapHelper: SnapHelper? = null
    /**
     * One scroll listener shared by every row of this renderer; a flag on each data decides
     * whether it is attached.
     */
    private val scrollListener by lazy { RecyclerScrollListener() }
    /**
     * Keyed by inner list; weak keys let an entry drop once its list is no longer referenced
     * elsewhere.
     */
    private val parallaxListeners = WeakHashMap<RecyclerView, ParallaxScrollListener>()

    override fun bindView(data: DATA, holderData: RecyclerSnippetViewHolder<DATA>?) {
        super.bindView(data, holderData)
        this.data = data
        // The flag lives on the data, so the impression fires once per data object, not once per
        // bind or per view.
        if (data.isTracked.not()) {
            listener?.onHorizontalRailImpression(data, holderData?.itemView)
            data.isTracked = true
        }
        recyclerView = holderData?.itemView?.findViewById(R.id.recyclerView)
        snapHelper = data.snapHelper
        // SnapHelper.attachToRecyclerView throws if the list already has an OnFlingListener, which
        // a recycled row keeps from an earlier snap helper.
        recyclerView?.onFlingListener = null
        // Detaching first unhooks the helper from whatever list it was on and forces a full
        // reattach, since attaching to the list it already holds does nothing.
        snapHelper?.attachToRecyclerView(null)
        snapHelper?.attachToRecyclerView(recyclerView)

        // The listener is added only when the data wants it and has not yet recorded adding it;
        // wanted and already flagged does nothing.
        if (data.shouldAddScrollListener() && !data.isScrollListenerAdded()) {
            data.setScrollListenerAdded(true)
            recyclerView?.addOnScrollListener(scrollListener)

        } else if (!data.shouldAddScrollListener()) {
            // Removing a listener that was never added does nothing, so this branch is harmless on
            // a fresh list.
            data.setScrollListenerAdded(false)
            recyclerView?.removeOnScrollListener(scrollListener)
        }
        // A null result counts as disabled and falls to the remove branch.
        if (data.shouldEnableParallax() == true) {
            recyclerView?.let {
                // One listener object is kept per list, so a rebind does not add it twice and the
                // remove branch removes the instance that was added.
                parallaxListeners.getOrPut(it) { ParallaxScrollListener(it, this as AbstractHorizontalSnapListVR<SnippetRvData>, Rect()) }.let {
                    recyclerView?.removeOnScrollListener(it)
                    recyclerView?.addOnScrollListener(it)
                }
            }
        } else {
            recyclerView?.let {
                // Drops the list's parallax listener from the map and detaches it, so a later
                // enable builds a new one.
                parallaxListeners.remove(it)?.let {
                    recyclerView?.removeOnScrollListener(it)
                }
            }
        }

        holderData?.bindData(data)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerSnippetViewHolder<DATA> {
        // With clipChildren off, the row's children can draw past its bounds.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_snap_list, parent, false).apply {
            (this as? ViewGroup)?.clipChildren = false
        }
        recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            setRecycledViewPool(null)
            // Added once per created view, not per bind, so it stays on the inner list for the
            // holder's whole life.
            addOnScrollListener(HorizontalSnapScrollListener(this@AbstractHorizontalSnapListVR as AbstractHorizontalSnapListVR<SnippetRvData>))
        }
        return buildViewHolder(itemView)
    }

    abstract fun buildViewHolder(view: View) : RecyclerSnippetViewHolder<DATA>

    override fun rebindView(
        data: DATA,
        holderData: RecyclerSnippetViewHolder<DATA>?,
        payloads: List<Any>
    ) {
        super.rebindView(data, holderData, payloads)
        payloads.forEach {
            when (it) {
                is InsertItemsPayload -> {
                    if (holderData != null) {
                        // A null index appends: with 3 items in the adapter, the new data goes in
                        // at position 3.
                        holderData.getAdapter().addItemAt(it.index ?: holderData.getAdapter().itemCount, it.data)
                        // Copies the adapter's items back into itemList so the data matches what
                        // is shown; with a null itemList or no adapter items, nothing is copied.
                        holderData.getAdapter().items?.let { newData ->
                            (data.itemList as? MutableList<SnippetItem>)?.clear()
                            (data.itemList as? MutableList<SnippetItem>)?.addAll(newData)
                        }
                    }
                }

                is ItemChangedPayload -> {
                    if (holderData != null) {
                        holderData.notifyItemChanged2(it.index, it.payload)
                    }
                }
                is HorizontalVRPayload.ScrollToPositionPayload -> {
                    // The bound comes from the data's itemList, not the adapter. With 5 items,
                    // positions 0 to 4 scroll, while 5 or -1 are ignored. An empty or null list
                    // ignores every position.
                    val itemCount = data.itemList?.size ?: 0
                    if (itemCount != 0 && it.position in 0..<itemCount) {
                        val recyclerView =
                            holderData?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                        if (it.smooth) {
                            recyclerView?.smoothScrollToPosition(it.position)
                        } else {
                            recyclerView?.scrollToPosition(it.position)
                        }
                    }
                }

                is RemoveItemPayload -> {
                    if (holderData != null) {
                        holderData.getAdapter().removeItem(it.index)
                        holderData.getAdapter().items?.let { newData ->
                            (data.itemList as? MutableList<SnippetItem>)?.clear()
                            (data.itemList as? MutableList<SnippetItem>)?.addAll(newData)
                        }
                    }
                }

                is SmoothScrollPayload -> {
                    val recyclerView =
                        holderData?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                    // Scrolls horizontally by dx pixels, with no vertical movement.
                    recyclerView?.smoothScrollBy(it.dx, 0)
                }

                is StopScrollPayload -> {
                    val recyclerView =
                        holderData?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                    recyclerView?.let { stopScroll(it, 0) }
                    // Clears the data's scrolling flag to match the stopped list; if the data has
                    // no scroll data, only the list is stopped.
                    data.getScrollData()?.isScrolling = false
                }

                is EnableOrDisableScroll -> {
                    // Scrolling is toggled only when the layout manager is a
                    // SpanLayoutConfigGridLayoutManager; with any other manager, the clickable
                    // flag and the item refresh still apply.
                    val recyclerView =
                        holderData?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
                    // Updates the data passed to this rebind.
                    data.isClickable = it.isScrollEnabled
                    (recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager)?.scrollEnabled =
                        it.isScrollEnabled
                    // Every adapter item that implements Retryable gets onRetry, and this happens
                    // before the range refresh below.
                    holderData?.getAdapter()?.items?.let {
                        val items =
                            it
                            .filterIsInstance<Retryable>()

                        items.forEach {
                            it.onRetry()
                        }
                    }
                    val count = holderData?.getAdapter()?.getItemCount() ?: 1
                    // Starts at position 0, so every item is refreshed. With 4 items,
                    // positions 0 to 3 change. With no adapter, nothing is notified.
                    holderData?.getAdapter()?.notifyItemRangeChanged(0, count)
                }
            }
        }
    }

    interface SnapListConfig
}
