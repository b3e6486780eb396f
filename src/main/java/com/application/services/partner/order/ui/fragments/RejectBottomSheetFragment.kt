/*
 * Drives a multi-step order-rejection sheet: the partner picks a reason, then may pick
 * out-of-stock dishes or a turn-on option, and finally confirms through the hosting
 * RejectionFlowListener. Each screen reuses the single rgReasons group, which is cleared and
 * refilled with radio buttons or check boxes. Every screen method pushes a step number onto
 * stateStack and then calls refreshViews, which restyles the button, the warning text and the
 * title from the top of that stack. The separate state field decides what the main button does on
 * its next click. The back arrow pops the stack to rebuild the previous screen.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.AutoTurnOnOption
import com.application.services.partner.data.model.OpenTimings
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RejectReason
import com.application.services.partner.data.model.order.setAppMessage
import com.application.services.partner.order.databinding.RejectBottomSheetFragmentBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.utils.GsonUtils
import com.application.services.partner.utils.PreferenceUtils
import com.application.services.partner.utils.getAsIntWithDefaultZero
import com.application.services.partner.utils.getTimeInSeconds
import com.application.services.uikit.customviews.DateTimePickerView
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.snippet.DateSelectionListener
import com.application.services.uikit.snippet.DateTimeSelectorRVData
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.application.services.uikit.utils.ViewUtils
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Receives date picks from its DateTimePickerView through DateSelectionListener and stores them in
 * selectedDate, which feeds the auto turn-on time sent on rejection.
 */
class RejectBottomSheetFragment : Fragment(), DateSelectionListener {

    /**
     * Null outside the view lifecycle, so callbacks that can fire later reach it through safe
     * calls.
     */
    var binding: RejectBottomSheetFragmentBinding? = null
    private var headerBinding: TitleBarBinding? = null
    var interaction: RejectionFlowListener? = null
    private lateinit var viewModel: OrdersVM

    /**
     * Filled in onViewCreated from the listener's rejection info; a reason's list index doubles as
     * its radio button id.
     */
    var reasons: List<RejectReason?> = emptyList()
    /**
     * -1 until a reason radio is checked, and reset to -1 whenever the reasons list is rebuilt.
     */
    var selectedReasonIndex = -1
    /**
     * Set when an option radio is checked in showOptions; cleared before rejecting with any reason
     * other than 12.
     */
    var autoTurnOnOption: AutoTurnOnOption? = null
    /**
     * Holds the dish ids ticked in showDishes; cleared each time that screen or the options screen
     * is built.
     */
    val selectedDishIds = ArrayList<String>()
    private var orderItem: OrderItem? = null
    var orderId = ""
    /**
     * Step numbers of the screens shown so far: 1 reasons, 2 dishes, 3 after dishes are marked out
     * of stock, 5 turn-on options. The last entry drives refreshViews, and removing entries drives
     * the back arrow.
     */
    val stateStack = ArrayList<Int>()
    /**
     * Chosen when a reason is checked and set back to STATE_REJECT_ORDER once its follow-up screen
     * opens, so the next click confirms.
     */
    var state = RejectState.STATE_REJECT_ORDER
    /**
     * Defaults to four hours from now; picker callbacks or reason 12's option time can replace it
     * before it is passed to getAutoTurnOnTime.
     */
    private var selectedDate: Date?

