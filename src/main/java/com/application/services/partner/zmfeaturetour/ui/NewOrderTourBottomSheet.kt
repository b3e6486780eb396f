/*
 * Shows a mock incoming-order bottom sheet that walks the user through a guided tour of receiving,
 * viewing and accepting an order. onCreateView inflates the layout and builds NewOrderBinding and
 * the order-card sub-bindings by hand, and onViewCreated attaches a BottomSheetBehavior and
 * observes the view model's selectionEvent. Each step id goes to handleStepState, which sets the
 * sheet state, shows or hides the prep-time stepper and action buttons, and posts a hand-arrow
 * positioning pass. Sheet state changes call back into the view model with "new_order_view" or
 * "new_order_receive", so the sheet callback and the step observer drive each other. All bindings
 * live from onCreateView to onDestroyView, so every use goes through nullable access.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.R as PartnerR
import com.application.services.partner.order.databinding.BillRowBinding
import com.application.services.partner.order.databinding.DialogButtonsBinding
import com.application.services.partner.order.databinding.OrderHeaderBinding
import com.application.services.partner.order.databinding.RbtFeedbackBinding
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.utils.NotificationSoundPlayer
import com.application.services.partner.zmfeaturetour.R
import com.application.services.partner.zmfeaturetour.databinding.NewOrderBinding
import com.application.services.partner.zmfeaturetour.databinding.OrderCardBinding
import com.application.services.partner.zmfeaturetour.databinding.StepDetailsBinding
import com.application.services.partner.zmfeaturetour.model.TourStepData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * isEditable from EditableChecker reports whether the sheet is expanded and, as a side effect,
 * either rewinds or advances the tour.
 */
