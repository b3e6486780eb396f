/*
 * Shows a bottom sheet listing delayed orders taken from OrdersVM.itemsLiveData. Each emission
 * cancels the previous load job and starts a new one. That job sorts the (order, Int) pairs by
 * placedAtMillis on a background dispatcher and maps them to DelayedOrderInfoRvData rows. It then
 * submits the rows and updates the count header on the main thread. Tapping a row reports its
 * index and order id to the parent fragment, sends an analytics event and closes the sheet, and an
 * empty list also closes it.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.CompensationPolicyBinding
import com.application.services.partner.order.ui.viewrenderers.DelayedOrderDelegate
import com.application.services.partner.order.ui.viewrenderers.DelayedOrderInfoRvData
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import java.util.TreeSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class DelayedOrderListBottomSheet : BaseBottomSheetFragment(), ItemActionListener {
    var binding: CompensationPolicyBinding? = null
    var viewModel: OrdersVM? = null
    lateinit var mAdapter: ListAdapter
    /**
     * Set in onAttach only when the parent fragment implements OrderStatusListener; otherwise it
     * stays null and a click just logs and dismisses.
     */
    var listener: OrderStatusListener? = null
    /**
     * Keeps the running loadAlerts coroutine so a newer emission can cancel it before it submits
     * an outdated list.
     */
    private var loadJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? OrderStatusListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val containerInner = inflater.inflate(R.layout.fragment_delayed_order_list, container, false)
        binding = CompensationPolicyBinding.bind(containerInner)
        binding?.list?.layoutManager = LinearLayoutManager(binding?.list?.context)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no activity, viewModel stays null, nothing is observed and the list remains
        // empty.
        viewModel = activity?.let { OrdersVM.getInstance(it) }

        binding?.list?.run {
            layoutManager = LinearLayoutManager(context)
            // The single DelayedOrderDelegate gets this sheet as its listener, so row clicks reach
            // onItemClicked; mAdapter is lateinit and must be set here before loadAlerts uses it.
            adapter = ListAdapter(listOf(DelayedOrderDelegate(this@DelayedOrderListBottomSheet))).also {
                this@DelayedOrderListBottomSheet.mAdapter = it
            }
        }
        binding?.ivClose?.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        viewModel?.itemsLiveData?.observe(viewLifecycleOwner) { alertData ->
            loadJob?.cancel()
            loadJob = lifecycleScope.launch { loadAlerts(alertData) }
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is DelayedOrderInfoRvData) {
            // A null order id is passed on as an empty string.
            listener?.onOrderStatusChanged(item.index, item.orderId.orEmpty())
            AnalyticsEvent(
                "delayed_order_clicked", arrayOf(
                    "delayed_order_list_screen",
                    AppPreferences2.getResId(),
                    item.orderDisplayTxt.toString()
                )
            ).send()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Row changes are deliberately ignored.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {

    }

    /**
     * With placedAtMillis of 300 and 100, the rows come out in the order 100 then 300; each pair's
     * Int goes in as the fourth constructor argument.
     */
    suspend fun loadAlerts(alertData: TreeSet<Pair<OrderItem, Int>>) {
        val list = withContext(Dispatchers.Default) {
            alertData.sortedBy { it.first.orderItemViewModel.placedAtMillis }
                .map {
                    val order = it.first
                    val resolver = order.orderItemViewModel
                    DelayedOrderInfoRvData(
                        resolver.orderIdText,
                        resolver.placedAtMillis,
                        resolver.deliveryNote,
                        it.second,
                        order.delayInfo,
                        order.id
                    )
                }
        }
        withContext(Dispatchers.Main) {
            mAdapter.submitList(list)
            // The plural form follows list.size, so 1 picks the singular text and 3 picks the
            // plural text with 3 filled in.
            binding?.tvDelayedOrders?.text = AppContextHolder.mContext.resources.getQuantityString(
                com.application.services.partner.R.plurals.no_of_delayed_orders,
                list.size,
                list.size
            )
            // The sheet closes itself once an update reports no delayed orders.
            if (list.isEmpty()) {
                dismissAllowingStateLoss()
            }
        }
    }

    // Peek at 60% of the screen height
    override fun getPeekHeight(contentView: View): Int {
        // For a screen 2340 px high this gives 1404 px.
        return (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.60F).roundToInt()
    }

    companion object
}
