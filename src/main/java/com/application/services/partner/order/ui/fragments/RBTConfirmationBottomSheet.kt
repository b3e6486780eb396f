/*
 * Shows a bottom sheet that asks the rider to confirm a temperature reading for one order.
 * newInstance stores the order id, list position and temperature in the fragment arguments, and
 * onViewCreated reads them back. onAttach picks the callback target before any view exists, and
 * onDetach clears it. Clicks pass through one debounced handler that routes by view id: confirm
 * notifies the listener, while confirm, cancel and close each send an "rbt_confirm" analytics
 * event with "yes" or "no" and then dismiss. The title is formatted with the temperature, and that
 * value is coloured red.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.databinding.FooterHeaderListBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.DebouncedOnClickListener

class RBTConfirmationBottomSheet : BaseBottomSheetFragment() {

    companion object {
        const val TEMPERATURE_VALUE_KEY = "temp"
        const val ORDER_ID = "order_id"
        const val ITEM_POS = "item_pos"

        /**
         * The temperature may be null; every later read falls back to an empty string through
         * orEmpty().
         */
        fun newInstance(orderId: String, position: Int, temperature: String?): RBTConfirmationBottomSheet =
            RBTConfirmationBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ORDER_ID, orderId)
                    putInt(ITEM_POS, position)
                    putString(TEMPERATURE_VALUE_KEY, temperature)
                }
            }
    }

    private var listener: OrderActionListener? = null
    private var layoutBinding: FooterHeaderListBinding? = null
    private var viewBinding: TitleBarBinding? = null

    /**
     * The peek height is the view's own measured height, so the sheet peeks at its full content
     * height.
     */
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked before the host context, so an implementing parent
        // fragment receives the callbacks even when the activity also implements the interface; if
        // neither implements it, attaching fails with a RuntimeException.
        listener = when {
            parentFragment is OrderActionListener -> parentFragment as OrderActionListener
            context is OrderActionListener -> context
            else -> throw RuntimeException(
                "$context must implement TemperatureConfirmationListner"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.rider_temp_confirmation_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are nulled here so they do not hold views past the view's lifetime; the
        // listener lives until onDetach.
        layoutBinding = null
        viewBinding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutBinding = FooterHeaderListBinding.bind(view)
        // This binding is built from a view inside the first binding, so layoutBinding must
        // already be bound.
        viewBinding = TitleBarBinding.bind(layoutBinding!!.rootLayout)

        val tempValue = arguments?.getString(TEMPERATURE_VALUE_KEY).orEmpty()
        val orderId = arguments?.getString(ORDER_ID).orEmpty()
        val onClickListener = object : DebouncedOnClickListener() {

            override fun onDebouncedClick(v: View) {
                when (v.id) {
                    R.id.btnConfirm -> {
                        // The position falls back to 0 when the arguments are missing.
                        listener?.onOrderAction(
                            arguments?.getInt(ITEM_POS) ?: 0,
                            orderId
                        )
                        AnalyticsEvent(
                            "rbt_confirm",
                            arrayOf(tempValue, "yes", orderId)
                        ).send()
                        // dismissAllowingStateLoss still dismisses when the click lands after the
                        // host has saved its state.
                        dismissAllowingStateLoss()
                    }

                    // Cancel and close are treated the same and both report "no" to analytics.
                    R.id.btnCancel, R.id.ivClose -> {
                        AnalyticsEvent(
                            "rbt_confirm",
                            arrayOf(tempValue, "no", orderId.toString())
                        ).send()
                        dismissAllowingStateLoss()
                    }

                }
            }
        }
        layoutBinding?.contentView?.setOnClickListener(onClickListener)
        layoutBinding?.actionView?.setOnClickListener(onClickListener)
        viewBinding?.closeIcon?.setOnClickListener(onClickListener)


        val title = AppContextHolder.getContext().resources.getString(
            com.application.services.partner.R.string.rider_temp_confirmation_title,
            arguments?.getString(TEMPERATURE_VALUE_KEY).orEmpty()
        )
        // Highlights the temperature value at the end of the title in red
        viewBinding?.titleText?.apply {
            val spannable = SpannableString(title)
            spannable.setSpan(
                ForegroundColorSpan(
                    AppContextHolder.getContext().resources.getColor(
                        com.application.services.partner.R.color.sushi_red_500,
                        AppContextHolder.getContext().theme
                    )
                ),
                title.length - arguments?.getString(TEMPERATURE_VALUE_KEY).orEmpty().length,
                title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spannable
        }
    }
}
