/*
 * Shows a bottom sheet that lets a partner go back or continue rejecting an order, filled from a
 * ConvinceScreenInfo that comes either from the fragment arguments or from a fetch through
 * OrdersVM. onAttach resolves the listener, onCreateView inflates the sheet binding, and
 * onViewCreated reads the order id, looks up the order, then either binds the screen at once or
 * starts a fetch observed by ConvinceObserver, and finally sets up the title bar.
 * bindConvinceScreen picks one of two layouts: a policy and terms layout when the policy has info
 * messages, otherwise a customer-details card. Impressions and the three taps are reported through
 * trackEvent, whose tags read the shared orderId, orderItem and convinceScreenInfo fields.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.applyToView
import com.application.services.partner.order.databinding.BottomSheetSaveRejectionBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.models.ConvinceScreenInfo
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.ui.ConvinceObserver
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setPaddingFromDimens
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.valueIfTrue
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

class SaveRejectionFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; bindConvinceScreen returns early while it
     * is null, so a bind after the view is gone draws nothing.
     */
    var bottomSheetBinding: BottomSheetSaveRejectionBinding? = null
    var headerBinding: TitleBarBinding? = null

    /**
     * Assigned in onAttach and cleared in onDetach; every tap handler calls it with a safe call,
     * so a tap after detach only sends the analytics event.
     */
    var listener: RejectionFlowListener? = null

    /**
     * Read from the "order_id" argument in onViewCreated; a missing argument leaves it empty, and
     * that empty id is still used for the lookup, the fetch and the event tags.
     */
    var orderId: String = ""
    var orderItem: OrderItem? = null

    lateinit var viewModel: OrdersVM

    /**
     * Assigned in onViewCreated only when the arguments carry it; while it is null there, the
     * screen data is fetched instead.
     */
    var convinceScreenInfo: ConvinceScreenInfo? = null

    /**
     * Tags are sent in a fixed order: order id, order status, "A" or "B" depending on whether
     * resRejectionDetails is null, orders count, food worth (falling back to revenue loss), rating
     * (falling back to orders lost), and customer type. Any of these may be null when the screen
     * info is absent.
     */
    fun trackEvent(eventName: String) {
        AnalyticsEvent(
            eventName = eventName,
            tags = arrayOf(
                orderId,
                orderItem?.status,
                valueIfTrue(
                    convinceScreenInfo?.resRejectionDetails == null,
                    "A"
                ) ?: "B",
                convinceScreenInfo?.customerTrackingData?.ordersCount,
                convinceScreenInfo?.customerTrackingData?.foodWorth
                    ?: convinceScreenInfo?.customerTrackingData?.revenueLoss,
                convinceScreenInfo?.customerTrackingData?.rating
                    ?: convinceScreenInfo?.customerTrackingData?.ordersLost,
                convinceScreenInfo?.customerInfoData?.customerType,
            ),
        ).send()
    }

    /**
     * Appends one styled text view per message and never clears the container, so calling it twice
     * for the same container duplicates the rows; a null list adds nothing.
     */
    fun addMessageViews(
        container: LinearLayout,
        messages: List<AppMessage>?,
    ) {
        messages?.forEachIndexed { index, message ->
            val tv =
                SushiTextView(
                    requireContext(),
                ).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        AppContextHolder.getDimension(com.application.services.partner.R.dimen.sushi_textsize_300),
                    )
                    typeface =
                        ResourcesCompat.getFont(
                            this.context,
                            com.application.services.partner.R.font.okra_semibold,
                        )
                    setTextColor(AppContextHolder.getColor(com.application.services.partner.R.color.textColorPrimaryVariant))
                }
            tv.applyToView(message)
            val extraPadding = AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_base)
            val basePadding = AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_macro)
            // Only the first row gets the larger top padding and only the last gets bottom
            // padding. With three messages: row 0 is extra/0, row 1 is base/0, row 2 is
            // base/extra. A single message gets extra at both top and bottom.
            val paddingTop = valueIfTrue(index == 0, extraPadding) ?: basePadding
            val paddingBottom = valueIfTrue(index == messages.lastIndex, extraPadding) ?: 0

            // Left padding is the smaller base spacing and right padding the larger one on every
            // row.
            tv.setPadding(
                basePadding,
                paddingTop,
                extraPadding,
                paddingBottom,
            )

            tv.compoundDrawablePadding =
                AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_mini)
            container.addView(tv)
        }
    }

    fun bindConvinceScreen(data: ConvinceScreenInfo?) {
        // The impression is sent before the null check below, so it is recorded even when there is
        // no view to bind.
        trackEvent("convince_screen_impression")
        val bs = bottomSheetBinding ?: return
        ZImageLoader.loadUrlSimple(bs.ivCustomerType, data?.headerImageUrl, null)

        val policyDetails = data?.policyDetails
        val infoMessages = policyDetails?.infoMessages
        // This single flag chooses the branch: with policy info messages, the terms checkbox shows
        // and the customer card hides, and the reverse otherwise.
        val isTermsVisible = !infoMessages.isNullOrEmpty()
        bs.checkBoxTerms.visibility = if (isTermsVisible) View.VISIBLE else View.GONE
        bs.customerCard.visibility = if (isTermsVisible) View.GONE else View.VISIBLE
        bs.tvRejectionTitle.setTextOrHide(data?.title)

        with(bs) {
            val posBtn = btnRejectOrder
            val primaryText = tvRejectInfo
            val secondaryText = tvRejectQuestion

            if (isTermsVisible) {
                // The listener is attached before the initial checked state is set, so setting
                // isChecked below runs the listener whenever that state actually changes.
                bs.checkBoxTerms.setOnCheckedChangeListener(TermsCheckedListener(bs))
                secondaryText.visibility = View.GONE
                primaryText.applyToView(policyDetails?.headerMessage)
                val termsInfo = policyDetails?.termsInfo
                // The box is checked only when termsInfo explicitly says true; a null termsInfo
                // leaves it unchecked.
                bs.checkBoxTerms.isChecked = termsInfo?.isChecked == true
                bs.checkBoxTerms.text = termsInfo?.term
                val color = ColorUtils.resolveColor(
                    AppContextHolder.mContext.resources.getColor(
                        com.application.services.partner.R.color.sushi_red_100,
                        AppContextHolder.mContext.theme,
                    ),
                    policyDetails?.bgColor,
                )
                cardRejectionInfo.setCardBackgroundColor(color)
                addMessageViews(bs.llTerms, policyDetails?.infoMessages)
            } else {
                secondaryText.applyToView(data?.rejectQuestion)
                tvCustomerOrdersCount.applyToView(data?.customerInfoData?.headerMessage)
                // "new" gives teal, "high_ordering" gives orange and any other type gives blue; a
                // null type leaves the background as inflated.
                data?.customerInfoData?.customerType?.let { custType ->
                    val color = when (custType) {
                        "new" -> com.application.services.partner.R.color.sushi_teal_100
                        "high_ordering" -> com.application.services.partner.R.color.sushi_orange_100
                        else -> com.application.services.partner.R.color.sushi_blue_100
                    }
                    tvCustomerOrdersCount.setBackgroundColor(
                        AppContextHolder.mContext.resources.getColor(
                            color,
                            AppContextHolder.mContext.theme,
                        ),
                    )
                }
                primaryText.applyToView(data?.rejectionInfo)

                val customerInfoMessages = data?.customerInfoData?.infoMessages
                val isCustomerCardVisible = !customerInfoMessages.isNullOrEmpty()
                // This can hide the card again after the earlier line made it visible, when the
                // customer has no info messages.
                customerCard.visibility = if (isCustomerCardVisible) View.VISIBLE else View.GONE

                addMessageViews(bs.llCustomerDetails, data?.customerInfoData?.infoMessages)
                // The reject button is enabled here only in the customer branch; the terms branch
                // leaves its enabled state to the layout and the checkbox listener.
                posBtn.isEnabled = true
                trackEvent("convince_screen_policy_impression")
            }

            // Both branches share this go-back button setup and the two click handlers.
            val text = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.go_back)
            val negBtn = btnSaveOrder
            negBtn.setText(text)
            negBtn.setButtonColor(
                AppContextHolder.mContext.resources.getColor(
                    com.application.services.partner.R.color.sushi_blue_500,
                    AppContextHolder.mContext.theme,
                ),
            )
            // Going back is tracked as "accept", meaning the order is kept.
            negBtn.setOnDebouncedClickListener {
                listener?.showMessage()
                trackEvent("convince_screen_accept_tap")
            }

            posBtn.setOnDebouncedClickListener {
                listener?.navigateToRejectionFlow()
                trackEvent("convince_screen_reject_tap")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried first, then the host context; if neither implements the
        // interface, attaching throws, so the fragment cannot run without a listener.
        listener =
            parentFragment as? RejectionFlowListener
                ?: (context as? RejectionFlowListener)
                    ?: throw RuntimeException("$context must implement RejectionFlowListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding =
            BottomSheetSaveRejectionBinding.inflate(
                inflater,
                container,
                false,
            )
        // Kept so bindConvinceScreen can reach the views later, including when it is called after
        // the fetch completes.
        bottomSheetBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Both bindings are dropped before super so no view references outlive the view.
        bottomSheetBinding = null
        headerBinding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Binds the title bar views from the root of the inflated sheet.
        headerBinding = TitleBarBinding.bind(view)
        orderId = arguments?.getString("order_id") ?: ""
        viewModel = OrdersVM.getInstance(requireActivity())
        // If the id lookup fails, which includes the empty-id case, the view model's selected
        // order is used.
        orderItem =
            viewModel.getOrderById(orderId) ?: viewModel.selectedOrder

        // Assigns only when the argument is present, so an existing value is not overwritten with
        // null.
        arguments
            ?.getParcelable<ConvinceScreenInfo>("arg_convince_screen_info")
            ?.also { convinceScreenInfo = it }

        // Either binds immediately or fetches. The fetch is observed with the view lifecycle
        // owner, so updates stop once the view is destroyed.
        convinceScreenInfo?.also {
            bindConvinceScreen(it)
        } ?: run {
            viewModel.fetchRejectionInfo(orderId).observe(viewLifecycleOwner, ConvinceObserver(this, 5))
        }

        headerBinding?.run {
            // The back icon replaces the close icon. Tapping it does the same as the go-back
            // button but is tracked as a close tap.
            ivBack.run {
                visibility = View.VISIBLE
                ivClose.visibility = View.GONE
                setImageResource(com.application.services.partner.R.drawable.ic_back_arrow_black)
                setColorFilter(
                    AppContextHolder.mContext.resources.getColor(
                        com.application.services.partner.R.color.color_icon_default,
                        AppContextHolder.mContext.theme,
                    ),
                )
                setOnDebouncedClickListener {
                    listener?.showMessage()
                    trackEvent("convince_screen_close_tap")
                }
            }
            this@run.titleText.run {
                setPaddingFromDimens(
                    start = com.application.services.partner.R.dimen.sushi_spacing_base,
                    top = com.application.services.partner.R.dimen.sushi_spacing_extra,
                    end = com.application.services.partner.R.dimen.sushi_spacing_base,
                    bottom = com.application.services.partner.R.dimen.sushi_spacing_extra,
                )
                // The title uses the screen info held at this moment. When none has been assigned
                // yet, the reject-order string is shown.
                text = convinceScreenInfo?.title
                    ?: AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.reject_order)
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
    }
}
