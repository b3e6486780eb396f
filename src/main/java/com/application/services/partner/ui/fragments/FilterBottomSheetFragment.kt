/*
 * Shows a two-list filter sheet: filter categories on one side and the values of the chosen
 * category on the other. It hands the user's choices back to the parent fragment, which must
 * implement OnFilterApplyListener. That parent supplies the categories and the API action, and
 * receives the selected values when Apply is pressed. The view model holds the filter state. Row
 * clicks and value changes are passed to it on a background dispatcher, and its LiveData refills
 * the adapters. A search query narrows the current value rows with fuzzy matching, and a
 * date-picking radio row gets its picked date written back through selectRadioItem.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.model.SelectedFilterCategoryItems
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.ListContentBinding
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.ui.viewinteractions.ItemClickListener
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.FilterBottomSheetViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.selectedFilterCategoryItems
import com.application.services.partner.ui.viewrenderers.FilterCheckBoxRenderer
import com.application.services.partner.ui.viewrenderers.FilterRadioViewRenderer
import com.application.services.partner.ui.viewrenderers.FilterValueInteraction
import com.application.services.partner.ui.viewrenderers.LeftFilterCategoryVR
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.AppUtils2.getDateFormat
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setOnDebouncedClickListener as setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class FilterBottomSheetFragment : BaseBottomSheetFragment(), ClickActionHandler.ResponseCallback, ItemClickListener, FilterValueInteraction, DateRangeRenderer.DateRangeListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?., so calls made
     * after the view is gone do nothing.
     */
    internal var binding: com.application.services.partner.databinding.FragmentFilterBottomSheetBinding? = null
    /**
     * Bound to the same root view in onViewCreated; it gives access to the sheet's title and close
     * button.
     */
    private var sheetBinding: BottomSheetBinding? = null
    /**
     * Held only between onAttach and onDetach, so host callbacks made outside that span are
     * skipped.
     */
    private var onFilterApplyListener: OnFilterApplyListener? = null

    /** The host that applies the filters and gives the sheet its API action (the sheet's load helpers read it). */
    internal val applyListener: OnFilterApplyListener?
        get() = onFilterApplyListener

    /**
     * Both adapters are created in onViewCreated, and only when binding is non-null; reading
     * either before that throws UninitializedPropertyAccessException.
     */
    lateinit var mCategoryAdapter: ListAdapter
    lateinit var mItemAdapter: ListAdapter

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the filter state lasts as long
     * as the sheet; requireContext means first use must come after attach.
     */
    val viewModel: FilterBottomSheetViewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(requireContext().applicationContext))[FilterBottomSheetViewModel::class.java]
    }
    /**
     * Read from arguments in onViewCreated and passed to the view model's update calls, with ""
     * used when it is null.
     */
    internal var sourceScreen: String? = null

    /**
     * Empty when the argument is missing; it is passed back unchanged in onFiltersApplied.
     */
    private val filterKey: String by lazy { arguments?.getString("arg_filter_key") ?: "" }
    /**
     * Day, short month name and four-digit year, in the device's default locale.
     */
    internal val dateFormat by lazy { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()) }
    /**
     * The activity and parent fragment are cast with as?, so either part is null when the host
     * does not implement that interface.
     */
    internal val presenter by lazy { ClickActionHandler(activity as? ViewInteractionListener, parentFragment as? DialogHost, "screen_filter_bottom_sheet") }
    /**
     * May be null; it is passed both to getApiCallAction and to onFiltersApplied.
     */
    internal val screenId by lazy{ arguments?.getString("arg_screen_id") }

    private val fuzzySearch by lazy {  FuzzySearch()}
    /**
     * With 1, both lists use a LinearLayoutManager; any value above 1 switches both to a grid of
     * that many columns.
     */
    private val spanCount = 1

    companion object {
        const val TAG = "FilterBottomSheetFragment"

        /**
         * Every option is stored in the arguments Bundle, so it survives fragment recreation; the
         * values are read lazily or in onViewCreated.
         */
        fun newInstance(sourceScreen: String, showClearAllBtn: Boolean = true, filterKey: String? = null, dismissOnClear :Boolean = false,screenName:String? = null,screenId:String? = null): FilterBottomSheetFragment {
            return FilterBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_source_screen", sourceScreen)
                    putBoolean("arg_show_clear_all_btn", showClearAllBtn)
                    putString("arg_filter_key", filterKey)
                    putBoolean("arg_dismiss_on_clear", dismissOnClear)
                    putString("screen_name", screenName)
                    putString("arg_screen_id", screenId)
                }
            }
        }

        /** The sheet under the caller's [title] (the filters response's title) instead of "Filters". */
        fun newInstance(sourceScreen: String, title: String?): FilterBottomSheetFragment =
            newInstance(sourceScreen).apply { arguments?.putString("arg_title", title) }
    }

    /**
     * Runs on Dispatchers.Default in the view's lifecycle scope, so the work is cancelled with the
     * view. Checkbox rows go to updateFilter, and radio rows go to SelectedRadioValues with their
     * key and position. Category rows go to FilterSelectionCoroutine. Action-button radios are
     * skipped here because onFilterValueChanged handles them, and any other item type is ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            when (item) {
                is FilterTypeItem.FilterCheckBoxItem -> viewModel.updateFilter(item, sourceScreen ?: "")
                is FilterTypeItem.FilterRadioItem -> if(item.filterType != FilterTypeItem.FilterTypeClass.ActionButton){ viewModel.SelectedRadioValues(item, sourceScreen ?: "", item.itemKey, position) }
                is FilterCategory -> FilterSelectionCoroutine(item, this@FilterBottomSheetFragment, position)
            }
        }
    }
    /**
     * Clearing is done by the Clear All button, which calls viewModel.clearAllFilters.
     */
    override fun onClearClicked() {
    }

    /** Rows of this sheet report no changes of their own; selection comes through onItemClicked. */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
    }

    /**
     * Also runs on Dispatchers.Default in the view scope; any item that is not an action-button
     * radio, including null, goes to updateFilterValue with the new selected flag.
     */
    override fun onFilterValueChanged(position: Int, item: ListItem?, selected: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // An action-button radio row runs its click action (a date picker, a date range …).
            if ((item as? FilterTypeItem.FilterRadioItem)?.filterType == FilterTypeItem.FilterTypeClass.ActionButton) filterValueSelected(item, selected, position)
            else viewModel.updateFilterValue(item, selected, position, sourceScreen)
        }
    }

    fun onItemLongPress(item: ListItem?, position: Int) {
    }

    fun onItemTextChanged(item: ListItem?, position: Int, text: String?) {
    }

    /**
     * Submitting a search does nothing; the list is filtered on every onQueryChanged instead.
     */
    override fun onSearchSubmitted(key: String, text: String) {
    }
    /**
     * Contract the parent fragment must meet. getCategories falls back to getOtherFilters, and
     * then to an empty list.
     */
    interface OnFilterApplyListener {
        /**
         * Receives the sheet's filter key, the screen id, the reset flag, the selected values and
         * the per-category selections, which may be null.
         */
        fun onFiltersApplied(filterKey: String, screenId: String?, reset: Boolean, selectedItems:List<FilterTypeItem>, selectedCatgItems:List<SelectedFilterCategoryItems>?)
        fun getApiCallAction(screenId: String?):ApiCallActionData?
        fun getCategories(): List<FilterCategory> = getOtherFilters().orEmpty()
        fun getFilterMap(): Map<FilterCategory, List<FilterTypeItem>>

        /** The host's filter categories under the ads screens' name; getCategories falls back to them (none by default). */
        fun getOtherFilters(): List<FilterCategory>? = null
    }
    /**
     * The listener must be the parent fragment, not the activity, so the sheet has to be shown
     * from a child fragment manager; otherwise attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onFilterApplyListener = parentFragment as? OnFilterApplyListener
            ?: throw RuntimeException("$context must implement OnFilterApplyListener")
    }

    /**
     * Inflates the sheet layout and binds the main binding to that same root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_filter_bottom_sheet, container, false)
        return view.also {
            binding = com.application.services.partner.databinding.FragmentFilterBottomSheetBinding.bind(it)
        }
    }

    /**
     * Drops both bindings so that no view references are kept once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sheetBinding = null; binding = null
    }

    override fun onDetach() {
        super.onDetach()
        onFilterApplyListener = null
    }
    /**
     * The view model gets the screen name and categories before any fetch. The observers are
     * registered next, then the lists are built, and fetchData is launched last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sheetBinding = BottomSheetBinding.bind(view)
        sourceScreen = arguments?.getString("arg_source_screen")

        viewModel.screenName = ListUtils2.formatScreenName(arguments?.getString("screen_name"))
        // Null when there is no listener.
        viewModel.categories = onFilterApplyListener?.getCategories()
        // Each emission replaces the whole value list.
        viewModel.filterData.observe(viewLifecycleOwner) { items -> mItemAdapter.submitList(items) }
        // Any filterEvent emission dismisses the sheet, whatever its value.
        viewModel.filterEvent.observe(viewLifecycleOwner) { dismiss() }
        viewModel.categoryLiveData.observe(viewLifecycleOwner, FilterResultObserver(this))

        sheetBinding?.run {
            // The default "Filters" title, replaced when the title factory put arg_title into the
            // arguments.
            tvTitle.text = AppContextHolder.mContext.resources.getString(R.string.filters)
            arguments?.getString("arg_title")?.let { tvTitle.text = it }
            ivClose.setSafeOnClickListener { dismiss() }
        }

        // The whole block, adapter creation included, is skipped when binding is null.
        binding?.let { b ->
            (dialog as? BottomSheetDialog)?.let { d ->
                d.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                // Dragging is turned off, so a swipe does not collapse or dismiss the sheet.
                d.behavior.isDraggable = false
            }

            val rvc1 = b.rvCategoryFilter
            rvc1.layoutManager = if (spanCount <= 1) LinearLayoutManager(rvc1.context) else GridLayoutManager(rvc1.context, spanCount)
            // The category list has a single renderer. The value list has four: radio, checkbox,
            // date range, and a title row used for the no-match message in filterItems.
            mCategoryAdapter =  ListAdapter(listOf(LeftFilterCategoryVR(this)))
            rvc1.adapter =mCategoryAdapter
            val rvc = b.rvItemFilter
            rvc.layoutManager = if (spanCount <= 1) LinearLayoutManager(rvc.context) else GridLayoutManager(rvc.context, spanCount)
            mItemAdapter = ListAdapter(listOf(FilterRadioViewRenderer(this), FilterCheckBoxRenderer(this), DateRangeRenderer(this), TitleVR()))
            rvc.adapter = mItemAdapter

            // Uses the fragment's own lifecycleScope because applyFilters suspends; dismiss runs
            // only after the host's onFiltersApplied call has returned. Here reset is false.
            b.btnApply.setOnClickListener {
                lifecycleScope.launch {
                    applyFilters(false)
                    dismiss()
                }
            }
            // Shown only when the argument is true; the main newInstance defaults it to true.
            b.btnClearAll.run {
                visibility = if (arguments?.getBoolean("arg_show_clear_all_btn") == true) View.VISIBLE else View.GONE
                setSafeOnClickListener { viewModel.clearAllFilters() }
            }
        }
        // The host's action for this screenId may be null; it is passed to fetchData together with
        // this fragment.
        val action = onFilterApplyListener?.getApiCallAction(screenId)
        viewLifecycleOwner.lifecycleScope.launch { viewModel.fetchData(action, this@FilterBottomSheetFragment) }
    }

    /**
     * Enables Apply and colours Clear All blue; nothing shown here disables or recolours them
     * afterwards.
     */
    fun updateButtonsState() {
        binding?.btnApply?.isEnabled = true
        binding?.btnClearAll?.setTextColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
    }

    override fun onApiResponse(data: Resource<GenericApiResponse>) {
    }
    /**
     * Reads both selection lists from the view model and hands them to the host. It returns the
     * selected values even when there is no listener.
     */
    suspend fun applyFilters(reset: Boolean): List<FilterTypeItem>{
        val selectedItems = viewModel.getSelectedFilterValues()
        val selectedCatgItems = viewModel.selectedFilterCategoryItems()
        onFilterApplyListener?.onFiltersApplied(filterKey,screenId, reset, selectedItems, selectedCatgItems)
        return selectedItems
    }
    /**
     * Only FilterTypeItem rows are fuzzy-matched against the query. When nothing matches, a "no
     * matching results" title row is added. The first SnippetItem of the unfiltered items is then
     * put at index 0, so with no match the list shows that snippet followed by the message.
     */
    fun filterItems(query: String?){
        val items = viewModel.getItems()
        val sourceList = items?.filterIsInstance<FilterTypeItem>() ?: emptyList()
        val list = fuzzySearch.fuzzySearch(query, sourceList).filterIsInstance<FilterTypeItem>()
        val filteredItems = list.toMutableList<ListItem>()
        if(list.isEmpty()){
            val text = TextData(AppContextHolder.mContext.getString(R.string.not_matching_results))
            filteredItems.add(TitleData(title = text).apply { layoutConfigData = LayoutConfigData.Presets.createBaseMargins() })
        }
        items?.firstOrNull { it is SnippetItem }?.let { snippet -> filteredItems.add(0, snippet) }

        mItemAdapter.submitList(filteredItems)
    }
    override fun onQueryChanged(query: String) {
        filterItems(query)
    }

    /**
     * Seventy percent of the screen height, rounded; for example, a 2000 px tall screen gives
     * 1400.
     */
    override fun getPeekHeight(view: View): Int {
        return (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.7f).roundToInt()
    }
    /**
     * Marks the row equal to item as selected, shows dateText under it in blue, and unselects
     * every other radio row. Rows that are not radio rows are left as they are.
     */
    fun selectRadioItem(item: FilterTypeItem.FilterRadioItem?, dateText: String?, startMillis: Long, endMillis: Long?) {
        mItemAdapter.currentList.forEach { listItem ->
            if (listItem == item) {
                (listItem as? FilterTypeItem.FilterRadioItem)?.apply {
                    isSelected = true
                    subtitle2 = (TextData(dateText.orEmpty(), textColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)).apply { layoutConfigData = LayoutConfigData(marginBottom = R.dimen.spacing_primary_spacial) })
                    // A non-null endMillis means a date range, so both ends are written into the
                    // row's SelectDateRangeAction. Otherwise the single start date is written into
                    // its IdentityConfig value.
                    if (endMillis != null) {
                        (clickActionData?.actionData as? SelectDateRangeAction)?.let { action ->
                            action.startDate?.date = getDateFormat(null).format(startMillis)
                            action.endDate?.date = getDateFormat(null).format(endMillis)
                        }
                    } else (extraData as? IdentityConfig)?.value = getDateFormat(null).format(Date(startMillis))
                }
            }else{
                (listItem as? FilterTypeItem.FilterRadioItem)?.isSelected = false
            }

            // These calls sit inside forEach, so they run once per row; five rows give five full
            // refreshes of both lists.
            updateButtonsState()
            mItemAdapter.notifyDataSetChanged()
            mCategoryAdapter.notifyDataSetChanged()
        }
    }


}
