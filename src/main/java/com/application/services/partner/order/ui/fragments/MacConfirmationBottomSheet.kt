/*
 * Shows a bottom sheet that asks the user to accept or reject a customer's cancellation request
 * for one order, then passes the choice to the host and sends an analytics event. The order id
 * comes in through the fragment arguments. onViewCreated looks the order up in the shared
 * OrdersVM, fills in customer details, and overlays texts, a banner and button labels from a JSON
 * response cached in AppPreferences2. The host listener is bound in onAttach and cleared in
 * onDetach, and the view bindings exist only between onViewCreated and onDestroyView. The accept
 * button's expiry settings come from the order's macCuratedData, and when it reports expiry,
 * onExpired closes the sheet.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.MacRejectConfirmResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.OrderDetailBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.customviews.ProgressButtonView
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewinteractions.OrderActionsListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.ProgressButton
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.molecules.tags.SushiTag
import com.zomato.zimageloader.ZImageLoader

class MacConfirmationBottomSheet : BaseBottomSheetFragment(), ProgressButton.ExpireHandler {
    /**
     * Resolved in onAttach and nulled in onDetach, so a click handled after detaching reaches no
     * host.
     */
    private var interaction: OrderActionsListener? = null
    /**
     * Stays null when OrdersVM holds no order for orderId; the buttons then only dismiss the
     * sheet.
     */
    private var orderItem: OrderItem? = null
    private var binding: OrderDetailBinding? = null
    private var footerBinding: TitleBarBinding? = null
    /**
     * Falls back to an empty string when the "order_id" argument is missing or null.
     */
    private var orderId: String = ""

    companion object {
        /**
         * Stores the id under "order_id", the key onViewCreated reads back.
         */
        fun newInstance(orderId: String?): MacConfirmationBottomSheet = MacConfirmationBottomSheet().apply {
            arguments = Bundle().apply { putString("order_id", orderId) }
        }
    }

    /** The accept button's window ran out: the cancellation can no longer be accepted here, so the sheet closes. */
    override fun onExpired(viewId: Int) {
        dismissAllowingStateLoss()
    }

    /**
     * Uses the view's whole measured height as the peek height.
     */
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val parent : Fragment? = parentFragment

        // The parent fragment wins over the activity when both implement the listener; if neither
        // does, attaching fails with a RuntimeException.
        interaction = if(parent != null && parent is OrderActionsListener){
            parent
        }else if(context is OrderActionsListener){
            context
        }else{
            throw RuntimeException("$context must implement OrderItemInteraction")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.bottom_sheet_mac_confirmation, container, false)
    }

    override fun onDestroyView() {
        (binding?.containerView as? ProgressButtonView)?.expireListener = null
        binding = null
        footerBinding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        interaction = null
        super.onDetach()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rootView = OrderDetailBinding.bind(view)
        binding = rootView
        // The title bar views are bound from the same root view as the main binding.
        val footer = TitleBarBinding.bind(rootView.root)
        footerBinding = footer

        orderId = arguments?.getString("order_id") ?: ""
        // Looks the order up through the activity when one is attached, otherwise through this
        // fragment.
        orderItem = OrdersVM.getInstance(activity ?: this).getOrderById( orderId)


        footer.titleText.text = getString(com.application.services.partner.R.string.make_customer_happy)

        (binding?.noContentView as? SushiTag)?.let { orderTag ->
            val premiumVisibility = if (orderItem?.orderItemViewModel?.isPremiumCreator == true) View.VISIBLE else View.GONE
            // The tag is visible only when the creator is flagged as premium; otherwise it is
            // gone.
            orderTag.visibility = premiumVisibility
        }

        (binding?.noContentView as? SushiTag)?.let { orderTag ->
            orderTag.text = orderItem?.creator?.customerSegmentationDisplay
                ?: AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.tag_customer_premium)
        }

        // A blank name or an order count of 0 hides the subtitle. For example, name "Asha" with
        // count 3 gives "Asha", the has_done string and the orders_with_you plural for 3, joined
        // by spaces.
        val userName: String? = orderItem?.creator?.name?.takeIf { !it.isBlank() }
        val orderCount: Int? = orderItem?.creator?.orderCount?.toInt()?.takeIf { it != 0 }
        val subTitleText = binding?.subtitleText

        if (userName != null && orderCount != null) {
            subTitleText?.visibility = View.VISIBLE
            val hasDone = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.has_done)
            // The count both selects the plural form and fills its placeholder.
            val ordersWithYou = AppContextHolder.mContext.resources.getQuantityString(
                com.application.services.partner.R.plurals.orders_with_you,
                orderCount,
                orderCount
            )
            subTitleText?.text = java.lang.String.format("%s %s %s", userName, hasDone, ordersWithYou)
        } else {
            subTitleText?.visibility = View.GONE
        }

        (binding?.containerView as? ProgressButtonView)?.text = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.accept_cancellation_request)
        (binding?.buttonView as? ZButton)?.setText(AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.reject_cancellation_request))

        (binding?.containerView as? ProgressButtonView)?.setAllCaps(false)

        // Server-supplied overrides; a missing or blank value leaves all the defaults set above in
        // place.
        val jsonStringConfirmResponse = AppPreferences2.getString("mac_reject_confirm", "")

        val parseConfirmResponse =
            if (jsonStringConfirmResponse.isNullOrBlank()) null else AppUtils2.gson.fromJson(jsonStringConfirmResponse, MacRejectConfirmResponse::class.java)

        parseConfirmResponse?.let { it ->

            it?.customerHappySubPage?.let {
                // Replaces the title bar text only when the override is non-blank.
                it?.title?.takeIf { it.isNotBlank() }?.let {
                    footerBinding?.titleText?.text = it
                }
            }

            // Joins descPrimary and descSecondary into one text. Each part is bold when its style
            // is "bold", ignoring case, and a space follows the primary part only when that part
            // was appended. For example, a bold "Keep" and a plain "them happy" give "Keep them
            // happy" with only the first word bold.
            val mTitleSpannedText = SpannableStringBuilder()
            parseConfirmResponse?.customerHappySubPage?.descPrimary?.let { subText ->
                subText.text?.takeIf { it.isNotBlank() }?.let {
                    if (subText.style.equals("bold", ignoreCase = true)) {
                        val start: Int = mTitleSpannedText.length
                        mTitleSpannedText.append(it)
                        // The span runs from the length before the append to the new length, so it
                        // covers exactly the appended text.
                        mTitleSpannedText.setSpan(StyleSpan(Typeface.BOLD), start, mTitleSpannedText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        mTitleSpannedText.append(it)
                    }

                    mTitleSpannedText.append(" ")
                }
            }

            parseConfirmResponse?.customerHappySubPage?.descSecondary?.let { subText ->
                subText.text?.takeIf { it.isNotBlank() }?.let {
                    if (subText.style.equals("bold", ignoreCase = true)) {
                        val start: Int = mTitleSpannedText.length
                        mTitleSpannedText.append(it)
                        mTitleSpannedText.setSpan(StyleSpan(Typeface.BOLD), start, mTitleSpannedText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        mTitleSpannedText.append(it)
                    }
                }
            }
            // Receives an empty builder when neither description part had usable text.
            binding?.titleText?.setTextOrHide(mTitleSpannedText)

            it?.customerHappySubPage?.customerHappyBanner?.takeIf { it.isNotBlank() }?.let {
                // The banner is loaded only for a non-blank URL.
                ZImageLoader.loadUrlWithDimensions(binding?.imageView, it, 2131230927, 2131230927)
            }

            // Non-blank labels replace the default accept and reject texts set earlier.
            it?.customerHappySubPage?.optionPositive?.takeIf { it.isNotBlank() }?.let {
                (binding?.containerView as? ProgressButtonView)?.text = it
            }

            it?.customerHappySubPage?.optionNegative?.takeIf { it.isNotBlank() }?.let {
                (binding?.buttonView as? ZButton)?.setText(it)
            }
        }

        footer.closeIcon.setOnClickListener{
            dismissAllowingStateLoss()
        }

        var progressButtonView = binding?.containerView as? ProgressButtonView

        // Registered before postStartup, so the button can report expiry back to onExpired.
        progressButtonView?.expireListener = this

        // Without curated data, the button keeps its layout defaults and gets no expiry settings.
        orderItem?.macCuratedData?.let { it ->
            progressButtonView?.let { view ->
                view.expiryDuration = it.timeoutMillis
                view.expiryUnixTime = it.expiryMillis
                view.buttonColor = it.color
                view.progressButtonType = it.level
                // The accept button is shown only while the cancellation state is exactly
                // "INITIATED".
                val visibility = if (it.macData.state == "INITIATED") View.VISIBLE
                else View.GONE
                view.setVisibility(visibility)
                // Called after the duration, expiry time, colour and level are all set.
                view.postStartup()
            }
        }

        // Both buttons share one debounced listener, which dispatches by view id.
        binding?.containerView?.setOnClickListener(clickListener)
        binding?.buttonView?.setOnClickListener(clickListener)
    }

    private val clickListener : DebouncedOnClickListener = object : DebouncedOnClickListener(){
        override fun onDebouncedClick(vew: View){
            when(vew.id){
                // Reports action 26 to the host, then sends an event tagged "mac_yes" with the
                // stored ids, the order id and the displayed total. The sheet closes even when no
                // order was found.
                R.id.btnAcceptCancellation -> {
                    val item = orderItem
                    if(item != null) {
                        // action code for accepting the cancellation
                        interaction?.onOrderAction(26, orderItem = item)
                        val event = AnalyticsEvent("mac_cancellation_acceptance_confirm",
                            arrayOf<String?>(
                                "mac_yes",
                                AppPreferences2.resId,
                                item.id,
                                item.cart?.total?.chargeDetails?.displayTotalCost,
                                AppPreferences2.userId
                            )
                        )
                        event.send()
                    }
                    dismissAllowingStateLoss()
                }

                // Mirrors the accept branch with action 27 and the tag "mac_no", under the same
                // event name.
                R.id.btnRejectCancellationRequest ->{
                    val item = orderItem
                    if(item != null) {
                        // action code for rejecting the cancellation
                        interaction?.onOrderAction(27, orderItem = item)
                        val event = AnalyticsEvent("mac_cancellation_acceptance_confirm",
                            arrayOf<String?>(
                                "mac_no",
                                AppPreferences2.resId,
                                item.id,
                                item.cart?.total?.chargeDetails?.displayTotalCost,
                                AppPreferences2.userId
                            )
                        )
                        event.send()
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }


}
