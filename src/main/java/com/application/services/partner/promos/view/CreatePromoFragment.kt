/*
 * Hosts the form for creating a promo. It copies category, subtype, default-fill and channel
 * arguments into a fragment-scoped CreatePromosViewModel, shows the view model's curated rows in a
 * RecyclerView, and sends row taps to bottom sheets, a selection fragment or date pickers. Each
 * tap first stores the tapped row and its adapter position as the view model's pendingSelection.
 * Later callbacks (showMessage, refreshSelectedChild, onSheetHidden and the date listeners) read
 * that pair back to update the row and refresh that adapter position. Each change ends in
 * updatePromoState, and canSubmitLive then switches the preview button's enabled state and colour.
 */
package com.application.services.partner.promos.view

import android.app.DatePickerDialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.databinding.CreatePromoBinding
import com.application.services.partner.promos.models.state.MenuItemSelectionStateManager
import com.application.services.partner.promos.viewmodels.CreatePromosViewModel
import com.application.services.partner.promos.viewmodels.PromoListCallbacks
import com.application.services.partner.promos.viewmodels.PromoViewModelFactory
import com.application.services.partner.promos.viewmodels.curator
import com.application.services.partner.promos.viewmodels.mutablePromosLive
import com.application.services.partner.promos.viewmodels.isoDateFormat
import com.application.services.partner.promos.viewrenderers.BannerRVData2
import com.application.services.partner.promos.viewrenderers.ChoiceMetadata
import com.application.services.partner.promos.viewrenderers.DateButtonData
import com.application.services.partner.promos.viewrenderers.ExpandableListWithHeaderInputRVData
import com.application.services.partner.promos.viewrenderers.PromoAddCustomisationRVData
import com.application.services.partner.promos.viewrenderers.PromoButtonInputData
import com.application.services.partner.promos.viewrenderers.PromoDropdownInputRvData
import com.application.services.partner.promos.viewrenderers.PromoRowCallback
import com.application.services.partner.promos.viewrenderers.PromoTextInputVRData
import com.application.services.partner.promos.viewrenderers.RadioChoiceRVData
import com.application.services.partner.promos.viewrenderers.SelectablePromoItem
import com.application.services.partner.promos.viewrenderers.children
import com.application.services.partner.promos.viewrenderers.displayValue
import com.application.services.partner.promos.viewrenderers.isMultiSelect
import com.application.services.partner.promos.viewrenderers.selectedType
import com.application.services.partner.promos.viewrenderers.selectionState
import com.application.services.partner.promos.viewrenderers.value
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.play.core.splitinstall.l0
import com.application.services.partner.zmfeaturepromos.R

/**
 * Implements PromoRowCallback and the bottom sheet's SheetListener so that sheets can read the
 * pending row through getSelection and report back through onItemsChanged and onSheetHidden.
 */
