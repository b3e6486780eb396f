/*
 * Renders a CarouselBannerRVData as a horizontal banner carousel that snaps one page at a time.
 * createViewHolder inflates the layout and gives the inner RecyclerView a ListAdapter with two
 * banner binders that share the host's listener. It also wires the snap helper, the page indicator
 * and auto-scroll. bind only submits the banner list and shows or hides the indicator. The
 * autoScroll flag is read when a holder is created, so setAutoScroll must be called before the
 * holders it should affect are built.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.application.services.partner.R
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.databinding.LayoutCarouselBannersBinding
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class CarouselBannerVR(val genericBannerInteraction: BannerActionListener? = null): ItemViewBinder<CarouselBannerRVData, ViewBindingViewHolder<*>>(CarouselBannerRVData::class.java) {
    /**
     * Replaced each time a holder is created, so it refers to the last carousel built.
     */
    private lateinit var snapHelper: PagerSnapHelper
    /**
     * On by default; the host turns it off for a banner list that must not move (setAutoScroll).
     */
    private var autoScroll: Boolean = true

    /** Whether the carousels bound from now on scroll on their own (the orders screen's banner flag). */
    fun setAutoScroll(enabled: Boolean) {
        autoScroll = enabled
    }

    companion object {}

    override fun bind(item: CarouselBannerRVData, holder: ViewBindingViewHolder<*>) {
        (holder.binding as? LayoutCarouselBannersBinding)?.let { binding ->
            val adapter = binding.recyclerView.adapter as? ListAdapter
            binding.indicator.visibility = if (item.isPagerIndicatorDecorationEnabled) View.VISIBLE else View.GONE
            adapter?.submitList(item.bannerItems)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.layout_carousel_banners, parent, false)
        val viewBinding = LayoutCarouselBannersBinding.bind(rootView)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recyclerView.adapter = ListAdapter(
            arrayListOf(
                BannerClickHandler(genericBannerInteraction),
                CustomBannerVR(genericBannerInteraction)
            )
        )

        // Snap Helper For Recycler View
        snapHelper = PagerSnapHelper()
        // attachToRecyclerView throws if an OnFlingListener is already set, so the listener is
        // cleared first.
        viewBinding.recyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(viewBinding.recyclerView)
        viewBinding.indicator.attachRecyclerView(viewBinding.recyclerView, snapHelper)
        // Lets the indicator follow changes that later submitList calls make to the banner list.
        viewBinding.recyclerView.adapter?.registerAdapterDataObserver(viewBinding.indicator.getAdapterDataObserver())

        // Set auto-scrolling on the recycler view
        if (autoScroll) {
            viewBinding.recyclerView.setAutoScrollEnabled(true)
            viewBinding.recyclerView.scheduleNextScroll()
        } else {
            viewBinding.recyclerView.setAutoScrollEnabled(false)
        }

        return ViewBindingViewHolder<CarouselBannerRVData>(viewBinding)
    }
}
