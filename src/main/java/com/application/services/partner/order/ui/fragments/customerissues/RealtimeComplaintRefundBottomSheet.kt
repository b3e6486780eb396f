/*
 * Shows a bottom sheet for a customer complaint on an order in one of three screen states: refund
 * in progress, after a refund, or dismissing the complaint. newInstance puts the order id, state
 * and a parcelable screen-data object into the arguments and keeps the listener in a field.
 * onCreateView builds the binding, and onViewCreated reads the state and calls renderScreen, which
 * fills the title, texts, image and up to two buttons from the part of that data that matches the
 * state. renderScreen, onValueSelected and onSelectionDismissed each branch on the same state
 * string. Dismissing a complaint goes through trackDenyRefundAction, which asks the support
 * feature for a feedback request and reacts to its loading, success and error results.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.coroutineScope
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.partner.data.model.order.RealtimeRefundActionData
import com.application.services.partner.order.ui.fragments.FragmentActionRunnable
import com.application.services.partner.order.ui.fragments.FragmentClickHandler2
import com.application.services.partner.zmfeatureorder.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlin.math.roundToInt
import com.google.android.play.core.appupdate.featureNavigation
import com.application.services.uikit.utils.bindImageView

/**
 * The sheet serves as its own dialog host and value-selection listener, so dialogs and selection
 * callbacks come back to this fragment.
 */
class RealtimeComplaintRefundBottomSheet : com.application.services.partner.ui.fragments.BaseBottomSheetFragment(), com.application.services.partner.ui.viewinteractions.DialogHost, com.application.services.partner.utils.ClickActionHandler.ValueSelectionListener {
    /**
     * Cancelled, stripped of its listeners and cleared in onDestroyView.
     */
    var animator: android.animation.ValueAnimator? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every use below goes through a null
     * check or a safe call.
     */
    var binding: com.application.services.partner.order.databinding.BottomSheetRealtimeComplaintRefundBinding? = null
    /**
     * The title bar, bound in onViewCreated to the same root view as binding.
     */
    var viewBinding: com.application.services.partner.order.databinding.TitleBarBinding? = null

    /**
     * Resolved through the listener on first access and then cached, so a later change to the
     * listener does not refresh it; it stays null if no listener was set at that moment.
     */
    val orderItem: com.application.services.partner.data.model.order.OrderItem? by lazy {
        listener?.findOrderItem(orderId)
    }
    /**
     * requireContext throws if this is first read while the fragment is detached; only
     * trackDenyRefundAction reads it.
     */
    internal val dynamicFeatureManager: com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager by lazy {
        com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager.getInstance(requireContext())
    }
    /**
     * Set only by newInstance and cleared in onDestroyView, so callbacks after the view is
     * destroyed reach no one.
     */
    var listener: RefundSheetListener? = null
    val orderId: String? by lazy {
        arguments?.getString("arg_order_id")
    }
    /**
     * Starts empty and is overwritten in onViewCreated; an empty value matches none of the
     * branches in renderScreen or onValueSelected.
     */
    var screenState = ""
    /**
     * Each screen state reads a different section of this object; if the argument is absent, every
     * state renders with empty data.
     */
    val refundUiData: RealtimeRefundActionData? by lazy {
        arguments?.getParcelable("arg_ui_data")
    }
    /**
     * Built on first use; the activity is passed only if it implements ViewInteractionListener,
     * and null otherwise.
     */
    private val interactions: com.application.services.partner.utils.ClickActionHandler by lazy {
        com.application.services.partner.utils.ClickActionHandler(
            activity as? com.application.services.partner.ui.viewinteractions.ViewInteractionListener,
            this,
            "realtime_complaint_refund_bottom_sheet"
        )
    }

    /**
     * Callbacks to the host: a refund request, a lookup of the order for an id, and notice that
     * the complaint was dismissed.
     */
    interface RefundSheetListener {
        fun onRefundRequested(orderId: String?)
        fun findOrderItem(orderId: String?): com.application.services.partner.data.model.order.OrderItem?
        fun onComplaintDismissed(orderId: String?)
    }

