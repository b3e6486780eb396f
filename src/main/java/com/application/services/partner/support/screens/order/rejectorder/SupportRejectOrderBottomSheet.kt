/*
 * Shows a bottom sheet for rejecting a whole order named by the order ID string in its arguments.
 * It resolves that ID to an OrderItem through the shared support view model, then the orders view
 * model, then that model's selected order, and hands the item to its own
 * SupportRejectOrderViewModel, which supplies the penalty text. Once the view is created it is
 * bound, and the reject, continue and dismiss buttons get debounced listeners that receive the
 * sheet itself. A parent fragment implementing DialogListener is captured on attach, told on
 * dismiss and released on detach.
 */
package com.application.services.partner.support.screens.order.rejectorder

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.support.databinding.TabbedPanelBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.ui.viewmodels.SupportOrdersViewModel
import com.application.services.partner.support.utils.DialogListener
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide

class SupportRejectOrderBottomSheet : BaseBottomSheetFragment() {

    var parentListener: DialogListener? = null
    /**
     * Non-null only from onViewCreated until onDestroyView; listeners that read it outside that
     * window see null.
     */
    var binding: TabbedPanelBinding? = null

    /** SupportOrdersViewModel — checked first when looking up orders. */
    private val sharedViewModel: Lazy<SupportOrdersViewModel> = lazy {
        // Lazy so requireActivity runs on first use, which must come after the sheet is attached
        // or it throws.
        SupportOrdersViewModel.obtain(requireActivity())
    }

    /** OrdersVM — used as fallback for [sharedViewModel] lookups. */
    val ordersViewModel: Lazy<OrdersVM> = lazy {
        OrdersVM.getInstance(requireActivity())
    }

    val rejectViewModel: Lazy<SupportRejectOrderViewModel> = lazy {
        // Scoped to this fragment's own view model store, so it outlives configuration changes but
        // not the sheet's removal.
        ViewModelProvider(
            this,
            SupportViewModelFactory(
                requireContext().applicationContext
            )
        ).get(SupportRejectOrderViewModel::class.java)
    }

    companion object {
        const val ARG_ORDER_ID: String = "support_order_id"
    }

    override fun getPeekHeight(view: View): Int {
        // Before the view is measured this returns 0.
        return view.measuredHeight
    }

    /**
     * Finds the [OrderItem] for [orderId] by checking in order:
     *
     * 1. [SupportOrdersViewModel] by ID.
     * 2. [OrdersVM] by ID.
     * 3. [OrdersVM.getSelectedOrder].
     */
    private fun findOrderItem(orderId: String): OrderItem? {
        // Example: if neither model finds the ID, the currently selected order is returned even
        // though its ID may differ from orderId.
        return sharedViewModel.value.findOrderById(orderId)
            ?: ordersViewModel.value.getOrderById(orderId)
            ?: ordersViewModel.value.selectedOrder
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the parent fragment doesn't implement DialogListener, so dismissals then
        // notify nobody.
        parentListener = parentFragment as? DialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the item here gives the view model an order before any view exists; with no
        // argument or no match it stays unset.
        arguments?.getString(ARG_ORDER_ID)?.let { orderId ->
            findOrderItem(orderId)?.let { orderItem ->
                rejectViewModel.value.setOrderItem(orderItem)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottomsheet_reject_order, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view isn't held while the fragment lives on.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the parent so the detached sheet keeps no reference to it.
        parentListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        parentListener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TabbedPanelBinding.bind(view)

        // Retrieve the OrderItem from the passed order_id
        arguments?.getString(ARG_ORDER_ID)?.let { orderId ->
            findOrderItem(orderId)?.let { orderItem ->
                rejectViewModel.value.setOrderItem(orderItem)
            }
        }

        // The lookup just above runs again and replaces the resolver built in onCreate; if no
        // order was found, the text is nullToEmpty applied to null.
        binding?.rejectOrderPenaltyText?.setTextOrHide(rejectViewModel.value.getPenaltyText())
        binding?.let { binding ->
            binding.rejectOrderRejectButton.setOnDebouncedClickListener(SubmitRejectClickListener(this))
            // Each listener gets this sheet, so it can reach the view models and dismiss it.
            binding.rejectOrderContinueButton.setOnDebouncedClickListener(RejectOrderAcceptLambda(this))
            binding.rejectOrderDismissButton.setOnDebouncedClickListener(RejectOrderCancelLambda(this))
        }
    }
}
