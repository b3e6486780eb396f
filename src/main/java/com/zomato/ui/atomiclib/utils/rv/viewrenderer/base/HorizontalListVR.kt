/*
 * Renders one horizontal rail item whose inner RecyclerView shows child snippets through the given
 * child renderers. createViewHolder inflates the rail layout, gives the inner list the shared
 * recycled view pool and hands the holder its own copy of the renderer list. bindView reports the
 * first impression, swaps the snap helper and adds or removes the scroll listener before the
 * holder binds the data. rebindView applies partial-update payloads in order: edits to the inner
 * adapter, scrolling, playback from lifecycle or visibility, footer text and grid span count. The
 * renderer instance keeps the last inner list, snap helper and scroll listener shared across every
 * holder it binds.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.RecyclerScrollListener
import com.zomato.ui.atomiclib.utils.stopScroll
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.UpdateGridSpanCount
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder

/**
 * The list holds the renderers used for the rail's child items; each created holder receives its
 * own mutable copy of it.
 */
class HorizontalListVR(
    val list: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
    protected val listener: HorizontalRailListener? = null,
    config: HorizontalListConfig? = null,
    interaction: ViewRendererInteraction<ItemListProvider>? = null,
    isAutoTrackingEnabled: Boolean? = null,
    type: Class<out HorizontalListData> = HorizontalListData::class.java
) : CommonViewRenderer<HorizontalListData, HorizontalListViewHolder>(
    type = type
), RecycledViewPoolAware {

    /**
     * The rail over a renderer list built untyped, as the renderer factory builds it: every entry
     * is a renderer of some snippet item.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        list: ArrayList<Any>,
        listener: HorizontalRailListener?,
        config: HorizontalListConfig?,
        interaction: ViewRendererInteraction<ItemListProvider>?,
        isAutoTrackingEnabled: Boolean?
    ) : this(
        list as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>,
        listener, config, interaction, isAutoTrackingEnabled
    )

    /**
     * The rail over a renderer list typed with projections, as a screen builds its own renderer
     * list (`ArrayList<CommonViewRenderer<out SnippetItem, out ViewHolder>>`) and hands it over.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(list: ArrayList<out CommonViewRenderer<*, *>>) :
        this(list as List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>)

    /**
     * Renames the generated setter so it does not clash on the JVM with the setRecycledViewPool
     * override, which has the same signature.
     */
    @set:JvmName("setRecycledViewPoolValue")
    protected var recycledViewPool: RecyclerView.RecycledViewPool? = null

    /**
     * The last snap helper attached, kept so that a later bind of data without a snap helper can
     * detach it from its rail.
     */
    private var snapHelper: SnapHelper? = null

    /**
     * Overwritten by each create and bind, so it points at the inner list of whichever holder was
     * handled most recently.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * One listener instance for all holders; it is removed before being added so that a list never
     * holds it twice.
     */
    private val scrollListener = RecyclerScrollListener()

    /**
     * Only holders created after this call get the pool, because createViewHolder reads the field
     * when it builds each one.
     */
    override fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
        this.recycledViewPool = recycledViewPool
    }

    override fun bindView(data: HorizontalListData, held: HorizontalListViewHolder?) {
        super.bindView(data, held)

        val itemView = held?.itemView

        // autoScroll acts as an "impression already sent" flag on the data: the first bind reports
        // the impression and sets it true, so rebinding the same data object after scrolling
        // reports nothing.
        if (!data.autoScroll) {
            listener?.onHorizontalRailImpression(data, itemView)
            data.autoScroll = true
        }

        recyclerView = itemView?.findViewById(R.id.recyclerView)
        if (data.snapHelper != null) {
            // The old helper is detached and the fling listener cleared first, because
            // SnapHelper.attachToRecyclerView throws if the list already has an OnFlingListener.
            snapHelper = data.snapHelper
            snapHelper?.attachToRecyclerView(null)
            recyclerView?.onFlingListener = null
            snapHelper?.attachToRecyclerView(recyclerView)
        } else {
            // Without a snap helper in the data, the list's fling listener is cleared and the
            // previously stored helper is detached; the field itself keeps the old helper.
            recyclerView?.onFlingListener = null
            snapHelper?.attachToRecyclerView(null)
        }

        val scrollChangedListener = scrollListener
        // isAnimated records that the listener is registered. Clickable data not yet marked gets
        // the listener; non-clickable data loses it and the flag resets; clickable data already
        // marked is left unchanged.
        if (data.isClickable && !data.isAnimated) {
            data.isAnimated = true
            recyclerView?.removeOnScrollListener(scrollChangedListener)
            recyclerView?.addOnScrollListener(scrollChangedListener)
        }
        else if (!data.isClickable) {
            data.isAnimated = false
            recyclerView?.removeOnScrollListener(scrollChangedListener)
        }

        /**
         * Binds the rail data to the view holder
         */
        held?.bind(data)
    }

    override fun createViewHolder(parent: ViewGroup): HorizontalListViewHolder {

        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // clipChildren is turned off so child views can draw outside the rail's bounds.
        val view: View = layoutInflater.inflate(R.layout.item_horizontal_list, parent, false)
        (view as? ViewGroup)?.clipChildren = false
        // Reference to the inner rail; bindView later replaces it with the inner rail of the bound
        // item view.
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.setRecycledViewPool(recycledViewPool)
        return HorizontalListViewHolder(view, list.toMutableList(), null, listener)
    }

    override fun rebindView(
        data: HorizontalListData,
        held: HorizontalListViewHolder?,
        payloads: List<Any>
    ) {
        super.rebindView(data, held, payloads)

        // Several payloads in one update are applied in the order given.
        for (payload in payloads) {
            when (payload) {
                /**
                 * Sets items on the rail adapter at the given index
                 * and scrolls the rail to that index
                 */
                is HorizontalVRPayload.SetItemsPayload -> {
                    // After the items are inserted, data.items is refilled from the adapter's list
                    // so later full binds show the same items; this only happens when data.items
                    // is a MutableList at runtime.
                    held?.also { recyclerVR ->
                        recyclerVR.getAdapter().addAllItemsAt(payload.index ?: recyclerVR.getAdapter().getItemCount(),  payload.data)
                        recyclerVR.getAdapter().items?.let { adapterItems ->
                            (data.items as? MutableList<SnippetItem>)?.clear()
                            (data.items as? MutableList<SnippetItem>)?.addAll(adapterItems)
                        }
                    }
                    // Brings the first inserted item into view at the insertion index.
                    held?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(payload.index)
                }
                is HorizontalVRPayload.InsertItemsPayload -> {
                    held?.also { recyclerVR ->
                        recyclerVR.getAdapter().addItemAt(payload.index  ?: recyclerVR.getAdapter().getItemCount(), payload.data)
                        recyclerVR.getAdapter().items?.let { adapterItems ->
                            (data.items as? MutableList<SnippetItem>)?.clear()
                            (data.items as? MutableList<SnippetItem>)?.addAll(adapterItems)
                        }
                    }
                }
                is HorizontalVRPayload.RemoveItemPayload -> {
                    held?.also { recyclerVR ->
                        recyclerVR.getAdapter().removeItem(payload.index)
                        recyclerVR.getAdapter().items?.let { adapterItems ->
                            (data.items as? MutableList<SnippetItem>)?.clear()
                            (data.items as? MutableList<SnippetItem>)?.addAll(adapterItems)
                        }
                    }
                }
                is HorizontalVRPayload.ItemChangedPayload -> {
                    held?.also { recyclerVR ->
                        recyclerVR.getAdapter().notifyItemChanged(payload.index, payload.payload)
                    }
                }

                is HorizontalVRPayload.UpdateItemPayload -> {
                    held?.also { recyclerVR ->
                        recyclerVR.getAdapter().setItemAt(payload.index, payload.data)
                    }
                }
                is HorizontalVRPayload.ScrollToPositionPayload -> {
                    // The position is checked against data.items: with 5 items, positions 0 to 4
                    // scroll and 5 or -1 are ignored, as is any position when the list is null or
                    // empty.
                    val itemCount = data.items?.size ?: 0
                    if (itemCount != 0 && payload.position in 0 until itemCount) {
                        held?.itemView?.findViewById<RecyclerView>(R.id.recyclerView).also { rv ->
                            if (payload.smooth) {
                                rv?.smoothScrollToPosition(payload.position)
                            } else {
                                rv?.scrollToPosition(payload.position)
                            }
                        }
                    }
                }
                 is HorizontalVRPayload.SmoothScrollPayload -> {
                    held?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.also { rv ->
                        rv.smoothScrollBy(payload.dx, 0, DecelerateInterpolator(), payload.duration ?: RecyclerView.UNDEFINED_DURATION)
                    }
                }
                 is HorizontalVRPayload.StopScrollPayload -> {
                    held?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.also { rv ->
                        stopScroll(rv, 0)
                    }
                     data.scrollData.isScrollEnabled = false
                }
                is Lifecycle.State -> {
                    // States compare by lifecycle order: RESUMED starts playback, STARTED pauses
                    // it, and CREATED or lower leaves playback unchanged.
                    if (payload >= Lifecycle.State.RESUMED) {
                        held?.setPlaying(true)
                    } else if (payload >= Lifecycle.State.STARTED) {
                        held?.setPlaying(false)
                    }
                }
                is CompletelyVisiblePayload -> {
                    // Playback follows full visibility: true plays, false pauses.
                    held?.setPlaying(payload.visible)
                }
                is HorizontalVRPayload.TextDataPayload -> {
                    held?.also {
                        // The footer gets the payload text with the default text color attribute;
                        // the text data is passed on as given, null included.
                        it.footerTitle.setTextData(
                            StyledTextData.create(
                                type = 12,
                                data = payload.data,
                                colorAttr = R.attr.color_text_default,
                            )
                        )
                    }
                }

                is UpdateGridSpanCount -> {
                    held?.also { recyclerVR ->
                        recyclerVR.recyclerView.post{recyclerVR.updateSpanCount(payload.spanCount) }
                     }
                }
            }
        }
    }

    /**
     * Payloads sent through the outer adapter's partial update to change the rail without a full
     * rebind; indices refer to positions in the inner adapter.
     */
    sealed class HorizontalVRPayload{
        class InsertItemsPayload(val data: SnippetItem, val index: Int? = null): HorizontalVRPayload()
        class SetItemsPayload(val data: List<SnippetItem>, val index: Int): HorizontalVRPayload()
        class EnableOrDisableScroll(val isScrollEnabled: Boolean = true): HorizontalVRPayload()
        class RemoveItemPayload(val index: Int): HorizontalVRPayload()
        class UpdateItemPayload(val index: Int, val data: SnippetItem): HorizontalVRPayload()
        class SmoothScrollPayload(val dx: Int, val duration: Int? = null): HorizontalVRPayload()
        class ScrollToPositionPayload(val position: Int, val smooth: Boolean = true): HorizontalVRPayload()
        class TextDataPayload(val data: TextData?): HorizontalVRPayload()
        class ItemChangedPayload(val index: Int, val payload: Any? = null): HorizontalVRPayload()
        object StopScrollPayload: HorizontalVRPayload()
    }


    /**
     * onHorizontalRailImpression is called from bindView only on the first bind of a data object,
     * with the rail's item view.
     */
    interface HorizontalRailListener {
        fun onHorizontalRailImpression(data: ItemListProvider, view: View?)
        fun onHorizontalRVItemInteraction(eventName: String, data: ItemListProvider)
    }

    interface HorizontalListConfig
}
