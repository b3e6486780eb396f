/*
 * Shows an out-of-stock screen that asks the user to place a call before acting on an order, then
 * switches to a post-call layout for accepting, continuing or rejecting. onCreate reads the call
 * screen data from the arguments and finds the order through OrdersVM. onViewCreated binds the
 * title bar and buttons and wires their clicks to RejectionFlowListener calls and analytics
 * events. The shared state is isCustomerCalled: the first call tap schedules refreshView and
 * counts in resumeCount so onResume can switch layouts too, and the flag survives recreation via
 * the saved instance state.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.applyToView
import com.application.services.partner.order.databinding.OosCallCustomerBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.MessageViewHelper
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.buildIconSpannable
import com.application.services.uikit.utils.setMarginsFromDimens
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setPaddingFromDimens
import com.zomato.zimageloader.ZImageLoader

class OOSCallCustomerFragment : Fragment() {
    /**
     * Null when neither the id lookup nor the selected order gives a result; every action that
     * needs it is skipped through order?.let.
     */
    private var order: OrderItem? = null
    /**
     * True when the screen data marks the call as mandatory; it hides the reject button only until
     * refreshView, which shows it unconditionally.
     */
    private var hideReject = false
    private var orderId: String = ""
    /**
     * Assigned from outside; while it is null, every navigation and confirmation call in this
     * class does nothing.
     */
    var presenter: RejectionFlowListener? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so each view access uses safe calls.
     */
    var binding: OosCallCustomerBinding? = null
    /**
     * Once true it is never set back to false; it decides which branch the primary button runs.
     */
    private var isCustomerCalled = false
    var screenData: IOOSCallScreenData? = null
    /**
     * Counts primary button taps and is never reset, so after the first tap every later onResume
     * can run refreshView while the flag is still false.
     */
    private var resumeCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores only the called flag; the post-call layout is reapplied in onViewCreated once
        // the views exist.
        savedInstanceState?.let { isCustomerCalled = it.getBoolean("is_customer_called") }
        arguments?.run {
            screenData = getParcelable("call_screen_data")
            // Falls back to an empty id when no screen data was passed, and the lookup below then
            // relies on the selected order.
            orderId =
                screenData?.orderId.orEmpty()
            hideReject = screenData?.callCustomerMandatory ?: false
        }
        activity?.let {
            val orderViewModel = OrdersVM.getInstance(it)
            // The order matching orderId is preferred; if none matches, the view model's selected
            // order is used.
            order = orderViewModel.getOrderById(orderId)
                ?: orderViewModel.selectedOrder
        }
    }

    companion object {
        /**
         * Picks the support label when either preference flag is set, otherwise the customer
         * label; the title bar, the primary button and the secondary button all use it.
         */
        fun getCallLabel() = if (AppPreferences2.isPartnerSupportEnabled || AppPreferences2.isAlcobev) {
            AppContextHolder.mContext.resources.getString(
                R.string.call_zomato_support,
            )
        } else {
            AppContextHolder.mContext.resources.getString(R.string.call_customer)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return OosCallCustomerBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        // Coming back from the call app after a tap switches to the post-call layout; the flag
        // check keeps the switch from running twice.
        if (resumeCount > 0 && !isCustomerCalled)
            refreshView()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the flag is saved; onViewCreated rebuilds the rest of the post-call layout from it.
        outState.putBoolean("is_customer_called", isCustomerCalled)
        super.onSaveInstanceState(outState)
    }

    // Switches the screen to its post-call state
    fun refreshView() {
        // Set first so the delayed post and onResume both skip later refreshes.
        isCustomerCalled = true
        binding?.btnCallCustomerSecondary?.isVisible = true
        binding?.btnRejectOrder?.isVisible = true
        binding?.tvSaveTitle?.applyToView(screenData?.callCustomerPostActionTitle)
        binding?.llSubtitle2?.let {
            MessageViewHelper.addMessageViews(
                it,
                screenData?.callCustomerPostActionSubTitle2List,
            )
        }
        binding?.tvSaveSubtitle?.isVisible = false
        binding?.btnRejectOrder?.bindButton(screenData?.negativeActionButtonData)
        binding?.btnRejectOrder?.setMarginsFromDimens(end = R.dimen.sushi_spacing_extra)
        // A "NEW" order turns the primary button into accept; any other status gets a continue
        // label chosen by the same flags as getCallLabel.
        binding?.btnCallCustomer?.text =
            if (order?.status == "NEW") AppContextHolder.mContext.resources.getString(R.string.accept_orders) else {
                AppContextHolder.mContext.resources.getString(if (AppPreferences2.isPartnerSupportEnabled || AppPreferences2.isAlcobev) R.string.continue_packing else R.string.continue_preparing)
            }
        // Replacing the text already drops the phone icon spannable set in onViewCreated; this
        // also clears any compound drawables.
        binding?.btnCallCustomer?.setCompoundDrawables(null, null, null, null)
        // Only "NEW" orders get the green color; other statuses keep the existing button color.
        if (order?.status == "NEW") {
            binding?.btnCallCustomer?.setButtonColor(
                AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_green_500,
                    AppContextHolder.mContext.theme,
                ),
            )
        }
        binding?.bottomActionBtn?.let {
            val leftActionData = screenData?.callCustomerPostActionBtnData?.leftText
            val rightActionData = screenData?.callCustomerPostActionBtnData?.rightText
            it.twoTextHorizontalLeftText.bindTextView(
                leftActionData?.toTextData()?.apply { layoutConfigData = LayoutConfigData.createBasePaddings() },
            )

            it.twoTextHorizontalRightText.bindTextView(
                rightActionData?.toTextData()?.apply { layoutConfigData = LayoutConfigData.createBasePaddings() },
            )
            it.twoTextHorizontalRightText.setOnDebouncedClickListener {
                // The right text starts the rejection flow only when its click action label is
                // "api"; any other label makes the tap do nothing.
                if (rightActionData?.clickAction?.label == "api") {
                    presenter?.navigateToRejectionFlow(
                        "oos_call_customer",
                        arrayListOf(1),
                        false,
                    )
                    // The seventh field is "false" here, while the reject button's direct path
                    // sends "true".
                    AnalyticsEvent(
                        "reject_oos_call_customer",
                        arrayOf(
                            "oos_call_customer",
                            AppPreferences2.resId,
                            orderId,
                            if (context != null) AppPreferences2.appId else null,
                            order?.status,
                            hideReject.toString(),
                            false.toString(),
                        ),
                    ).send()
                }
            }

            it.root.applyBackgroundConfig(
                BgConfigData(
                    AppContextHolder.mContext.resources.getColor(
                        R.color.colorSecondaryVariant,
                        AppContextHolder.mContext.theme,
                    ),
                    AppContextHolder.mContext.resources.getColor(R.color.color_transparent, AppContextHolder.mContext.theme),
                ),
            )
            // The bar is hidden only when both texts are null or blank, for example a left value
            // of "" and a right value of null; one non-blank value keeps it shown.
            it.root.isVisible = !(leftActionData?.value.isNullOrBlank() && rightActionData?.value.isNullOrBlank())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Track screen view
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "oos_call_customer",
                AppPreferences2.resId,
                orderId,
                order?.status,
                hideReject.toString(),
            ),
        ).send()

        // Binds the title bar found inside the fragment root; its back arrow hands the tap to the
        // presenter's isEditable.
        TitleBarBinding.bind(view).apply {
            ivBack.isVisible = true
            ivClose.isVisible = false
            ivBack.setImageResource(R.drawable.ic_back_arrow_black)
            ivBack.setColorFilter(AppContextHolder.getColor(R.color.color_icon_default))
            ivBack.setOnDebouncedClickListener {
                presenter?.isEditable()
            }
            titleText.setPaddingFromDimens(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_extra,
            )
            titleText.text = getCallLabel()
        }
        binding?.run {
            ZImageLoader.loadUrlSimple(ivMain, screenData?.imageUrl, null)
            tvSaveTitle.applyToView(screenData?.title)
            tvSaveSubtitle.applyToView(screenData?.subtitle)
            // Before the call, a mandatory call hides reject; refreshView later shows it in every
            // case.
            btnRejectOrder.isVisible = !hideReject
            // Builds the label with a leading filled phone icon in white; refreshView replaces
            // this text after the call.
            btnCallCustomer.text = buildIconSpannable(
                requireContext(),
                getCallLabel(),
                AppContextHolder.getDimen(R.dimen.sushi_textsize_600).toInt(),
                AppContextHolder.getString(R.string.iconfont_phone_filled),
                AppContextHolder.getColor(R.color.sushi_white),
            )
            btnCallCustomerSecondary.text = getCallLabel()
            btnCallCustomerSecondary.setOnDebouncedClickListener {
                AnalyticsEvent(
                    "call_customer_secondary_tap",
                    arrayOf(
                        "oos_call_customer",
                        AppPreferences2.resId,
                        orderId,
                        if (context != null) AppPreferences2.appId else null,
                        order?.status,
                        hideReject.toString(),
                    ),
                ).send()
                // The secondary button triggers the same confirmation as the first call tap, but
                // it does not schedule a refresh or count in resumeCount.
                order?.let {
                    presenter?.onActionConfirmed(8, 0, it, "oos_call_customer")
                }
            }

            btnRejectOrder.setOnDebouncedClickListener {
                order?.let { currentOrder ->
                    if (presenter?.orderRejectionInfo?.orderReplacementScreenData != null) {
                        presenter?.updateSelectedReasons(screenData?.rejectionMessageId, screenData?.itemIds)
                        AnalyticsEvent(
                            "reject_oos_call_customer",
                            arrayOf(
                                "oos_call_customer",
                                AppPreferences2.resId,
                                orderId,
                                if (context != null) AppPreferences2.appId else null,
                                order?.status,
                                hideReject.toString(),
                            ),
                        ).send()
                    } else {
                        AnalyticsEvent(
                            "reject_oos_call_customer",
                            arrayOf(
                                "oos_call_customer",
                                AppPreferences2.resId,
                                orderId,
                                if (this@OOSCallCustomerFragment.context != null) AppPreferences2.appId else null,
                                currentOrder.status,
                                hideReject.toString(),
                                true.toString(),
                            ),
                        ).send()

                        // Shows the loader while the order's loading status is LOADING, for as
                        // long as the view lifecycle lasts.
                        currentOrder.loadingLiveData.observe(viewLifecycleOwner) { loadingStatus ->
                            binding?.pbLoader?.isVisible = loadingStatus?.status == Resource.Status.LOADING
                        }

                        // No rejection action starts when the screen data or its item ids are
                        // null.
                        screenData?.let { data ->
                            data.itemIds?.let { itemIds ->
                                presenter?.onActionSelected(
                                    data.rejectionMessageId,
                                    arguments?.getInt("item_pos") ?: -1,
                                    currentOrder,
                                    itemIds.toList(),
                                    true,
                                    "",
                                    "",
                                )
                            }
                        }
                    }
                }
            }

            btnCallCustomer.setOnDebouncedClickListener {
                resumeCount += 1
                // The primary button has two modes: before the call it starts the call, and after
                // it, it confirms the order or moves on from rejection.
                if (isCustomerCalled) {
                    AnalyticsEvent(
                        "call_customer_accept_tap",
                        arrayOf(
                            AppPreferences2.resId,
                            orderId,
                            order?.status,
                            hideReject.toString(),
                        ),
                    ).send()
                    if (order?.status == "NEW") {
                        order?.let {
                            it.loadingLiveData.observe(viewLifecycleOwner) { loadingStatus ->
                                binding?.pbLoader?.isVisible = loadingStatus?.status == Resource.Status.LOADING
                            }

                            presenter?.onActionConfirmed(
                                1,
                                0,
                                it,
                                "oos_call_customer",
                            )
                        }
                    } else {
                        // Feedback is shown only when both the feedback data and the presenter
                        // exist; otherwise showMessage is tried, which does nothing if the
                        // presenter is null.
                        val feedback = screenData?.rejectionFeedbackInfo
                        if (feedback != null && presenter != null) {
                            presenter?.showRejectionFeedback(feedback)
                        } else {
                            presenter?.showMessage()
                        }
                    }
                } else {
                    // The one-second delay lets the call intent take the app to the background
                    // first; if the user comes back through onResume sooner, the post skips the
                    // refresh that already ran.
                    root.postDelayed({
                        if (!isCustomerCalled) refreshView()
                    }, 1000)

                    AnalyticsEvent(
                        "call_customer_tap",
                        arrayOf(
                            "oos_call_customer",
                            AppPreferences2.resId,
                            orderId,
                            if (context != null) AppPreferences2.appId else null,
                            order?.status,
                            hideReject.toString(),
                        ),
                    ).send()

                    order?.let {
                        presenter?.onActionConfirmed(
                            8,
                            0,
                            it,
                            "oos_call_customer",
                        )
                    }
                }
            }
        }
        // After recreation with the saved flag set, this reapplies the post-call layout to the new
        // views.
        if (isCustomerCalled) refreshView()
    }
}