    init {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, 4)
        selectedDate = calendar.time
    }

    companion object {

        /**
         * Rebuilds the group as one radio per turn-on option of the selected reason. It reads
         * selectedReasonIndex, so it must run only after a reason is checked. It returns early,
         * without pushing a step, when there is no order or no view.
         */
        fun showOptions(fl: RejectBottomSheetFragment) {
            val reason = fl.reasons[fl.selectedReasonIndex]
            fl.selectedDishIds.clear()
            if (fl.orderItem == null) return
            val binding = fl.binding ?: return
            val radioGroup = binding.rgReasons
            // The old listener is detached first, so removing views and clearing the check does
            // not run the previous screen's callback.
            radioGroup.setOnCheckedChangeListener(null)
            radioGroup.removeAllViews()
            radioGroup.clearCheck()
            val textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
            val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            val color = ThemeUtils.getColorFromAttr(android.R.attr.textColorPrimary, fl.requireContext())
            // Null options are skipped, so the count of radios can be smaller than the list.
            reason?.autoTurnOnOptions?.forEach { option ->
                if (option != null) {
                    SushiRadioButton(fl.requireContext()).apply {
                        this.text = option.title
                        setPadding(spacing, 0, 0, 0)
                        setTextColor(color)
                        typeface = ResourcesCompat.getFont(context, R.font.okra_regular)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, spacing, 0, spacing)
                        }
                        // Each radio is tagged with its option id as an int.
                        tag = option.id.getAsIntWithDefaultZero()
                        isChecked = false
                        // Only the checking event matters: it records the option and enables the
                        // button. Unchecking a sibling does nothing.
                        setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                fl.autoTurnOnOption = option
                                binding.btnRejectOrder.isEnabled = true
                            }
                        }
                        radioGroup.addView(this)
                    }
                }
            }
            // The button stays disabled until an option is checked.
            binding.btnRejectOrder.isEnabled = false
            fl.stateStack.add(5)
            fl.refreshViews()
        }
    }

    /**
     * Start and selected dates both overwrite selectedDate; the end date is ignored.
     */
    override fun setStartDate(date: Date) {
        selectedDate = date
    }

    override fun setEndDate(date: Date) {}

    override fun setSelectedDate(date: Date) {
        selectedDate = date
    }

    /**
     * Rebuilds the reason list, resets the selection and hides the warning, then pushes step 1.
     * The reason radios are built only when an order is loaded, but step 1 is pushed and views
     * refreshed either way.
     */
    fun showReasons() {
        selectedReasonIndex = -1
        binding?.tvWarningMessage?.text = ""
        binding?.tvWarningMessage?.visibility = View.GONE

        binding?.run {
            val radioGroup = rgReasons
            radioGroup.setOnCheckedChangeListener(null)
            radioGroup.removeAllViews()
            radioGroup.clearCheck()
            if (orderItem != null) {
                val textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
                val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                val layoutParams = RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, spacing, 0, spacing)
                }
                val color = ThemeUtils.getColorFromAttr(android.R.attr.textColorPrimary, requireContext())
                // Reasons whose id appears in the hide list from the arguments are skipped, and so
                // are null entries that are not filtered.
                reasons.indices.forEach { index ->
                    if (reasonsToHide?.contains(reasons[index]?.id) == true) return@forEach
                    // Reason 3 is offered only close to the outlet's closing time
                    val reason = reasons[index]
                    if (reason != null && reason.id == 3 && !checkNearCloseTiming()) return@forEach
                    context?.let { ctx ->
                        SushiRadioButton(ctx).apply {
                            // The id is the list index, so checkedId maps straight back into
                            // reasons even when hidden reasons leave gaps.
                            id = index
                            text = reasons[index]?.text
                            setTextColor(color)
                            typeface = ResourcesCompat.getFont(context, R.font.okra_regular)
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                            val buttonParams = RadioGroup.LayoutParams(layoutParams)
                            // Only the reason at index 0 gets no top margin; if it is hidden, the
                            // first shown radio keeps the normal spacing.
                            buttonParams.topMargin = if (id == 0) {
                                0
                            } else {
                                spacing
                            }
                            setLayoutParams(buttonParams)
                            radioGroup.addView(this)
                        }
                    }
                }

                // Picks the next click's action: id 1 leads to dish selection, a reason with
                // turn-on options leads to option selection, and any other reason confirms
                // directly. For example, a reason with id 12 and two options sets
                // STATE_REASON_SELECTION.
                radioGroup.setOnCheckedChangeListener { _, checkedId ->
                    selectedReasonIndex = checkedId
                    val selectedReason = reasons.getOrNull(checkedId)
                    state = when {
                        selectedReason?.id == 1 -> RejectState.STATE_DISH_SELECTION
                        !selectedReason?.autoTurnOnOptions.isNullOrEmpty() -> RejectState.STATE_REASON_SELECTION
                        else -> RejectState.STATE_REJECT_ORDER
                    }
                    tvWarningMessage.text = selectedReason?.message
                    btnRejectOrder.isEnabled = true
                    refreshViews()
                }
            }
            // The button stays disabled until a reason is checked.
            btnRejectOrder.isEnabled = false
            stateStack.add(1)
            refreshViews()
        }
    }

    /**
     * Returns true when now falls in the near-close window before any of today's closing times. It
     * also returns true when no stored timings exist for today, so reason 3 stays visible in that
     * case.
     */
    private fun checkNearCloseTiming(): Boolean {
        val openingTimings: OpenTimings? = GsonUtils.getInstance().parse(
            OpenTimings::class.java,
            PreferenceUtils.getString("res_open_timings", "")
        )
        // The timings JSON is read from preferences, with an empty default, and looked up by
        // Calendar's day of the week.
        val timingsList = openingTimings?.getTimingsForDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
            ?: return true
        // One matching slot is enough to return true; a slot that fails to parse is logged and the
        // next one is tried.
        for (timing in timingsList) {
            try {
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                // Slots without an end time are skipped through continue.
                val endDate = sdf.parse(timing.endTime ?: continue)
                val endTime = endDate.getTimeInSeconds()
                // The time of day now, parsed like the closing time (both fall on 1 Jan 1970), so
                // the two compare.
                val currentTime = sdf.parse(sdf.format(Calendar.getInstance().time)).getTimeInSeconds()
                // Times after the closing time are never counted as near close, even if they fall
                // in the window of a later slot.
                if (currentTime <= endTime) {
                    // The window length comes from preferences in minutes and defaults to 900 when
                    // unset.
                    val nearCloseDuration = PreferenceUtils.getInt("near_closing_time_in_minutes", 900)
                    val nearCloseTimeSeconds = TimeUnit.MINUTES.toSeconds(nearCloseDuration.toLong())
                    // With a 30 minute window and a 23:00 close, the window starts at 22:30: 22:45
                    // passes, and 22:15 fails.
                    if (endTime - nearCloseTimeSeconds <= currentTime) {
                        return true
                    }
                }
            } catch (e: Exception) {
                l0.J("RejectBottomSheet", "Error occured", Throwable("End Date parsing error"))
            }
        }
        // No slot matched, so reason 3 is filtered out of the list.
        return false
    }

    /**
     * Replaces the group with one check box per dish of the current order, then pushes step 2 and
     * refreshes. Without an order or view, nothing is pushed.
     */
    private fun showDishes() {
        // Clearing first means every box starts unchecked and the button starts disabled.
        selectedDishIds.clear()
        orderItem?.let { order ->
            binding?.run {
                val radioGroup = rgReasons
                radioGroup.setOnCheckedChangeListener(null)
                radioGroup.removeAllViews()
                radioGroup.clearCheck()

                val textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
                val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                val color = ThemeUtils.getColorFromAttr(android.R.attr.textColorPrimary, requireContext())
                // Dish ids are taken with orEmpty, so a dish without an id is added and removed as
                // an empty string.
                order.orderItemViewModel.dishes.forEach { dish ->
                    SushiCheckBox(requireContext()).apply {
                        text = dish.name
                        setPadding(spacing, 0, 0, 0)
                        setTextColor(color)
                        typeface = ResourcesCompat.getFont(context, R.font.okra_regular)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, spacing, 0, spacing)
                        }
                        isChecked = selectedDishIds.contains(dish.id.orEmpty())
                        // Ticking adds the id and unticking removes one copy. The button stays
                        // enabled while at least one dish is ticked.
                        setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) selectedDishIds.add(dish.id.orEmpty()) else selectedDishIds.remove(dish.id.orEmpty())
                            btnRejectOrder.run { isEnabled = selectedDishIds.isNotEmpty() }
                        }
                        radioGroup.addView(this)
                    }
                }
                btnRejectOrder.isEnabled = !selectedDishIds.isEmpty()
            }
        }?.let {
            // Runs only when both orderItem and binding were present, because the binding?.run
            // block yields Unit only then.
            stateStack.add(2)
            refreshViews()
        }
    }

    /**
     * Restyles the sheet for the step on top of stateStack. The stack must be non-empty, and every
     * caller pushes a step before calling this.
     */
    private fun refreshViews() {
        binding?.run {
            val lastState = stateStack.last()
            // Steps 1, 2, 3 and 5 give a blue Continue button, and any other step gives a red
            // Reject button.
            when (lastState) {
                3, 2, 5, 1 -> true
                else -> false
            }.let { shouldContinue ->
                btnRejectOrder.run {
                    text = ResourceUtils.getString(if (shouldContinue) R.string.txt_continue else R.string.reject)
                    val color = ResourceUtils.getColor(if (shouldContinue) R.color.sushi_blue_500 else R.color.sushi_red_500)
                    // Type 0 goes with Continue and type 1 with Reject; the colour lists below key
                    // the enabled colour to state_enabled and use the disabled colour otherwise.
                    setButtonType(if (shouldContinue) 0 else 1)
                    setButtonColor(color)
                    setButtonDimension(1)
                    // For type 1, both the text and the stroke follow the enabled state; the other
                    // type only gets a stroke colour list.
                    if (buttonType == 1) {
                        val colorStateList = ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()), intArrayOf(
                                color,
                                ResourceUtils.getColor(R.color.sushi_button_bg_color_disabled)
                            )
                        )
                        setTextColor(colorStateList)
                        strokeColor = colorStateList
                    } else {
                        strokeColor = ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()), intArrayOf(
                                color,
                                ResourceUtils.getColor(R.color.sushi_button_bg_color_disabled)
                            )
                        )
                    }
                }
                // Step 3 replaces the warning with the penalty text in the primary colour, step 2
                // keeps its text in a secondary colour, and any other step shows red text.
                tvWarningMessage.run {
                    when (lastState) {
                        3 -> {
                            text = ResourceUtils.getString(R.string.penalty_extra_amount_text)
                            setTextColor(
                                ThemeUtils.getColorFromAttr(
                                    android.R.attr.textColorPrimary,
                                    requireContext()
                                )
                            )
                        }
                        2 -> {
                            setTextColor(ResourceUtils.getColor(R.color.textColorSecondaryVariant))
                        }
                        else -> setTextColor(ResourceUtils.getColor(R.color.sushi_red_500))
                    }
                }
            }
            // The title follows the step: dishes, the updated penalty, the return time for
            // options, and the rejection reason for anything else.
            headerBinding?.run {
                titleText.text = when (lastState) {
                    2 -> ResourceUtils.getString(R.string.items_out_of_stock)
                    3 -> ResourceUtils.getString(R.string.penalty_amount_updated)
                    5 -> ResourceUtils.getString(R.string.when_will_you_come_back)
                    else -> ResourceUtils.getString(R.string.reason_for_rejection)
                }
            }
        }
    }

    /**
     * The listener is taken from the parent fragment when it implements RejectionFlowListener,
     * otherwise from the host context. With neither, attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        interaction = if (parent != null && parent is RejectionFlowListener) {
            parent
        } else if (context is RejectionFlowListener) {
            context
        } else {
            throw RuntimeException("$context must implement OrderItemInteraction")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = RejectBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Both bindings are dropped here, and the safe calls in observers and listeners then skip view
     * work.
     */
    override fun onDestroyView() {
        binding = null
        headerBinding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        interaction = null
        super.onDetach()
    }

    /**
     * Read once from the arguments on first use; null when the key is absent, and then no reason
     * is hidden.
     */
    private val reasonsToHide by lazy {
        arguments?.getIntegerArrayList("reason_list_to_hide")
    }

    /**
     * The reasons must be loaded before showReasons runs, because it indexes into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        reasons = interaction?.orderRejectionInfo?.rejectionReasonsList ?: emptyList()
        // The title bar is bound from this fragment's own root view, so the layout must contain
        // it.
        headerBinding = TitleBarBinding.bind(view)
        binding?.let {
            orderId = arguments?.getString("order_id").orEmpty()
            viewModel = OrdersVM.getInstance(requireActivity())
            // The order is looked up by the argument id, falling back to the view model's current
            // order. When neither exists, no reason list is built.
            orderItem = viewModel.getOrderItem(orderId) ?: viewModel.currentOrderItem
            orderItem?.let {
                showReasons()
            }
            // The main button, back arrow and close icon share one debounced listener that
            // branches on the view id.
            it.btnRejectOrder.setOnClickListener(clickListener)
            headerBinding?.run {
                ivBack.run {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_back_arrow_black)
                    setOnClickListener(clickListener)
                    setColorFilter(
                        ResourceUtils.mContext.resources.getColor(
                            R.color.color_icon_default,
                            ResourceUtils.mContext.theme
                        )
                    )
                }
                ivClose.run {
                    visibility = View.GONE
                    setOnClickListener(clickListener)
                }
                ViewUtils.setPaddingDimens(
                    titleText,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_extra
                )
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Created on first access and seeded with selectedDate. Its selections come back through the
     * DateSelectionListener overrides.
     */
    val dateTimeSelector by lazy {
        DateTimePickerView(requireContext()).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setDateTimeSelectorListener(this@RejectBottomSheetFragment)
            // selectedDate is never null at this point, since init sets it and every later
            // assignment is non-null.
            val data = DateTimeSelectorRVData(selectedDate!!)
            data.layoutConfigData.apply {
                marginTop = R.dimen.sushi_spacing_femto
                marginStart = R.dimen.sushi_spacing_femto
                marginEnd = R.dimen.sushi_spacing_femto
            }
            bindData(data)
        }
    }
    /**
     * Debounced so rapid taps do not run a step twice, for example a double rejection or a double
     * push onto stateStack.
     */
    private val clickListener = object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            when (v.id) {
                com.application.services.partner.zmfeatureorder.R.id.ivClose -> {
                    interaction?.showMessage()
                }
                com.application.services.partner.zmfeatureorder.R.id.btnRejectOrder -> {
                    // The main button either advances to the follow-up screen chosen in
                    // showReasons or, in STATE_REJECT_ORDER, submits.
                    when (state) {
                        RejectState.STATE_REJECT_ORDER -> {
                            // Nothing happens when no reason is selected. Otherwise the confirm
                            // event is sent before any branch, with the user id included only
                            // while the fragment is attached.
                            reasons.getOrNull(selectedReasonIndex)?.let { reason ->
                                AnalyticsEvent(
                                    "reject_order_confirm",
                                    arrayOf(
                                        "rejection_flow",
                                        PreferenceUtils.getResId(),
                                        orderId,
                                        if (context != null) PreferenceUtils.getUserId() else null,
                                        reason.id.toString(),
                                        autoTurnOnOption?.id
                                    )
                                ).send()
                                // Reason 1 either rejects right away with the picked dishes or
                                // first marks them out of stock. Every other id rejects with no
                                // dish list.
                                when (reason.id) {
                                    1 -> {
                                        // A direct rejection needs both the order's call-customer
                                        // flag and the remote-config flag to be true. The loader
                                        // is hidden once the order's action result arrives.
                                        if (orderItem?.orderItemViewModel?.canCallCustomer == true &&
                                            FirebaseRemoteConfig.getInstance().getBoolean("remove_call_customer")
                                        ) {
                                            orderItem?.let { item ->
                                                item.actionResultEvent().observe(viewLifecycleOwner) {
                                                    binding?.pbLoader?.visibility = View.GONE
                                                }
                                                interaction?.rejectOrder(
                                                    reason.id,
                                                    selectedReasonIndex,
                                                    item,
                                                    selectedDishIds,
                                                    arguments?.getBoolean("should_trigger_replacement_flow") == true,
                                                    viewModel.outletAutoTurnOnUseCase.getAutoTurnOnTime(
                                                        autoTurnOnOption?.id,
                                                        selectedDate!!
                                                    ),
                                                    autoTurnOnOption?.id.getAsIntWithDefaultZero()
                                                )
                                            }
                                            return
                                        }
                                        // The out-of-stock path only shows step 3 after the server
                                        // call reports back, and leaves state on
                                        // STATE_REJECT_ORDER so the next click runs this branch
                                        // again.
                                        viewModel.markDishesOutOfStock(selectedDishIds, orderId)
                                            .observe(viewLifecycleOwner) {
                                                binding?.pbLoader?.visibility = View.GONE
                                                stateStack.add(3)
                                                refreshViews()
                                            }
                                    }
                                    else -> {
                                        // Reason 12 turns its chosen option into a time and
                                        // validates it; any other reason drops the option.
                                        if (reason.id == 12) {
                                            // "21" needs no end time of its own
                                            if (autoTurnOnOption?.id != "21") {
                                                val selectedOption = reason.autoTurnOnOptions?.find {
                                                    it?.id == autoTurnOnOption?.id
                                                }
                                                // The option's time string is read as seconds from
                                                // now, so "3600" moves selectedDate one hour ahead.
                                                // A time that is not numeric keeps the earlier date.
                                                selectedOption?.time?.toIntOrNull()?.let { seconds ->
                                                    val calendar = Calendar.getInstance()
                                                    calendar.add(Calendar.SECOND, seconds)
                                                    selectedDate = calendar.time
                                                }
                                            }
                                            // A non-null message blocks the rejection: it is shown
                                            // as a toast, and the sheet stays on the same screen.
                                            val errorMessage = viewModel.outletAutoTurnOnUseCase.validate(
                                                autoTurnOnOption?.id,
                                                selectedDate ?: Date()
                                            )
                                            if (errorMessage != null) {
                                                context?.let { ViewUtils.showToast(it, errorMessage) }
                                                return
                                            }
                                        } else {
                                            // Clearing the option makes getAutoTurnOnTime and the
                                            // option id argument see no choice for these reasons.
                                            autoTurnOnOption = null
                                        }
                                        // Rejection only goes out when an order is loaded, and the
                                        // loader is hidden once its action result arrives.
                                        orderItem?.let { item ->
                                            item.actionResultEvent().observe(viewLifecycleOwner) {
                                                binding?.pbLoader?.visibility = View.GONE
                                            }
                                            interaction?.rejectOrder(
                                                reason.id,
                                                selectedReasonIndex,
                                                item,
                                                null,
                                                arguments?.getBoolean("should_trigger_replacement_flow") == true,
                                                viewModel.outletAutoTurnOnUseCase.getAutoTurnOnTime(
                                                    autoTurnOnOption?.id,
                                                    selectedDate!!
                                                ),
                                                autoTurnOnOption?.id.getAsIntWithDefaultZero()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // state is switched before the options are built, so the option screen's
                        // button submits on the next click.
                        RejectState.STATE_REASON_SELECTION -> {
                            state = RejectState.STATE_REJECT_ORDER
                            showOptions(this@RejectBottomSheetFragment)
                            binding?.tvWarningMessage?.run {
                                // Shows the reason's message, or hides the view when the message
                                // is absent.
                                ViewUtils.setTextOrHide(this, reasons[selectedReasonIndex]?.message)
                            }
                        }
                        // Shows the dish list and replaces the warning with the selection message
                        // from the listener's out-of-stock config.
                        RejectState.STATE_DISH_SELECTION -> {
                            state = RejectState.STATE_REJECT_ORDER
                            showDishes()
                            binding?.tvWarningMessage?.run {
                                val errorStrings = interaction?.orderRejectionInfo?.IOOSConfig?.ioosSelectionMsg
                                setAppMessage(errorStrings)
                            }
                        }
                        // The mark-items and turn-on-time states have no click action on this sheet.
                        else -> {}
                    }
                }
                // Back drops the current step, then takes the previous step off too, because
                // re-showing that screen pushes it again. For example, [1, 5] becomes [] and
                // showReasons pushes 1, giving [1].
                com.application.services.partner.zmfeatureorder.R.id.ivBack -> {
                    if (stateStack.isNotEmpty()) stateStack.removeAt(stateStack.size - 1)
                    val previousState = if (stateStack.isNotEmpty()) {
                        stateStack.removeAt(stateStack.size - 1)
                    } else null
                    binding?.tvWarningMessage?.text = ""
                    binding?.tvWarningMessage?.visibility = View.GONE
                    // Step 5 resets selectedDate to four hours ahead before the options are
                    // rebuilt. Step 4 goes back to the reasons. An empty stack or step 3 asks the
                    // listener to show its message while the sheet is still open.
                    when (previousState) {
                        1 -> {
                            showReasons()
                        }
                        2 -> {
                            showDishes()
                        }
                        5 -> {
                            val calendar = Calendar.getInstance()
                            calendar.add(Calendar.HOUR_OF_DAY, 4)
                            selectedDate = calendar.time
                            showOptions(this@RejectBottomSheetFragment)
                        }
                        4 -> {
                            showReasons()
                        }
                        else -> {
                            if (interaction?.isBottomSheetClosed() == false) {
                                interaction?.showMessage()
                            }
                        }
                    }
                }
            }
        }
    }
}
