/*
 * Shows one order's customer instruction to support staff and lets them accept or reject it.
 * onViewCreated reads the order id and support option from the arguments and resolves the order
 * through findOrderItem. It then fills the header, order id, status tag, dish list and instruction
 * text, and wires the two action buttons. A tap goes to submitInstruction, which sends the request
 * and attaches an InstructionStateObserver. On success that observer calls back into
 * showInstructionState, the same method that draws the initial label. Both bindings exist only
 * between onViewCreated and onDestroyView.
 */
package com.application.services.partner.support.screens.order.customerinstruction

import com.zomato.sushilib.atoms.textviews.SushiTextView
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.InstructionResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.support.databinding.HeaderToolbarBinding
import com.application.services.partner.support.databinding.SupportCustomerInstructionsBinding
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.ui.viewmodels.SupportOrdersViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide

class SupportCustomerInstructionsFragment :
    BaseFragment(com.application.services.partner.zmfeaturesupport.R.layout.fragment_support_customer_instruction) {

    companion object {
        const val ARG_ORDER_ID = "support_order_id"
        const val ARG_OPTION_OBJECT = "support_option"
    }

    private var binding: SupportCustomerInstructionsBinding? = null
    private var summaryBinding: HeaderToolbarBinding? = null
    /**
     * Lazy so that requireActivity runs on first use in onViewCreated, after the fragment is
     * attached, rather than at construction.
     */
    private val supportViewModel by lazy { SupportOrdersViewModel.obtain(requireActivity()) }
    private val ordersViewModel by lazy { OrdersVM.getInstance(requireActivity()) }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the bindings keeps destroyed views from being held; every later access goes
        // through binding?., so late calls such as showInstructionState do nothing.
        binding = null
        summaryBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SupportCustomerInstructionsBinding.bind(view)
        summaryBinding = HeaderToolbarBinding.bind(view)

        // If the order id argument is missing or no order resolves, nothing is filled in and the
        // buttons stay unwired.
        arguments?.getString(ARG_ORDER_ID)?.let { orderId ->
            findOrderItem(orderId)?.let { item ->
                binding?.run {
                    // The header title is the text of the SupportOption argument, or empty when
                    // that argument or its text is absent.
                    summaryBinding?.tvTitle?.text = ((arguments?.getParcelable<SupportOption>(ARG_OPTION_OBJECT)?.text?.textVal)).nullToEmpty()
                    customerInstructionOrderIdText.text =
                        AppContextHolder.mContext.resources.getString(R.string.order_id_placeholder, item.id)
                    item.statusInfo.let { statusInfo ->
                        customerInstructionOrderStateTag.text = statusInfo.label
                        customerInstructionOrderStateTag.setTagColor(statusInfo.tagColor)
                        // joinToString uses its default ", " separator after the localized items
                        // prefix, so dishes A and B give "<items label>: A, B".
                        customerInstructionOrderItemsText.text =
                            statusInfo.dishes.map { it.name }
                                .joinToString(prefix = "${AppContextHolder.mContext.resources.getString(R.string.items)}: ")
                    }
                    // This draws the label from the stored status first; a successful submission
                    // later overwrites it with ACCEPTED or REJECTED.
                    showInstructionState(item.instruction?.acceptedStatus)

                    customerInstructionText.run {
                        // Falls back to the order's top message when the instruction has no text
                        setTextOrHide(
                            this,
                            item.instruction?.instructionText?.takeIf { it.isNotBlank() } ?: item.textMessages?.firstOrNull { it?.msgTag == "order_top" }?.value?.message
                        )

                        setTextColor(AppContextHolder.getColor(R.color.sushi_merchant_grey_800))
                        setCornerRadiusBackground(
                            normalColor = AppContextHolder.getColor(R.color.sushi_yellow_100),
                            strokeWidth = AppContextHolder.getDimen(R.dimen.sushi_spacing_pico),
                            strokeColor = AppContextHolder.getColor(R.color.sushi_yellow_300),
                        )
                    }
                    // The buttons appear only when the stored status is exactly "ADDED"; a null
                    // instruction or status compares as false and hides them.
                    customerInstructionActionContainer.isVisible =
                        item.instruction?.acceptedStatus?.equals("ADDED") == true

                    // Each debounced tap sends the request first, then logs the analytics event
                    // with the screen name, restaurant id and order id.
                    customerInstructionFulfilButton.setOnDebouncedClickListener {
                        submitInstruction(item, true)
                        AnalyticsEvent(
                            "instruction_confirm",
                            arrayOf(
                                "support_customer_instruction_flow",
                                AppPreferences.resId,
                                item.id
                            )
                        ).send()
                    }
                    customerInstructionRejectButton.setOnDebouncedClickListener {
                        submitInstruction(item, false)
                        AnalyticsEvent(
                            "instruction_dismiss",
                            arrayOf(
                                "support_customer_instruction_flow",
                                AppPreferences.resId,
                                item.id
                            )
                        ).send()
                    }
                }
            }
        }
    }

    /**
     * The first non-null result wins: the support view model's lookup, then the orders view model
     * by id, then its selected order.
     */
    fun findOrderItem(orderId: String): OrderItem? =
        supportViewModel.findOrderById(orderId)
            ?: ordersViewModel.getOrderById(orderId)
            ?: ordersViewModel.selectedOrder

    /**
     * Returns the binding it used, or null without sending anything when the view is gone. The
     * observer is bound to viewLifecycleOwner, so it stops receiving updates when the view is
     * destroyed.
     */
    fun submitInstruction(item: OrderItem, accepted: Boolean): SupportCustomerInstructionsBinding? {
        return binding?.let { b ->
            val key = item.instruction?.instructionId.nullToEmpty()
            val instruction = item.instruction
            ordersViewModel.launchInstructionRequest(
                OrdersVM.createInstructionRequest(
                    orderId = item.id,
                    items = arrayListOf(
                        InstructionResponse(
                            id = instruction?.instructionId.orEmpty(),
                            status = accepted,
                            type = instruction?.actions?.firstOrNull()?.name,
                            entityType = instruction?.entityType
                        )
                    ),
                ),
                acceptanceMap = mapOf(key to accepted),
            ).observe(
                viewLifecycleOwner,
                InstructionStateObserver(
                    binding = b,
                    fragment = this@SupportCustomerInstructionsFragment,
                    accepted = accepted,
                )
            )
            // The let block yields the binding, which becomes the method's return value.
            b
        }
    }

    fun showInstructionState(status: String?) {
        binding?.run {
            // Any status other than the three known ones, including null, gives empty text and the
            // primary text colour, leaving only the prefix.
            val text = when (status) {
                "ACCEPTED" -> AppContextHolder.mContext.resources.getString(R.string.accepted)
                "ADDED" -> AppContextHolder.mContext.resources.getString(R.string.no_action_taken)
                "REJECTED" -> AppContextHolder.mContext.resources.getString(R.string.rejected)
                else -> ""
            }
            val colorReference = when (status) {
                "ACCEPTED" -> R.color.sushi_green_500
                "ADDED" -> R.color.sushi_orange_500
                "REJECTED" -> R.color.sushi_red_500
                else -> R.color.textColorPrimary
            }
            val color = AppContextHolder.mContext.getColor(colorReference)
            // The text is built as the localized instructions label, then ": ", then the status
            // text, with only the status part coloured.
            val spannableBuilder = SpannableStringBuilder(AppContextHolder.mContext.resources.getString(R.string.instructions))
                .append(": ")
                .run {
                    // The current length is captured before appending. With a 14-character prefix
                    // and an 8-character status, the span covers offsets 14 to 22.
                    length.also {
                        append(text)
                        // INCLUSIVE_EXCLUSIVE means text later inserted at the span's start takes
                        // the colour, while text appended at its end does not.
                        setSpan(ForegroundColorSpan(color), it, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    this
                }
            customerInstructionAcceptanceStateText.text = spannableBuilder
        }
    }

    /** The order state text is a plain text view in the built binding: its tag colour paints its background, as SushiTag does. */
    private fun SushiTextView.setTagColor(color: Int) {
        // An existing GradientDrawable background is reused so its shape and corners stay; any
        // other background is replaced by a plain new one.
        val drawable = (background as? GradientDrawable) ?: GradientDrawable()
        drawable.setColor(color)
        background = drawable
    }
}
