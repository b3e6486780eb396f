/*
 * Shows a tab with the partner's past orders, and resets the fragment-scoped PastOrdersVM's
 * paging, date and filter state each time the view is created. It then starts one load, from
 * deeplink query parameters, from a passed filter bundle, or over the default yesterday-to-today
 * window. The date picker, filter sheet, search view and pull-to-refresh each write view-model
 * state (startDate/endDate, filters, searchQuery, displayMode) before calling getPastOrders or
 * search. Results come back through LiveData observed with viewLifecycleOwner. Single orders are
 * fetched through the activity-obtained OrdersVM, and navigation, bottom sheets and support
 * results go to the host through interactionListener, which onAttach requires.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.format.DateUtils
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R as PartnerR
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.databinding.FilterChipBinding
import com.application.services.partner.order.databinding.OrderTabsBinding
import com.application.services.partner.order.ui.OrderCardInteraction
import com.application.services.partner.order.ui.viewrenderers.PastOrderCardRvData
import com.application.services.partner.order.ui.viewrenderers.PastOrderItemVR
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.viewmodels.PastOrdersVM
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.fragments.ForwardFlowBottomSheetFragment
import com.application.services.partner.ui.fragments.RefreshPageHandler
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.RefreshPageAction
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewinteractions.OrderItemsView
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.CustomerIssuesSharedViewModel
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.RangeAndSingleDateSelector
import com.application.services.partner.utils.asUri
import com.application.services.partner.utils.AppUtils2.createDateFormat
import com.application.services.partner.utils.isYesterday
import com.application.services.partner.utils.mapToBundle
import com.application.services.partner.utils.queryParamsToMap
import com.application.services.partner.utils.toSafeOrderId
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.snippet.ImageTextSnippetType33VR
import com.application.services.uikit.snippet.TextFlowLayoutVR
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreViewHolder
import com.application.services.uikit.utils.setBottomPadding
import com.application.services.uikit.utils.setRoundedBorder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showLongToast
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.application.services.partner.utils.setCallback

/**
 * One object serves as filter-sheet listener, adapter callback, card interaction target, back
 * checker, value-selection view and refresh handler; several of these callbacks have empty bodies
 * or fixed null/false results.
 */
