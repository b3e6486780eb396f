/*
 * Shows a row of ad banners that pages sideways, with left and right arrows. createViewHolder sets
 * up the nested RecyclerView: a horizontal layout manager, a ListAdapter holding AdsPreviewVR, a
 * PagerSnapHelper that the indicator also uses, and debounced arrow taps. bind sends the banner
 * list to that adapter and sets the arrows for the list size. The scroll listener then reads the
 * snapped page to toggle the arrows and to report the selection to the ContractSelectionListener.
 * snapHelper and binding are shared fields set by each createViewHolder call, so the arrow methods
 * and the listener act on the most recently created holder.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.view.AdsPreviewVR
import com.application.services.partner.ads.viewmodels.ContractSelectionListener
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.databinding.AdCarousalBannersBinding
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener

class AdsCarouselVR(
    private val adsPreviewInteraction: ContractSelectionListener
) : ItemViewBinder<AdsBannerCarouselData,ViewBindingViewHolder<AdsBannerCarouselData>>(AdsBannerCarouselData::class.java) {

    /**
     * Assigned in createViewHolder before the scroll listener is attached, so onScrolled can read
     * it.
     */
    private lateinit var snapHelper : PagerSnapHelper
    /**
     * Null until the first createViewHolder call, and replaced on each later call;
     * scrollToPrevious, scrollToNext and the scroll listener reach the views only through it.
     */
    private var binding: AdCarousalBannersBinding? = null

    override fun bind(
        item: AdsBannerCarouselData,
        holder: ViewBindingViewHolder<AdsBannerCarouselData>
    ) {
        // bind uses the holder's own binding rather than the shared field; if the cast or the
        // adapter cast fails, nothing is submitted.
        val carouselBinding = holder.binding as? AdCarousalBannersBinding
        (carouselBinding?.recyclerView?.adapter as? ListAdapter)?.submitList(item.bannerItems)
        // When bannerItems is null the arrows keep their previous visibility. Example: 1 banner
        // hides both arrows; 3 banners show both until the scroll listener refines them.
        item.bannerItems?.let { bannerItem ->
            carouselBinding?.leftArrow?.visibility = if(bannerItem.size > 1) View.VISIBLE else View.GONE
            carouselBinding?.rightArrow?.visibility = if(bannerItem.size > 1) View.VISIBLE else View.GONE
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<AdsBannerCarouselData> {
        val viewInflater = LayoutInflater.from(parent.context)
        val carouselBinding = AdCarousalBannersBinding.inflate(viewInflater, parent, false)
        binding = carouselBinding

        val viewHolder = ViewBindingViewHolder<AdsBannerCarouselData>(carouselBinding)
        carouselBinding.recyclerView.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        carouselBinding.recyclerView.adapter = ListAdapter(arrayListOf<ItemViewBinder<*, *>>(AdsPreviewVR()))
        snapHelper = PagerSnapHelper()
        // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, so any existing one is cleared first.
        carouselBinding.recyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(carouselBinding.recyclerView)
        carouselBinding.indicator.attachRecyclerView(carouselBinding.recyclerView, snapHelper)
        carouselBinding.recyclerView.adapter?.registerAdapterDataObserver(carouselBinding.indicator.getAdapterDataObserver())
        carouselBinding.recyclerView.addOnScrollListener(scrollListener)

        // Each tap scrolls one page and also fires an analytics event.
        carouselBinding.leftArrow.setOnDebouncedClickListener {
            scrollToPrevious()
        }

        carouselBinding.rightArrow.setOnDebouncedClickListener {
            scrollToNext()
        }
        return viewHolder
    }

    /**
     * Treats the first visible item as the current page. Example: at position 2 it smooth-scrolls
     * to 1; at position 0, or when there is no position, it does not scroll.
     */
    fun scrollToPrevious() {
        val layoutManager = (binding?.recyclerView?.layoutManager as? LinearLayoutManager)
        val currentPosition = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        if (currentPosition != RecyclerView.NO_POSITION && currentPosition > 0) {
            val previousItemPosition = currentPosition - 1
            binding?.recyclerView?.smoothScrollToPosition(previousItemPosition)
        }

        // Fires on every tap, even when no scroll happened, with the same event name and data that
        // scrollToNext uses.
        AnalyticsEvent(
            "ad_campaign_preview_carousal_tap",
            dataObjects = *arrayOf(
                "ad_campaign_create_preview_page",
                PartnerSettings.getResId(),
                PartnerSettings.getUserId()
            )
        ).fire()
    }

    fun scrollToNext() {
        val layoutManager = (binding?.recyclerView?.layoutManager as? LinearLayoutManager)
        val currentPosition = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        // If itemCount is unavailable the bound falls back to 0, but a null layout manager already
        // gives NO_POSITION. Example: with 4 items, position 2 scrolls to 3 and position 3 stays
        // put.
        if (currentPosition != RecyclerView.NO_POSITION && currentPosition < (layoutManager?.itemCount ?: 1) - 1) {
            val previousItemPosition = currentPosition + 1
            binding?.recyclerView?.smoothScrollToPosition(previousItemPosition)
        }

        AnalyticsEvent(
            "ad_campaign_preview_carousal_tap",
            dataObjects = *arrayOf(
                "ad_campaign_create_preview_page",
                PartnerSettings.getResId(),
                PartnerSettings.getUserId()
            ),
        ).fire()
    }

    // scroll listener for the pager
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Uses the view that PagerSnapHelper would snap to, not the first visible item, so the
            // position matches the page being settled on; with no layout manager or no snap view
            // (such as an empty list) it returns early.
            val currentVisibleItemPosition = recyclerView.layoutManager?.let {
                snapHelper.findSnapView(it)?.let { currentView ->
                    it.getPosition(currentView)
                } ?: RecyclerView.NO_POSITION
            } ?: RecyclerView.NO_POSITION
            if (currentVisibleItemPosition == RecyclerView.NO_POSITION) return
            val totalItems = recyclerView.layoutManager?.itemCount ?: 0

            // Update visibility of left and right arrow
            binding?.leftArrow?.visibility = if(currentVisibleItemPosition != 0 ) View.VISIBLE else View.GONE
            // Example with 3 items: position 0 hides left and shows right, and position 2 shows
            // left and hides right. With 1 item, both arrows are hidden.
            binding?.rightArrow?.visibility = if(currentVisibleItemPosition != totalItems - 1 ) View.VISIBLE else View.GONE

            // Called on every scroll callback, so the same position can be reported many times
            // during one swipe; the flag is true only on the last item.
            adsPreviewInteraction.onSelectionChanged(currentVisibleItemPosition, (totalItems - 1 == currentVisibleItemPosition))
        }
    }

}
