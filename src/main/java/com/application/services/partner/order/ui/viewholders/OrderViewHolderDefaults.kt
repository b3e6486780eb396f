/*
 * Builds and binds order cards. Each card holds a nested list of child rows and an overlay list,
 * and both lists get their own ListAdapter over the shared binder list. createViewHolder inflates
 * the card, sets up the two lists and wires the blur overlay click to report "remove_blur" through
 * clickListener. Each bind then fills in the child rows, shimmer, background and overlay. Every
 * branch in bind sets both the shown and hidden state, so a recycled card keeps nothing from its
 * previous item.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.order.databinding.OrderListItemBinding
import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.partner.order.ui.fragments.DispatchRunnable
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ShimmerOverlayAnimator
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.spacing.UniversalSpacingConfigDecoration

/**
 * Binder registry given to both nested adapters, so nested rows can be of any type these binders
 * handle.
 */
class OrderViewHolderDefaults(
    val items: MutableList<in ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>,
    val clickListener: ItemActionListener,
) :
    ItemViewBinder<ListItem, ViewBindingViewHolder<OrderUIData>>(OrderUIData::class.java) {
    override fun bind(
        item1: ListItem,
        holder: ViewBindingViewHolder<OrderUIData>
    ) {
        // The binder is registered for OrderUIData, so any other item makes this cast throw.
        val item = item1 as OrderUIData
        val binding = holder.binding as? OrderListItemBinding ?: return

        (binding.rootRecyclerView.adapter as? ListAdapter)?.let { rootAdapter ->
            rootAdapter.submitList(item.childDataList, DispatchRunnable(4, binding, rootAdapter))
        }

        // The shimmer overlay is visible only while the item is loading.
        val shimmer = binding.shimmerOverlayView
        shimmer.visibility = if (item.isLoading) View.VISIBLE else View.GONE

        if (item.isLoading) {
            // Shimmer colours are resolved against the application context theme, not the card's
            // own context.
            val baseColor = AppContextHolder.mContext.resources.getColor(R.color.colorTertiary, AppContextHolder.mContext.theme)
            val highlightColor = AppContextHolder.mContext.resources.getColor(R.color.colorSecondary, AppContextHolder.mContext.theme)
            com.zomato.ui.atomiclib.utils.ViewOverlays.runShimmerOverlay(
                shimmer,
                ShimmerOverlayAnimator(
                    0.5f,
                    baseColor,
                    highlightColor,
                    750L,
                    shimmer
                )
            )
        } else {
            // Clearing the overlay drawables removes any shimmer left from an earlier loading
            // bind.
            shimmer.overlay.clear()
        }

        val zigzagData = item.zigzagData
        // A zigzag background replaces the normal background. Otherwise the config background is
        // applied and the zigzag is reset to null for recycled cards.
        if (zigzagData != null) {
            binding.root.background = null
            binding.root.setZigzagData(zigzagData)
        } else {
            binding.root.applyBackgroundConfig(item.bgConfig)
            binding.root.setZigzagData(null)
        }
        // Clips the card to its background outline so child content follows the background shape.
        binding.root.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.root.clipToOutline = true
        val overlayConfig = item.overLayConfig
        val overlay = binding.overlay
        val blurOverlay = binding.blurOverlay
        // With an overlay config, the blur layer is shown and filled from it. Without one, it is
        // hidden and the overlay drawn fully opaque.
        if (overlayConfig != null) {
            blurOverlay.visibility = View.VISIBLE
            (binding.overlayRecyclerView.adapter as? ListAdapter)?.submitList(overlayConfig.topItems)
            binding.title.bindTextView(overlayConfig.title)
            binding.subtitle.bindTextView(overlayConfig.subtitle)
            binding.icon.bindIconTextView(overlayConfig.icon)
            val separatorTop = binding.separator
            val topSeparatorData = overlayConfig.separatorData
            // The separator is hidden when the config has no separator data.
            if (topSeparatorData == null) {
                separatorTop.visibility = View.GONE
            } else {
                separatorTop.visibility = View.VISIBLE
                separatorTop.setZSeparatorType(topSeparatorData.separatorType)
                separatorTop.setSeparatorColor(topSeparatorData.separatorColor)
                separatorTop.applySizeConfig(topSeparatorData.layoutConfigData)
            }
            // Falls back to an alpha of 0.04 when the config gives none.
            overlay.alpha =
                (overlayConfig.blurAlpha ?: 0.04f)
        } else {
            blurOverlay.visibility = View.GONE
            overlay.alpha = 1f
        }


    }

    /**
     * Each holder gets its own pair of adapters, so cards never share nested list state.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<OrderUIData> {
        val rootAdapter = ListAdapter(items)
        val overlayRecyclerViewAdapter = ListAdapter(items)
        val binding = OrderListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.rootRecyclerView.apply {
            adapter = rootAdapter
            setItemAnimator(null)
            layoutManager = LinearLayoutManager(parent.context)
            // Spacing decoration is added only to the child list, not to the overlay list.
            addItemDecoration(UniversalSpacingConfigDecoration())
        }
        binding.overlayRecyclerView.apply {
            adapter = overlayRecyclerViewAdapter
            setItemAnimator(null)
            layoutManager = LinearLayoutManager(parent.context)
        }
        // The holder is created before the click handler, so the handler can read its current item
        // and position when clicked.
        val viewHolder = ViewBindingViewHolder<OrderUIData>(binding)
        binding.blurOverlay.setOnDebouncedClickListener(
            RemoveBlurClickHandler(
                this,
                viewHolder
            )
        )
        return viewHolder
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
