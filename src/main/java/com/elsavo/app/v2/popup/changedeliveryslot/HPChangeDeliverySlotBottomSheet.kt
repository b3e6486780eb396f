package com.elsavo.app.v2.popup.changedeliveryslot

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ClickHandler
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Lets the user pick another delivery slot; the CTA sends it to the checkout or to the order
 * (by the source it was opened from) and hands the answer back as the sheet's fragment result.
 */
class HPChangeDeliverySlotBottomSheet : BaseHPBottomSheetFragment() {

    companion object {
        val TAG = HPChangeDeliverySlotBottomSheet::class.java.canonicalName
    }

    lateinit var viewModel: HPChangeDeliverySlotVM
    private var adapter: HPWidgetAdapter? = null

    fun dismissSheet() {
        adapter = null
        super.dismiss()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyleAdjustResizeTransparentBackground
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_change_delivery_slot, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isActivityActive()) return

        viewModel = ViewModelProvider(this)[HPChangeDeliverySlotVM::class.java]
        viewModel.setData(arguments)
        adapter = HPWidgetAdapter()
        view.findViewById<RecyclerView>(R.id.slots_rv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@HPChangeDeliverySlotBottomSheet.adapter
        }
        val cta = view.findViewById<View>(R.id.cta_mb)
        view.findViewById<View>(R.id.cross_hpiv).setOnClickListener { dismissSheet() }

        viewModel.toastData.observe(viewLifecycleOwner) { showToast(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { showLoader(it) }
        viewModel.slotWidgets.observe(viewLifecycleOwner) { adapter?.submitList(it) }
        // The CTA does something only once a slot is picked.
        viewModel.ctaEnabled.observe(viewLifecycleOwner) { cta.setOnClickListener(ClickHandler(it == true, this)) }
        viewModel.checkoutResult.observe(viewLifecycleOwner) { CheckoutResultCallback(this).invoke(it) }
        viewModel.orderDetailsResult.observe(viewLifecycleOwner) { OrderDetailsResultCallback(this).invoke(it) }
        viewModel.loadSlots()
    }

    /** Sends the picked slot where the sheet was opened from. */
    fun onActionClick() {
        when (viewModel.source) {
            "hp_checkout_deldet_shown", "api_error" -> viewModel.updateDeliverySlotCheckout()
            "order_details" -> viewModel.updateDeliverySlotOrderDetails()
        }
    }
}