class PastOrdersFragment : TabsBaseFragment(), FilterBottomSheetFragment.OnFilterApplyListener,
        ItemActionListener, ListAdapter.ListAdapterCallback,
        OrderCardInteraction,EditableChecker, ValueSelectionView, RefreshPageHandler {
    /**
     * Bound in onStubViewCreated and set to null in onDestroyView, so every view access goes
     * through a safe call and does nothing once the view is gone.
     */
    var binding: OrderTabsBinding? = null
    /**
     * Bound to the same root view as binding; the parent of its containerView acts as the filter
     * chip, and countLabel shows the number of selected filters.
     */
    private var summaryBinding :FilterChipBinding? = null
    var adapter: ListAdapter?= null
    /**
     * The host context, set in onAttach and cleared in onDetach; forwarding methods become no-ops
     * while it is null.
     */
    private var interactionListener: OrderItemsView? = null
    /**
     * Obtained with ViewModelProvider(this, ...), so it outlives a recreated view; this is why
     * onStubViewCreated resets its paging and filter state.
     */
    var viewModel: PastOrdersVM? = null
    private var searchView: SearchView? = null
    /**
     * Fixed at 1, so the list always gets a LinearLayoutManager; create also writes it into the
     * arguments as column-count.
     */
    private val columnCount = 1
    /**
     * OrdersVM obtained with the activity; first access calls requireActivity, which throws if the
     * fragment is not attached.
     */
    private val ordersVmLazy = lazy {
        OrdersVM.getInstance(requireActivity())
    }
    /**
     * Its selectedOrder LiveData is observed so that any order selected through this shared model
     * refreshes the list.
     */
    private val lazyViewModel = lazy {
        CustomerIssuesSharedViewModel.obtain(requireActivity())
    }
    /**
     * Last inset passed to trackScreenView. If that call comes before the view exists, the padding
     * step finds no binding, and the stored value is applied at the end of onStubViewCreated. The
     * initial 0f gives only the base spacing.
     */
    private var topInset: Float? = 0f

    /**
     * Created on first use; it handles dialog events from the view model and ClickActionProvider
     * rows, and supplies getSnippets.
     */
    private val eventHandlerLazy = lazy {
        ClickActionHandler(
            requireActivity() as? ViewInteractionListener,
            this,
            "order_history_screen"
        )
    }

    /**
     * Order matters: the view model is reset before the first load starts, and the observers are
     * attached after it. LiveData still delivers the latest value to each new observer, so results
     * that arrive early are not lost.
     */
    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        // The trace is stopped at the end of this method, and again in onDestroyView.
        Analytics.startScreenTrace("order_history_screen")
        binding = OrderTabsBinding.bind(view)
        summaryBinding = FilterChipBinding.bind(view)
        viewModel = ViewModelProvider(
            this, OrderViewModelFactory(requireContext())
        )[PastOrdersVM::class]
        viewModel?.apply {
            isRefreshing = false
            pageIndex = 0
            // Default window: start is now minus one day, end is now, matching the "last 2 days"
            // label set below.
            val calendar1 = Calendar.getInstance()
            calendar1.add(Calendar.DAY_OF_MONTH, -1)
            startDate = calendar1
            endDate = Calendar.getInstance()
            // The loaded pages and the list LiveData are cleared before any search starts, so the first
            // result does not append to an old list.
            orders.clear()
            displayMode = LoadState.NORMAL
            postbackParams = null
            // postValue applies on the main thread later, so the clear lands after this method
            // returns, but before any value posted afterwards.
            ordersLiveData.postValue(null)
            filterMap.clear()
        }
        // Quantity 2 with argument 2 picks the plural form for two days, matching the one-day-back
        // start date.
        binding?.btnSelectDate?.text = ResourceUtils.mContext.resources.getQuantityString(
            PartnerR.plurals.last_n_days, 2, 2
        )
        // Precedence: a non-blank deeplink wins over arg_selected_filters_bundle, which wins over
        // a plain NORMAL load. Each branch ends in exactly one load, either through
        // onFiltersApplied or through getPastOrders.
        val deeplink = arguments?.getString("deeplink")
        if (!deeplink.isNullOrBlank()) {
            val uri = Uri.parse(deeplink)
            applyFilterBundle(
                buildArgsFromUri(uri)
            )
        } else if (arguments?.getBundle("arg_selected_filters_bundle") != null) {
            applyFilterBundle(arguments?.getBundle("arg_selected_filters_bundle"))
        } else {
            viewModel?.displayMode = LoadState.NORMAL
            viewModel?.getPastOrders(requireContext())
        }
        // LiveData also hands an existing value to a new observer, so if selectedOrder already
        // holds one, a refresh runs right after the initial load.
        lazyViewModel.value?.selectedOrder?.observe(viewLifecycleOwner) {
            handleRefreshPageAction(null)
        }
        viewModel?.loadingStateView?.observe(viewLifecycleOwner) {
            // A null state counts as not refreshing.
            binding?.refreshLayout?.isRefreshing = it == true
        }
        viewModel?.apply {
            // Null events are ignored; any other value is passed to the click handler as a
            // ClickAction.
            dialogDataEvents?.observe(viewLifecycleOwner) {
                it?.let { data ->
                    eventHandlerLazy.value.handleClick(data)
                }
            }
        }
        viewModel?.apply {
            noContentStateEvents.observe(viewLifecycleOwner) {
                // Any non-null state shows the empty view. The binder then gets the state, null
                // included, so it can also reset what it drew.
                binding?.noContentView?.visibility = if (it != null) View.VISIBLE else View.GONE
                PastOrdersStateBinder(this@PastOrdersFragment)(it)
            }
        }
        // The list itself (load-more footer, refresh spinner, rows): FragmentStateObserver's past-orders branch.
        viewModel?.ordersData?.observe(viewLifecycleOwner, FragmentStateObserver(this, 3))
        // Routed through handleRefreshPageAction so that, while a search query is set,
        // pull-to-refresh repeats the search instead of reloading the list.
        binding?.refreshLayout?.setOnRefreshListener {
            handleRefreshPageAction(null)
        }
        binding?.btnSelectDate?.setOnDebouncedClickListener {
            // Selectable range runs from one year back to the current moment.
            val minDate = Calendar.getInstance()
            minDate.add(Calendar.YEAR, -1)
            val maxDate: Calendar? = Calendar.getInstance()
            val fragment = this@PastOrdersFragment
            val selectedStart = fragment.viewModel?.startDate
            val selectedEnd = fragment.viewModel?.endDate
            val dateRangePickerBuilder =
                MaterialDatePicker.Builder.customDatePicker(RangeAndSingleDateSelector())
            // Opens the picker on the range that is currently applied.
            if (selectedStart != null && selectedEnd != null) {
                dateRangePickerBuilder.setSelection(
                    androidx.core.util.Pair(selectedStart.timeInMillis, selectedEnd.timeInMillis)
                )
            }
            val constraintsBuilder = CalendarConstraints.Builder()
            val maxTime = maxDate?.timeInMillis ?: MaterialDatePicker.todayInUtcMilliseconds()
            constraintsBuilder.setEnd(maxTime)
            // Disables every day after maxTime, so a future end date cannot be picked.
            constraintsBuilder.setValidator(
                DateValidatorPointBackward.before(maxTime)
            )
            constraintsBuilder.setStart(minDate.timeInMillis)
            // The picker builder can throw IllegalArgumentException for inconsistent constraints
            // or selection. That case is reported as an analytics event instead of crashing, and
            // no picker is shown.
            try {
                dateRangePickerBuilder.setCalendarConstraints(constraintsBuilder.build())
                val datepicker = dateRangePickerBuilder.build()
                // Only a selection with both ends set changes anything; the range is stored in the
                // view model, the label updated and a NORMAL load started.
                datepicker.addOnPositiveButtonClickListener { selection ->
                    val start = selection?.first
                    val end = selection?.second
                    if (start != null && end != null) {
                        fragment.viewModel?.startDate = Calendar.getInstance().apply { timeInMillis = start }
                        fragment.viewModel?.endDate = Calendar.getInstance().apply { timeInMillis = end }
                        fragment.updateDateLabel(Date(start), Date(end))
                        fragment.viewModel?.let { vm ->
                            vm.displayMode = LoadState.NORMAL
                            vm.getPastOrders(fragment.requireContext())
                        }
                    }
                }
                datepicker.addOnNegativeButtonClickListener { }
                // Cancelling the dialog also cancels the DialogInterface passed in.
                datepicker.addOnCancelListener { it?.cancel() }
                datepicker.show(fragment.parentFragmentManager, datepicker.toString())
            } catch (ex: IllegalArgumentException) {
                AnalyticsEvent("event_range_date_selector_error", arrayOf(AppPreferences.getUserId(), ex.message.toString(), "PastOrdersFragment")).send()
            }
            // Sent on every tap, including when the picker could not be built.
            AnalyticsEvent(
                "past_orders_date_tap", arrayOf(
                    "order_history_screen",
                    fragment.getRefreshPageId(),
                    AppPreferences.getUserRole()
                )).send()
        }
        // Set the adapter
        val list = binding?.itemContainer
        list?.layoutManager = when {
            columnCount <= 1 -> LinearLayoutManager(context)
            else -> GridLayoutManager(context, columnCount)
        }
        // The adapter can bind only rows these three binders handle: past order cards, text flow
        // layouts and image-text snippets.
        val items = arrayListOf<ItemViewBinder<*, *>>(
            PastOrderItemVR(this),
            TextFlowLayoutVR(),
            ImageTextSnippetType33VR(this)
            )
        val listAdapter = ListAdapter(items)
        // Makes this fragment the adapter's ListAdapterCallback, which supplies onLoadMore and the
        // load-more footer holder.
        listAdapter.setCallback(this)
        adapter = listAdapter
        // Tells the RecyclerView that adapter changes do not alter its own size, so it skips
        // re-measuring on content updates.
        list?.setHasFixedSize(true)
        list?.adapter = adapter
        binding?.toolbar?.apply {
            this.apply {
                inflateMenu(R.menu.orders_history_menu)
                val filterItem = menu.findItem(R.id.app_bar_drawer)
                // True: no back arrow, and the filter menu item is shown. False: back arrow shown
                // and the menu item hidden, leaving the summary chip as the way into filters.
                if (arguments?.getBoolean("arg_hide_back_button") == true) {
                    binding?.toolbar?.navigationIcon = null
                    filterItem.isVisible = true
                } else {
                    navigationIcon = ResourceUtils.mContext.resources.getDrawable(
                        PartnerR.drawable.ic_back_arrow, ResourceUtils.mContext.theme
                    )
                    filterItem.isVisible = false
                }
                // goBack works on this fragment's child back stack, not on the activity's.
                setNavigationOnClickListener {
                    goBack()
                }
                // Without page_title the toolbar keeps the title it already has.
                arguments?.getString("page_title")?.let {
                    title = it
                }
                // Returning true marks the menu click as handled.
                filterItem.setOnMenuItemClickListener {
                    FilterBottomSheetFragment.newInstance(
                        "order_history_screen"
                    ).show(childFragmentManager, FilterBottomSheetFragment.TAG)
                    true
                }
            }
        }
        // Null when the search item's action view is not a SearchView; every use below is then
        // skipped.
        searchView = binding?.toolbar?.menu?.findItem(R.id.app_bar_search)?.actionView as? SearchView
        searchView?.apply {
            maxWidth = Int.MAX_VALUE
            // Numeric keyboard, since queries are matched as order ids.
            inputType = InputType.TYPE_CLASS_NUMBER
            setPaddingRelative(0, paddingTop, paddingEnd, paddingBottom)
            queryHint = ResourceUtils.mContext.resources.getString(R.string.search_by_order_id)
            setOnSearchClickListener {}
            // Clears the query, then refreshes, which therefore reloads the list. Returning false
            // lets the SearchView do its default close.
            setOnCloseListener {
                viewModel?.searchQuery = null
                handleRefreshPageAction(null)
                false
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Blank submissions are refused. The query is stored before searching, so a later
                // refresh repeats it; clearFocus hides the keyboard.
                override fun onQueryTextSubmit(query: String): Boolean {
                    if (query.isBlank()) return false
                    viewModel?.searchQuery = query
                    search(query)
                    clearFocus()
                    return true
                }
                // Typing alone never searches; only a submit does.
                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            })
        }
        (summaryBinding?.containerView?.parent as? View)?.let {
            it.setRoundedBorder(
                ResourceUtils.mContext.resources.getColor(
                    PartnerR.color.colorPrimary,
                    ResourceUtils.mContext.theme
                ),
                PartnerR.dimen.sushi_spacing_mini,
                ResourceUtils.mContext.resources.getColor(
                    PartnerR.color.textColorTertiary,
                    ResourceUtils.mContext.theme
                ),
                PartnerR.dimen.sushi_spacing_pico
            )
            it.setOnDebouncedClickListener {
                FilterBottomSheetFragment.newInstance(
                    "order_history_screen"
                ).show(childFragmentManager, FilterBottomSheetFragment.TAG)
                AnalyticsEvent(
                    "past_orders_filter_tap", arrayOf(
                        "order_history_screen",
                        getRefreshPageId(),
                        AppPreferences.getUserRole()
                    )
                ).send()
            }
        }
        // Reapplies the stored inset now that the list exists.
        applyBottomPadding(topInset)
        Analytics.stopScreenTrace("order_history_screen")
    }

    /**
     * Stores the inset for later views, applies it to the current one, then sends the tab-tap
     * event.
     */
    override fun trackScreenView(position: Int, topInset: Float?) {
        this.topInset = topInset
        applyBottomPadding(topInset)
        super.trackScreenView(position, topInset)
        AnalyticsEvent(
            "past_orders_tap", arrayOf(
                AppPreferences.getUserId()
            )
        ).send()
    }

    /**
     * A null inset leaves the padding unchanged. Otherwise bottom padding = inset truncated to Int
     * + base spacing; for example, 56.7f gives 56 px plus sushi_spacing_base. clipToPadding false
     * lets rows scroll into the padded area.
     */
    fun applyBottomPadding(topInset: Float?) {
        if (topInset != null) {
            val padding = topInset.toInt()
            binding?.itemContainer?.let { list ->
                list.clipToPadding = false
                list.setBottomPadding(
                    padding + ResourceUtils.mContext.resources.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_base)
                )
            }
        }
    }

    override fun getStubLayoutId(): Int = R.layout.fragment_past_orders

    override fun getSnippets(): List<ListItem>? = eventHandlerLazy.value.snippets

    /**
     * This screen supplies no refresh page config.
     */
    override fun getRefreshPageConfig(): RefreshPageConfig? = null
    /**
     * Fetches the order but does not navigate. The progress view follows LOADING, a success with a
     * non-blank id is stored in orderCache so a later search for that id needs no fetch, and an
     * error shows a toast. Each call adds a new observer on the returned LiveData.
     */
    override fun openOrderItem(orderItem: OrderItem) {
        viewModel?.let { vm ->
            ordersVmLazy.value.fetchOrderFlow(orderItem.id).observe(
                viewLifecycleOwner
            ) { result ->
                binding?.progressView?.visibility =
                    if (result.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                if (result.status == Resource.Status.SUCCESS) {
                    viewModel?.let { currentVm ->
                        val data = result.data
                        data?.id?.takeIf { it.isNotBlank() }?.let { id ->
                            currentVm.orderCache[id] = data
                        }
                    }
                } else if (result.status == Resource.Status.ERROR) {
                    context?.let { ctx ->
                        showLongToast(
                            ctx,
                            result.message
                                ?: ResourceUtils.mContext.resources.getString(PartnerR.string.something_went_wrong)
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces any zoneId taken from a res_id parameter with the user id, then refreshes.
     */
    override fun onDeferredShow() {
        viewModel?.zoneId = AppPreferences.getUserId()
        handleRefreshPageAction(null)
    }

    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    /**
     * Every query parameter is copied into the bundle; start_date and end_date are also parsed
     * into Dates. A missing or unparsable date is stored as null, which makes applyFilterBundle
     * skip the date branch. The raw date strings stay in the bundle and are excluded from filters
     * by applyFilterBundle's skip list.
     */
    fun buildArgsFromUri(uri: Uri?): Bundle {
        val args = (uri?.queryParamsToMap()).mapToBundle()
        val dateStart: Date? = uri?.getQueryParameter("start_date")?.let {
            try {
                createDateFormat(null).parse(it)
            } catch (e: Exception) {
                com.google.android.play.core.splitinstall.l0.J("MerchantLogger", "Error occured", e)
                null
            }
        }
        val dateEnd: Date? = uri?.getQueryParameter("end_date")?.let {
            try {
                createDateFormat(null).parse(it)
            } catch (e: Exception) {
                com.google.android.play.core.splitinstall.l0.J("MerchantLogger", "Error occured", e)
                null
            }
        }
        args.putSerializable("arg_filter_start_date", dateStart)
        args.putSerializable("arg_filter_end_date", dateEnd)
        return args
    }

    /**
     * Page id for analytics: the view model's zoneId, else the user id, and the user id as well
     * when there is no view model.
     */
    fun getRefreshPageId() = viewModel?.zoneId ?: AppPreferences.getUserId()

    /**
     * Builds a down-arrow icon-font drawable, sized to the button's text size and tinted blue, as
     * the end drawable. The label is null without a view model, empty if a date is missing,
     * "today" or "yesterday" when both ends fall on that day, one "dd MMM" when the two instants
     * are equal, else a range. Equality is to the millisecond, so two times on 5 Mar give "05 Mar
     * - 05 Mar".
     */
    fun updateDateLabel(dateStart: Date?, dateEnd: Date?) {
        val color = ResourceUtils.mContext.resources.getColor(PartnerR.color.sushi_blue_500, ResourceUtils.mContext.theme)
        // Null when the binding or the button is missing, in which case no end drawable is set.
        val drawable = binding?.btnSelectDate?.textSize?.toInt()?.let {
            val iconDrawableBuilder = com.zomato.sushilib.atoms.drawables.SushiIcons.Builder(requireContext())
            iconDrawableBuilder.setText(ResourceUtils.mContext.resources.getString(PartnerR.string.iconfont_down_arrow))
            iconDrawableBuilder.drawable.setColor(color)
            iconDrawableBuilder.setTextSize(it)
            iconDrawableBuilder.drawable
        }
        binding?.btnSelectDate?.configure(buttonColor = color)
        binding?.btnSelectDate?.setCompoundDrawablesRelative(null, null, drawable, null)
        drawable?.setTintList(ColorStateList.valueOf(color))
        binding?.btnSelectDate?.text =
            if (viewModel == null) {
                null
            } else {
                if (dateStart == null || dateEnd == null) {
                    ""
                } else if ((DateUtils.isToday(dateStart.time) && DateUtils.isToday(
                        dateEnd.time
                    )
                    )
                ) {
                    ResourceUtils.mContext.resources.getString(PartnerR.string.today)
                } else if (dateStart.isYesterday() && dateEnd.isYesterday()) {
                    ResourceUtils.mContext.resources.getString(PartnerR.string.yesterday)
                } else {
                    val formatter: DateFormat = SimpleDateFormat(
                        "dd MMM", Locale.getDefault()
                    )
                    if (dateStart.compareTo(dateEnd) == 0) {
                        formatter.format(dateStart)
                    } else {
                        formatter.format(dateStart) + " - " + formatter.format(
                            dateEnd
                        )
                    }
                }
            }
    }

    /**
     * Every string key except start_date, end_date, res_id, fullPage, res_name, page_title and
     * deeplink is read as a filter type.
     * Its comma-separated value becomes one selected checkbox per entry. For example, status=a,b
     * gives two filters of type status. Blank values add nothing.
     */
    fun applyFilterBundle(bundle: Bundle?) {
        // Read as Serializable; only when both are Dates does the range change.
        val dateStart = bundle?.getSerializable("arg_filter_start_date")
        val dateEnd = bundle?.getSerializable("arg_filter_end_date")
        // Null when the bundle is null, which leads to the plain load below.
        val filters = bundle?.keySet()?.let {
            mutableListOf<FilterTypeItem>().apply {
                for (key: String in it) {
                    // Non-filter keys such as page_title, deeplink and res_name are skipped.
                    if (key != "start_date" && key != "res_id" && key != "fullPage"
                        && key != "end_date" && key != "res_name" && key != "page_title"
                        && key != "deeplink") {
                        // getString yields null for entries that are not strings, such as booleans
                        // or nested bundles in the argument bundle, so those are skipped. Parts
                        // are not trimmed: "a, b" gives "a" and " b".
                        bundle.getString(key)?.takeIf { value -> !value.isBlank() }?.let {
                            for (s: String in it.split(",")) {
                                add(FilterTypeItem.FilterCheckBoxItem(type = key, filterValue = s, isSelected = true))
                            }
                        }
                    }
                }
            }
        }
        if (dateStart is Date && dateEnd is Date) {
            viewModel?.apply {
                startDate = Calendar.getInstance().apply {
                    time = dateStart
                }
            }
            viewModel?.apply {
                endDate = Calendar.getInstance().apply {
                    time = dateEnd
                }
            }
            updateDateLabel(dateStart, dateEnd)
        }
        // A non-blank res_id becomes the zoneId used as the refresh page id.
        bundle?.getString("res_id")?.takeIf { !it.isBlank() }?.let {
            viewModel?.zoneId = it
        }
        // Set to res_name, or cleared when the bundle has none.
        binding?.toolbar?.subtitle = bundle?.getString("res_name")
        // A non-empty filter list goes through onFiltersApplied, which also clears search and
        // resets paging. Otherwise a NORMAL load runs, with viewModel.filters left as they were.
        if (!filters.isNullOrEmpty()) {
            onFiltersApplied("", null, false, filters, null)
        } else {
            viewModel?.apply {
                displayMode = LoadState.NORMAL
            }
            viewModel?.getPastOrders(requireContext())
        }
    }

    override fun onOrderSelected(orderItem: OrderItem) {}

    fun onOrderSelected2(orderItem: OrderItem) {}

    /**
     * Cancelling loadJob stops a load that would otherwise finish after the view is gone. Nulling
     * both bindings turns later view updates into no-ops.
     */
    override fun onDestroyView() {
        Analytics.stopScreenTrace("order_history_screen")
        viewModel?.loadJob?.cancel()
        binding = null
        summaryBinding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    /**
     * The host must implement OrderItemsView; any other context makes attach fail with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is OrderItemsView) throw RuntimeException("$context must implement OrderGlobalInteraction")
        interactionListener = context
    }

    /**
     * LOAD_MORE mode tells the view model to fetch the next page after pageIndex.
     */
    override fun onLoadMore() {
        viewModel?.let {
            it.displayMode = LoadState.LOAD_MORE
            it.getPastOrders(requireContext())
        }
    }

    /**
     * Always false while a search query is set; otherwise isRefreshing, or false with no view
     * model.
     */
    fun isLoading(): Boolean {
        val query = viewModel?.searchQuery
        return if (query.isNullOrBlank()) viewModel?.isRefreshing ?: false else false
    }

    /**
     * Footer is a ProgressBar spanning the list width (-1, MATCH_PARENT) with wrap-content height
     * (-2).
     */
    override fun createLoadMoreViewHolder(context: Context): LoadMoreViewHolder {
        val view: View = ProgressBar(context)
        view.layoutParams = RecyclerView.LayoutParams(-1, -2)
        return LoadingViewHolder(view)
    }

    override val itemAdapter: ListAdapter?
        get() = adapter

    /**
     * A child screen such as order details gets the first chance to consume back. Otherwise the
     * child back stack is popped. The result is false when there was nothing to pop.
     */
    // EditableChecker's back hook: true when back was consumed here.
    override fun isEditable(): Boolean {
        // R.id.container is where onItemClicked adds the order detail screen.
        val fragment = childFragmentManager.findFragmentById(R.id.container)
        val editableHandler = fragment as? EditableChecker
        return if(editableHandler != null && editableHandler.isEditable()) true else childFragmentManager.popBackStackImmediate()
    }

    /**
     * The result is not needed here; a consumed back and a pop are both fine.
     */
    override fun goBack() {
        isEditable()
    }

    /**
     * Recomputes isSelected in place for every item in filterMap: an item is selected only if some
     * entry in viewModel.filters has the same type and filterValue. For example, filters
     * [status=a] against items status=a and status=b selects only the first. With no filters,
     * every item ends unselected.
     */
    override fun getFilterMap(): Map<FilterCategory, List<FilterTypeItem>> {
        val filterMap = viewModel?.filterMap ?: return emptyMap()
        for ((_, value) in filterMap) {
            for (filterTypeItem in value) {
                filterTypeItem.isSelected = false
                var i = 0
                val filters = viewModel?.filters
                while (filters != null) {
                    if(i >= filters.size) break
                    if (filterTypeItem.type == filters[i].type &&
                            filterTypeItem.filterValue == filters[i].filterValue
                    ) {
                        filterTypeItem.isSelected = true
                    }
                    i++
                }
            }
        }
        return filterMap
    }

    // The interface wants a list; this screen has no categories of its own.
    override fun getCategories(): List<FilterCategory> {
        return emptyList()
    }

    /**
     * Clears search first so the filtered list is not replaced by a search result. The chip count
     * shows the filter total, for example "3" for three filters, and empty for none. Paging, the
     * loaded orders and orderCache are reset before the FILTER load.
     */
    override fun onFiltersApplied(
        filterKey: String,
        filterTextQuery: String?,
        showSelected: Boolean,
        selectedFilters: List<FilterTypeItem>,
        selectedCatgItems: List<com.application.services.partner.data.model.SelectedFilterCategoryItems>?
    ) {
        clearSearch()
        (summaryBinding?.countLabel as? android.widget.TextView)?.setTextOrHide(if(selectedFilters.isNotEmpty()) "${selectedFilters.size}" else "")
        viewModel?.let {
            val context = requireContext()
            with(it) {
                isRefreshing = false
                pageIndex = 0
                orders.clear()
                orderCache.clear()
                ordersLiveData.postValue(null)
                postbackParams = null
                displayMode = LoadState.FILTER
                filters = selectedFilters
                it.getPastOrders(context)
            }
        }
    }

    /**
     * Collapses the search view only if it is expanded. Dropping the query and the searched order
     * makes the next refresh load the list again.
     */
    fun clearSearch() {
        searchView?.takeIf { !it.isIconified }?.setIconified(true)
        searchView?.takeIf { !it.isIconified }?.setIconified(true)
        viewModel?.searchQuery = null
        viewModel?.searchedOrderData = null
    }

    override fun onOrderReasonChosen(orderItem: OrderItem, value: String) {
    }

    override fun onSupportIssueSubmitted(
        orderIssueDetail: SupportOrderIssueDetail,
        source: String
    ) {
        // Support issues are handled by the host.
        interactionListener?.onSupportIssueSubmitted(orderIssueDetail, source)
    }

    override fun onFeedbackSubmitted(item: OrderItem, action: String?) {
    }

    override fun showOrderAction(orderItem: OrderItem, items: String) {
    }

    /**
     * Shown through the host only when create returns a sheet.
     */
    override fun openOrderDetails(orderItem: OrderItem, referrer: String) {
        ExtraRiderBottomSheet.create(
            orderItem,
            referrer
        )?.let { showBottomSheet(it) }
    }

    /**
     * Forwards to the host; nothing happens while detached.
     */
    override fun showBottomSheet(bottomSheetFragment: BottomSheetDialogFragment) {
        interactionListener?.showBottomSheet(bottomSheetFragment)
    }

    override fun openFragment(fragment: Fragment?, enterAnim: Int?, exitAnim: Int?, tag: String?) {
        interactionListener?.openFragment(fragment, enterAnim, exitAnim, tag)
    }

    override fun addFragment(fragment: Fragment?, enterAnim: Int?, exitAnim: Int?, tag: String?, addToBackStack: Boolean) {
    }

    override fun showInContainer(fragment: Fragment, tag: String?, enterAnim: Int?, exitAnim: Int?, isEmptyContainer: Boolean) {
        interactionListener?.showInContainer(fragment, tag, enterAnim, exitAnim, isEmptyContainer)
    }

    override fun provideContext(): Context? = context

    /** Null while the fragment has no view. */
    override fun provideLifecycleOwner(): LifecycleOwner? = viewLifecycleOwnerLiveData.value

    override fun provideRootView(): View? = view

    /**
     * Returns the child fragments of the given type, in manager order.
     */
    override fun <T> findFragments(type: Class<T>): List<T> = childFragmentManager.fragments.filterIsInstance(type)

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
    }

    // The history list keeps no live order states, so a cancelled order changes nothing here.
    override fun onOrderCancelled(order: OrderItem) {
    }

    /** A confirmed action runs as the card's own button action. */
    override fun onActionConfirmed(actionType: Int, actionPosition: Int, orderItem: OrderItem, source: String?) {
        onOrderButtonAction(actionType, actionPosition, orderItem, source)
    }

    // No action of a past order asks for items or a reason first.
    override fun onActionSelected(
        actionType: Int,
        actionPosition: Int,
        orderItem: OrderItem,
        itemIds: List<String>?,
        showActionReQuery: Boolean,
        actionTitle: String,
        actionMessage: String
    ) {
    }

    /**
     * A past-orders host re-applies its query parameters on this screen, and the bundle is then
     * ignored. Other links go to the host; a null uri does nothing.
     */
    override fun handleDeepLink(uri: Uri?, bundle: Bundle?) {
        if (uri != null) {
            if (uri.host == "past-orders") {
                applyFilterBundle(buildArgsFromUri(uri))
            } else {
                interactionListener?.handleDeepLink(uri, bundle)
            }
        }
    }

    /**
     * No single order lookup is offered from this list.
     */
    override fun findOrderItem2(orderId: String): OrderItem? {
        return null
    }

    fun getHeaderView(): View? = null

    override fun showErrors(errors: Map<String, Set<String>>) {
    }

    override fun clearSelection() {
    }

    fun showForwardFlowSheet(fragment: ForwardFlowBottomSheetFragment?) {
    }

    fun getItemsOfType(clazz: Class<*>?): List<Any>? = null

    // FilterBottomSheetFragment.OnFilterApplyListener: this screen gives the sheet no API action.
    override fun getApiCallAction(screenId: String?): ApiCallActionData? = null

    /**
     * Neither hook consumes a click action; both report false for every input.
     */
    override fun handleClickAction(clickAction: ClickAction): Boolean = false
    fun handleAction(clickAction: ClickAction?): Boolean = false
    override fun openAction(clickAction: ClickAction, config: IdentityConfig) {}
    override fun updateRadioItem(item: FilterTypeItem.FilterRadioItem) {
    }

    override fun setButton(button: ButtonData) {
    }

    /**
     * Throws if called while the fragment is not attached.
     */
    override fun getHostContext(): Context {
        return requireContext()
    }

    /**
     * The argument is ignored. With a non-blank query the search is repeated; otherwise the list
     * reloads in PULL_TO_REFRESH mode.
     */
    override fun handleRefreshPageAction(refreshPageAction: RefreshPageAction?) {
        val query = viewModel?.searchQuery
        if (query.isNullOrBlank()) {
            viewModel?.displayMode = LoadState.PULL_TO_REFRESH
            viewModel?.getPastOrders(requireContext())
        } else {
            search(query)
        }
    }

    /**
     * Checks orderCache[query] first, then the last searched order if its id equals the query; a
     * hit is shown without fetching. For example, after openOrderItem cached "123", searching
     * "123" shows it at once. Otherwise a fetch runs: success stores and shows the data, even
     * null, and error shows null and a toast.
     */
    fun search(query: String) {
        val vm = viewModel
        if (vm != null) {
            val cachedOrderItem2 = vm.orderCache[query]
                ?: vm.searchedOrderData?.takeIf { it.id == query }
            if (cachedOrderItem2 != null) {
                viewModel?.let {
                    it.showSearchResult(cachedOrderItem2)
                    return
                }
            }
        }
        // Without a view model no fetch is started.
        val searchVm = viewModel ?: return
        ordersVmLazy.value.fetchOrderFlow(query).observe(viewLifecycleOwner) { result ->
            binding?.progressView?.visibility =
                if (result.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            if (result.status == Resource.Status.SUCCESS) {
                val currentVm = viewModel
                val data = result.data
                currentVm?.searchedOrderData = data
                currentVm?.showSearchResult(data)
            } else if (result.status == Resource.Status.ERROR) {
                viewModel?.showSearchResult(null)
                context?.let { ctx ->
                    ViewUtils.showToast(ctx, ResourceUtils.mContext.resources.getString(PartnerR.string.not_matching_results))
                }
            }
        }
    }

    override val ordersViewModel: OrdersVM
        get() = ordersVmLazy.value

    fun onOrderSelectedFromList(orderItem: ListItem?, listPos: Int, source: String?) {
    }

    /**
     * Every hook is empty, so the footer is just the spinning ProgressBar.
     */
    class LoadingViewHolder(view: View) : LoadMoreViewHolder(view) {
        override fun showStarted() {
        }
        override fun bindPayload(payload: Any?) {
        }
        override fun reset() {
        }
    }

    /**
     * Order cards open details or return a selection; rows that carry a click action are passed to
     * the click handler.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is PastOrderCardRvData -> {
                val orderId = item.id
                // When extra_support_bundle sets order_history_should_send_result, a tap returns
                // the order to the support flow instead of opening details.
                val supportBundle = arguments?.getBundle("extra_support_bundle")
                    ?.takeIf { it.getBoolean("order_history_should_send_result") }
                if (supportBundle != null) {
                    // The order is fetched by the id passed through toSafeOrderId, but the result
                    // carries the raw item.id.
                    ordersVmLazy.value.fetchOrderFlow(orderId.toSafeOrderId()).observe(viewLifecycleOwner) { result ->
                        binding?.progressView?.visibility =
                            if (result.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                        if (result.status == Resource.Status.SUCCESS) {
                            val order = result.data
                            ordersVmLazy.value.selectedOrder = order
                            // Result "result_order_selection" goes out on the activity's fragment
                            // manager: a copy of the support bundle plus order id, customer phone,
                            // status and whether serviceRecovery is present.
                            activity?.supportFragmentManager?.let { fragmentManager ->
                                val bundle = Bundle()
                                bundle.putAll(supportBundle)
                                bundle.putString("result_arg_order_id", item.id)
                                bundle.putString("result_arg_customer_number", order?.creator?.phone)
                                bundle.putString("result_arg_order_status", order?.status)
                                bundle.putBoolean("result_arg_order_customer_issues_present", order?.serviceRecovery != null)
                                fragmentManager.setFragmentResult("result_order_selection", bundle)
                            }
                        } else if (result.status == Resource.Status.ERROR) {
                            context?.let { ctx ->
                                ViewUtils.showToast(
                                    ctx,
                                    result.message
                                        ?: ResourceUtils.mContext.resources.getString(PartnerR.string.something_went_wrong)
                                )
                            }
                        }
                    }
                    // Returns at once; the result is posted later, when the fetch succeeds.
                    return
                }
                if (orderId != null) {
                    // The original deeplink's query parameters are handed to the detail screen as
                    // callbackData.
                    val deeplinkBundle = arguments?.getString("deeplink")?.let {
                        (it.asUri().queryParamsToMap()).mapToBundle()
                    }
                    val orderDetailFragment = OrderDetailFragment.newInstance(
                        orderId,
                        "order_history_screen",
                        callbackData = deeplinkBundle
                    )
                    // The detail screen is added only under a BaseActivity and before state is
                    // saved, which avoids committing after onSaveInstanceState; the tap event is
                    // sent either way.
                    if (activity is BaseActivity && !childFragmentManager.isStateSaved) {
                        BaseActivity.addFragmentWithDefaults(
                            childFragmentManager,
                            R.id.container,
                            orderDetailFragment
                        )
                    }
                    AnalyticsEvent(
                        "order_history_listing_tap", arrayOf(
                            "order_history_screen",
                            getRefreshPageId(),
                            orderId
                        )
                    ).send()
                }
            }
            is ClickActionProvider -> {
                eventHandlerLazy.value.handleClick(item.clickAction)
            }
        }
    }


    companion object {

        /**
         * allowBack is stored as arg_hide_back_button, so true removes the back arrow and shows
         * the filter menu item. A deeplink, when given, takes precedence over filterSelectedBundle
         * at view creation.
         */
        fun create(
            supportIssueBundle: Bundle? = null,
            pageTitle: String? = null,
            filterSelectedBundle: Bundle? = null,
            deeplink: String? = null,
            allowBack: Boolean = false
        ): PastOrdersFragment {
            val fragment = PastOrdersFragment()
            val args = Bundle()
            args.apply {
                putInt("column-count", fragment.columnCount)
                putBundle("extra_support_bundle", supportIssueBundle)
                putString("page_title", pageTitle)
                putBundle("arg_selected_filters_bundle", filterSelectedBundle)
                putString("deeplink", deeplink)
                putBoolean("arg_hide_back_button", allowBack)
            }
            fragment.apply {
                arguments = args
            }
            return fragment
        }
    }
}
