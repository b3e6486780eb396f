/*
 * Runs a two-page flow for taking an outlet offline: page state 1 lists the reasons to pick from,
 * and page state 2 lists the return-time options, with a date row for a custom time. Both pages
 * are instances of this same fragment, built by newInstance, and the reasons page opens the
 * return-time page with the picked reason index and any free text. The config comes from a view
 * model owned by the parent fragment. A LiveDataDispatchObserver draws it, reading the page
 * through the public accessors below. On confirm, the return time is worked out and validated,
 * then the choice goes to the parent's Callback2, whose toggle result the return-time page
 * observes.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.application.services.partner.data.model.AutoTurnOnOption
import com.application.services.partner.data.model.ResOffReason
import com.application.services.partner.data.model.RestaurantOff
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.FragmentTurnOfResBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.TurnOffOutletViewModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.snippet.DateSelectionListener
import com.application.services.uikit.snippet.DateTimeSelectorDelegate
import com.application.services.uikit.snippet.DateTimeSelectorRVData
import com.application.services.uikit.snippet.NameVR
import com.application.services.uikit.snippet.TextInputData
import com.application.services.uikit.snippet.TextInputViewHolder
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showLongToast
import com.application.services.uikit.utils.showShortToast
import java.util.Calendar
import java.util.Date

/**
 * Implements the date selector, text input and item-action callbacks, so the list's renderers
 * report taps, typed text and picked dates back to this fragment.
 */
