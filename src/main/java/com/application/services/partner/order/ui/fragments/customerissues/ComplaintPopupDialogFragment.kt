/*
 * Shows a fixed-size, non-cancelable popup about a customer complaint on one order, and dismisses
 * at once if that complaint can't be found. onCreate takes the order id from the arguments.
 * onViewCreated asks interactionListener for the matching order item and reads its serviceRecovery
 * issue. It fills the title, reported items, customer details and image, then wires the resolve
 * and close buttons. Every way out goes through removeOrderAndDismiss, which drops the order id
 * from the shared pending set before closing.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.FragmentAndLayoutHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.ui.viewinteractions.OrderItemsView
import com.application.services.partner.utils.PartnerUtils
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.material.card.MaterialCardView
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader
import com.application.services.partner.R as PartnerR

class ComplaintPopupDialogFragment : DialogFragment(R.layout.fragment_complaint_popup_dialog) {
    /**
     * Looks up the order in onViewCreated and opens the detail screen; if it is null,
     * findOrderItem is never reached and the popup dismisses right away.
     */
    var interactionListener: OrderItemsView? = null
    /**
     * Taken from the "order_id" argument in onCreate; if that argument is missing, any value set
     * from outside is kept.
     */
    var orderId: String? = null
    /**
     * Filled from the issue id in onViewCreated and sent with every analytics event, so it stays
     * null until a complaint is found.
     */
    var complaintId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle runs before super.onCreate so the frameless theme is set before the dialog is
        // built.
        setStyle(STYLE_NO_FRAME, PartnerR.style.MxAppTheme)
        arguments?.getString("order_id")?.let { id -> orderId = id }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside taps can't dismiss, so only the resolve and close buttons end the
        // popup.
        isCancelable = false

        dialog?.window?.setLayout(
            AppContextHolder.screenWidthFraction(0.9f),
            AppContextHolder.screenHeightFraction(0.6f)
        )

        dialog?.window?.apply {
            val param = attributes
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // The dim level is set on the window's current attributes object after FLAG_DIM_BEHIND
            // is added.
            param?.dimAmount = 0.6f
        }

        dialog?.window?.decorView?.applyBackgroundConfig(
            strokeColor = AppContextHolder.mContext.resources.getColor(PartnerR.color.colorPrimary, AppContextHolder.mContext.theme),
            strokeWidthResId = PartnerR.dimen.sushi_spacing_mini
        )

        // Each level of this lookup ends in removeOrderAndDismiss when it is null: no orderId, no
        // order item, or no serviceRecovery issue.
        orderId?.let { order ->
            interactionListener?.findOrderItem(order)?.apply {
                serviceRecovery?.issue?.apply {
                    complaintId = this.id
                    val reportedItemsText: CharSequence? =
                        if (reasonId != null && reasonId == 102) {
                            ""
                        } else {
                            items?.takeIf { it.isNotEmpty() }?.joinToString { "${it?.quantity} x ${it?.name}" }
                        }
                    // Fallback count used when creator.orderCount is null: quantityText then gets
                    // 1 as both the plural count and the format argument.
                    val orderCount = 1
                    val careInfoText: SpannableStringBuilder? = creator?.let {
                        val timesAsText = AppContextHolder.quantityText(
                            PartnerR.plurals.times,
                            it.orderCount ?: orderCount,
                            *arrayOf(it.orderCount ?: orderCount)
                        )
                        val header = AppContextHolder.text(PartnerR.string.customer_details)
                        val text = arrayOf(it.name ?: "", timesAsText)
                        // The header, a newline and the formatted name and count are passed in
                        // with timesAsText; the result fills customerDetails, and it is null when
                        // there is no creator.
                        OrderingStateAndCurlRecorder.highlightFirst(
                            header + ":\n" + AppContextHolder.formattedText(
                                PartnerR.string.customer_order_count_display,
                                *text
                            ),
                            timesAsText,
                            null
                        )
                    }

                    // Takes the first message whose msgTag matches "cx_complaint_title" ignoring
                    // case; a null msgTag counts as no match.
                    val title =
                        textMessages?.firstOrNull { it?.msgTag?.equals("cx_complaint_title", true) ?: false }
                            ?.appMessage?.message

                    // Every view of the layout is required, failing like a generated view binding.
                    fun requireChild(id: Int): View =
                        l0.N(id, view)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                    // Views that are only cast, never stored, still make the popup fail early if
                    // the layout lacks them or they have a different type.
                    requireChild(R.id.bottomSeparator) as LineSeparator
                    val resolveButton = requireChild(R.id.btnResolveNow) as ZButton
                    requireChild(R.id.cardParent) as ConstraintLayout
                    requireChild(R.id.complaintCard) as MaterialCardView
                    val foodImage = requireChild(R.id.ivFoodImage) as ImageView
                    requireChild(R.id.topSeparator) as LineSeparator
                    val complaintTitle = requireChild(R.id.tvComplaintTitle) as SushiTextView
                    val customerDetails = requireChild(R.id.tvCustomerDetails) as SushiTextView
                    val reportedItems = requireChild(R.id.tvReportedItems) as SushiTextView
                    // The root must be a ConstraintLayout, or this cast throws.
                    view as ConstraintLayout

                    complaintTitle.setTextOrHide(title)

                    reportedItems.setTextOrHide(reportedItemsText)

                    customerDetails.setTextOrHide(careInfoText)
                    // Only the first image is used, and a blank URL counts as no image.
                    images?.firstOrNull()?.takeIf { imageUrl -> imageUrl.isNotBlank() }?.let {
                        ZImageLoader.loadUrlSimple(foodImage, it, null)
                    } ?: run {
                        // Fallback image when the complaint has no usable image
                        foodImage.setImageResource(2131230927)
                    }

                    // Impression is tracked each time the view is created for a found complaint.
                    AnalyticsEvent("ci_popup_impression", arrayOf(PartnerUtils.appRestaurantId, orderId, complaintId)).track()

                    resolveButton.setOnDebouncedClickListener {
                        // The order is dropped and the popup dismissed before the detail screen
                        // opens; "complaints_popup" is passed as the source.
                        removeOrderAndDismiss()
                        interactionListener?.let { listener ->
                            FragmentAndLayoutHelpers.openFragmentWithDefaults(
                                listener,
                                ComplaintDetailFragment.newInstance(null, orderId, "complaints_popup", PartnerUtils.appRestaurantId),
                                null,
                                null,
                                14
                            )
                        }
                        AnalyticsEvent(
                            "ci_popup_view_details_tap",
                            arrayOf(PartnerUtils.appRestaurantId, orderId, complaintId)
                        ).track()
                    }

                    // Binds the title bar views inside this root to recolor the divider and hook
                    // up the close icon.
                    TitleBarBinding.bind(view).apply {
                        dividerView.setBackgroundColor(
                            AppContextHolder.mContext.resources.getColor(
                                PartnerR.color.colorSecondaryVariant,
                                AppContextHolder.mContext.theme
                            )
                        )
                        ivClose.setOnDebouncedClickListener {
                            // Unlike the resolve button, close tracks its event before dismissing.
                            AnalyticsEvent(
                                "ci_popup_close_tap",
                                arrayOf(PartnerUtils.appRestaurantId, orderId, complaintId)
                            ).track()
                            removeOrderAndDismiss()
                        }
                        titleText.text =
                            AppContextHolder.mContext.resources.getString(R.string.new_complaint_received)
                    }

                } ?: run {
                    removeOrderAndDismiss()
                }
            } ?: run {
                removeOrderAndDismiss()
            }
        } ?: run {
            removeOrderAndDismiss()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeOrderAndDismiss() {
        (SettingsManager.pendingSetLazy.value as MutableSet<String?>).remove(orderId)
        dismissAllowingStateLoss()
    }

    companion object {
        const val NO_ID = 0
    }
}
