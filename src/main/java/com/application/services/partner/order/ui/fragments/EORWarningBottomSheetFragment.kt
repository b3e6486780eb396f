/*
 * Shows a confirmation bottom sheet whose message embeds, in bold, the time left until an expiry
 * timestamp, and reports the user's choice to a WarningActionListener. Arguments carry
 * "expiry_time", "order_id" and "index". onViewCreated binds the views, builds the message and
 * attaches one shared debounced click listener to the close icon and the accept button. Close and
 * cancel both call onDismissed with the order id, accept calls onAccepted, and both click paths
 * then dismiss the sheet. Nothing is reported unless a caller has set listener.
 */
package com.application.services.partner.order.ui.fragments

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R as PartnerR
import com.application.services.partner.order.databinding.EarlyWarningBottomSheetBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.DebouncedOnClickListener
import kotlin.jvm.internal.AppGlobals

class EORWarningBottomSheetFragment : BaseBottomSheetFragment() {
    private var binding: EarlyWarningBottomSheetBinding? = null
    private var includedBinding: TitleBarBinding? = null
    var listener: WarningActionListener? = null
    /**
     * Epoch milliseconds read from the "expiry_time" argument; 0 when there are no arguments.
     */
    private var expiryTime = 0L

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.early_warning_bottom_sheet_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EarlyWarningBottomSheetBinding.bind(view)
        // The title bar views are looked up from the same root view as the main binding.
        includedBinding = binding?.root?.let { TitleBarBinding.bind(it) }
        expiryTime = arguments?.getLong("expiry_time") ?: 0
        includedBinding?.titleText?.text =
                AppContextHolder.getString(PartnerR.string.are_you_sure_order_ready)
        // Time left until expiry, measured against the offset-corrected current time
        val deliveryInTime = DateUtils.formatElapsedTime((expiryTime - (System.currentTimeMillis() +
                AppGlobals.serverClockOffsetMs)) / 1000.toLong())
        val etaString = String.format(AppContextHolder.getString(PartnerR.string.time_in_mins_str),
                deliveryInTime)
        binding?.warningText?.run {
            // Grocery and alcobev outlets get a different warning string; both embed the same
            // etaString.
            val title = if (AppPreferences2.isGrocery() || AppPreferences2.isAlcobev())
                AppContextHolder.getStringFormatted(PartnerR.string.grocery_early_order_mark_ready_warning, etaString)
            else
                AppContextHolder.getStringFormatted(PartnerR.string.early_order_mark_ready_warning, etaString)
            val titleSpannable = String.format(title)
            val spannable = SpannableStringBuilder(titleSpannable)
            // Bolds the first occurrence of etaString inside the formatted message.
            spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.indexOf(etaString), spannable.indexOf(etaString) + etaString.length, 0)
            text = spannable
        }
        includedBinding?.closeIcon?.setOnClickListener(clickListener)
        binding?.acceptButton?.setOnClickListener(clickListener)
    }


    /**
     * Bindings are cleared so the fragment holds no views between view destruction and recreation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        includedBinding = null
    }

    /**
     * Back press or an outside tap is reported the same way as the close icon.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismissed(arguments?.getString("order_id"))
    }

    /**
     * One listener serves both buttons; the clicked view's id picks the branch, and any other id
     * does nothing.
     */
    private val clickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            with(binding) {
                when (v.id) {
                    R.id.ivClose -> {
                        listener?.let {
                            it.onDismissed(arguments?.getString("order_id"))
                        }
                        dismissAllowingStateLoss()
                    }
                    R.id.btnAccept -> {
                        listener?.let {
                            // -1 is used only when there are no arguments at all; a bundle without
                            // "index" yields 0 from getInt.
                            it.onAccepted(arguments?.getInt("index") ?: -1,
                                    arguments?.getString("order_id"))
                        }
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    interface WarningActionListener {
        fun onDismissed(key: String?)
        fun onAccepted(index: Int, orderId: String?)
    }

    /**
     * Peek height equals the measured content height, so the whole sheet shows at its peek state.
     */
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }
}
