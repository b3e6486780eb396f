/*
 * Shows a bottom sheet of refund or compensation options for an order or a review, and picks what
 * to load from the "screen_type" argument. newInstance packs the arguments. onCreateView checks
 * that every layout view exists and wraps them in SearchScreenBinding. onViewCreated then sets up
 * the grid list, reads the arguments, registers the view model observers and starts the fetch that
 * matches the screen type. Results reach observer objects built with this fragment, while
 * updateButtons and updateConfirmButton set which actions are shown and enabled;
 * onRefundStateChanged is the static entry for an option change, posting the choice to the view
 * model and, on the reviews screen, updating the custom fields and confirm button.
 */
package com.application.services.partner.order.ui.fragments

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.zmfeatureorder.R as OrderR
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.SearchScreenBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.models.BaseOptionItem
import com.application.services.partner.order.models.OrderCompensationOptionsResponse
import com.application.services.partner.order.ui.ConvinceObserver
import com.application.services.partner.order.ui.OrderScreenObserver
import com.application.services.partner.order.ui.fragments.customerissues.IssueHost
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.order.viewmodels.RefundOptionsViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.snippet.HorizontalTextWithWeightDelegate
import com.application.services.uikit.snippet.GridSnippetDelegate
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import kotlin.math.roundToInt

class OrderRefundBottomSheet : BaseBottomSheetFragment() {

    /**
     * Created on first access with a factory that calls requireContext, so it must not be read
     * before the fragment is attached; the provider keyed on this fragment returns the same
     * instance on later reads.
     */
    val viewModel: RefundOptionsViewModel by lazy {
        ViewModelProvider(
            this,
            OrderViewModelFactory(requireContext())
        )[RefundOptionsViewModel::class.java]
    }

