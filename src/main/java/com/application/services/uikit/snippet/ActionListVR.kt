/*
 * Binds a horizontal list row whose inner RecyclerView gets its LinearLayoutManager, its
 * ListAdapter (built from the injected binders) and the indicator's data observer once per holder
 * in createViewHolder. bind then applies the model's background, size, margin and padding configs,
 * snap helper, indicator, auto-scroll flags, list contents and start position. Smooth auto-scroll
 * is a chain of self-reposting 25 ms ticks that nudges the list right until the end or until a
 * touch sets scrollDone. autoScrollTicks lets a rebind cancel the pending tick. Since scrollDone
 * is one field per binder, a touch on any list it binds stops the smooth scroll of all of them.
 */
package com.application.services.uikit.snippet

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.customviews.AutoScrollableRecyclerView
import com.application.services.uikit.databinding.HorizontalListBinding
import com.application.services.uikit.utils.RecyclerItemTouchForwarder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import java.util.WeakHashMap

/**
 * Registered for HorizontalItemsRVData models; items are the binders handed to each holder's inner
 * ListAdapter.
 */
class ActionListVR(
    private val items: List<ItemViewBinder<*, *>>,
    val itemListener: ActionCardListener? = null,
    scope: LifecycleCoroutineScope? = null,
    private val disableAnimations: Boolean = false,
    private val snapEnabled: Boolean = false,
) : ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>(HorizontalItemsRVData::class.java) {
    /**
     * Pixels moved per tick; at one tick every 25 ms that is 40 ticks a second, so about 6 × 40 =
     * 240 px per second.
     */
    private val scrollStep = 6  // adjust speed here

    // Once set, the smooth auto scroll stops
    var scrollDone: Boolean = false

    /** True while a finger is on the list (down to up). */
    var isTouchInProgress: Boolean = false

    var maxItemHeight: Int = -1

    /** The pending autoScroll tick of each list, so a new bind can remove the earlier one. */
    private val autoScrollTicks = WeakHashMap<AutoScrollableRecyclerView, Runnable>()

    companion object {
        const val OLD_HEIGHT: Int = 0
    }

    /**
     * A row whose cards draw their own selection fill and stroke (the delight page's gift row):
     * [showFill] and [showStroke] are accepted for the callers' form.
     */
    constructor(items: List<ItemViewBinder<*, *>>, showFill: Boolean, showStroke: Boolean) : this(items)

    /**
     * Runs for every bind, including on recycled holders, so each step here replaces whatever an
     * earlier model set on the same views.
     */
    override fun bind(
        item: ListItem,
        holder: ViewBindingViewHolder<ListItem>
    ) {

        val model = item as HorizontalItemsRVData
        // A holder whose binding is not a HorizontalListBinding is left untouched.
        val binding = holder.binding as? HorizontalListBinding ?: return

        val root = binding.root
        root.applyBackgroundConfig(model.bgConfigData)
        root.applySizeConfig(model.rootLayoutConfigData)
        val recyclerView = binding.recyclerView
        recyclerView.applyLayoutMargins(model.layoutConfigData)
        recyclerView.applyPaddingConfig(model.layoutConfigData)

        //Common
        recyclerView.itemAnimator = null
        // Clears the fling listener left by the previous bind's snap helper.
        // PagerSnapHelper.attachToRecyclerView throws if another OnFlingListener is already set,
        // and without a helper the list scrolls freely.
        recyclerView.onFlingListener = null
        val indicator = binding.indicator
        if (model.shouldAttachSnapHelper) {
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
            if (model.showItemCountIndicator) {
                indicator.attachRecyclerView(recyclerView, snapHelper)
            }
        }

        // The flag is nullable, and null counts as off.
        if (model.isAutoScrollEnabled == true) {
            recyclerView.setAutoScrollEnabled(true)
            recyclerView.scheduleNextScroll()
        } else {
            recyclerView.setAutoScrollEnabled(false)
        }


        // Common
        val rvAdapter = recyclerView.adapter as? ListAdapter
        // The adapter is created in createViewHolder, so it is normally present; without it
        // neither the list nor the smooth scroll is set up.
        if (rvAdapter != null) {
            rvAdapter.submitList(model.horizontalListItems)
            // Cancels the tick posted for this same view by an earlier bind, so two tick chains
            // never move one list at once.
            autoScrollTicks.remove(recyclerView)?.let { recyclerView.removeCallbacks(it) }

            // Auto scroll logic
            if (model.isSmoothScrollEnabled == true) {
                // scrollDone is never reset here, so after the first touch later binds do not
                // restart the smooth scroll.
                autoScroll(recyclerView)
            }
        }
        // Snap to specific position
        val listItems = model.horizontalListItems
        val snapToPosition = model.defaultSnapToPosition
        // Out-of-range positions are ignored. With 5 items, position 4 scrolls and position 5 does
        // nothing.
        if (listItems != null && snapToPosition != null && snapToPosition >= 0 && snapToPosition < listItems.size) {
            recyclerView.scrollToPosition(snapToPosition)
        }

        // The indicator shows only with a snap helper, the count flag and at least two items; a
        // null list counts as zero.
        indicator.isVisible = model.shouldAttachSnapHelper && model.showItemCountIndicator && (model.horizontalListItems?.size ?: 0) > 1
        // A touch by the user stops the smooth auto scroll
        recyclerView.setOnTouchListener { _, _ ->
            scrollDone = true
            // Returning false leaves the touch to the RecyclerView, so scrolling and clicks still
            // work.
            false
        }

        if (snapEnabled) {
            // One-shot pre-draw pass that sets the list's height to its tallest laid-out child. A
            // child taller than the others, say 120 px against 80 px, makes the list 120 px tall.
            recyclerView.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removed before doing any work so this listener runs for one frame only; each
                    // bind adds a fresh one.
                    recyclerView.viewTreeObserver.removeOnPreDrawListener(this)

                    val heights = mutableSetOf<Int>()

                    for (i in 0 until  binding.recyclerView.childCount) {
                        val view = binding.recyclerView.getChildAt(i)
                        heights.add(view.height)
                        Log.e("heights",view.height.toString())
                    }

                    // With no children laid out yet, returning false cancels this frame's draw and
                    // keeps the height. The listener is already removed, so it does not retry.
                    val maxHeight = heights.maxOrNull() ?: return false
                    binding.recyclerView.updateLayoutParams<ViewGroup.LayoutParams> {
                        height=maxHeight
                    }
                    // updateLayoutParams requests a new layout; true lets the frame draw.
                    return true
                }
            })
        }

    }

    /**
     * Everything wired here stays for the holder's lifetime; bind only submits new data to this
     * adapter.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ListItem> {
        val binding = HorizontalListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewBindingViewHolder<ListItem>(binding)
        val layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        val recyclerview = binding.recyclerView
        recyclerview.layoutManager = layoutManager
        recyclerview.adapter = ListAdapter(items)
        recyclerview.addOnItemTouchListener(
            RecyclerItemTouchForwarder<ListItem, ViewBindingViewHolder<ListItem>>(CheckboxStateChangeLambda(
                this,
                holder
            ))
        )
        val indicator = binding.indicator

        val adapterDataObserver = indicator.getAdapterDataObserver()

        // Registered once per holder, so the indicator hears every change to the adapter's data.
        recyclerview.adapter?.registerAdapterDataObserver(adapterDataObserver)

        if (disableAnimations) recyclerview.itemAnimator = null

        return holder
    }

    override fun bindWithPayloads(
        item: ListItem,
        holder: ViewBindingViewHolder<ListItem>,
        payloads: List<Any>
    ) {
        val model = item as HorizontalItemsRVData
        // The base handling runs before the payloads are checked.
        super.bindWithPayloads(model, holder, payloads)

        for (payload in payloads) {
            if (payload == "snap_to_next_item") {
                // side effect #1: scroll the recycler
                var snapToIndex = -1
                val binding = holder.binding as? HorizontalListBinding
                binding?.recyclerView?.let {
                    val layoutManager = it.layoutManager as? LinearLayoutManager
                    val idx = layoutManager?.findFirstVisibleItemPosition() ?: -1
                    // Requires a next item. With 4 items, first visible 2 scrolls to 3; first
                    // visible 3, or no visible item (-1), leaves snapToIndex at -1.
                    if (idx != -1 && idx < (layoutManager?.let { lm -> lm.itemCount - 1}
                            ?: 0)){
                        snapToIndex = idx + 1
                        it.smoothScrollToPosition(idx + 1)
                    }
                }
                // side effect #2: notify listener
                itemListener?.onItemClick(holder.item as HorizontalItemsRVData, snapToIndex)
            }
        }
    }

    /**
     * One tick has three outcomes. If the list can move right, it moves by scrollStep and reposts.
     * If it cannot and the last item is visible, the chain ends. Otherwise, for example before the
     * first layout, it reposts without moving.
     */
    private fun autoScroll(view: AutoScrollableRecyclerView) {

        if (scrollDone) return

        // If it can scroll to the next section (right), move
        if (view.canScrollHorizontally(1)) { // 1 -> right & down
            view.smoothScrollBy(scrollStep, 0)
        } else {
            // Relies on the LinearLayoutManager and ListAdapter set in createViewHolder.
            val layoutManager = view.layoutManager as LinearLayoutManager
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

            if (lastVisibleItem == (view.adapter as ListAdapter).itemCount - 1) {
                // Stop scrolling after reaching the last item
                return
            }
        }

        val next = Runnable { autoScroll(view) }
        // Stored so the next bind of this view can remove it. Keys are weak, so entries do not
        // keep a dropped view alive.
        autoScrollTicks[view] = next
        view.postDelayed(next, 25)
    }

}
