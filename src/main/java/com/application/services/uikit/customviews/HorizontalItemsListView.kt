/*
 * Shows a horizontal RecyclerView of list items with an optional page indicator, configured from a
 * HorizontalItemsRVData. setData applies background and size configs and builds a new ListAdapter
 * from the renderers set beforehand. It then resets and reattaches snapping, auto-scroll, the
 * start position and the indicator; null data hides the view. The renderer list is read only when
 * an adapter is built, so setViewRendererList must come before setData or setItems for new
 * renderers to take effect. setItems is a lighter path that only swaps in the adapter and hides
 * the indicator.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.application.services.uikit.databinding.HorizontalListBinding
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.scrollToSnapPosition
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class HorizontalItemsListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Renderers handed to each new ListAdapter; empty until setViewRendererList is called.
     */
    private var viewRendererList: List<ItemViewBinder<out ListItem, out ViewBindingViewHolder<out ListItem>>> = ArrayList()
    private val binding = HorizontalListBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Snap helper from the last setData, kept so the next call can detach it.
     */
    private var attachedSnapHelper: PagerSnapHelper? = null

    init {
        // Auto-scroll starts off and is switched on only by setData when the data asks for it.
        binding?.recyclerView?.setAutoScrollEnabled(false)
    }

    fun setData(data: HorizontalItemsRVData?) {
        binding?.let {
            // Null data hides the whole view and leaves the earlier list, adapter and snapping as
            // they were.
            if (data == null) {
                visibility = View.GONE
                return
            }

            it.root.applyBackgroundConfig(data.bgConfigData)
            it.root.applySizeConfig(data.rootLayoutConfigData)
            
            it.recyclerView.applySizeConfig(data.layoutConfigData)
            it.recyclerView.layoutManager =
                LinearLayoutManager(it.recyclerView.context, HORIZONTAL, false)

            // A fresh adapter is built on each call from the renderer list as it stands now.
            it.recyclerView.adapter = ListAdapter(viewRendererList)
            (it.recyclerView.adapter as? ListAdapter)?.submitList(data.horizontalListItems)

            it.indicator.let { indicator ->
                val showIndicator = data.showItemCountIndicator

                // Detaching the earlier snap helper and clearing onFlingListener removes any snap
                // helper attached by an earlier setData.
                // Without this, attaching a new PagerSnapHelper would fail because a fling
                // listener is already set.
                it.recyclerView.itemAnimator = null
                attachedSnapHelper?.attachToRecyclerView(null)
                attachedSnapHelper = null
                it.recyclerView.onFlingListener = null

                // Snapping is attached only when the data asks for it, and the indicator is bound
                // only to a snap helper attached here.
                if (data.shouldAttachSnapHelper) {
                    val snapHelper = PagerSnapHelper()
                    snapHelper.attachToRecyclerView(it.recyclerView)
                    attachedSnapHelper = snapHelper
                    if (showIndicator) {
                        indicator.attachRecyclerView(it.recyclerView, snapHelper)
                    }
                }
                
                it.recyclerView.run {
                    // Auto-scroll is set explicitly both ways because the same view can be rebound
                    // with different data.
                    if (data.isAutoScrollEnabled) {
                        setAutoScrollEnabled(true)
                        scheduleNextScroll()
                    } else{
                        setAutoScrollEnabled(false)
                    }
                }

                // An out-of-range default position is dropped: with 3 items, -1 or 3 give null and
                // no scroll, while 2 scrolls to the last item.
                data.horizontalListItems?.let {items->
                    val snapToPosition = data.defaultSnapToPosition?.toInt()?.let {i->
                        if(i<0||i>=items.size) null else i
                    }
                    snapToPosition?.let {position->
                        scrollToSnapPosition(it.recyclerView,position)
                    }
                }
                // The indicator shows only with snapping on, the indicator requested and more than
                // one item; a single item or a null list hides it.
                indicator.visibility = if (data.shouldAttachSnapHelper && showIndicator && (data.horizontalListItems?.size ?: 0) > 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // Shown again here because an earlier null setData may have hidden it.
            visibility = View.VISIBLE
        }
    }

    fun setViewRendererList(vrList: List<ItemViewBinder<out ListItem, out ViewBindingViewHolder<out ListItem>>>) {
        viewRendererList = vrList
    }

    /** The renderers as the screens' renderer lists hold them (ViewRenderer = ItemViewBinder<*, *>). */
    @Suppress("UNCHECKED_CAST")
    fun setViewRendererList(vrList: ArrayList<ItemViewBinder<*, *>>) {
        // Accepts the star-projected list form and stores it under the narrower type without
        // checking its elements.
        viewRendererList = vrList as List<ItemViewBinder<out ListItem, out ViewBindingViewHolder<out ListItem>>>
    }

    /**
     * Shows [items] as a plain horizontal strip with the renderers set before (no row config,
     * snapping or indicator).
     */
    fun setItems(items: List<ListItem>) {
        // Unlike setData, this leaves any snap helper, auto-scroll setting and size config from an
        // earlier setData in place.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        binding.recyclerView.adapter = ListAdapter(viewRendererList)
        (binding.recyclerView.adapter as? ListAdapter)?.submitList(items)
        binding.indicator.visibility = View.GONE
        visibility = View.VISIBLE
    }
}
