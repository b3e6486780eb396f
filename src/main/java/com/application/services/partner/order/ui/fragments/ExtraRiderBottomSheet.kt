/*
 * Shows a bottom sheet offering to request an additional rider for an order that has a pending
 * RIDER_REQUEST action, and logs impression, action and dismiss analytics. create decides whether
 * a sheet is shown and which class, passing the order id through arguments. onViewCreated reads
 * that id, looks the order up in the activity's OrdersVM and fills the title, subtitle, banner
 * image and item summary. Button taps go to separate click handler classes, while sendRiderRequest
 * re-checks the order before starting RequestAdditionalRiderCoroutine through a liveData observed
 * on the view lifecycle. Every dismissal sends "additional_rider_dismiss".
 */
package com.application.services.partner.order.ui.fragments

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R as PartnerR
import com.application.services.partner.data.model.BulkOrderMetadata
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.OrderActionsBinding
import com.application.services.partner.order.ui.OrderScreenObserver
import com.application.services.partner.order.viewmodels.DishSummaryMapper
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.viewmodels.RequestAdditionalRiderCoroutine
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showToastResId
import androidx.lifecycle.liveData

class ExtraRiderBottomSheet : BaseBottomSheetFragment() {

    var binding: OrderActionsBinding? = null
    /**
     * The first access fixes the value for the fragment's life, so it must happen while an
     * activity is attached; otherwise the stored value is null.
     */
    private val viewModelLazy = lazy {
        activity?.let {
            OrdersVM.getInstance(it)
        }
    }
    /**
     * Empty until onViewCreated copies the "order_id" argument; sendRiderRequest and onDismiss
     * read it.
     */
    private var orderId: String = ""

