/*
 * Shows a bottom sheet of filter pills built from a serialized filter container passed in the
 * fragment arguments, and lets the user toggle, reset or apply them. onCreate copies the arguments
 * into the view model. onCreateView builds the adapter, the grid layout and the button handlers.
 * onViewCreated then fills the adapter with snippets the view model derives from the container's
 * sections. Pill taps go through the companion's onFilterItemSelected, which updates the view
 * model and recomputes disabled filters in a coroutine held in job, so only the latest
 * recomputation stays alive; the view model's itemChange stream drives targeted adapter refreshes,
 * and dismiss cancels any pending job.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.FilterSelectionActionData
import com.zomato.android.zcommons.filters.pills.vr.InteractionPillRenderer
import kotlin.jvm.internal.AppGlobals
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.android.zcommons.utils.ui.SnippetActionForwarder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeLiveData
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Expects its arguments bundle to carry a commons tag when the host is not a
 * BaseAppCompactActivity; the other argument keys are optional and fall back to null or defaults.
 */
class FiltersBottomSheet : BaseBottomSheetProviderFragment() {
    /**
     * Created lazily on first access and scoped to this fragment through ViewModelProvider, so one
     * instance is shared by onCreate, the click handlers and onFilterItemSelected, and it survives
     * configuration changes.
     */
    val viewModel: FiltersBottomSheetViewModel by lazy {
        val provider =
            FiltersBottomSheetViewModel.Companion.FilterQuickLinksViewModelProvider()
        ViewModelProvider(this, provider)
            .get(FiltersBottomSheetViewModel::class.java)
    }

    private var closeButtonContainer: FrameLayout? = null

    private var headerText: ZTextView? = null

    private var filtersRecyclerView: RecyclerView? = null
    private var bottomContainer: LinearLayout? = null

    private var leftButton: ZButton? = null
    private var rightButton: ZButton? = null

    private var topDivider: View? = null
    private var bottomDivider: View? = null

    /**
     * Handle for the latest disabled-state computation; updateFiltersAsync replaces it, and
     * dismiss cancels and clears it.
     */
    private var job: Job? = null

