/*
 * Shows the analytics tab: it binds a list, a pull-to-refresh, bottom buttons and a toolbar to the
 * view model, then loads data using the params passed in the "bundle" argument. While the view is
 * started, screen state flows from the view model's StateFlow into AnalyticsStateCollector, and
 * LiveData events go to small observer helpers. Filter picks, radio changes and date ranges each
 * become one fetchWithoutDependents call with a key-value map. The binding exists only between
 * onStubViewCreated and onDestroyView.
 */
package lorvabex.pages.analytics

import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.SelectedFilterCategoryItems
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.statistics.databinding.ResGrowthDetailsBinding
import com.application.services.partner.statistics.view.ResGrowthBackClickListener
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.listeners.DateRangeListener
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.utils.TextProvider
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import java.util.Date
import kotlinx.coroutines.launch
import lorvabex.LorvaBexViewModelFactory

class AnalyticsFragment : TabsBaseFragment(), FilterBottomSheetFragment.OnFilterApplyListener, ValueSelectionView, DateRangeListener, TextProvider {
    override fun getStubLayoutId(): Int {
        return R.layout.layout_analytics_fragment
    }

    /**
     * Set in onStubViewCreated and cleared in onDestroyView, so it is null outside the view's life
     * and callers use safe calls.
     */
    var binding: ResGrowthDetailsBinding? = null
    /**
     * Scoped to this fragment, so it outlives the view. It is built on first access, which needs
     * the fragment attached because requireContext throws otherwise.
     */
    val viewModel by lazy { ViewModelProvider(this, LorvaBexViewModelFactory(requireContext())).get(AnalyticsViewModel::class.java) }
    /**
     * The renderers come from the view model's snippetCurator, so first use of the adapter also
     * creates the view model.
     */
    private val adapter by lazy { ListAdapter(viewModel.snippetCurator.getViewRenderers(viewModel)) }

    /** The list adapter as the state collector reads it (built on first use, like [adapter]). */
    val adapterLazy: Lazy<ListAdapter> get() = lazyOf(adapter)

    /** Scrolls the list to the state's pending scroll target, once; nothing when none is pending. */
    fun scrollToPosition() {
        val position = viewModel.state.value.scrollToPosition?.getValue() ?: return
        // Runs in the view's lifecycle scope, so a pending scroll is cancelled if the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ScrollToPositionCoroutine(this@AnalyticsFragment, position)() }
    }
    /**
     * The first call creates the tracker, which reads the page type from the arguments.
     */
    override fun getSnippets() = tracker.snippets
    /**
     * Always reports the click as not handled here.
     */
    override fun handleClickAction(clickAction: ClickAction): Boolean {
        return false
    }

    override fun openAction(clickAction: ClickAction, identityConfig: IdentityConfig) {
    }

    override fun setButton(buttonData: ButtonData) {
    }

    override fun getApiCallAction(apiCallUrl: String?): ApiCallActionData? {
        return null
    }

    override fun showErrors(errorMap: Map<String, Set<String>>) {
    }


    /**
     * The activity is passed only if it implements ViewInteractionListener; otherwise null is
     * passed.
     */
    val tracker by lazy { ClickActionHandler(activity as? ViewInteractionListener, this@AnalyticsFragment, "analytics_screen_" + getText()) }
    /**
     * The same map that onFiltersApplied replaces with an empty one after fetching.
     */
    override fun getFilterMap() = viewModel.bottomSheetFilters

    companion object {
        /**
         * Forwards the header's click action to the view model; the action is null when the state
         * has no header container.
         */
        fun syncHeader(fragment: AnalyticsFragment) {
            val viewModel = fragment.viewModel
            val header = fragment.viewModel.state.value.headerTopContainer
            viewModel.handleClickAction(header?.clickAction)
        }
    }

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = ResGrowthDetailsBinding.bind(view)
        binding = viewBinding

