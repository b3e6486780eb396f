/*
 * Shows an order's dishes as checkboxes so the user can choose which to reject. When the view is
 * created it takes the order id from its arguments and looks up the order. It stores the order in
 * RejectItemsViewModel and sets the item list to one CheckBoxItem per dish, keyed by dish id, with
 * spacers between them. It then binds the layout, attaches the adapter, wires the confirm and
 * dismiss buttons to their listener classes and observes itemsData and submitEnabledData. A parent
 * fragment that implements DialogListener is told when the sheet is dismissed.
 */
package com.application.services.partner.support.screens.order.rejectitem

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.support.databinding.TicketFeedbackBinding2
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.ui.viewmodels.SupportOrdersViewModel
import com.application.services.partner.support.ui.viewrenderers.CheckBoxItem
import com.application.services.partner.support.ui.viewrenderers.CheckBoxRenderer
import com.application.services.partner.support.utils.DialogListener
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setOnDebouncedClickListener
import kotlin.math.roundToInt
import com.application.services.partner.zmfeaturesupport.R as FeatureR

class RejectItemsBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set in onAttach only when the parent fragment implements DialogListener, and cleared in
     * onDetach.
     */
    var parentListener: DialogListener? = null

    /**
     * Non-null only from onViewCreated until onDestroyView; setEnable uses safe calls, so it does
     * nothing outside that window.
     */
    var binding: TicketFeedbackBinding2? = null

    /**
     * Lazy and scoped to this fragment; first use must come after attach, since requireContext
     * throws before it.
     */
    val viewModel: RejectItemsViewModel by lazy {
        ViewModelProvider(
            this,
            SupportViewModelFactory(requireContext().applicationContext)
        ).get(RejectItemsViewModel::class.java)
    }

    /**
     * Taken from the host activity, so it is the first place findOrderItem looks for the order.
     */
    private val sharedViewModel by lazy {
        SupportOrdersViewModel.obtain(requireActivity())
    }

    val ordersViewModel by lazy {
        OrdersVM.getInstance(requireActivity())
    }

    /**
     * Building the adapter also creates viewModel, because the checkbox renderer needs its
     * selectionListener.
     */
    internal val adapter: ListItemAdapter by lazy {
        ListItemAdapter(
            arrayListOf(
                CheckBoxRenderer(viewModel.selectionListener),
                SpaceVR()
            )
        )
    }

    /**
     * Peek height is the full screen height; the 1.0f factor keeps it unchanged, so 2000 px stays
     * 2000.
     */
    override fun getPeekHeight(view: View): Int {
        return (AppContextHolder.mContext
            .resources.displayMetrics.heightPixels * 1.0f).roundToInt()
    }

    /** Enables or disables the confirm and the dismiss button (both are off while an update loads). */
    fun setEnable(actionEnabled: Boolean, dismissEnabled: Boolean) {
        binding?.rejectItemsActionButton?.isEnabled = actionEnabled
        binding?.rejectItemsDismissButton?.isEnabled = dismissEnabled
    }

    /**
     * Looks in the shared view model, then the orders view model by id. As a last resort it
     * returns the selected order, even if that order's id differs from orderId.
     */
    fun findOrderItem(orderId: String): OrderItem? {
        val s = sharedViewModel.findOrderById(orderId)
        if (s != null) return s
        val s1 = ordersViewModel.getOrderById(orderId)
        if (s1 != null) return s1
        return ordersViewModel.selectedOrder
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentListener = parentFragment as? DialogListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(FeatureR.layout.bottomsheet_reject_items, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        parentListener = null
    }

    /**
     * The parent hears of every dismissal, whether made by the user or by code.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (parentListener != null) {
            parentListener?.onDismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, no order id or no matching order, the list stays unset but the view
        // is still bound and its buttons are still wired.
        val args = this.arguments
        if (args != null) {
            val orderId = args.getString("support_order_id")
            if (orderId != null) {
                val orderItem = findOrderItem(orderId)
                if (orderItem != null) {

                    val viewModel = viewModel
                    viewModel.selectedItem = orderItem
                    val list = mutableListOf<ListItem>()

                    val details = orderItem.orderDetails
                    val dishes = details.dishes
                    dishes.forEachIndexed { i, unit ->
                        list.add(
                            CheckBoxItem(
                                unit.name,
                                null,
                                payload = unit.id
                            )
                        )

                        // Spacers go only between dishes, so three dishes give five list items and
                        // one dish gives none.
                        if (i != dishes.lastIndex) {
                            list.add(
                                SpaceVRModel(
                                    sideMargin = AppContextHolder.mContext.resources.getDimensionPixelOffset(
                                        R.dimen.sushi_spacing_pico
                                    ),
                                    height = AppContextHolder.mContext.resources.getDimensionPixelOffset(
                                        R.dimen.sushi_spacing_base
                                    ),
                                )
                            )
                        }
                    }

                    // setValue must run on the main thread, which onViewCreated does.
                    viewModel.items.setValue(list)
                }
            }
        }
        // Throws a NullPointerException naming the missing view when the layout lacks one
        val binding = TicketFeedbackBinding2.bind(view)
        this.binding = binding

        val mgr = LinearLayoutManager(requireContext())
        binding.rejectItemsRV.layoutManager = mgr
        binding.rejectItemsRV.adapter = adapter
        binding.rejectItemsRV.setHasFixedSize(true)

        // The confirm button starts non-clickable and tinted with the tertiary color before its
        // listener is set.
        binding.rejectItemsActionButton.isClickable = false
        binding.rejectItemsActionButton.setButtonColor(
            AppContextHolder.mContext.resources.getColor(
                R.color.colorTertiary,
                AppContextHolder.mContext.getTheme()
            )
        )
        binding.rejectItemsActionButton.setOnDebouncedClickListener(RejectConfirmClickListener(this))
        binding.rejectItemsDismissButton.setOnDebouncedClickListener(RejectDismissClickListener(this))

        // Re-reads the field, which is always non-null here because it was assigned just above.
        val localBinding = this.binding
        if (localBinding != null) {
            // Both observers use viewLifecycleOwner, so they stop at onDestroyView and are added
            // again when the view is recreated.
            viewModel.itemsData.observe(
                viewLifecycleOwner,
                RejectItemsObserver(
                    this,
                    0
                )
            )
            viewModel.submitEnabledData.observe(
                viewLifecycleOwner,
                SupportStateObserver(
                    localBinding,
                    0
                )
            )
        }
    }

    companion object
}