    /**
     * Filled in onCreate from the host activity or the arguments, then passed to
     * SnippetActionForwarder when the adapter is built.
     */
    private var commonsTag = ""
    private var isDarkMode: Boolean = false
    /**
     * Stays null when onCreateView finds the fragment detached or its activity finishing, so every
     * later use goes through safe calls.
     */
    var adapter: ItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing arguments bundle or a missing key falls back to light mode.
        isDarkMode = arguments?.getBoolean("is_dark_mode") ?: false
        // API 33 added the type-checked getSerializable overload. Older versions use the untyped
        // call with a safe cast, so a value of the wrong type becomes null rather than throwing.
        viewModel.filterContainer = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("init_model", FilterObject.FilterContainer::class.java)
        } else {
            arguments?.getSerializable("init_model") as?
                FilterObject.FilterContainer
        }
        val colorConfig = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("color_config", FilterObject.RailFilterColorConfig::class.java)
        } else {
            arguments?.getSerializable("color_config") as?
                    FilterObject.RailFilterColorConfig
        }
        // Overrides the view model's color config only when one was passed, keeping its default
        // otherwise.
        colorConfig?.let { viewModel.colorConfig = it }
        viewModel.appliedFiltersFromParent = arguments?.getStringArrayList("applied_filters_from_parent")
        viewModel.resId = arguments?.getString("res_id")
        viewModel.source = arguments?.getString("source")
        viewModel.appliedSortingFromParent = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("applied_sorting_from_parent", AppliedSortingData::class.java)
        } else {
            arguments?.getSerializable("applied_sorting_from_parent") as? AppliedSortingData
        }

        // The style must be set here, before the dialog is created, for the dark or default bottom
        // sheet theme to take effect.
        if (isDarkMode) setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.EditTextDarkBottomSheet
        ) else {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        }

        (activity as? BaseAppCompactActivity)?.commonsTag?.let { tag ->
            commonsTag = tag
        } ?: run {
            // The host activity's tag wins. Otherwise the KeyCommonsTag argument is required, and
            // a missing one throws and fails fragment creation.
            commonsTag = arguments?.getString("KeyCommonsTag") ?: throw Exception("tag not registered")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with a context themed with AppTheme, so the layout's theme attributes resolve
        // against that theme.
        var contextToUse = createThemedContext(R.style.AppTheme, activity)
        val rootView = View.inflate(contextToUse, R.layout.sheet_filters_quick_links, container)
        closeButtonContainer = rootView.findViewById(R.id.closeButtonContainer)

        headerText = rootView.findViewById(R.id.tv_header)
        filtersRecyclerView = rootView.findViewById(R.id.rv_filters)
        leftButton = rootView.findViewById(R.id.btn_left)
        rightButton = rootView.findViewById(R.id.btn_right)

        topDivider = rootView.findViewById(R.id.top_divider)
        bottomDivider = rootView.findViewById(R.id.bottom_divider)

        bottomContainer = rootView.findViewById(R.id.bottom_container)

        activity?.let {

            // The adapter is built only while the fragment is attached and its activity is neither
            // finishing nor destroyed, because the forwarder is given that activity.
            if (isAdded && activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                val interactionPillRenderers = ArrayList<Any>().apply {
                    // The pill renderer is added on top of the shared snippet renderers and
                    // receives this sheet through PillClickListener.
                    add(InteractionPillRenderer(PillClickListener(this@FiltersBottomSheet)))
                }
                val listnerWrapper = SnippetActionForwarder(commonsTag, it, "key_interaction_source_menu_quick_links_filter")
                adapter = ItemAdapter(
                    SnippetRendererFactory.buildSnippetRenderers(
                        listnerWrapper,
                        extraRenderers = interactionPillRenderers
                    ).apply {
                        add(EmptySnippetVR())
                    }
                )
            }
        }

        filtersRecyclerView?.adapter = adapter
        // The grid layout manager gets an AdapterItemProvider bound to this sheet as its
        // interaction source.
        filtersRecyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(rootView.context, interaction = AdapterItemProvider(this))

        closeButtonContainer?.setOnClickListener {
            dismiss()
        }
        closeButtonContainer?.visibility = View.VISIBLE
        // Both decorations take providers bound to this sheet, and RecyclerView applies them in
        // the order they were added.
        filtersRecyclerView?.addItemDecoration(SpacingDecoration(RecyclerSpacingProvider(this)))
        filtersRecyclerView?.addItemDecoration(SnippetBackgroundDecoration(SnippetBackgroundProvider(this)))

        filtersRecyclerView?.let {
            val animation = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_animation_fall
            )
            // Overrides the per-item duration of the fall animation to 300 ms.
            animation.animation.duration = 300L
            it.layoutAnimation = animation
        }
        // Reset and apply both work on the adapter's current items, which are null if the adapter
        // was never built; apply then closes the sheet.
        leftButton?.setOnClickListener {
            viewModel.resetFilters(adapter?.items)
        }
        rightButton?.setOnClickListener {
            viewModel.applyFilters(adapter?.items)
            dismiss()
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils2.setMarginTop(ResourceUtils.getDimen(R.dimen.sushi_spacing_base), 0, headerText)

        val filterData = viewModel.filterContainer

        // With no container, nothing is styled or filled, but the itemChange observer and the
        // initial recomputation below still run on whatever the adapter holds.
        if (filterData != null) {
            if (isDarkMode) {
                headerText?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_night_100))
                filtersRecyclerView?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_night_100))
                topDivider?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_grey_700))
                bottomDivider?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_grey_700))
                bottomContainer?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_black))
            } else {
                context?.let { headerText?.setBackgroundColor(ThemeUtils.getColorFromAttr(R.attr.color_background_primary, it)) }
                context?.let { filtersRecyclerView?.setBackgroundColor(ThemeUtils.getColorFromAttr(R.attr.color_background_secondary, it)) }
                topDivider?.setBackgroundColor(com.zomato.ui.atomiclib.utils.getThemeColor(context, ColorToken.COLOR_BORDER_SUBTLE))
                bottomDivider?.setBackgroundColor(com.zomato.ui.atomiclib.utils.getThemeColor(context, ColorToken.COLOR_BORDER_SUBTLE))
                context?.let { bottomContainer?.setBackgroundColor(ThemeUtils.getColorFromAttr(R.attr.color_background_primary, it)) }
            }

            headerText?.let { ViewUtils2.setTextData(it, TextData3.create(46, filterData.headerTitle)) }
            leftButton?.updateVisibility(filterData.leftButtonData, R.dimen.dimen_0)
            rightButton?.setButtonData(filterData.rightButtonData)

            // The adapter is cleared and then given the snippets derived from the sections, so no
            // stale items from an earlier view remain.
            val snippets = viewModel.getSnippetsFromFilters(filterData.sections)
            adapter?.clearItems()
            adapter?.replaceItems(snippets)
            // Expands the sheet at once when the dialog's standard design_bottom_sheet container
            // is found.
            val bottomSheet: FrameLayout? = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Runs after layout, so the height is measured. Setting peekHeight to the full height,
            // say 900 px, makes the collapsed state show the whole sheet. The isAdded check skips
            // this if the fragment detached before the post ran.
            bottomSheet?.post {
                if (!isAdded) return@post
                BottomSheetBehavior.from(bottomSheet).peekHeight = bottomSheet.height
            }
            filtersRecyclerView?.scheduleLayoutAnimation()
        }

        // Tied to the view lifecycle, so updates stop once the view is destroyed. The second value
        // is passed as a change payload, so the section can update one pill instead of rebinding
        // in full.
        viewModel.itemChange.observeLiveData(viewLifecycleOwner, { pair ->
            // first is the section's position, second the pill's position inside it
            adapter?.notifyItemChanged(pair.first, pair.second)
        }
        )
        // Computes the initial disabled state with no callback, then disables the apply button
        // until a pill is toggled in onFilterItemSelected.
        updateFiltersAsync(viewModel.collectFilterItems(adapter?.items), viewModel.collectSelectedFilterItems(adapter?.items), null)
        rightButton?.isEnabled = false
    }

    /**
     * Cancels any still-running computation first, so with quick taps a stale run normally stops
     * before it reaches its callback. The coroutine runs on Dispatchers.Default in the activity's
     * lifecycleScope, and its handler swallows exceptions, so a failure silently skips the
     * callback. If the activity is not an AppCompatActivity, job becomes null and nothing runs.
     */
    fun updateFiltersAsync(filterItems: ArrayList<FilterObject.FilterItem>?, selectedFilterItems: ArrayList<FilterObject.FilterItem>?, onUpdated: ((Any?) -> Unit)?) {
        job?.let {
            if (it.isActive) it.cancel()
        }
        job = (activity as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }) {
            // Works out the disabled state of the filters for the current selection off the main thread.
            DisabledFiltersSuspendLambda(this@FiltersBottomSheet, filterItems.orEmpty(), selectedFilterItems.orEmpty(), null).invoke()
            withContext(Dispatchers.Main) {
                onUpdated?.invoke(null)
            }
        }
    }

    /**
     * The job lives in the activity's scope, which outlives this sheet, so it is cancelled here to
     * keep its callback from running against a closed sheet; clearing it lets a later call start
     * fresh.
     */
    override fun dismiss() {
        super.dismiss()
        job?.let { if (it.isActive) it.cancel() }
        job = null
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Handles a pill tap. The action is chosen from the state before toggling, so an
         * unselected pill uses unselectedAction. If an action exists, its flow starts only while
         * the sheet is attached and its activity is alive. The method then returns unless
         * shouldToggleFilter is true, with null counting as false. Example: an unselected pill
         * whose action has a null shouldToggleFilter starts the flow but stays unselected, and the
         * apply button is left unchanged.
         */
        internal fun onFilterItemSelected(sheet: FiltersBottomSheet, filterItem: FilterObject.FilterItem, disableAnimationForGMMChange: Boolean) {
            val selectionActionData: FilterSelectionActionData?
            if (filterItem.isSelected) {
                selectionActionData = filterItem.selectedAction()
            } else {
                selectionActionData = filterItem.unselectedAction()
            }
            if (selectionActionData != null) {
                val activityInstance: FragmentActivity? = if (sheet.isAdded) sheet.activity else null
                activityInstance?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                    ?.let {
                        AppGlobals.commons?.startFlow(
                            selectionActionData.clickAction,
                            activity = it,
                            actionType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                if (selectionActionData.shouldToggleFilter != true) return
            }
            // Any change that gets this far enables the apply button, which onViewCreated
            // disabled.
            sheet.rightButton?.isEnabled = true
            // Snapshot of the selection before this change, used by the analytics event below.
            val previousSelectedFilters = sheet.viewModel.collectSelectedFilterItems(sheet.adapter?.items)
            val isSortByFilter = filterItem.key == "sort_by"
            // Sort options are handled by the view model unchecking the sort section instead of a
            // plain toggle. They trigger no disabled-state recomputation and no analytics.
            if (isSortByFilter) {
                sheet.viewModel.uncheckSortBySection(sheet.adapter?.items, filterItem)
                sheet.viewModel.collectSelectedFilterItems(sheet.adapter?.items)
                filterItem.id
            } else {
                // Other filters flip their state, push it into the view model and recompute
                // disabled filters over the whole list. The analytics event compares the earlier
                // snapshot with the selection read after the recomputation.
                filterItem.isSelected = !filterItem.isSelected
                sheet.viewModel.updateFilterItem(filterItem, sheet.adapter?.items)
                val allData = sheet.viewModel.collectFilterItems(sheet.adapter?.items)

                sheet.updateFiltersAsync(allData, sheet.viewModel.collectSelectedFilterItems(sheet.adapter?.items)) {
                    // Reports the change once the disabled state of the filters is up to date.
                    sheet.viewModel.queueAnalyticsEvent(
                        previousSelectedFilters,
                        sheet.viewModel.collectSelectedFilterItems(sheet.adapter?.items),
                        filterItem,
                        disableAnimationForGMMChange
                    )
                }
            }
        }
    }
}