    /**
     * Both bindings exist only between view creation and onDestroyView, so every use goes through
     * a null check.
     */
    var binding: SearchScreenBinding? = null
    var headerBinding: TitleBarBinding? = null
    var animator: ValueAnimator? = null
    var customerIssuesParent: IssueHost? = null
    var parentListener: PreferenceToggleListener? = null
    var orderId: String? = null
    var order: OrderItem? = null
    var sourceScreen: String? = null
    /**
     * Read lazily from the bundle set by newInstance; the first read caches the value, which is
     * null when there are no arguments.
     */
    val screenType by lazy { arguments?.getString("screen_type") }
    val reviewId by lazy { arguments?.getString("arg_review_id") }
    /**
     * Uses 70% of the screen height, rounded; on a display 2000 px tall the sheet peeks at 1400
     * px.
     */
    override fun getPeekHeight(view: View): Int {
        return (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.7f).roundToInt()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent is kept only if it implements each interface; otherwise the field stays null
        // and calls made through it are skipped.
        customerIssuesParent = parentFragment as? IssueHost
        parentListener = parentFragment as? PreferenceToggleListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a dialog style has to be chosen before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(OrderR.layout.bottom_sheet_order_refund, container, false)

        // Every view of the layout must be present, otherwise the sheet cannot be built
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Some lookups keep no result; they only make inflation fail fast, with the missing view's
        // resource name, when the layout lacks that view.
        findRequired<Barrier>(OrderR.id.barrier)
        findRequired<View>(OrderR.id.bottomDivider)
        val btnConfirm = findRequired<SushiButton>(OrderR.id.btnConfirm)
        val btnNoRefund = findRequired<SushiButton>(OrderR.id.btnNoRefund)
        findRequired<MaterialCardView>(OrderR.id.cardViewEditText)
        findRequired<LineSeparator>(OrderR.id.endSeparator1)
        findRequired<LineSeparator>(OrderR.id.endSeparator2)
        val etCustomAmount = findRequired<SushiTextInputField>(OrderR.id.etCustomAmount)
        val etReviewText = findRequired<EditText>(OrderR.id.etReviewText)
        val grpButtons = findRequired<Group>(OrderR.id.grpButtons)
        val grpProgressbar = findRequired<Group>(OrderR.id.grpProgressbar)
        val ncv = findRequired<NoContentView>(OrderR.id.ncv)
        val nestedScrollView = findRequired<NestedScrollView>(OrderR.id.nestedScrollView)
        findRequired<SushiTextView>(OrderR.id.orTv1)
        findRequired<SushiTextView>(OrderR.id.orTv2)
        val pbRefund = findRequired<ProgressBar>(OrderR.id.pbRefund)
        val progressBar = findRequired<ProgressBar>(OrderR.id.progressBar)
        val refundLoader = findRequired<FrameLayout>(OrderR.id.refundLoader)
        val refundOptionsRV = findRequired<RecyclerView>(OrderR.id.refundOptionsRV)
        val refundPromoGrp = findRequired<Group>(OrderR.id.refundPromoGrp)
        val refundSourceCustomGrp = findRequired<Group>(OrderR.id.refundSourceCustomGrp)
        val refundSourceDefaultGrp = findRequired<Group>(OrderR.id.refundSourceDefaultGrp)
        val reviewTextGroup = findRequired<Group>(OrderR.id.reviewTextGroup)
        val reviewTextTitle = findRequired<SushiTextView>(OrderR.id.reviewTextTitle)
        val separatorOneGrp = findRequired<Group>(OrderR.id.separatorOneGrp)
        val separatorTwoGrp = findRequired<Group>(OrderR.id.separatorTwoGrp)
        findRequired<LineSeparator>(OrderR.id.startSeparator1)
        findRequired<LineSeparator>(OrderR.id.startSeparator2)
        val tvCancelRefund = findRequired<SushiTextView>(OrderR.id.tvCancelRefund)
        val tvCompensationNote = findRequired<SushiTextView>(OrderR.id.tvCompensationNote)
        val tvCouponDiscountOption = findRequired<SushiTextView>(OrderR.id.tvCouponDiscountOption)
        val tvCustomAmount = findRequired<SushiTextView>(OrderR.id.tvCustomAmount)
        val tvNote = findRequired<SushiTextView>(OrderR.id.tvNote)
        val tvPromoTitle = findRequired<SushiTextView>(OrderR.id.tvPromoTitle)
        val tvRefundQuestion = findRequired<SushiTextView>(OrderR.id.tvRefundQuestion)
        val tvSelectRefundAmt = findRequired<SushiTextView>(OrderR.id.tvSelectRefundAmt)

        // The cast throws ClassCastException unless the layout root is a ConstraintLayout, and the
        // views are passed positionally, so their order must match the binding's constructor.
        val root = view as ConstraintLayout
        binding = SearchScreenBinding(
            root,
            btnConfirm,
            btnNoRefund,
            etCustomAmount,
            etReviewText,
            grpButtons,
            grpProgressbar,
            ncv,
            nestedScrollView,
            pbRefund,
            progressBar,
            refundLoader,
            refundOptionsRV,
            refundPromoGrp,
            refundSourceCustomGrp,
            refundSourceDefaultGrp,
            reviewTextGroup,
            reviewTextTitle,
            separatorOneGrp,
            separatorTwoGrp,
            tvCancelRefund,
            tvCompensationNote,
            tvCouponDiscountOption,
            tvCustomAmount,
            tvNote,
            tvPromoTitle,
            tvRefundQuestion,
            tvSelectRefundAmt
        )

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the bindings lets the destroyed view hierarchy be collected while the fragment
        // instance itself may live on.
        binding = null
        headerBinding = null
        // Clean up animator
        animator?.cancel()
        // Listeners are removed only after cancel, so callbacks fired by the cancel still run once
        // before the animator is released.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the sheet stops calling into a parent it is no longer attached to.
        customerIssuesParent = null
        parentListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title bar binding is bound against the sheet's own root view, not a separately
        // inflated layout.
        headerBinding = TitleBarBinding.bind(view)
        binding?.run {
            refundOptionsRV?.apply {
                // The first read of adapterLazy builds the adapter, which reads screenType from
                // the arguments. The layout manager asks ItemAtPositionProvider for the item
                // behind each position.
                adapter = adapterLazy.value
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    context,
                    provider = ItemAtPositionProvider(this)
                )
            }
        }
        orderId = arguments?.getString("order_id")
        // The order is looked up from the host only when an id was passed; without an id or a
        // host, order stays null.
        orderId?.let { id ->
            order = customerIssuesParent?.findOrderItem(id)
        }
        sourceScreen = arguments?.getString("source_screen")
        // A missing or blank "res_id" leaves the view model's locale as it was; that locale is
        // sent with each analytics event below.
        arguments?.getString("res_id")?.takeIf { it.isNotBlank() }?.let { resId ->
            viewModel.locale = resId
        }
        // Dismisses with state loss allowed, so a tap after the state is saved does not throw; the
        // close event is sent after dismissing, using the fields read above.
        headerBinding?.closeIcon?.setOnDebouncedClickListener { _ ->
            dismissAllowingStateLoss()
            AnalyticsEvent("order_refund_close_tap", sourceScreen, viewModel.locale, orderId).send()
        }
        // Observers are registered before the fetch starts and before the impression event is
        // sent.
        setupRescheduleViewModel()
        fetchRefundData()
        AnalyticsEvent("order_refund_screen_impression", sourceScreen, viewModel.locale, orderId).send()
    }

    private fun setupRescheduleViewModel() {
        // Tied to viewLifecycleOwner, so both observers detach with the view and are added again
        // when a new view is created.
        viewModel.messageLiveData.observe(viewLifecycleOwner, FragmentLiveDataObserver2(this, 2))
        viewModel.connectionStateEvents.observe(viewLifecycleOwner, FragmentStateObserver(this, 1))
    }

    fun fetchRefundData() {
        // Chooses the request by screen type; any other value, including a missing one, starts no
        // request. Each returned LiveData is observed by the same refundResultObserver.
        when (screenType) {
            "screen_type_customer_complaints" -> {
                // Without an order id a toast is shown instead; if the fragment has no context at
                // that moment, the function returns and nothing is shown.
                orderId?.let { id ->
                    viewModel.fetchOrderRefundIssues(id)
                        .observe(viewLifecycleOwner, refundResultObserver)
                } ?: showToast(
                    R.color.sushi_merchant_grey_800,
                    context ?: return,
                    AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                )
            }

            "screen_type_order_history" -> {
                orderId?.let { id ->
                    viewModel.fetchOrderRefundOptions(id)
                        .observe(viewLifecycleOwner, refundResultObserver)
                } ?: showToast(
                    R.color.sushi_merchant_grey_800,
                    context ?: return,
                    AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                )
            }

            "screen_type_reviews" -> {
                // The review branch reads its id straight from the arguments and, when it is
                // absent, does nothing and shows no toast.
                arguments?.getString("arg_review_id")?.let { id ->
                    viewModel.fetchDelightOptions(id)
                        .observe(viewLifecycleOwner, refundResultObserver)
                }
            }
        }
    }

    /**
     * Created together with the fragment, before any view exists, and attached only when
     * fetchRefundData starts a request.
     */
    val refundResultObserver: Observer<Any?> = ConvinceObserver(this, 2)

    val feedbackObserver: Observer<Any?> = OrderScreenObserver(this, 3)

    /**
     * Built once on first read: the grid delegate gets 1 on the reviews screen and 3 otherwise. A
     * screenType read at that moment fixes the value for the adapter's lifetime.
     */
    val adapterLazy = lazy {
        ListAdapter(
            arrayListOf(
                TitleVR(helperLazy.value),
                GridSnippetDelegate(
                    arrayListOf(
                        TwoTextHorizontalVR(helperLazy.value),
                        HorizontalTextWithWeightDelegate(helperLazy.value)
                    ), if (screenType == "screen_type_reviews") 1 else 3
                )
            )
        )
    }

    /**
     * Gives the grid layout manager the data item at a given position of the recycler's current
     * list.
     */
    class ItemAtPositionProvider(
        val recycler: RecyclerView
    ) : SpanLayoutConfigGridLayoutManager.ItemProvider {
        override fun getItemAtPosition(position: Int): Any? {
            // Returns null when the adapter is missing or not a ListAdapter, and getOrNull gives
            // null outside the list, for example position 5 in a list of 3 items.
            val rvAdapter = recycler.adapter as? ListAdapter
            val itemList = rvAdapter?.currentList ?: return null
            return itemList.getOrNull(position)
        }
    }


    /**
     * Hides the refund question and the progress group, stops any running animation, and shows
     * each action button only when the response supplies text for it.
     */
    fun updateButtons() {
        val binding = binding ?: return
        animator?.cancel()
        binding.tvRefundQuestion.visibility = View.GONE
        val data = viewModel.refundResponse?.primaryButton
        // Falls back to the positive button text only when the primary text is null; a blank
        // primary text is kept, so the confirm button is hidden even if a positive text exists.
        val field = data?.text ?: run {
            viewModel.refundResponse?.positiveButtonData?.text
        }
        binding.btnConfirm.visibility = if (field.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.btnNoRefund.visibility =
            if (viewModel.refundResponse?.negativeButtonData?.text
                    .isNullOrBlank()
            ) View.GONE else View.VISIBLE
        binding.grpProgressbar.visibility = View.GONE
    }

    /**
     * One interaction handler instance is shared by every delegate the adapter creates.
     */
    val helperLazy = lazy { RefundItemInteraction(this) }

    /**
     * The mode checks apply only on the reviews screen; on other screens the caller's isEligible
     * decides, and it defaults to false.
     */
    fun updateConfirmButton(
        isEligible: Boolean = false,
        selectedOption: String? = null
    ) {
        if (screenType == "screen_type_reviews") {
            val isCustomMode =
                viewModel.hasAutoRefund && selectedOption == "custom"
            val isChatMode = viewModel.hasAutoRefund
            val isAnyOtherMode = selectedOption == "custom"
            // Order matters, because custom mode also makes the next case true. With auto refund
            // on and "custom" selected, the button needs an amount, a note and no field error.
            // With auto refund on and another option, it needs only a note. With "custom" but no
            // auto refund it also needs a note, and anything else enables it.
            binding?.btnConfirm?.isEnabled = when {
                isCustomMode -> {
                    val amount = binding?.etCustomAmount?.editText?.text
                    val notes = binding?.etReviewText?.text
                    // An error text on the amount field keeps the button disabled even when both
                    // fields are filled.
                    !amount.isNullOrBlank() && !notes.isNullOrBlank() &&
                            binding?.etCustomAmount?.error.isNullOrBlank()
                }

                isChatMode -> !binding?.etReviewText?.text.isNullOrBlank()

                isAnyOtherMode -> !binding?.etReviewText?.text.isNullOrBlank()

                else -> true
            }
        } else {
            binding?.btnConfirm?.isEnabled = isEligible
        }
    }


    companion object {
        /**
         * Stores every parameter in the arguments bundle, which the framework restores with the
         * fragment; these keys must match the ones read in onViewCreated, fetchRefundData and the
         * lazy properties.
         */
        fun newInstance(
            orderId: String? = null,
            sourceScreen: String?,
            screenType: String?,
            showNoRefund: Boolean = true,
            resId: String,
            reviewID: String = ""
        ): OrderRefundBottomSheet {
            return OrderRefundBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("order_id", orderId)
                    putString("source_screen", sourceScreen)
                    putString("screen_type", screenType)
                    putBoolean("show_no_refund", showNoRefund)
                    putString("res_id", resId)
                    putString("arg_review_id", reviewID)
                }
            }
        }

        /**
         * Chooses background styling for an option. When a promo is present, PROMO and
         * SOURCE/WINBACK share a green fill but differ in stroke colour, and any other option gets
         * a default BgConfigData. Without a promo, every option gets the tertiary fill with no
         * stroke colour set. Width and radius are passed as dimension resource ids, not pixel
         * sizes.
         */
        @JvmStatic
        fun getBgConfig(option: String?, containsPromo: Boolean): BgConfigData {
            val color = if (containsPromo) {
                when (option) {
                    "PROMO" -> BgConfigData(
                        bckColor = ctx().resources.getColor(
                            R.color.sushi_green_500,
                            ctx().theme
                        ),
                        strokeColor = ctx().resources.getColor(
                            R.color.complaint_resolved_bg_color,
                            ctx().theme
                        ),
                        strokeWidth = R.dimen.sushi_spacing_pico,
                        cornerRadius = R.dimen.sushi_spacing_macro
                    )

                    "SOURCE", "WINBACK" -> BgConfigData(
                        bckColor = ctx().resources.getColor(
                            R.color.sushi_green_500,
                            ctx().theme
                        ),
                        strokeColor = ctx().resources.getColor(
                            OrderR.color.green_color_coupon_selected,
                            ctx().theme
                        ),
                        strokeWidth = R.dimen.sushi_spacing_pico,
                        cornerRadius = R.dimen.sushi_spacing_macro
                    )

                    else -> BgConfigData()
                }
            } else
                BgConfigData(
                    bckColor = ctx().resources.getColor(
                        R.color.colorTertiary,
                        ctx().theme
                    ),
                    strokeWidth = R.dimen.sushi_spacing_pico,
                    cornerRadius = R.dimen.sushi_spacing_macro
                )
            return color
        }

        /**
         * Colours are resolved with the application-wide context and its theme, not the sheet's
         * own context.
         */
        private fun ctx() = AppContextHolder.mContext

        // ----------------------------
        // Observers
        // ----------------------------

        @JvmStatic
        fun onRefundStateChanged(selectedOption: BaseOptionItem?, sheet: OrderRefundBottomSheet) {
            // An already selected option needs no update
            if (selectedOption != null && selectedOption.selected) return
            // Past the early return the option is either null or unselected: null posts a null
            // subtitle with -1, otherwise its subtitle and id are posted. messageLiveData is
            // watched by the observer registered in setupRescheduleViewModel, and setting value
            // must happen on the main thread.
            if (selectedOption == null || selectedOption.selected)
                sheet.viewModel.messageLiveData.value = Pair(selectedOption?.subtitle, -1)
            else
                sheet.viewModel.messageLiveData.value =
                    Pair(selectedOption.subtitle, selectedOption.id)
            // Only the reviews screen shows the custom amount fields: a footer of "custom" reveals
            // them and any other footer hides them.
            if (sheet.screenType == "screen_type_reviews") {
                sheet.binding?.refundSourceCustomGrp?.visibility =
                    if (selectedOption?.footer == "custom")
                        View.VISIBLE else View.GONE
                // The binding is read again inside the delayed action, so if the view is destroyed
                // within those 100 ms the scroll is skipped.
                sheet.binding?.nestedScrollView?.postDelayed(
                    { sheet.binding?.nestedScrollView?.fullScroll(View.FOCUS_DOWN) }, 100
                )
                // The footer is stored as the pending note and passed on as selectedOption, so
                // "custom" takes the custom branches of updateConfirmButton, where isEligible
                // plays no part.
                sheet.viewModel.pendingNote = selectedOption?.footer ?: null
                sheet.updateConfirmButton(false, sheet.viewModel.pendingNote)
            }

        }
    }

}
