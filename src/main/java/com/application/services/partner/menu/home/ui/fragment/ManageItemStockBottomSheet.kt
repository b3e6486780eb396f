/*
 * Shows a bottom sheet with two buttons for one menu item's stock, reads the item data from its
 * arguments and reports the chosen operation through callback. Every exit goes through
 * finishWithOperation: one button marks the item out of stock, the other picks variants, and
 * cancelling the dialog picks cancel. That method stores the operation on oosData, calls the
 * matching callback method and dismisses. The caller must set callback before a choice is made,
 * and oosData is filled only in onViewCreated.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.menu.databinding.MenuButtonBarBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment.OOSOperationType
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment.OOSOperationType.OPERATION_CANCEL
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment.OOSOperationType.OPERATION_MARK_OUT_OF_STOCK
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment.OOSOperationType.OPERATION_PICK_VARIANTS
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView

class ManageItemStockBottomSheet : BaseBottomSheetFragment() {

    private var binding: MenuButtonBarBinding? = null
    private var headerBinding: ToolbarBinding? = null
    /**
     * Read from the arguments in onViewCreated, and null before that or when newInstance was given
     * null.
     */
    private var oosData: MenuOOSData? = null
    /**
     * Optional; when it is null, a choice still dismisses the sheet but nothing is notified.
     */
    var callback: MenuOosActionListener? = null

    companion object {
        /**
         * The data travels in the arguments Bundle, so it is restored with the fragment after
         * recreation, and a null value is read back as null.
         */
        fun newInstance(oosData: MenuOOSData?) = ManageItemStockBottomSheet().apply {
            arguments = Bundle().apply { putParcelable("oos_data", oosData) }
        }
    }

    /**
     * The chosen operation is written into oosData before the callback runs, so listeners can read
     * it from the object they receive. If oosData is null, no callback fires (the listener takes
     * non-null data); the sheet is still dismissed.
     */
    fun finishWithOperation(operationType: OOSOperationType) {
        oosData?.operationType = operationType
        val data = oosData
        when (operationType) {
            OPERATION_MARK_OUT_OF_STOCK -> data?.let { callback?.onOosToggled(it) }
            OPERATION_PICK_VARIANTS -> data?.let { callback?.onOosDialogShown(it) }
            OPERATION_CANCEL -> data?.let { callback?.onOosCleared(it) }
            else -> {}
        }
        // Dismisses for every operation, including those with no matching callback.
        dismissAllowingStateLoss()
    }

    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    /**
     * Cancelling the dialog, by back press or an outside tap, reports OPERATION_CANCEL before the
     * default handling runs.
     */
    override fun onCancel(dialog: DialogInterface) {
        finishWithOperation(OPERATION_CANCEL)
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each required view must be non-null, and the first missing one ends the chain and is
        // named in the exception below.
        val view = inflater.inflate(R.layout.bottom_sheet_manage_stock, container, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var missingId = R.id.btnManageVariantsStock
        val manageVariantsButton = l0.N(R.id.btnManageVariantsStock, view) as ZButton?
        if (manageVariantsButton != null) {
            missingId = R.id.btnMarkItemOOS
            val markItemOosButton = l0.N(R.id.btnMarkItemOOS, view) as ZButton?
            if (markItemOosButton != null) {
                missingId = R.id.tvItemName
                val tvItemName = l0.N(R.id.tvItemName, view) as SushiTextView?
                if (tvItemName != null) {
                    val root = view as ConstraintLayout
                    binding = MenuButtonBarBinding(root, manageVariantsButton, markItemOosButton, tvItemName, 0)
                    headerBinding = ToolbarBinding.bind(root)
                    return binding?.root
                }
            }
        }
        // missingId names the first lookup that returned null, for example tvItemName when both
        // buttons exist but the name view does not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        binding = null
        headerBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // oosData stays null until this runs, so a finishWithOperation call before the view exists
        // fires no callback.
        oosData = arguments?.getParcelable("oos_data")
        headerBinding?.let {
            it.tvTitle.text = getString(R.string.manage_item_stock)
            it.ivClose.setDebouncedClick(StockSheetCancelClickListener(this))
        }
        // A missing item name shows as an empty string, and if secondView is not a TextView its
        // text is left unset.
        binding?.apply {
            (secondView as? TextView)?.text = oosData?.itemName ?: ""
            // Both buttons share one listener, which tells them apart by view id.
            firstView.setOnClickListener(clickListener)
            actionButton.setOnClickListener(clickListener)
        }
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when onViewCreated
     * attaches it.
     */
    private val clickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            binding?.apply {
                // Any view other than firstView counts as picking variants. The apply receiver is
                // captured before this call, so the id check below still uses the same binding
                // after the sheet starts dismissing.
                finishWithOperation(if (v.id == firstView.id) OPERATION_MARK_OUT_OF_STOCK else OPERATION_PICK_VARIANTS)

                // Tracking analytics
                if (v.id == actionButton.id) {
                    // Sent only for actionButton taps, and only after finishWithOperation has
                    // already reported and dismissed.
                    AnalyticsEvent(
                        "menu_manage_variant_click",
                        "manage_variants_screen",
                        AppPreferences2.getResId(),
                        AppPreferences2.getUserId()
                    ).send()
                }
            }
        }
    }
}