        with(viewBinding.rvAnalytics) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AnalyticsFragment.adapter
            setHasFixedSize(true)
        }

        // A pull reloads the data with the stored defaultParams.
        binding?.swipeRefresh?.setOnRefreshListener(FragmentCallbacks(this))
        binding?.bottomContainerLeftButton?.setDebouncedClick(HeaderClickListener(this))
        binding?.bottomContainerRightButton?.setDebouncedClick(RetryClickListener(this))
        binding?.bottomContainer?.setDebouncedClick(HeaderActionClickListener(this))
        binding?.toolbar?.setNavigationOnClickListener(ResGrowthBackClickListener(this, 2))
        binding?.ncv?.setPageName("analytics_" + pageType)

        // The owner is captured once, so the launch scope and the repeat both follow the same view
        // lifecycle.
        val stateFlow = viewModel.state
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect(AnalyticsStateCollector(this@AnalyticsFragment))
            }
        }
        // These observers are tied to the view lifecycle and are removed when the view is
        // destroyed.
        viewModel.clickActionEvents.observe(viewLifecycleOwner, ClickActionEventObserver(this))
        viewModel.noContentStateEvents.observe(viewLifecycleOwner, NoContentBinder(this))
        viewModel.fragmentNavigationEvents.observe(viewLifecycleOwner, FragmentShowHandler(this))

        // Merges the "bundle" argument into defaultParams, with null values turned into empty
        // strings; without a bundle, nothing is added. This must run before the fetch below, which
        // reads these params.
        viewModel.defaultParams.putAll(arguments?.getBundle("bundle")?.let { bundle ->
            ListUtils.bundleToMap(bundle).mapValues { it.value.orEmpty() }
        }.orEmpty())
        viewModel.getAnalyticsData(viewModel.defaultParams)

        // The tags carry the user id and the bundle's map as text, which is null when there is no
        // bundle.
        AnalyticsEvent(
            eventName = "screen_impression",
            tags = arrayOf("analytics_screen", AppPreferences2.getUserId(), bundleArg),
            sendImmediately = true,
        ).send()
    }

    override fun onFiltersApplied(filterKey: String, filterCategory: String?, keepExistingFilter: Boolean, selectedFilters: List<FilterTypeItem>, extras: List<SelectedFilterCategoryItems>?) {
        // Builds one entry per selected item from its IdentityConfig key and value. When two items
        // share a key, associate keeps the last one. No dependent ids are passed.
        viewModel.fetchWithoutDependents(emptyList(), selectedFilters.associate { item -> ListUtils.nullToEmpty((item.extraData as? IdentityConfig)?.key) to ListUtils.nullToEmpty((item.extraData as? IdentityConfig)?.value) })
        // Cleared after the fetch, so getCategories returns an empty list until new filters are
        // set.
        viewModel.bottomSheetFilters = LinkedHashMap()
    }

    override fun clearSelection() {
    }

    override fun getCategories(): List<FilterCategory> {
        // Only the filter categories flagged shouldAddSearchFilter are returned.
        return viewModel.bottomSheetFilters.keys.filter { it.shouldAddSearchFilter }
    }

    /**
     * A radio item whose extraData is not an IdentityConfig does nothing. Otherwise its single
     * key-value pair is fetched along with its dependent ids, or an empty list when it has none.
     */
    override fun updateRadioItem(updateRadioData: FilterTypeItem.FilterRadioItem) {
        (updateRadioData?.extraData as? IdentityConfig)?.let { config ->
            viewModel.fetchWithoutDependents(config.dependentIds.orEmpty(), mapOf(ListUtils.nullToEmpty(config.key) to ListUtils.nullToEmpty(config.value)))
        }
    }

    /**
     * Read once from the nested bundle; it is null when the bundle or the key is missing.
     */
    private val pageType by lazy {
        arguments?.getBundle("bundle")?.getString("page_type")
    }

    private val bundleArg by lazy {
        arguments?.getBundle("bundle")?.let { bundle -> ListUtils.bundleToMap(bundle).toString() }
    }

    override fun getText(): String {
        return ListUtils.nullToEmpty(pageType)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after super so the views can be released while the fragment itself lives on.
        binding = null
    }

    /**
     * The start picked in the range is written under the CTA's startDate key and the end under
     * its endDate key. A key that is null or blank is skipped, so a missing key yields an
     * empty or partial map.
     */
    override fun onDateRangeSelected(dateRange: Pair<Long, Long>, ctaAction: SelectDateRangeAction?) {
        // Both ends are epoch milliseconds wrapped in Date and formatted by the view model's
        // default-state formatter. The fetch runs even when neither key is usable and the map is
        // empty.
        viewModel.fetchWithoutDependents(emptyList(), mutableMapOf<String, String>().apply {
            dateRange?.first?.let { startDate ->
                ctaAction?.startDate?.key?.takeIf { it.isNotBlank() }?.let { put(it, viewModel.lazyDefaultState.value.format(Date(startDate))) }
            }
            dateRange?.second?.let { endDate ->
                ctaAction?.endDate?.key?.takeIf { it.isNotBlank() }?.let { put(it, viewModel.lazyDefaultState.value.format(Date(endDate))) }
            }
        })
    }
}