class NewOrderTourBottomSheet :
    TourBaseFragment(),
    EditableChecker {
    /**
     * Set in onViewCreated; until then every sheet state change in handleStepState is a silent
     * no-op.
     */
    var bottomSheet: BottomSheetBehavior<View>? = null
    /**
     * Created lazily on the first sheet state change and cancelled in onDestroyView and
     * stopPositioning.
     */
    var sheetAnimator: ObjectAnimator? = null
    var binding: NewOrderBinding? = null
    /**
     * stepBinding, actionBinding and orderInfoBinding are bound against the order card root in
     * onCreateView, while leftBinding is only filled by bindOrderDetails.
     */
    var stepBinding: RbtFeedbackBinding? = null
    var actionBinding: DialogButtonsBinding? = null
    var leftBinding: BillRowBinding? = null
    var orderInfoBinding: OrderHeaderBinding? = null

    // Looks up a required child view and fails the same way a generated view binding does.
    private fun <T : View> View.findRequiredView(id: Int): T =
        l0.N(id, this) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment returns this view itself and the host
        // attaches it.
        val view =
            inflater.inflate(
                R.layout.bottom_sheet_new_order,
                container,
                false,
            )
        val btnClose = view.findRequiredView<ImageView>(R.id.btnClose)
        val ivHandArrow = view.findRequiredView<LottieAnimationView>(R.id.ivHandArrow)
        val ivArrow = view.findRequiredView<ImageView>(R.id.ivUpArrow)
        val llNewOrder = view.findRequiredView<LinearLayout>(R.id.llNewOrder)
        // The cast requires the root of bottom_sheet_new_order to be a ConstraintLayout, otherwise
        // onCreateView throws ClassCastException.
        val rootLayout = view as ConstraintLayout
        val orderCardView = view.findRequiredView<View>(R.id.orderCard)
        // Lookups whose result is discarded still throw NullPointerException when the id is
        // absent, so the card layout must contain every one of these views.
        orderCardView.findRequiredView<Guideline>(R.id.guidelineBottom)
        orderCardView.findRequiredView<Guideline>(R.id.guidelineEnd)
        orderCardView.findRequiredView<Guideline>(R.id.guidelineStart)
        orderCardView.findRequiredView<Guideline>(R.id.guidelineTop)
        orderCardView.findRequiredView<ImageView>(R.id.iconVeg)
        orderCardView.findRequiredView<ImageView>(R.id.iconVeg2)
        val orderCardLayout = orderCardView as ConstraintLayout
        orderCardView.findRequiredView<View>(R.id.orderHeader)
        orderCardView.findRequiredView<View>(R.id.separator101)
        val tvNewOrderCount = orderCardView.findRequiredView<SushiTextView>(R.id.tvNewOrderCount)
        val tvOrderItem = orderCardView.findRequiredView<SushiTextView>(R.id.tvOrderItem)
        val tvOrderItem2 = orderCardView.findRequiredView<SushiTextView>(R.id.tvOrderItem2)
        val tvOrderPrice = orderCardView.findRequiredView<SushiTextView>(R.id.tvOrderPrice)
        val tvOrderPrice2 = orderCardView.findRequiredView<SushiTextView>(R.id.tvOrderPrice2)
        orderCardView.findRequiredView<View>(R.id.viewButtonPanel)
        orderCardView.findRequiredView<View>(R.id.viewPrepTime)
        orderCardView.findRequiredView<View>(R.id.viewTotalOrder)
        val orderCardBinding =
            OrderCardBinding(
                orderCardLayout,
                tvNewOrderCount,
                tvOrderItem,
                tvOrderItem2,
                tvOrderPrice,
                tvOrderPrice2,
            )
        view.findRequiredView<NestedScrollView>(R.id.rvOrdersList)
        val toolbar = view.findRequiredView<Toolbar>(R.id.toolbar)
        view.findRequiredView<SushiTextView>(R.id.tvNewOrderTitle)
        val viewStepDetails = view.findRequiredView<View>(R.id.viewStepDetails)
        val bind = StepDetailsBinding.bind(viewStepDetails)

        val newOrderBinding =
            NewOrderBinding(
                rootLayout,
                btnClose,
                ivHandArrow,
                ivArrow,
                llNewOrder,
                orderCardBinding,
                toolbar,
                bind,
            )

        // Closing sends the tour back to the collapsed "new_order_receive" step instead of
        // dismissing the sheet.
        btnClose.setOnDebouncedClickListener {
            viewModel.openTourItem("new_order_receive")
        }

        // All three bindings search the same card layout, so their views must exist inside the
        // order card hierarchy.
        stepBinding = RbtFeedbackBinding.bind(orderCardLayout)
        actionBinding = DialogButtonsBinding.bind(orderCardLayout)
        orderInfoBinding = OrderHeaderBinding.bind(orderCardLayout)
        // Assigned last; onViewCreated and every later method read the views through this field.
        binding = newOrderBinding
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        stepBinding = null
        actionBinding = null
        leftBinding = null
        orderInfoBinding = null
        // Cancelling stops the infinitely repeating bounce on a detached arrow, and nulling lets
        // the sheet callback build a new animator for the next view.
        sheetAnimator?.cancel()
        sheetAnimator = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val root = binding?.llNewOrder
        root?.setOnDebouncedClickListener(NewOrderViewClickListener(this))
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // carry a BottomSheetBehavior, so the host must place this view in a CoordinatorLayout
        // with that behavior.
        val sheet = BottomSheetBehavior.from(view)
        sheet.apply {
            isHideable = true
            // The sheet starts hidden and only appears once a tour step moves it to collapsed or
            // expanded.
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(bottomSheetCallback)
            setPeekHeight(
                AppContextHolder.mContext.resources.getDimensionPixelSize(
                    PartnerR.dimen.alert_bottomsheet_peek_height,
                ),
                true,
            )
        }
        bottomSheet = sheet

        // Produces "1 " followed by the capitalized quantity string for one order alert.
        binding?.toolbar?.title = String.format("1 %s", AppContextHolder.mContext.resources.getQuantityString(PartnerR.plurals.order_alert, 1, *emptyArray<Any>()).capitalize())
        // Tied to viewLifecycleOwner so the observer stops with the view rather than the fragment.
        viewModel.selectionEvent.observe(viewLifecycleOwner, NewOrderStepObserver(this@NewOrderTourBottomSheet))
        // Handles the step that is already selected right away instead of waiting for the
        // observer.
        viewModel.selectionEvent.value?.let { handleStepState(it) }
    }

    fun handleStepState(tourItem: TourStepData) {
        // The arrow is hidden first; the positioning helpers posted below make it visible again
        // for the steps that point at something.
        binding?.ivHandArrow?.visibility = View.GONE
        when (tourItem.id) {
            "set_prep_time" -> {
                bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
                (stepBinding?.tvStepReduce?.parent as? View)?.visibility = View.VISIBLE
                (actionBinding?.btnStatus?.parent as? View)?.visibility = View.GONE
                // Posted so positioning runs after the expand has been laid out; before that the
                // measured widths and heights it reads would still be zero.
                binding?.root?.post { positionStepTag() }
                binding?.bind?.let { this@NewOrderTourBottomSheet.bindStepContent(it) }
            }
            "accept_order" -> {
                bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
                (stepBinding?.tvStepReduce?.parent as? View)?.visibility = View.VISIBLE
                (actionBinding?.btnStatus?.parent as? View)?.visibility = View.VISIBLE
                actionBinding?.btnStatus?.let { progressButtonView ->
                    progressButtonView.expiryUnixTime = System.currentTimeMillis() + progressButtonView.expiryDuration
                    progressButtonView.postStartup()
                }
                binding?.root?.post { positionAcceptTag() }
                binding?.bind?.let { this@NewOrderTourBottomSheet.bindStepContent(it) }
            }
            "new_order_view" -> {
                binding?.bind?.let { this@NewOrderTourBottomSheet.bindStepContent(it) }
                // Posts run in order, so expandAndHideActions calls bindOrderDetails, which sets
                // leftBinding, before positionLeftTag reads it.
                binding?.root?.post { expandAndHideActions() }
                binding?.root?.post { positionLeftTag() }
            }
            "new_order_receive" -> {
                // Not hideable while collapsed, so the user cannot swipe the sheet away at the
                // receive step.
                bottomSheet?.apply {
                    isHideable = false
                    state = BottomSheetBehavior.STATE_COLLAPSED
                }
                bindOrderDetails()
            }
            else -> {
                // Any step id not handled here hides the sheet and makes it hideable again.
                bottomSheet?.apply {
                    isHideable = true
                    state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
    }

    private fun bindOrderDetails() {
        // Without tourFooter nothing is bound, and leftBinding stays as it was.
        val firstItem = viewModel.tourFooter ?: return
        val orderCard = binding?.orderCard ?: return
        orderCard.apply {
            tvOrderItem.setTextOrHide(firstItem.firstDishText)
            tvOrderItem2.setTextOrHide(firstItem.secondDishText)
            tvOrderPrice.setTextOrHide(firstItem.firstDishPrice)
            tvOrderPrice2.setTextOrHide(firstItem.secondDishPrice)

            // Builds the count line as "1", the "new" tag string and the "order" string, separated
            // by spaces.
            tvNewOrderCount.text = String.format("1 %s %s", AppContextHolder.getString(PartnerR.string.tag_new), AppContextHolder.getString(PartnerR.string.order))
        }

        binding?.let {
            // BillRowBinding binds against the whole root on every call, and the result is stored
            // so positionLeftTag can find the bill row.
            val binder = BillRowBinding.bind(it.root)
            binder.tvLeft.setTextOrHide(firstItem.totalBillText)
            binder.leftTag.setTextOrHide(AppContextHolder.getString(PartnerR.string.paid))
            leftBinding = binder

            val orderHeader = OrderHeaderBinding.bind(it.root)
            orderHeader.tvOrderId.setTextOrHide(firstItem.orderIdText)
            orderHeader.tvOrderTimer.text = firstItem.orderTimeText
            orderHeader.tvOrderCount.setTextOrHide(firstItem.creatorCountText)
            orderHeader.customerTag.visibility = View.GONE
        }
        actionBinding?.btnStatus?.apply {
            // The footer gives seconds, while the button expects milliseconds, e.g. 45 becomes
            // 45000.
            expiryDuration = TimeUnit.SECONDS.toMillis(firstItem.acceptDurationSeconds)
            buttonColor = AppContextHolder.getColor(PartnerR.color.sushi_green_500)
            progressButtonType = 2
            visibility = View.VISIBLE
            text = AppContextHolder.getString(PartnerR.string.accept)
            // Tapping accept simply moves the tour to its next step.
            setOnDebouncedClickListener {
                viewModel.navigateToNext()
            }
        }
        actionBinding?.btnCancelOrder?.text = AppContextHolder.getString(PartnerR.string.reject)
        stepBinding?.apply {
            // Both click lambdas capture this one local, so they share one counter that restarts
            // at 12 each time bindOrderDetails runs.
            var prepTimeInMinutes = 12
            tvTakeTimingValue.text = AppContextHolder.getStringFormatted(PartnerR.string.time_in_mins, prepTimeInMinutes)
            tvStepAdd.isEnabled = true
            tvStepReduce.isEnabled = true

            // With bounds 7 and 17, five add taps from 12 reach 17 and updateStepCount then
            // disables the add button.
            tvStepAdd.setOnDebouncedClickListener {
                prepTimeInMinutes++
                updateStepCount(this@apply, prepTimeInMinutes, 7, 17)
            }
            tvStepReduce.setOnDebouncedClickListener {
                prepTimeInMinutes--
                updateStepCount(this@apply, prepTimeInMinutes, 7, 17)
            }
        }

        orderInfoBinding?.tvOrderName?.text = AppContextHolder.getString(PartnerR.string.self_delivery)
    }

    /**
     * Enables each stepper button only while the count is strictly inside the bounds, e.g. a count
     * of 7 with minimum 7 disables reduce, and shows the count as minutes.
     */
    private fun updateStepCount(
        prepTimeBinding: RbtFeedbackBinding,
        currentCount: Int,
        minCount: Int,
        maxCount: Int,
    ) {
        prepTimeBinding.tvStepAdd.isEnabled = currentCount < maxCount
        prepTimeBinding.tvStepReduce.isEnabled = currentCount > minCount
        prepTimeBinding.tvTakeTimingValue.text = AppContextHolder.mContext.resources.getString(PartnerR.string.time_in_mins, currentCount)
        // Only the "set_prep_time" step advances on a stepper change, so the first tap there moves
        // the tour on and later taps just update the count.
        if (viewModel.selectionEvent.value?.id == "set_prep_time") {
            viewModel.navigateToNext()
        }
    }

    companion object {
        /** Points the hand arrow for the step the sheet shows now, as handleStepState does. */
        fun startPositioning(sheet: NewOrderTourBottomSheet) {
            // Repeats the positioning choice of handleStepState without touching the sheet state;
            // other step ids leave the arrow as it is.
            when (sheet.viewModel.selectionEvent.value?.id) {
                "set_prep_time" -> sheet.positionStepTag()
                "accept_order" -> sheet.positionAcceptTag()
                "new_order_view" -> sheet.positionLeftTag()
            }
        }

        /** Points the hand arrow at the left-hand (bill row / reject) side of the card. */
        fun positionRejectTag(sheet: NewOrderTourBottomSheet) {
            sheet.positionLeftTag()
        }

        /** Hides the hand arrow and stops the sheet's running animation. */
        fun stopPositioning(sheet: NewOrderTourBottomSheet) {
            sheet.binding?.ivHandArrow?.visibility = View.GONE
            // The animator is cancelled but kept, so the next collapse restarts it from its start.
            sheet.sheetAnimator?.cancel()
        }
    }

    // Points the hand arrow at the bill row on the left side of the sheet.
    private fun positionLeftTag() {
        binding?.ivHandArrow?.apply {
            visibility = View.VISIBLE
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            params?.let { p ->
                val screenWidth = AppContextHolder.mContext.resources.displayMetrics.widthPixels
                // Keeps the arrow clear of the right 45% of the screen, e.g. 486 px on a 1080 px
                // wide display.
                val rightHalfWidth = (screenWidth * 0.45f).roundToInt()
                p.marginEnd = rightHalfWidth
                // Uses the top of the bill row container within its own parent, or 0 when the bill
                // row is not bound yet; subtracting spacing_base can make the margin negative.
                val firstItemBottom = (leftBinding?.tvLeft?.parent as? View)?.top ?: 0
                p.topMargin = firstItemBottom - AppContextHolder.mContext.resources.getDimensionPixelOffset(PartnerR.dimen.sushi_spacing_base)
                // Reassigning layoutParams requests a new layout, so the changed margins take
                // effect.
                layoutParams = p
            }
        }
    }

    // Points the hand arrow at the accept button below the order card.
    private fun positionAcceptTag() {
        binding?.ivHandArrow?.apply {
            visibility = View.VISIBLE
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            params?.let { p ->
                val rightHalfWidth = actionBinding?.btnStatus?.let { it.width / 2 } ?: 0
                p.marginEnd = rightHalfWidth
                // The arrow's top sits one spacing_base above the bottom edge of the order card.
                val firstItemBottom = binding?.orderCard?.root?.height ?: 0
                p.topMargin = firstItemBottom - AppContextHolder.mContext.resources.getDimensionPixelOffset(PartnerR.dimen.sushi_spacing_base)
                layoutParams = p
            }
        }
    }

    // Points the hand arrow at the button that increases the preparation time.
    private fun positionStepTag() {
        binding?.ivHandArrow?.apply {
            visibility = View.VISIBLE
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            params?.let { p ->
                val rightHalfWidth =
                    stepBinding?.tvStepAdd?.let { plus ->
                        plus.width / 2
                    } ?: AppContextHolder.mContext.resources.getDimensionPixelOffset(PartnerR.dimen.sushi_spacing_loose)
                p.marginEnd = rightHalfWidth
                val firstItemBottom = binding?.orderCard?.root?.height ?: 0
                p.topMargin = firstItemBottom - AppContextHolder.mContext.resources.getDimensionPixelOffset(PartnerR.dimen.sushi_spacing_base)
                layoutParams = p
            }
        }
    }

    /**
     * Used by the "new_order_view" step: the sheet is locked open and the stepper and buttons are
     * hidden, so only the order details are visible.
     */
    private fun expandAndHideActions() {
        bottomSheet?.isHideable = false
        bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        (stepBinding?.tvStepReduce?.parent as? View)?.visibility = View.GONE
        (actionBinding?.btnStatus?.parent as? View)?.visibility = View.GONE
        bindOrderDetails()
    }

    /**
     * Expanded means the tour goes back to "new_order_receive" and true is returned; any other
     * state advances the tour and returns false.
     */
    override fun isEditable(): Boolean {
        if (bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
            viewModel.openTourItem("new_order_receive")
            return true
        }
        viewModel.navigateToNext()
        return false
    }

    /**
     * Initialized at construction, so it already exists when onViewCreated registers it even
     * though it is declared further down.
     */
    val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
                // Guards against state callbacks arriving after onDestroyView, when the bindings
                // are already null.
                if (view == null) return
                // The "new order" strip shows in every state except expanded, where the full card
                // replaces it.
                binding?.llNewOrder?.visibility = if (newState == BottomSheetBehavior.STATE_EXPANDED) View.GONE else View.VISIBLE

                context?.let {
                    // Expanded and collapsed each open their tour step, which comes back through
                    // selectionEvent into handleStepState; hidden only plays the notification.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            NotificationSoundPlayer.ringAndVibrate(it, 0, false)
                            this@NewOrderTourBottomSheet.viewModel.openTourItem("new_order_view")
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            NotificationSoundPlayer.ringAndVibrate(it, 0, true)
                            this@NewOrderTourBottomSheet.viewModel.openTourItem("new_order_receive")
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            NotificationSoundPlayer.ringAndVibrate(it, 0, false)
                        }
                    }
                }

                // The up arrow bounces only while the sheet is collapsed.
                val targetAnimate = newState == BottomSheetBehavior.STATE_COLLAPSED
                // Built once per view against the arrow current at that time; onDestroyView nulls
                // it so a recreated view gets a fresh animator.
                if (sheetAnimator == null) {
                    val ivUpArrow = binding?.ivUpArrow
                    val hintUp = AppContextHolder.mContext.resources.getDimension(PartnerR.dimen.sushi_spacing_base)
                    sheetAnimator =
                        ObjectAnimator.ofFloat(ivUpArrow, "translationY", 0f, -hintUp, 0f).apply {
                            duration = 1000
                            repeatCount = ValueAnimator.INFINITE
                            interpolator = AccelerateDecelerateInterpolator()
                        }
                }
                sheetAnimator?.let { anim ->
                    if (targetAnimate) {
                        if (!anim.isRunning) {
                            // Resumes a paused animator instead of restarting it; leaving
                            // collapsed cancels rather than pauses, so the next collapse starts
                            // the bounce from zero.
                            if (anim.isPaused) anim.resume() else anim.start()
                        }
                    } else {
                        anim.cancel()
                    }
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
                // slideOffset runs from 0 at collapsed to 1 at expanded, with negative values
                // toward hidden ignored; at 0.25 the strip's alpha is 0.75 and at full expansion
                // it is 0.
                if (slideOffset >= 0) {
                    binding?.llNewOrder?.alpha = 1 - slideOffset
                }
            }
        }
}
