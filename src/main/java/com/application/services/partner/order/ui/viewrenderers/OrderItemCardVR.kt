/*
 * Renders an OrderItem as a card whose nested RecyclerView shows the order's sections through a
 * fixed list of delegate renderers. createViewHolder inflates the card once per holder, builds its
 * click listeners and shares them among the delegates and the card's buttons. bindViewHolder moves
 * the holder's loading observer from the previous order to the new one, then runs
 * OrderItemBindTask on Dispatchers.Default in the holder's scope. handleBillDetailsClick and the
 * companion trackOrderAction turn bill-detail taps into either breakup info or an order action
 * plus an analytics event.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.OrderItemsBinding
import com.application.services.partner.order.ui.OrderCardInteraction
import com.application.services.partner.order.ui.viewholders.OrderItemBindTask
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder4
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.TwoTextModel
import com.application.services.partner.ui.viewrenderers.TwoTextViewsHorizontalRenderer
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.snippet.ImageTextSnippetType33VR
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.LargeStepperDelegate
import com.application.services.uikit.snippet.TextFlowLayoutVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.application.services.partner.order.ui.viewrenderers.RiderRowViewRenderer as TimingsChangeHandler

class OrderItemCardVR(
    val orderCardInteraction: OrderCardInteraction?,
    val coroutineScope: CoroutineScope,
    val clickActionHandler: ClickActionHandler
) :
    ItemViewBinder<OrderItem, OrderItemViewHolder4>(OrderItem::class.java) {

    init {
        RecyclerView.RecycledViewPool().setMaxRecycledViews(0, 12)
    }

    /**
     * A holder is reused for many orders, so the observer must follow the item it currently shows.
     */
    override fun bindViewHolder(orderItem: OrderItem, viewHolder: OrderItemViewHolder4) {
        val viewModel = orderItem.orderItemViewModel
        // Detaches the observer from the order this holder showed before; without this, the old
        // order's loading updates would still reach the recycled holder.
        viewHolder.order?.loadingLiveData?.removeObserver(viewHolder.orderActionObserver)
        // Observation needs a lifecycle owner found from the root view; if none is found, the new
        // order's loading state is not observed for this bind.
        viewHolder.binding?.root?.findViewTreeLifecycleOwner()?.let {
            orderItem.loadingLiveData.observe(it, viewHolder.orderActionObserver)
        }
        // Set after the observer swap so the next bind removes the observer from this order.
        viewHolder.order = orderItem
        val itemView = viewHolder.itemView
        // The bind work runs off the main thread on Dispatchers.Default, inside the holder's own
        // scope rather than the renderer's coroutineScope.
        viewHolder.scope.launch(
            Dispatchers.Default,
            block = OrderItemBindTask(viewModel, itemView, viewHolder, orderItem, null)
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.order_item_card_main, parent, false)
        val binding = OrderItemsBinding.bind(itemView)
        val viewHolder = OrderItemViewHolder4(binding, coroutineScope, orderCardInteraction)

        // Listener creation order matters: riderClickListener wraps actionListener, and the
        // timings handler wraps riderClickListener, so each must exist before the next.
        val actionListener = RecyclerItemActionListener(viewHolder, this)
        val riderClickListener = RiderActionClickListener(viewHolder, this, actionListener)
        val itemClickListener = OrderItemClickListener(viewHolder, this)
        // TimingsChangeHandler is an import alias for RiderRowViewRenderer; this single instance
        // is shared by RiderRowViewRenderer2 and OrderTimingVR.
        val timingsChangeHandler = TimingsChangeHandler(riderClickListener, viewHolder, orderCardInteraction)

        // ListAdapter picks one of these renderers for each nested item; an item type with no
        // matching renderer here has no delegate in this adapter.
        val delegates = arrayOf(
            RiderRowViewRenderer2(timingsChangeHandler),
            OrderTotalRenderer(actionListener),
            OrderActionVR(actionListener),
            SpaceVR(),
            TwoTextViewsHorizontalRenderer(actionListener),
            SimpleTextViewVR(actionListener),
            OrderInfoVR(actionListener),
            OrderTimingVR(itemClickListener, timingsChangeHandler),
            OrderHeaderVR(actionListener),
            OrderExtraMessageVR(actionListener),
            OrderMessageAdapterDelegate(actionListener),
            OrderCancelRequestReasonInfoVR(),
            MerchantOptionViewRenderer(orderCardInteraction),
            RiderPreAssignmentDelegate(orderCardInteraction),
            PastOrderRiderViewRenderer(actionListener),
            ImageVR(actionListener),
            TitleVR(actionListener),
            LargeStepperDelegate(actionListener),
            TextFlowLayoutVR(),
            ImageTextSnippetType33VR(actionListener)
        )

        val layoutManager = LinearLayoutManager(binding.rv.context)
        // Prefetches up to 10 nested rows on first layout so the card's sections are ready before
        // they scroll in.
        layoutManager.isItemPrefetchEnabled = true
        layoutManager.initialPrefetchItemCount = 10
        binding.rv.setLayoutManager(layoutManager)
        binding.rv.setAdapter(ListAdapter(delegates.toList()))
        // With no item animator, nested list updates apply without change animations.
        binding.rv.setItemAnimator(null)

        // One riderClickListener instance serves the card root and both action buttons.
        binding.root.setOnClickListener(riderClickListener)

        binding.buttons.positiveButton.setOnClickListener(riderClickListener)
        binding.buttons.negativeButton.setOnClickListener(riderClickListener)

        binding.emptyState.root.setDebouncedClick(HideLoadingClickHandler(binding))
        return viewHolder
    }

    /**
     * Resolves bill-detail taps for the holder's item; returns at once when the holder has no
     * item.
     */
    fun handleBillDetailsClick(holder: OrderItemViewHolder4, model: ListItem?) {
        val item = holder.item ?: return
        // A model that is not a TwoTextModel passes a null stableId to getBreakupInfo.
        val details = item.orderItemViewModel.getBreakupInfo((model as? TwoTextModel)?.stableId)
        // Counts as handled only when breakup info exists and orderCardInteraction is non-null; if
        // either is null the fallback below runs.
        val handled = details?.let { detail -> orderCardInteraction?.run { showBreakupInfo(detail); true } ?: false } ?: false
        if (!handled) {
            orderCardInteraction?.onOrderButtonAction(13, holder.adapterPosition, item, null)
            // isBillExpanded is read after onOrderButtonAction, so the tap is tracked only when
            // that call leaves the bill expanded.
            if (item.isBillExpanded) {
                trackOrderAction(13, item.status, item.id)
            }
        }
    }

    companion object {
        @JvmStatic
        fun trackOrderAction(actionId: Int, status: String?, orderId: String) {
            val actionName = when (actionId) {
                14 -> "open_order_support"
                11 -> "customer_location_map_tap"
                13 -> "bill_details_tap"
                12 -> "customer_details_share_tap"
                45 -> "order_timeline_detail_tap"
                8 -> "call_customer_tap"
                9 -> "call_rider_tap"
                30 -> "change_rider_tap"
                51 -> "live_order_chat_tap"
                31 -> "print_kot_tap"
                37 -> "print_order_tap"
                47 -> "tax_invoice_tap"
                18 -> "order_flow_sidemenu_tap"
                else -> ""
            }
            val statusValue = when (status) {
                "NEW" -> "new_order_flow"
                "PREPARING" -> "order_flow_preparing"
                "READY" -> "order_flow_ready"
                "DISPATCHED" -> "order_flow_pickedup"
                else -> ""
            }
            AnalyticsEvent(actionName, arrayOf(statusValue, AppPreferences2.resId, orderId)).send()
        }
    }
}