    companion object {
        /**
         * True only when some action has type RIDER_REQUEST and status ACTION_PENDING together.
         */
        fun hasPendingRiderRequest(orderItem: OrderItem): Boolean {
            return orderItem.orderActions?.firstOrNull { it.type == "RIDER_REQUEST" && it.status == "ACTION_PENDING" } != null
        }

        /**
         * Returns null when no rider request is pending. When isAdditionalHelpInputRequired is
         * true, ExtraRiderBottomSheetV2 is built and also receives the source; otherwise this
         * sheet gets only the order id.
         */
        fun create(orderItem: OrderItem, source: String?): BaseBottomSheetFragment? {
            if (hasPendingRiderRequest(orderItem)) {
                return if (orderItem.isAdditionalHelpInputRequired == true) {
                    if (orderItem.isAdditionalHelpInputRequired == true) {
                        val fragment = ExtraRiderBottomSheetV2()
                        val bundle = Bundle()
                        bundle.putString("order_id", orderItem.id)
                        bundle.putString("arg_source", source)
                        fragment.arguments = bundle
                        fragment
                    } else null
                } else {
                    val fragment = ExtraRiderBottomSheet()
                    val bundle = Bundle()
                    bundle.putString("order_id", orderItem.id)
                    fragment.arguments = bundle
                    fragment
                }
            }
            return null
        }

        fun sendRiderRequest(bottomSheet: ExtraRiderBottomSheet, riderAvailable: Boolean) {
            // Slots hold, in order, the screen name, the outlet id from preferences, whether a
            // rider is available, and the order id.
            val eventValues = Array(4) { String() }
            eventValues[0] = "additional_rider_bottomsheet"
            eventValues[1] = AppPreferences2.getResId()
            eventValues[2] = riderAvailable.toString()
            eventValues[3] = bottomSheet.orderId
            AnalyticsEvent("additional_rider_request_action", eventValues).send()


            // The order is looked up again because the pending request may have been resolved
            // since the sheet opened.
            val orderItem = bottomSheet.viewModelLazy.value?.getOrderById(bottomSheet.orderId)
            val hasPendingRiderRequest = orderItem?.let { hasPendingRiderRequest(it) } ?: false
            if (hasPendingRiderRequest == true) {
                bottomSheet.viewModelLazy.value?.let {
                    // The coroutine runs inside a liveData builder observed with the sheet's view
                    // lifecycle owner, so the observer stops when the sheet's view is destroyed.
                    liveData { RequestAdditionalRiderCoroutine(it, bottomSheet.orderId, riderAvailable).run(this) }
                            .observe(bottomSheet.viewLifecycleOwner, OrderScreenObserver(bottomSheet, 1))
                }
            } else {
                // The request is no longer pending, so the user is told and the sheet closes
                // without calling the server.
                bottomSheet.context?.let { showToastResId(PartnerR.string.extra_rider_dismiss_message, it) }
                bottomSheet.dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_extra_rider, container, false)
        binding = OrderActionsBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        orderId = arguments?.getString("order_id").nullToEmpty()
        val orderItem = viewModelLazy.value?.getOrderById(orderId)
        // Title and subtitle come from the first RIDER_REQUEST action whatever its status; without
        // one, the layout's own text stays.
        val orderAction = orderItem?.orderActions?.find { it.type == "RIDER_REQUEST" }
        if (orderAction != null) {
            binding?.title?.text = orderAction.message?.message.nullToEmpty()
            binding?.subtitle?.text = orderAction.subMessage?.message.nullToEmpty()
        }
        binding?.bannerImage?.let {
            // Bulk order metadata is stored as JSON in preferences; a blank value skips parsing,
            // and the image loads with an empty URL.
            val metadataString = AppPreferences2.getString("bulk_order_metadata", "")
                    .takeIf { value -> value.isNotBlank() }
            val metadata = metadataString?.let { metadataString ->
                AppUtils2.getGson().fromJson(
                        metadataString,
                        BulkOrderMetadata::class.java
                )
            }
            it.loadRoundedImage(metadata?.imageUrl.nullToEmpty())
        }
        // Dishes are mapped by DishSummaryMapper and joined with ", "; when the result is blank
        // the chain yields null and no items line is built.
        val spannableBuilder = viewModelLazy.value?.getOrderById(orderId)?.cart?.items?.dishes?.joinToString(transform = DishSummaryMapper.INSTANCE).nullToEmpty()
                ?.takeIf { it.isNotBlank() }
                ?.let { items ->
                    SpannableStringBuilder().apply {
                        val start = length
                        append(AppContextHolder.getString(PartnerR.string.items))
                        append(": ")
                        // Only the label and ": " are bold; SPAN_INCLUSIVE_EXCLUSIVE keeps text
                        // appended afterwards outside the span. Example: with mapped dishes A and
                        // B the text reads "<label>: A, B" with only "<label>: " bold.
                        setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(items)
                    }
                }
        // Receives null when there are no dishes.
        binding?.foodItemsText?.setTextOrHide(spannableBuilder)
        binding?.yesButton?.setDebouncedClick(ExtraRiderClickHandler(this))
        binding?.noButton?.setDebouncedClick(NoClickListener(this))
        binding?.tvTitle?.text = getString(R.string.additional_delivery_partner)
        binding?.closeIcon?.setDebouncedClick(CloseClickListener(this))
        super.onViewCreated(view, savedInstanceState)
        val eventValues = Array(3) { String() }
        eventValues[0] = "additional_rider_bottomsheet"
        eventValues[1] = AppPreferences2.getResId()
        eventValues[2] = orderId
        // The impression event uses the same first two slots as the action event, followed by the
        // order id.
        AnalyticsEvent("screen_impression", eventValues).send()
    }



    /**
     * Runs on every dismissal, including those after a rider request or a cancel, so each one logs
     * a dismiss event.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val eventValues = Array(3) { String() }
        eventValues[0] = "additional_rider_bottomsheet"
        eventValues[1] = AppPreferences2.getResId()
        eventValues[2] = orderId
        AnalyticsEvent("additional_rider_dismiss", eventValues).send()
    }

    override fun getPeekHeight(view: View) = view.measuredHeight
}