class CreatePromoFragment :
    TabsBaseFragment(),
    PromoRowCallback,
    MenuItemSelectionBottomSheet.SheetListener {
    override fun isAddUserScreen(): Boolean = true

    override fun getStubLayoutId(): Int = R.layout.fragment_create_promo

    /**
     * Stays null until onStubViewCreated assigns it, so every earlier ?. access does nothing.
     */
    private var viewModel: CreatePromosViewModel? = null
    /**
     * Public because the divider decoration and refresh code read it; it is rebuilt each time the
     * view is created.
     */
    var adapter: ListAdapter? = null
    /**
     * Read from the "promo_type" argument, the same key as promoSubType; it goes into the preview
     * bundle and the analytics payloads.
     */
    private var promoId: String? = null

    /**
     * Sheet-side selection changes are applied to the pending row in the same way as a fragment
     * result.
     */
    override fun onItemsChanged() {
        refreshSelectedChild()
    }

    override fun onStubViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val binding = CreatePromoBinding.bind(view)
        binding.toolbar.navigationIcon = AppContextHolder.getDrawable(com.application.services.partner.R.drawable.ic_back_arrow)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        // ViewModelProvider scoped to this fragment keeps the same view model across view
        // recreation, so pendingSelection survives while the sheets and selection fragments are
        // shown.
        val factory = PromoViewModelFactory(MerchantApp.getInstance2())
        viewModel =
            ViewModelProvider(this, factory).get(
                CreatePromosViewModel::class,
            )
        // Keys match those written by newInstance. A missing category or channel becomes an empty
        // string; a missing default_fill reads as false.
        arguments?.let {
            viewModel?.promoCategory = it.getString("category") ?: ""
            viewModel?.promoSubType = it.getString("promo_type")
            promoId = it.getString("promo_type")
            viewModel?.isPromoEligible = it.getBoolean("default_fill")
            viewModel?.promoChannel = it.getString("promo_id") ?: ""
        }
        viewModel?.headerTextLive?.observe(viewLifecycleOwner, Observer { text ->
            binding.toolbar.title = text
        })
        // Without a view model the preview opens with an empty Bundle; the keyboard is hidden
        // after the navigation call.
        binding.btnPreview.setDebouncedClick {
            (activity as? BaseActivity)?.let {
                val bundle = viewModel?.createPromoBundle(promoId) ?: Bundle()
                it.showFragment(PreviewFragment().apply { arguments = bundle })
                AppUtils2.hideKeyboard(it, null)
            }
            // The analytics event is sent even when the host activity is not a BaseActivity and no
            // preview opens.
            AnalyticsEvent("preview_tap", arrayOf("campaign_screen", AppPreferences2.resId, AppPreferences2.userId, promoId.toString(), viewModel?.promoCategory)).send()
        }

        // Grey until canSubmitLive emits its first value.
        binding.btnPreview.setBackgroundColor(
            AppContextHolder.getColor(
                com.application.services.partner.R.color.sushi_merchant_grey_400,
            ),
        )

        val listener = object : PromoListCallbacks {
            override fun onItemClicked(
                item: ListItem?,
                position: Int,
            ) {
                // The selection is recorded before the lifecycle check, so a tap while the
                // fragment is below RESUMED stores the row but opens no sheet.
                if (item is PromoDropdownInputRvData) {
                    viewModel?.pendingSelection = item to position
                    if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        ValueSelectorBottomSheet()
                            .show(childFragmentManager, "ValueSelectorBottomSheet")
                    }
                } else if (item is ExpandableListWithHeaderInputRVData) {
                    // Posting through the button's view defers the notify until after the current
                    // click dispatch, so the adapter is not changed from inside its own item
                    // callback.
                    binding.btnPreview.post(Runnable { adapter?.notifyItemChanged(position) })
                    viewModel?.updatePromoState()
                } else if (item is PromoAddCustomisationRVData) {
                        // Merges promoItems with filteredItems minus its last entry. For example,
                        // promoItems [A,B] and filteredItems [X,Y,Z] give [A,B,X,Y]. If
                        // filteredItems is null, filteredItems stays null. The loaded list in
                        // promosLive is trimmed and appended the same way before being posted back
                        // with its header (or "" when none).
                        viewModel?.let {
                            var firstItemList = it.promoItems
                            if (firstItemList != null) {
                                val rv2 = it.filteredItems
                                // The last entry of each list is dropped before merging
                                var result = rv2?.subList(0, rv2.lastIndex)

                                // Combine the two lists
                                if (result != null) {
                                    result = firstItemList + result
                                }

                                it.filteredItems = result

                                val loadedItems = it.promosLive.value?.data?.second
                                if (loadedItems != null) {
                                    firstItemList = firstItemList + loadedItems.subList(0, loadedItems.lastIndex)
                                }
                                it.mutablePromosLive.postValue(
                                    Resource.success((it.promosLive.value?.data?.first ?: "") to firstItemList),
                                )
                            }
                        }
                    // Runs whether or not promoItems was present, so submit state is recomputed
                    // after the merge.
                    viewModel?.updatePromoState()
                } else if (item is PromoButtonInputData) {
                    // Multi-select rows open the bottom sheet. Single-select rows open a full
                    // MenuItemSelectionFragment titled with the row's title. In both cases a row
                    // whose selectionState is not a MenuItemSelectionStateManager passes null.
                    viewModel?.pendingSelection = item to position
                    val allowMultiple = item.isMultiSelect()
                    AnalyticsEvent("menu_item_selection_tap", arrayOf("campaign_screen", AppPreferences2.resId, AppPreferences2.userId, allowMultiple.toString())).send()

                    val selectionState =
                        item.selectionState as? MenuItemSelectionStateManager
                    if (allowMultiple) {
                        MenuItemSelectionBottomSheet.newInstance(selectionState, true)
                            .show(childFragmentManager, "MenuItemSelectionBottomSheet")
                    } else {
                        (activity as? BaseActivity)
                            ?.showFragment(
                                MenuItemSelectionFragment.newInstance(
                                    selectionState,
                                    allowMultiple,
                                    item.title?.toString(),
                                ),
                            )
                    }
                }
            }

            // Text edits do not touch pendingSelection or trigger a state update here.
            override fun onTextChanged(
                item: ListItem,
                position: Int,
                text: String?,
            ) {
            }

            override fun onOptionSelected(
                parent: ChoiceMetadata,
                position: Int,
                item: SelectablePromoItem?,
            ) {
                // Stores the chosen option itself when it is ChoiceMetadata, otherwise the parent,
                // with the parent's position. refreshSelectedChild later looks up the expandable
                // list at that position.
                this@CreatePromoFragment.viewModel?.let { it.pendingSelection = ((item as? ChoiceMetadata) ?: parent) to position }
                // Only options with id "category" or "item" open a selector. "item" with
                // multi-select goes to the sheet; everything else, including a null multi-select
                // flag, opens the fragment with a category or items title.
                if (item?.getId2() == "category" || item?.getId2() == "item") {
                    val allowMultiple = item.getRadioInput()?.isMultiSelect()
                    if (item.getId2() == "item" && allowMultiple == true) {
                        MenuItemSelectionBottomSheet.newInstance((item.getRadioInput() as? MenuItemSelectionStateManager), true).show(childFragmentManager, "MenuItemSelectionBottomSheet")
                    } else {
                        (activity as? BaseActivity)?.showFragment(MenuItemSelectionFragment.newInstance((item.getRadioInput() as? MenuItemSelectionStateManager), false, if (item.getId2() == "category") getString(R.string.select_category) else (getString(R.string.select_items))))
                    }
                }
            }

            override fun onResetRequested(
                item: PromoTextInputVRData,
                position: Int,
            ) {
                // Reset here only recomputes submit state; clearing the field is left to the row
                // itself.
                this@CreatePromoFragment.viewModel?.updatePromoState()
            }

            // The picker cannot go earlier than now. It starts on the date parsed from item's
            // datevalue, or today when parsing yields nothing or throws ParseException. The choice
            // goes to DateRangePickedListener with item as start and selectedDateEndMillis as end.
            override fun onDatePickerRequested(
                parent: ChoiceMetadata,
                position: Int,
                item: DateButtonData?,
                selectedDateEndMillis: DateButtonData?,
            ) {
                viewModel?.pendingSelection = parent to position
                val minDate = java.util.Calendar.getInstance().time
                val selectedDate =
                    try {
                        viewModel?.isoDateFormat?.parse(item?.datevalue)
                            ?: java.util.Calendar
                                .getInstance()
                                .time
                    } catch (e: java.text.ParseException) {
                        l0.J("MerchantLogger", "Error occured", e)
                        java.util.Calendar
                            .getInstance()
                            .time
                    }
                val listener2 = DateRangePickedListener(this@CreatePromoFragment, item, selectedDateEndMillis)
                showDatePicker(
                    this@CreatePromoFragment,
                    minDate.time,
                    selectedDate,
                    listener2,
                )
            }

            // The minimum date is the parsed start date and the initial date is the parsed end
            // date. Each falls back to now, so the end can only be picked on or after the start.
            // Only the end is updated, through SingleDatePickedListener.
            override fun onDateRangeRequested(
                parent: ChoiceMetadata,
                position: Int,
                selectedDateStart: DateButtonData?,
                selectedDateEnd: DateButtonData?,
            ) {
                viewModel?.pendingSelection = parent to position
                val startDate =
                    try {
                        viewModel?.isoDateFormat?.parse(selectedDateStart?.datevalue)
                            ?: java.util.Calendar
                                .getInstance()
                                .time
                    } catch (e: java.text.ParseException) {
                        l0.J("MerchantLogger", "Error occured", e)
                        java.util.Calendar
                            .getInstance()
                            .time
                    }
                val endDate =
                    try {
                        // A null end datevalue skips parsing and falls back to now instead of
                        // reaching the formatter.
                        selectedDateEnd?.datevalue?.let { viewModel?.isoDateFormat?.parse(it) }
                            ?: java.util.Calendar
                                .getInstance()
                                .time
                    } catch (e: java.text.ParseException) {
                        l0.J("MerchantLogger", "Error occured", e)
                        java.util.Calendar
                            .getInstance()
                            .time
                    }
                val listener2 = SingleDatePickedListener(this@CreatePromoFragment, selectedDateEnd)
                showDatePicker(
                    this@CreatePromoFragment,
                    startDate.time,
                    endDate,
                    listener2,
                )
            }
        }
        // Without a view model or curator the adapter is built with no binders and can render no
        // rows.
        with(viewModel) { this?.curator?.curatedItemViewBinders(listener) ?: ArrayList<ItemViewBinder<*, *>>() }.let { adapter = ListAdapter(it) }
        binding.rvConstraints.apply {
            addItemDecoration(
                object :
                    DividerItemDecoration(context, 1) {
                    // Only the offset is changed: the first row gets an empty rect when it is a
                    // BannerRVData2, and every other row keeps the divider's default offset.
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        // If position == 0 (first element)
                        if (parent.getChildAdapterPosition(view) == 0 && this@CreatePromoFragment.adapter?.getCurrentList()?.getOrNull(
                                0,
                            ) is BannerRVData2
                        ) {
                            // Use a zero rect to indicate no decoration is needed
                            outRect.setEmpty()
                        } else {
                            // All other items or cases: use the default behavior
                            super.getItemOffsets(outRect, view, parent, state)
                        }
                    }
                }.apply {
                    setDrawable(
                        AppContextHolder.getDrawable(
                            com.application.services.partner.R.drawable.z_divider,
                        ),
                    )
                },
            )
            layoutManager = LinearLayoutManager(requireContext(), 1, false)
            adapter = this@CreatePromoFragment.adapter
        }
        // Connection-state events and the promo list each get their own observer. Both are tied to
        // the view lifecycle, so they stop when the view is destroyed.
        viewModel?.connectionStateEvents?.observe(
            viewLifecycleOwner,
            PromoStateObserver(binding, this, 0),
        )
        // Enabled state and colour change together, primary when submittable and grey otherwise,
        // matching the initial grey set above.
        viewModel?.canSubmitLive?.observe(viewLifecycleOwner, Observer { canSubmit ->
            binding.btnPreview.isEnabled = canSubmit
            if (canSubmit) {
                binding.btnPreview.setBackgroundColor(
                    AppContextHolder.getColor(com.application.services.partner.R.color.sushi_theme_primary),
                )
            } else {
                binding.btnPreview.setBackgroundColor(
                    AppContextHolder.getColor(com.application.services.partner.R.color.sushi_merchant_grey_400),
                )
            }
        })

        binding.btnReset.setDebouncedClick {
            AnalyticsEvent("reset_tap", arrayOf("campaign_screen", AppPreferences2.resId, AppPreferences2.userId, promoId.toString(), viewModel?.promoCategory)).send()
            // Reset reloads the constraints with eligibility off, while the first load below runs
            // with it on.
            viewModel?.isPromoEligible = false
            viewModel?.getPromoConstraintsData()
        }

        viewModel?.promosLive?.observe(viewLifecycleOwner, PromoLoadingObserver(binding, this, 0))

        // Set to true after the arguments are read, so the first load uses true whatever
        // default_fill held.
        viewModel?.isPromoEligible = true
        viewModel?.getPromoConstraintsData()

        // Registered on the activity's fragment manager because MenuItemSelectionFragment is shown
        // by the activity. The result bundle is ignored; any result only refreshes the pending
        // row. Tying it to viewLifecycleOwner removes it with the view.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "menu_item_selection_result",
            viewLifecycleOwner,
        ) { _, _ ->
            refreshSelectedChild()
        }
    }

    /**
     * Called by the date listeners with the display text as title and the date button's insightKey
     * as text. Only text is written, as the selected value of a ChoiceMetadata row, and dropdown
     * rows lose their footer. Expandable lists get a "Child" payload refresh instead of a full
     * rebind. updatePromoState runs even when nothing is pending.
     */
    override fun showMessage(
        title: String?,
        text: String?,
    ) {
        viewModel?.let {
            val pending = it.pendingSelection
            if (pending != null) {
                val (item, position) = pending
                text?.let { (item as? ChoiceMetadata)?.setSelectedValue(it) }
                if (item is PromoDropdownInputRvData) {
                    (item as? PromoDropdownInputRvData)?.footer = null
                }
                if (item is ExpandableListWithHeaderInputRVData) {
                    adapter?.notifyItemChanged(position, "Child")
                } else {
                    adapter?.notifyItemChanged(position)
                }
            }
        }
        viewModel?.updatePromoState()
    }

    /**
     * Copies the selection manager's value into the pending row's displayValue. For a
     * RadioChoiceRVData it also treats the adapter row at the stored position as the parent
     * expandable list. There it marks only the matching radio (by equality) as selected and copies
     * that radio's type and payload onto the list. The notify uses the "Child" payload for both
     * row kinds.
     */
    fun refreshSelectedChild() {
        viewModel?.let {
            val pending = it.pendingSelection
            if (pending != null) {
                val (item, position) = pending
                if (item is PromoButtonInputData) {
                    item.displayValue = (item.selectionState as? MenuItemSelectionStateManager)?.value
                } else if (item is RadioChoiceRVData) {
                    val itemsWithRadioInput = item as? RadioChoiceRVData
                    if (itemsWithRadioInput != null) {
                        itemsWithRadioInput.displayValue = (itemsWithRadioInput.selectionState as? MenuItemSelectionStateManager)?.value
                        val expandableList = adapter?.getCurrentList()?.getOrNull(position) as? ExpandableListWithHeaderInputRVData
                        if (expandableList != null) {
                            expandableList.children?.mapNotNull { it as? SelectablePromoItem }?.forEach { radio ->
                                if (radio == itemsWithRadioInput) {
                                    expandableList.selectedType = itemsWithRadioInput.type
                                    expandableList.selectedPayload = itemsWithRadioInput.payload
                                    radio.setSelected(true)
                                } else {
                                    radio.setSelected(false)
                                }
                            }
                        }
                    }
                }
                adapter?.notifyItemChanged(position, "Child")
            }
        }

        viewModel?.updatePromoState()
    }

    /**
     * Lets the bottom sheets read the same row-and-position pair this fragment stored.
     */
    override fun getSelection(): Pair<ListItem, Int>? = viewModel?.pendingSelection

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Dismissal needs no action; only onSheetHidden reacts.
     */
    override fun onSheetDismissed() {
    }

    /**
     * When the sheet is hidden, the pending row's selection is reopened as a full
     * MenuItemSelectionFragment. Button rows keep their multi-select flag and title; radio rows
     * always open as single-select, titled by whether their type is "category". Other row kinds do
     * nothing.
     */
    override fun onSheetHidden() {
        viewModel?.let {
            val pending = it.pendingSelection
            if (pending != null) {
                val (item, position) = pending
                when (item) {
                    is PromoButtonInputData ->
                        this.activity?.let {
                            (it as? BaseActivity)?.showFragment(
                                MenuItemSelectionFragment.newInstance(
                                    item.selectionState as? MenuItemSelectionStateManager,
                                    item.isMultiSelect(),
                                    item.title?.toString(),
                                ),
                            )
                        }

                    is RadioChoiceRVData -> {
                        this.activity?.let {
                            (it as? BaseActivity)?.showFragment(
                                MenuItemSelectionFragment
                                    .newInstance(
                                        item.selectionState as? MenuItemSelectionStateManager,
                                        false,
                                        if (item.type == "category") getString(R.string.select_category) else getString(R.string.select_items),
                                    ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the end-date picker. It writes the picked day as ISO text into datevalue, keeping
     * the old value if no formatter exists, and as display text into buttonText. It then passes
     * the display text and insightKey to showMessage.
     */
    class SingleDatePickedListener(
        private val fragment: CreatePromoFragment,
        private val selectedEndDateVal: DateButtonData?,
    ) : OnDateSetListener {
        override fun onDateSet(selected: java.util.Date) {
            val selectedDateVal = fragment.viewModel?.isoDateFormat?.format(selected)
            val selectedDateText = fragment.viewModel?.displayDateFormat?.format(selected)

            if (selectedEndDateVal != null) {
                selectedEndDateVal.apply {
                    buttonText = selectedDateText
                    datevalue = selectedDateVal ?: datevalue
                }
            }
            fragment.showMessage(selectedDateText, selectedEndDateVal?.insightKey)
        }
    }

    /**
     * Sets the start button to the picked day, then moves the end up to it only if the stored end
     * is earlier. For example, with the end on the 10th, picking the 12th sets both to the 12th,
     * while picking the 5th leaves the end on the 10th. An unparseable end counts as now.
     */
    class DateRangePickedListener(
        private val fragment: CreatePromoFragment,
        private val selectedStartDateVal: DateButtonData?,
        private val selectedEndDateVal: DateButtonData?,
    ) : OnDateSetListener {
        override fun onDateSet(selected: java.util.Date) {
            val selectedDateVal = fragment.viewModel?.isoDateFormat?.format(selected)
            val selectedDateText = fragment.viewModel?.displayDateFormat?.format(selected)
            selectedStartDateVal?.apply {
                buttonText = selectedDateText
                datevalue = selectedDateVal ?: datevalue
            }
            val selectedStartDate =
                try {
                    // Despite its name, this holds the parsed end date, which is compared against
                    // the picked day.
                    fragment.viewModel?.isoDateFormat?.parse(selectedEndDateVal?.datevalue)
                        ?: java.util.Calendar
                            .getInstance()
                            .time
                } catch (e: java.text.ParseException) {
                    l0.J("MerchantLogger", "Error occured", e)
                    java.util.Calendar
                        .getInstance()
                        .time
                }

            if (selectedStartDate.before(selected)) {
                selectedEndDateVal?.apply {
                    buttonText = selectedDateText
                    datevalue = selectedDateVal ?: datevalue
                }
            }

            fragment.showMessage(selectedDateText, selectedStartDateVal?.insightKey)
        }
    }

    /**
     * Receives the picked day as a Date so each listener can format it with the view model's
     * formats.
     */
    interface OnDateSetListener {
        fun onDateSet(selected: java.util.Date)
    }

    /**
     * The dialog opens on endDate's year, month and day, and days before startMillis are disabled.
     * The picked Date is built from a fresh Calendar, so it carries the current time of day along
     * with the chosen date.
     */
    private fun showDatePicker(
        fragment: CreatePromoFragment,
        startMillis: Long,
        endDate: java.util.Date,
        listener: OnDateSetListener,
    ) {
        val calendar =
            java.util.Calendar.getInstance().apply {
                time = endDate
            }
        DatePickerDialog(
            fragment.requireContext(),
            { _, year, month, day ->
                val selected =
                    java.util.Calendar
                        .getInstance()
                        .apply {
                            set(year, month, day)
                        }.time
                listener.onDateSet(selected)
            },
            calendar.get(java.util.Calendar.YEAR),
            calendar.get(java.util.Calendar.MONTH),
            calendar.get(java.util.Calendar.DAY_OF_MONTH),
        ).apply {
            datePicker.minDate = startMillis
        }.show()
    }

    companion object {
        /**
         * Writes the argument keys that onStubViewCreated reads; channel is stored under
         * "promo_id".
         */
        fun newInstance(
            promoCategory: String?,
            promoSubType: String?,
            channel: String?,
            defaultFill: Boolean,
        ): CreatePromoFragment {
            val fragment = CreatePromoFragment()
            val args = android.os.Bundle()
            args.putString("category", promoCategory)
            args.putString("promo_type", promoSubType)
            args.putBoolean("default_fill", defaultFill)
            args.putString("promo_id", channel)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A position callback that ignores the position and reloads constraint data; it returns null
     * when no view model exists.
     */
    class PositionChangedListener(
        private val fragment: CreatePromoFragment,
    ) : (Int) -> Unit? {
        override fun invoke(position: Int): Unit? = fragment.viewModel?.getPromoConstraintsData()
    }
}
