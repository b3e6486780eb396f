/*
 * Shows scheduled orders in an alert sheet and routes each row's taps to analytics, the shared
 * orders view model or the support host. onViewCreated binds the views, chooses screenName from
 * the reason argument, builds a one-renderer list and fills it from the view model's pending
 * items. The bindings exist only between onViewCreated and onDestroyView, while orders outlives
 * view recreation. Taps that arrive before onViewCreated report an empty screenName.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.EmptyStateBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.models.ScheduledOrderOosModel
import com.application.services.partner.order.ui.viewrenderers.OrderItemActions
import com.application.services.partner.order.ui.viewrenderers.OrderItemRenderer
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewinteractions.OrderSupportListener
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeatureorder.R as FeatureR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemRenderer
import com.application.services.uikit.utils.setOnDebouncedClickListener
import kotlinx.coroutines.launch

/**
 * The sheet hands itself to OrderItemRenderer, so row callbacks reach the overrides below.
 */
class OOSAlertBottomSheet : Fragment(FeatureR.layout.fragment_oos_alert_bottomsheet), OrderItemActions,
    EditableChecker {

    companion object {
        /**
         * A null reason is stored as null and read back as "", which selects the offline screen
         * name.
         */
        fun newInstance(reason: String?): OOSAlertBottomSheet = OOSAlertBottomSheet().apply {
            arguments = Bundle().apply { putString(reasonKey, reason) }
        }

        const val reasonKey = "reason"
    }

    var adapter: ListAdapter? = null
    /**
     * Set in onViewCreated only while still null, so a host assigned beforehand is kept.
     */
    internal var host: OrderSupportListener? = null
    var viewBinding: EmptyStateBinding? = null

    /** The sheet's binding under the name its deferred fade-in reads. */
    val binding: EmptyStateBinding?
        get() = viewBinding
    private var contentBinding: TitleBarBinding? = null
    val orders = ArrayList<ScheduledOrderOosModel>()

    /**
     * Lazy keeps its first result, so a first read with no activity leaves this null for the
     * fragment's lifetime.
     */
    private val viewModel: OrdersVM? by lazy {
        activity?.let { OrdersVM.getInstance(it) }
    }

    var screenName: String = ""

    /**
     * Returns the view model's LiveData for the will_fulfil update, or null when there is no view
     * model; the tap is tracked either way.
     */
    override fun getOrderUpdates(position: Int, orderId: String): LiveData<Any>? {
        var liveData: LiveData<Any>? = null
        AnalyticsEvent("I_will_fullfil_order_tap", arrayOf(screenName, AppPreferences.resId, orderId)).track()
        viewModel?.let {
            liveData = it.updateOrderMeta(orderId, mapOf(Pair("will_fulfil", "true")))
            // The fragment is the owner here, so the observer follows the fragment's lifecycle
            // rather than its view's.
            liveData?.observe(
                this,
                OOSAlertObserver(position, this)
            )
        }
        return liveData
    }

    override fun onOrderItemAction(order: OrderItem) {
        AnalyticsEvent("support_tap", arrayOf(screenName, AppPreferences.resId, order.id)).track()
        // Runs in the view's scope, so it is cancelled with the view; a null host makes it a
        // no-op.
        viewLifecycleOwner.lifecycleScope.launch {
            host?.openSupport(order)
        }
    }

    /**
     * Each call starts a 100 ms fade of the root to transparent and reports false.
     */
    override fun isEditable(): Boolean {
        viewBinding?.root?.animate()?.alpha(0f)?.setDuration(100)?.start()
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both bindings keeps destroyed views from being held by the fragment.
        viewBinding = null
        contentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = EmptyStateBinding.bind(view)
        // The title bar is bound from the same root view as the empty-state binding.
        contentBinding = TitleBarBinding.bind(viewBinding!!.root)

        val window = activity?.window
        val layoutParams = window?.attributes
        layoutParams?.dimAmount = 0.5f

        viewBinding?.root?.postDelayed({
            // The 300 ms callback can run after detachment, so it acts only while the fragment is
            // added.
            if(this.isAdded) {
                viewBinding?.progressBar?.visibility = View.GONE
            }
        }, 300)

        if (host == null)
            host = activity as? TabbedMainActivity

        contentBinding?.closeIcon?.setOnDebouncedClickListener{
                activity?.onBackPressed()
        }

        // A missing argument or a null reason becomes "", which takes the offline branch below.
        val reason = arguments?.getString(reasonKey) ?: ""

        // The comparison ignores case, so "REASON_OOS" also sets the oos screen name.
        viewBinding?.tvAlertTitle?.text = if(reason.equals("reason_oos",true)){
            screenName = "oos_alert_screen"
            AppContextHolder.mContext.resources.getString(FeatureR.string.oos_scheduled_orders_msg)
        }else{
            screenName = "offline_alert_screen"
            AppContextHolder.mContext.resources.getString(FeatureR.string.oos_scheduled_orders_msg)
        }

        contentBinding?.titleText?.text =
            AppContextHolder.mContext.resources.getQuantityString(R.plurals.order_alert, 1, *emptyArray<Any>()).trim()
        val adapterItems: MutableList<ItemRenderer<*>> = ArrayList()
        adapterItems.add(
            OrderItemRenderer(
                this
            )
        )

        adapter = ListAdapter(adapterItems)

        viewBinding?.rvOrdersList?.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
            itemAnimator = DefaultItemAnimator().apply {
                // Changed rows are not animated, so updated items are redrawn in place.
                supportsChangeAnimations = false
            }
            // Inside run, plain adapter means the RecyclerView's own, so the fragment's is named
            // explicitly.
            adapter = this@OOSAlertBottomSheet.adapter
        }

        // Replaces the list kept from earlier view creations with the pending items, so a
        // recreated view shows each item once. A null pendingItems leaves the list as it is.
        viewModel?.pendingItems?.let {
            orders.clear()
            orders.addAll(it)
        }
        // toList gives the adapter a separate copy, so later changes to orders do not alter the
        // submitted list.
        adapter?.submitList(orders.toList())
    }
}