    /**
     * Returns the view's lifecycle owner, so it must only be called while the view exists.
     */
    override fun getStateLiveData() = viewLifecycleOwner
    override fun showDialog(dialogFragment: androidx.fragment.app.DialogFragment) {
        // Shows the dialog on the child fragment manager, using the dialog class's canonical name
        // as its tag.
        dialogFragment.show(childFragmentManager, dialogFragment::class.java.canonicalName)
    }
    override fun dismissDialog() {}
    /**
     * Uses the larger of the measured height and half the screen height; for example, a 2000 px
     * screen and an 800 px sheet give max(800, 1000) = 1000.
     */
    override fun getPeekHeight(view: View): Int {
        val measuredHeight = view.measuredHeight
        return maxOf(measuredHeight, (com.application.services.uikit.utils.AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.5f).roundToInt())
    }

    /**
     * The selected value itself is ignored; only the current state decides what happens, and
     * states other than these two do nothing.
     */
    override fun onValueSelected(value: String) {
        when (screenState) {
            "dismiss_complaint" -> {
                listener?.onComplaintDismissed(orderId)
                dismissAllowingStateLoss()
            }
            "post_refund" -> dismissAllowingStateLoss()
        }
    }

    /**
     * Each required view is looked up by id, cast to its expected type, and a NullPointerException
     * naming the resource is thrown if the result is null.
     */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_realtime_complaint_refund, container, false)
        val barrierId = R.id.actionBtnBarrier
        // The barrier is checked for presence only and is not passed to the binding.
        com.google.android.play.core.splitinstall.l0.N(barrierId, view) as Barrier? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(barrierId))
        val btnNegativeId = R.id.btnNegative
        val btnNegative = com.google.android.play.core.splitinstall.l0.N(btnNegativeId, view) as SushiButton? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(btnNegativeId))
        val btnPositiveId = R.id.btnPositive
        val btnPositive = com.google.android.play.core.splitinstall.l0.N(btnPositiveId, view) as SushiButton? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(btnPositiveId))
        val grpProgressbarId = R.id.grpProgressbar
        val grpProgressbar = com.google.android.play.core.splitinstall.l0.N(grpProgressbarId, view) as Group? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(grpProgressbarId))
        val imageViewId = R.id.imageView
        val imageView = com.google.android.play.core.splitinstall.l0.N(imageViewId, view) as ImageView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(imageViewId))
        val imageWithSubtitleClId = R.id.imageWithSubtitleCl
        val imageWithSubtitleCl = com.google.android.play.core.splitinstall.l0.N(imageWithSubtitleClId, view) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(imageWithSubtitleClId))
        val llButtonContainerId = R.id.llButtonContainer
        val llButtonContainer = com.google.android.play.core.splitinstall.l0.N(llButtonContainerId, view) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(llButtonContainerId))
        val pbLoaderId = R.id.pbLoader
        val pbLoader = com.google.android.play.core.splitinstall.l0.N(pbLoaderId, view) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(pbLoaderId))
        val pbRefundId = R.id.pbRefund
        val pbRefund = com.google.android.play.core.splitinstall.l0.N(pbRefundId, view) as ProgressBar? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(pbRefundId))
        val separatorLineId = R.id.separatorLine
        // Checked for presence only, like the barrier.
        com.google.android.play.core.splitinstall.l0.N(separatorLineId, view) as View? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(separatorLineId))
        val tvCancelId = R.id.tvCancel
        val tvCancel = com.google.android.play.core.splitinstall.l0.N(tvCancelId, view) as SushiTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(tvCancelId))
        val tvSubTitleId = R.id.tvSubTitle
        val tvSubTitle = com.google.android.play.core.splitinstall.l0.N(tvSubTitleId, view) as SushiTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(tvSubTitleId))
        val tvTopTitleId = R.id.tvTopTitle
        val tvTopTitle = com.google.android.play.core.splitinstall.l0.N(tvTopTitleId, view) as SushiTextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(tvTopTitleId))
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val rootView = view as ConstraintLayout
        // The arguments follow the binding's constructor order, with the root first.
        binding = com.application.services.partner.order.databinding.BottomSheetRealtimeComplaintRefundBinding(
            rootView,
            btnNegative,
            btnPositive,
            grpProgressbar,
            imageView,
            imageWithSubtitleCl,
            llButtonContainer,
            pbLoader,
            pbRefund,
            tvCancel,
            tvSubTitle,
            tvTopTitle
        )
        return rootView
    }

    override fun onDestroyView() {
        // Cancel the animator and drop its listeners before releasing the references, so no update
        // runs against views that are gone.
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator = null
        binding = null
        viewBinding = null
        listener = null
        // Bindings and the listener are cleared before super so nothing from the destroyed view is
        // kept.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the title bar to the same root view that onCreateView returned.
        viewBinding = com.application.services.partner.order.databinding.TitleBarBinding.bind(view)
        viewBinding?.closeIcon?.setOnClickListener(FragmentClickHandler2(this, 3))
        // Must be set before renderScreen, since every branch there depends on it.
        screenState = arguments?.getString("arg_screen_state") ?: ""
        arguments?.getString("arg_source_screen")
        renderScreen()
    }

    /**
     * Collects the content for the current state into locals, then binds them all in one pass; a
     * state with no data, or an unknown state, binds nulls and an empty title.
     */
    fun renderScreen() {
        var title = ""
        var subTitle: com.application.services.uikit.utils.TextData? = null
        var imageData: com.application.services.uikit.utils.ImageData? = null
        var buttonData: com.application.services.uikit.utils.ButtonData? = null
        var negativeBtnData: com.application.services.uikit.utils.ButtonData? = null
        var titleTextData: com.application.services.uikit.utils.TextData? = null
        // Horizontal bias for the image-and-subtitle block: 0 aligns it to the start, and only
        // post_refund changes it to 0.5 to center it.
        var bias = 0.0f
        when (screenState) {
            "state_refunding" -> {
                val refundActionScreenData = refundUiData?.refundActionScreenData
                if (refundActionScreenData != null) {
                    title = com.application.services.partner.utils.ListUtils2.nullToEmpty(refundActionScreenData.headerTitle?.value)
                    titleTextData = refundActionScreenData.title?.toTextData()
                    imageData = refundActionScreenData.image?.toImageData()
                    buttonData = refundActionScreenData.actionBtn?.toButtonData()
                }
                // Posted to the progress bar so the runnable runs on the UI thread after the
                // current layout pass.
                binding?.pbRefund?.post(FragmentActionRunnable(this, 4))
                binding?.tvCancel?.let { textView ->
                    textView.setDebouncedClick(RefundSheetCancelClickHandler(this))
                }
                // The shared binding block below sets this same group's visibility again from the
                // state.
                binding?.grpProgressbar?.visibility = View.VISIBLE
            }
            "post_refund" -> {
                val postRefundScreenData = refundUiData?.postRefundScreenData
                if (postRefundScreenData != null) {
                    title = com.application.services.partner.utils.ListUtils2.nullToEmpty(postRefundScreenData.headerTitle?.value)
                    titleTextData = postRefundScreenData.title?.toTextData()
                    subTitle = postRefundScreenData.subTitle?.toTextData()
                    imageData = postRefundScreenData.image?.toImageData()
                    buttonData = postRefundScreenData.actionBtn?.toButtonData()
                }
                // Only this state has a subtitle and a centered image block.
                bias = 0.5f
            }
            "dismiss_complaint" -> {
                val dismissActionScreenData = refundUiData?.dismissActionScreenData
                if (dismissActionScreenData != null) {
                    title = com.application.services.partner.utils.ListUtils2.nullToEmpty(dismissActionScreenData.headerTitle?.value)
                    titleTextData = dismissActionScreenData.title?.toTextData()
                    imageData = dismissActionScreenData.image?.toImageData()
                    buttonData = dismissActionScreenData.positiveActionBtn?.toButtonData()
                    // Only this state fills a negative button, so the sheet can show two buttons.
                    negativeBtnData = dismissActionScreenData.negativeActionBtn?.toButtonData()
                }
            }
        }
        val localBinding = viewBinding
        if (localBinding != null) {
            val subtitleText = localBinding.titleText
            // The title falls back to an empty string, which setTextOrHide receives when no header
            // title exists.
            if (subtitleText != null) {
                com.application.services.uikit.utils.setTextOrHide(subtitleText, title)
            }
        }
        val binding = this.binding
        if (binding != null) {
            // The progress group shows only while refunding.
            binding.grpProgressbar.visibility = if (screenState == "state_refunding") View.VISIBLE else View.GONE
            val imageWithSubtitleCl = binding.imageWithSubtitleCl
            // The params are changed and then assigned back so the view takes the new bias.
            val layoutParams = imageWithSubtitleCl.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalBias = bias
            imageWithSubtitleCl.layoutParams = layoutParams

            // The title keeps the base paddings but with extra spacing at the bottom; a null title
            // passes null through unchanged.
            com.application.services.uikit.utils.bindTextView(
                binding.tvTopTitle,
                titleTextData?.copy(
                    layoutConfigData = com.application.services.uikit.utils.LayoutConfigData.Presets.createBasePaddings().copy(
                            paddingBottom = com.application.services.partner.R.dimen.sushi_spacing_extra
                        )
                )
            )
            com.application.services.uikit.utils.bindTextView(
                binding.tvSubTitle,
                subTitle?.copy(
                    layoutConfigData = com.application.services.uikit.utils.LayoutConfigData.Presets.createBasePaddings().copy(
                            paddingBottom = com.application.services.partner.R.dimen.sushi_spacing_extra
                        )
                )
            )
            binding.imageView.bindImageView(
                imageData?.copy(layoutConfigData = com.application.services.uikit.utils.LayoutConfigData.Presets.createBaseMargins())
            )
            // The spacing next to each button depends on whether the other one exists: with both
            // present, the negative button gets sushi_spacing_mini in its fourth slot and the
            // positive one gets it in its third; with one alone, it gets sushi_spacing_femto.
            com.application.services.uikit.utils.bindButton(
                binding.btnNegative,
                negativeBtnData?.copy(
                    layoutConfigData = com.application.services.uikit.utils.LayoutConfigData(
                        0, 0, 0,
                        if (buttonData != null) com.application.services.partner.R.dimen.sushi_spacing_mini else com.application.services.partner.R.dimen.sushi_spacing_femto,
                        0, 0, 0, 0, 0, 17
                    )
                )
            )
            val btnPositive = binding.btnPositive as SushiButton
            com.application.services.uikit.utils.bindButton(
                btnPositive,
                buttonData?.copy(
                    layoutConfigData = com.application.services.uikit.utils.LayoutConfigData(
                        0, 0,
                        if (negativeBtnData != null) com.application.services.partner.R.dimen.sushi_spacing_mini else com.application.services.partner.R.dimen.sushi_spacing_femto,
                        0, 0, 0, 0, 0, 0, 17
                    )
                )
            )
            // Read after both bindButton calls, so the container is hidden only when neither
            // button ended up visible.
            binding.llButtonContainer.visibility = if (btnPositive.visibility == View.VISIBLE || binding.btnNegative.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
        // Click handlers are attached on every render, whatever the state.
        val binding2 = this.binding
        if (binding2 != null) {
            val btnPositive = binding2.btnPositive
            btnPositive.setDebouncedClick(RefundSheetClickHandler(this))
            val btnNegative = binding2.btnNegative
            btnNegative.setDebouncedClick(RefundSubmitClickHandler(this))
        }
        // Reports an impression with the sheet name, the partner resId, the state, the order id
        // and the customer issue id, any of which may be null.
        com.application.services.partner.analytics.AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "realtime_complaint_refund_bottom_sheet",
                com.application.services.partner.utils.PartnerSettings.resId,
                screenState,
                orderId,
                orderItem?.serviceRecovery?.customerIssue?.id
            )
        ).send()
    }

    companion object {
        /**
         * Screen data and order id travel in the arguments, while the listener is stored only in a
         * field on this instance.
         */
        fun newInstance(orderId: String?, screenState: String?, uiData: RealtimeRefundActionData, listener: RefundSheetListener): RealtimeComplaintRefundBottomSheet {
            val fragment = RealtimeComplaintRefundBottomSheet()
            val args = android.os.Bundle().apply {
                putString("arg_order_id", orderId)
                // The source screen is always written as new_orders_screen.
                putString("arg_source_screen", "new_orders_screen")
                putString("arg_screen_state", screenState)
                putParcelable("arg_ui_data", uiData)
            }
            fragment.listener = listener
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Asks the support feature module for a feedback request on this order and reacts to its
     * result; the click event below is sent at once and does not wait for that result.
     */
    fun trackDenyRefundAction() {
        // If the module does not resolve to a SupportFeedbackApi, the safe cast gives null and no
        // request is made, but the analytics event is still sent.
        val supportFeedbackApi = com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.featureNavigation(dynamicFeatureManager, "zmfeaturesupport") as? com.application.services.partner.utils.dynamicfeatures.SupportFeedbackApi
        supportFeedbackApi?.requestSupportFeedback(
            orderItem?.id,
            com.application.services.uikit.utils.AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.order_related_issues),
            com.application.services.uikit.utils.AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.customer_complaint),
            true,
            "",
            com.application.services.partner.utils.PartnerSettings.supportData?.customerComplaintsOptionId,
            viewLifecycleOwner.lifecycle.coroutineScope.coroutineContext,
            "rejected"
        )?.observe(viewLifecycleOwner) {
            // The binding may be null by the time a result arrives, so the loader is updated
            // through a safe call.
            val localBinding = binding
            // The loader is visible only while the result reports loading and is hidden for every
            // other result.
            localBinding?.pbLoader?.visibility = if (com.application.services.partner.utils.ListUtils2.isLoading(it)) View.VISIBLE else View.GONE
            // Statuses other than SUCCESS and ERROR only affect the loader.
            when (it?.status) {
                com.application.services.partner.data.Resource.Status.SUCCESS -> {
                    // Run the configured follow-up action if present, otherwise report the dismissal and close
                    val onSuccessAction = refundUiData?.dismissActionScreenData?.positiveActionBtn
                    // Both the button and its click action must be present; otherwise the fallback
                    // notifies the listener and closes the sheet.
                    if (onSuccessAction != null && onSuccessAction.clickAction != null) {
                        interactions.handleClick(onSuccessAction.clickAction)
                    } else {
                        listener?.onComplaintDismissed(orderId)
                        dismissAllowingStateLoss()
                    }
                }
                com.application.services.partner.data.Resource.Status.ERROR -> {
                    // The toast is skipped if the fragment is no longer attached to a context.
                    val currentContext = context
                    if (currentContext != null) {
                        val message = it?.message
                        com.application.services.uikit.utils.showShortToast(currentContext, message ?: com.application.services.uikit.utils.AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.something_went_wrong))
                    }
                }
                else -> {
                }
            }
        }
        // The click is reported even if no request was made.
        com.application.services.partner.analytics.AnalyticsEvent(
            "click_action",
            arrayOf(
                "deny_refund_btn_tap",
                com.application.services.partner.utils.PartnerSettings.resId,
                "realtime_complaint_refund_bottom_sheet",
                orderId,
                orderItem?.serviceRecovery?.customerIssue?.id
            )
        ).send()
    }

    /**
     * Only the dismiss-complaint state treats closing the selection as a denial; other states
     * ignore it.
     */
    override fun onSelectionDismissed() {
        if (screenState == "dismiss_complaint") {
            trackDenyRefundAction()
        }
    }
}
