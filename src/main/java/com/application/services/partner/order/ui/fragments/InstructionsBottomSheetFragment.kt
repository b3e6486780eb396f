/*
 * Shows one order's customer instructions in a bottom sheet and lets the user confirm them. The
 * order ID comes from the arguments, and the order itself comes from the activity-scoped OrdersVM.
 * onViewCreated binds the views and attaches the adapter. onActivityCreated runs after it and
 * either submits the order's instruction data or dismisses when there is none. A tap on the
 * instruction row turns each instruction's accepted state into a request, sends it through the
 * view model and dismisses once it succeeds. On dismissal, while the fragment is still resumed,
 * the sheet may hand over to the extra rider sheet for the same order.
 */
package com.application.services.partner.order.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.InstructionResponse
import com.application.services.partner.data.model.order.OrderInstructionRVData
import com.application.services.partner.order.databinding.InstructionsBinding
import com.application.services.partner.order.ui.viewrenderers.OrderInstructionRenderer
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class InstructionsBottomSheetFragment :
    BaseBottomSheetFragment(),
    ItemActionListener {
    /**
     * Set in onActivityCreated and read again in onDismiss, so it must be assigned before the
     * sheet can be dismissed.
     */
    lateinit var ordersVM: OrdersVM
    private lateinit var mAdapter: ListAdapter
    /**
     * Held only between onViewCreated and onDestroyView, which sets it to null so the views are
     * not kept past the view's life.
     */
    private var binding: InstructionsBinding? = null

    companion object {
        /**
         * A null ID is stored as is; onActivityCreated then loads nothing, and onDismiss returns
         * before looking up any order.
         */
        fun newInstance(orderId: String?): InstructionsBottomSheetFragment = InstructionsBottomSheetFragment().apply {
            arguments = Bundle().apply { putString("order_id", orderId) }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = InstructionsBinding.bind(view)
        binding?.tvTitleBS?.text =
            getString(com.application.services.partner.R.string.confirm_customer_instructions)
        // The renderer gets this fragment as its ItemActionListener, so taps on an instruction row
        // arrive in onItemClicked.
        mAdapter =
            ListAdapter(
                arrayListOf(
                    OrderInstructionRenderer(this),
                ),
            )

        binding?.closeIcon?.setOnDebouncedClickListener { dismiss() }
        binding?.instructionList?.let {
            with(it) {
                layoutManager = LinearLayoutManager(context)
                adapter = this@InstructionsBottomSheetFragment.mAdapter
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Initialize ViewModel with activity scope
        ordersVM =
            OrdersVM.getInstance(requireActivity())

        // Get order ID from arguments
        arguments?.getString("order_id")?.let { orderId ->
            // Fetch order details from ViewModel
            val order = ordersVM.getOrderById(orderId)
            // Null when the order is not in the view model or the view model returns no
            // instruction data for it.
            val instructions =
                order?.let {
                    ordersVM.getOrderInstructionData(it) // Extract instructions from order
                }

            if (instructions != null) {
                // All of the order's instructions go in as one list item, which onItemClicked
                // receives as OrderInstructionRVData.
                mAdapter.submitList(listOf(instructions))
            } else {
                // No instructions to display, dismiss the sheet
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.bottom_sheet_order_instruction, container, false)

    override fun onDestroyView() {
        binding?.instructionList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onItemClicked(
        item: ListItem?,
        position: Int,
    ) {
        when (item) {
            is OrderInstructionRVData -> {
                // Maps each instruction ID to whether it is accepted, for example ids a (ACCEPTED)
                // and b (PENDING) give {a=true, b=false}; a missing ID becomes the key "", and
                // when keys repeat the last one wins.
                val currOrderMap =
                    item.instructions
                        .associate {
                            (it.instructions?.instructionId ?: "") to
                                (it.instructions?.acceptedStatus == "ACCEPTED")
                        }

                // One response per instruction, in list order; type is the name of the first
                // action, or null when there are no actions.
                val instructionResponseList =
                    item.instructions.map { instruction ->
                        InstructionResponse(
                            id = instruction.instructions?.instructionId ?: "",
                            // Send true if user selected an accepted status, else false
                            status =
                                instruction.instructions?.acceptedStatus == "ACCEPTED",
                            type = instruction.instructions?.actions?.firstOrNull()?.name,
                            entityType = instruction.instructions?.entityType,
                        )
                    }
                val req =
                    ordersVM.getInstructionRequest(
                        item.id ?: "",
                        ArrayList(instructionResponseList),
                    )

                // The observer is tied to viewLifecycleOwner, so it stops with the view; only
                // SUCCESS dismisses, so after an error the sheet stays open.
                ordersVM
                    .launchInstructionRequest(
                        req,
                        currOrderMap,
                    ).observe(viewLifecycleOwner) { result ->
                        if (result.status == Resource.Status.SUCCESS) {
                            dismiss()
                        }
                    }
                // Sent as soon as the request is launched, without waiting for the result, and
                // carries the map's string form, such as "{a=true, b=false}".
                AnalyticsEvent("instruction_post_acceptance", arrayOf(currOrderMap.toString())).send()
            }
            else -> { /* no-op */ }
        }
    }

    override fun onItemChanged(
        item: ListItem?,
        position: Int,
        value: String?,
    ) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val orderId = arguments?.getString("order_id") ?: return
        val order = ordersVM.getOrderById(orderId) ?: return
        // The extra rider sheet is shown only while this fragment is at least RESUMED; create may
        // return null, in which case nothing is shown.
        if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
            val extraRiderSheet =
                ExtraRiderBottomSheet.create(order, "order_card")
            extraRiderSheet?.show(
                parentFragmentManager,
                "ExtraRiderBottomSheet",
            )
        }
    }

    /**
     * The peek height is the view's full measured height.
     */
    override fun getPeekHeight(view: View): Int = view.measuredHeight
}