class TurnOffOutletFragment :
    BaseFragment(R.layout.fragment_turn_of_res),
    DateSelectionListener,
    TextInputViewHolder.TextInputCallback,
    ItemActionListener {

    companion object {

        /**
         * Argument keys. The page state, reason index and source screen are read back lazily or in
         * onViewCreated, and each read has a default for a missing value.
         */
        private const val TYPE_TOGGLE_SWITCH = "type_toggle_switch"
        private const val ARG_PAGE_STATE = "arg_page_state"
        private const val ARG_SELECTED_REASON_IDX = "arg_selected_reason_Idx"
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"

        /**
         * Packs the toggle type, page state (1 reasons, 2 return time), picked reason index and
         * source screen into the arguments. The free text is not among them; onNoReasonPassed sets
         * it on the new instance directly.
         */
        fun newInstance(
            typeToggleSwitch: Int,
            pageType: Int,
            selectedReasonIdx: Int,
            sourceScreen: String?
        ): TurnOffOutletFragment {
            return TurnOffOutletFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE_TOGGLE_SWITCH, typeToggleSwitch)
                    putInt(ARG_PAGE_STATE, pageType)
                    putInt(ARG_SELECTED_REASON_IDX, selectedReasonIdx)
                    putString(ARG_SOURCE_SCREEN, sourceScreen)
                }
            }
        }
    }

    /**
     * Owned by the parent fragment rather than by this one, so page instances under the same
     * parent share one view model and its loaded config; requireParentFragment throws if this
     * fragment is not nested.
     */
    val viewModel by viewModels<TurnOffOutletViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { PartnerViewModelFactory(requireContext()) }
    )

    /**
     * Passed through to the toggle callback. Values 1 and 2 also choose which confirm analytics
     * event fires, and only 2 sends the reasons-continue event.
     */
    internal var typeToggleSwitch: Int = 0
    /**
     * Read from an "itemPos" argument that newInstance does not put, so it is 0 unless the
     * arguments carry that key; it goes first to onStatusToggled.
     */
    internal var itemPosition: Int = 0

    var binding: FragmentTurnOfResBinding? = null
    private var headerBinding: BottomSheetBinding? = null
    /**
     * Created in onViewCreated. Every change to its rows copies currentList and submits the copy.
     */
    lateinit var mAdapter: ListAdapter
    internal var toggleListener: ResStatusToggleBottomSheet.Callback2? = null
    internal var outletToggleListener: OffCompletionListener? = null
    /**
     * Return-time options keyed by id, in config order. It is looked up by id on a return-time tap
     * and on confirm.
     */
    lateinit var autoTurnOnOptionsMap: LinkedHashMap<String, AutoTurnOnOption>
    internal var customReasonText: String? = null
    /**
     * Set by a tap on the return-time page; null until one is made.
     */
    internal var selectedAutoTurnOnOption: AutoTurnOnOption? = null

    /**
     * Computed once, on first use. Kotlin's lazy caches null as well, so a first read made before
     * restaurantOff is set leaves this null for the instance.
     */
    internal val reasons: List<ResOffReason>? by lazy { restaurantOff?.reasons }
    /**
     * getInt returns 0 for a missing key, so the fallback of 1 applies only when arguments itself
     * is null.
     */
    private val pageState: Int by lazy { arguments?.getInt(ARG_PAGE_STATE) ?: 1 }
    var restaurantOff: RestaurantOff? = null
    /**
     * Index into reasons, -1 while none is picked; the reasons page will not move on at -1.
     */
    var selectedReasonIndex = -1
    /**
     * Defaults to four hours from now. The date row's callbacks overwrite it, and so does confirm
     * for any option other than "21".
     */
    internal var selectedDate = Calendar.getInstance().apply {
        add(Calendar.HOUR_OF_DAY, 4)
    }.time

    /**
     * The single free-text row, reused on every tap. Its id matches the reason id "1007" that
     * brings it in, and list lookups by equality find this one instance.
     */
    private val customReasonItem: TextInputData by lazy {
        TextInputData(
            id = "1007",
            title = null,
            placeholder = AppContextHolder.getString(R.string.please_provide_more_details),
            minLines = 4,
            enableSingleLine = false
        ).apply {
            layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
            bgConfigData = BgConfigData(
                strokeColor = AppContextHolder.getColor(R.color.colorTertiary),
                bckColor = AppContextHolder.getColor(R.color.colorSecondary),
            )
        }
    }

    private val sourceScreen: String? by lazy { arguments?.getString(ARG_SOURCE_SCREEN) }
    /**
     * Built on first access with the selectedDate of that moment; later picks update selectedDate,
     * not this row's data.
     */
    private val dateItem by lazy {
        DateTimeSelectorRVData(selectedDate).apply {
            layoutConfigData.apply {
                marginTop = R.dimen.sushi_spacing_femto
                marginStart = R.dimen.sushi_spacing_femto
                marginEnd = R.dimen.sushi_spacing_femto
            }
        }
    }

    /*
     * The page's state under the names its loaded-config observer (LiveDataDispatchObserver kind
     * 15) reads: the page shown (1 reasons, 2 return time), the reasons, the date row, the free-text
     * reason row and its text.
     */
    fun currentStep(): Int = pageState
    fun offReasons(): List<ResOffReason>? = reasons
    /**
     * Wraps the row that already exists, so reading this property forces dateItem to be created.
     */
    val dateTimeData: Lazy<DateTimeSelectorRVData> get() = lazyOf(dateItem)
    fun otherReasonItem(): TextInputData = customReasonItem
    val otherReasonText: String? get() = customReasonText
    fun removeOtherReasonItem(item: ListItem) = removeListItem(item)
    fun updateContinueButton() = updateConfirmButtonText()

    /**
     * The header from the page's screen config (as the button text): its title, falling back to
     * the fixed one, and its sub header.
     */
    fun setupHeader() {
        // Page states other than 1 and 2, or a config not yet loaded, leave the header as it is.
        val data = when (pageState) {
            1 -> restaurantOff?.screenOne
            2 -> restaurantOff?.screenTwo
            else -> null
        } ?: return
        headerBinding?.tvTitle?.text = data.headerTitle
            ?: AppContextHolder.mContext.resources.getString(R.string.when_you_will_come_back)
        headerBinding?.subtitleText?.setTextOrHide(data.subHeader?.title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTurnOfResBinding.bind(view)
        // Both bindings are bound to the same root view, so the header views and the list come
        // from one layout.
        headerBinding = BottomSheetBinding.bind(view)
        typeToggleSwitch = arguments?.getInt(TYPE_TOGGLE_SWITCH) ?: 0
        itemPosition = arguments?.getInt("itemPos") ?: 0
        arguments?.getString("source")
        // The -1 default means a page opened without a reason index starts with no reason picked.
        selectedReasonIndex = arguments?.getInt(ARG_SELECTED_REASON_IDX, -1) ?: -1
        // The header row is shown only on the return-time page.
        binding?.header?.visibility = when (pageState) {
            2 -> View.VISIBLE
            else -> View.GONE
        }
        // Fixed title first; setupHeader may replace it once the config has loaded.
        headerBinding?.tvTitle?.text =
            AppContextHolder.mContext.resources.getString(R.string.when_you_will_come_back)
        headerBinding?.ivBack?.setOnDebouncedClickListener {
            // Popping returns to the previous page of this flow.
            parentFragmentManager.popBackStack()
        }
        // Only the return-time page listens for the parent's toggle result. A success hands the
        // back button view to the completion listener along with the toggle type; an answer whose
        // status is not "success" goes to ToggleResultHandler, which shows its scheduled-off warning.
        if (pageState == 2) {
            toggleListener?.getToggleStatus()?.observe(viewLifecycleOwner) { status ->
                if (status.status == Resource.Status.ERROR) {
                    context?.showLongToast(status.message)
                } else if (status.status == Resource.Status.SUCCESS && status.data?.second?.status != "success") {
                    ToggleResultHandler(this).invoke(status)
                } else if (status.status == Resource.Status.SUCCESS) {
                    outletToggleListener?.onDone(
                        typeToggleSwitch,
                        headerBinding?.ivBack
                    )
                }
            }
        }
        // The handled result turns confirm back on after onToggled disabled it, and shows the
        // result's message.
        viewModel.toggleStatus.observe(viewLifecycleOwner) {
            it.handle {
                setConfirmEnabled(true)
                context?.showLongToast(it.message)
            }
        }
        viewModel.toggleEvent.observe(viewLifecycleOwner) {
            it.handle(block = {
                showSuccessDialog(it.message)
            })
        }
        // Fills the lateinit map right away, empty while restaurantOff is null, so a continue tap
        // before the config arrives finds no options rather than hitting an uninitialised
        // property.
        buildOptionsMap()
        // Renderers for the radio rows, the date row and the free-text row; each is handed this
        // fragment as its listener.
        mAdapter = ListAdapter(
            arrayListOf(
                TextWithRightRadioViewRenderer(this),
                DateTimeSelectorDelegate(this),
                NameVR(this)
            )
        )
        binding?.list?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = mAdapter
        }
        // The pages' config (reasons, return-time options) is loaded once into the shared view
        // model; its loader and loaded rows are drawn by the config observer (kind 15), after the
        // return-time options are indexed from the loaded config.
        val configObserver = LiveDataDispatchObserver(this, 15)
        viewModel.offlineReasons.observe(viewLifecycleOwner) { resource ->
            if (resource?.status == Resource.Status.SUCCESS) {
                // Stored and indexed before the observer runs, so its reads through offReasons and
                // the other accessors see the new config.
                restaurantOff = resource.data
                buildOptionsMap()
            }
            configObserver.onChanged(resource)
        }
        // Loads only when the shared view model holds no value yet, so the return-time page reuses
        // what the reasons page loaded.
        if (viewModel.offlineReasons.value == null) viewModel.fetchOfflineReasons()
        // A failed config load shows the no-content view, whose retry loads it again.
        viewModel.noContentState.observe(viewLifecycleOwner, NoContentStateHandler(this)::invoke)
        // Page 1 moves on to the return-time page; page 2 validates and sends the toggle.
        binding?.btnContinue?.setOnDebouncedClickListener {
            if (pageState == 1) {
                onNoReasonPassed(it)
            } else if (pageState == 2) {
                // For option "21" the date row's pick is kept. For any other option the return
                // time is now plus the option's seconds, e.g. a time of 7200 gives two hours from
                // now. With no option tapped the key is the string "null", which matches nothing
                // and leaves selectedDate unchanged.
                if (selectedAutoTurnOnOption?.id != "21") {
                    autoTurnOnOptionsMap["${selectedAutoTurnOnOption?.id}"]?.time?.let { seconds ->
                        selectedDate = Calendar.getInstance().apply {
                            add(Calendar.SECOND, seconds.toInt())
                        }.time
                    }
                }
                // The use case returns a message when the option and date cannot be used, or null
                // when they can. A message disables confirm until the next option tap turns it
                // back on.
                val errorMessage = viewModel.outletAutoTurnOnUseCase.validate(
                    selectedAutoTurnOnOption?.id,
                    selectedDate
                )
                if (errorMessage != null) {
                    setConfirmEnabled(false)
                    this.context?.showLongToast(errorMessage)
                } else {
                    onToggled()
                }
            }
        }
    }

    /**
     * Typed text counts only while the picked reason is "1007" on the reasons page. It is stored,
     * and confirm is enabled only for non-blank text, so "  " keeps it off. With any other reason
     * picked, typing enables confirm.
     */
    override fun onTextChanged(item: TextInputData?, position: Int, text: String?) {
        when (reasons?.getOrNull(selectedReasonIndex)?.id) {
            "1007" -> {
                if (pageState == 1) {
                    customReasonText = text
                    setConfirmEnabled(!text.isNullOrBlank())
                }
            }

            else -> {
                setConfirmEnabled(true)
            }
        }
    }

    /**
     * Rebuilt from scratch on each call. Options with a null id are skipped, and a repeated id
     * replaces the earlier option while keeping the first one's place in the order.
     */
    private fun buildOptionsMap() {
        autoTurnOnOptionsMap = LinkedHashMap()
        restaurantOff?.autoTurnOnOptions?.forEach {
            autoTurnOnOptionsMap[it.id ?: return@forEach] = it
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Only radio rows react; taps on the date or free-text rows are ignored.
        val turnOffOutletItem = item as? TextWithRightRadioModel ?: return

        when (pageState) {
            1 -> {
                AnalyticsEvent(
                    "res_offline_reasons_option_tap",
                    arrayOf(
                        PartnerSettings.getResId(),
                        turnOffOutletItem.id,
                        "${turnOffOutletItem.title?.text}",
                        sourceScreen,
                    )
                ).track()

                // The list position counts the free-text row when it sits above the tapped row, so
                // one is subtracted. With that row at 3, a tap at position 5 picks reason 4, while
                // a tap at 2 picks reason 2.
                selectedReasonIndex = position -
                    if (mAdapter.currentList.indexOf(customReasonItem) in 0 until position) 1 else 0
                when (reasons?.getOrNull(selectedReasonIndex)?.id) {
                    "1007" -> {
                        // The free-text row is inserted directly below the tapped reason, so the
                        // list is copied and resubmitted rather than changed in place. Tapping
                        // "1007" again keeps the single row already shown.
                        if (mAdapter.currentList.none { it == customReasonItem }) mAdapter.currentList.toMutableList().apply {
                            add(position + 1, customReasonItem)
                            mAdapter.submitList(this)
                            binding?.list?.smoothScrollToPosition(mAdapter.itemCount)
                        }
                    }

                    else -> {
                        // Any other reason drops the free-text row and allows continuing. The
                        // stored text is kept until onNoReasonPassed clears it.
                        removeListItem(customReasonItem)
                        setConfirmEnabled(true)
                    }
                }
            }

            2 -> {
                // Looked up by the tapped row's id; an id missing from the map leaves the option
                // null.
                selectedAutoTurnOnOption = autoTurnOnOptionsMap[turnOffOutletItem.id]
                AnalyticsEvent(
                    "res_offline_on_time_option_tap",
                    arrayOf(
                        PartnerSettings.getResId(),
                        reasons?.get(selectedReasonIndex)?.id,
                        customReasonText ?: reasons?.get(selectedReasonIndex)?.title,
                        selectedAutoTurnOnOption?.id,
                        selectedAutoTurnOnOption?.title,
                        sourceScreen
                    )
                ).track()
                // Option "21" adds the date row directly below the tapped option, at most once;
                // any other option removes it.
                if (selectedAutoTurnOnOption?.id == "21") {
                    if (mAdapter.currentList.none { it == dateItem }) mAdapter.currentList.toMutableList().apply {
                        add(position + 1, dateItem)
                        mAdapter.submitList(this)
                        binding?.list?.smoothScrollToPosition(mAdapter.itemCount)
                    }
                } else {
                    removeListItem(dateItem)
                }
                // Any tap on this page enables confirm, including after a failed validation.
                setConfirmEnabled(true)
            }

            else -> {}
        }
        // The selection flags are changed on the existing models rather than through a new list,
        // so a full redraw is posted afterwards.
        mAdapter.currentList.forEach {
            (it as? TextWithRightRadioModel)?.run {
                isSelected = it == turnOffOutletItem
            }
        }
        view?.post(mAdapter::notifyDataSetChanged)
    }

    /**
     * Removes the last matching row, if there is one, through a copied list.
     */
    private fun removeListItem(item: ListItem) {
        val posToRemove = mAdapter.currentList.indexOfLast { it == item }
        if (posToRemove != -1) {
            mAdapter.currentList.toMutableList().apply {
                removeAt(posToRemove)
                mAdapter.submitList(this)
            }
        }
        // Runs on every call, whichever item was removed and even when nothing was found.
        customReasonItem.initialValue = null
    }

    /**
     * Start and selected dates both set the return time; the end date is ignored.
     */
    override fun setStartDate(date: Date) {
        this.selectedDate = date
    }

    override fun setEndDate(date: Date) {
    }

    override fun setSelectedDate(date: Date) {
        this.selectedDate = date
    }

    override fun onItemChanged(item: ListItem?, position: Int, text: String?) {
    }

    private fun onNoReasonPassed(view: View) {
        // -1 means no reason has been tapped yet, so only a warning is shown and the page stays.
        if (selectedReasonIndex == -1) {
            view.context?.showShortToast(
                getString(R.string.one_reason_warning)
            )
        } else {
            val reasonId = reasons?.get(selectedReasonIndex)?.id
            // Free text is kept only for reason "1007", so text typed before switching to another
            // reason is not carried over.
            if (reasonId != "1007") customReasonText = null
            // The next page is a new instance of this same fragment with page state 2. It carries
            // over the reason index, toggle type, source screen and free text.
            val turnOffOutletFragment = newInstance(
                typeToggleSwitch,
                2,
                selectedReasonIndex,
                sourceScreen
            )
            // Set on the instance after it is built, so the text lives in that object and not in
            // its arguments.
            turnOffOutletFragment.customReasonText = customReasonText
            showFragmentInActivity(
                fragment = turnOffOutletFragment,
                fragmentManager = parentFragmentManager
            )
            // The continue event is tracked only for toggle type 2.
            if (typeToggleSwitch == 2) {
                AnalyticsEvent(
                    "res_offline_reasons_continue_tap",
                    arrayOf(
                        PartnerSettings.getResId(),
                        reasons?.get(selectedReasonIndex)?.id,
                        customReasonText ?: reasons?.get(selectedReasonIndex)?.title,
                        sourceScreen
                    )
                ).track()
            }
        }
    }

    /**
     * Sends the choice to the parent callback: the reason id as an Int (0 when no reason is picked
     * or the id is null), 1 for option "20" and 0 otherwise, the return time from the use case,
     * and the free text or else the reason's title.
     */
    private fun onToggled() {
        toggleListener?.onStatusToggled(
            itemPosition,
            typeToggleSwitch,
            if (selectedReasonIndex >= 0) reasons?.get(selectedReasonIndex)?.id?.toInt() ?: 0 else 0,
            if (selectedAutoTurnOnOption?.id == "20") 1 else 0,
            viewModel.outletAutoTurnOnUseCase.getAutoTurnOnTime(selectedAutoTurnOnOption?.id, selectedDate),
            customReasonText ?: "${reasons?.get(selectedReasonIndex)?.title}",
            null
        )
        when (typeToggleSwitch) {
            1 -> AnalyticsEvent(
                "self_delivery_toggle_off_tap",
                arrayOf(sourceScreen, PartnerSettings.getResId())
            ).track()

            2 -> AnalyticsEvent(
                "res_offline_on_time_confirm_tap",
                arrayOf(
                    PartnerSettings.getResId(),
                    reasons?.get(selectedReasonIndex)?.id,
                    customReasonText ?: reasons?.get(selectedReasonIndex)?.title,
                    selectedAutoTurnOnOption?.id,
                    selectedAutoTurnOnOption?.title,
                    viewModel.outletAutoTurnOnUseCase.getAutoTurnOnTime(selectedAutoTurnOnOption?.id, selectedDate),
                    sourceScreen
                )
            ).track()
        }
        // Confirm stays off until the toggle status observer or a new option tap turns it on
        // again.
        setConfirmEnabled(false)
    }

    /**
     * Uses the button text from the page's screen config, falling back to continue on page 1 and
     * confirm on page 2; nothing changes before the config loads or for other page states.
     */
    internal fun updateConfirmButtonText() {
        val data = when (pageState) {
            1 -> restaurantOff?.screenOne
            2 -> restaurantOff?.screenTwo
            else -> null
        } ?: return

        binding?.btnContinue?.let {
            it.setTextOrHide(
                data.cta?.text ?: AppContextHolder.mContext
                    .getString(
                        if (pageState == 1) {
                            R.string.txt_continue
                        } else {
                            R.string.confirm
                        }
                    )
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment, or the context when there is no parent, must implement Callback2,
        // since this cast fails otherwise. The completion listener is optional and is looked for
        // only on the parent.
        toggleListener = (parentFragment ?: context) as ResStatusToggleBottomSheet.Callback2
        outletToggleListener = (parentFragment) as? OffCompletionListener
    }

    override fun onDetach() {
        // Both listeners are cleared, so the detached fragment holds no reference to its parent or
        // activity.
        toggleListener = null
        outletToggleListener = null
        super.onDetach()
    }

    internal fun setConfirmEnabled(condition: Boolean) {
        binding?.btnContinue?.isEnabled = condition
    }

    /** Shows the toggle's success message in a dialog with an OK button. */
    private fun showSuccessDialog(message: String?) {
        // The dialog has an empty title, and a null message shows as empty text.
        context?.let { AppUtils2.showAlertDialog(it, "", message.orEmpty()) }
    }
}
