/*
 * Shows a leaderboard ranking list in a sticky-header recycler view, driven by
 * LeaderboardRankingViewModel. Arguments from newInstance supply a deeplink bundle and an API
 * params string, which set the view model's source screen and its first load. State is collected
 * only while the view is started, and one-off events are passed to small helper handlers bound to
 * the view lifecycle. Filter sheet results are turned into selection maps whose shape depends on
 * sourceScreen, then sent back to the view model for a new fetch.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.data.model.SelectedFilterCategoryItems
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.FragmentLeaderboardRankingBinding
import com.application.services.partner.epicentre.kamchat.domain.FragmentCallbacks
import com.application.services.partner.epicentre.meetingsTracker.ui.BackClickListener
import com.application.services.partner.epicentre.network.model.SelectedFilterItem
import com.application.services.partner.epicentre.ui.viewmodels.LeaderboardRankingViewModel
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.fragments.RefreshPageHandler
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.RefreshPageAction
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ApiRequestUtils
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.decorator.StickyHeaderItemDecorator
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.AdapterItemProvider
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.launch

class LeaderboardRankingFragment : BaseFragment(), FilterBottomSheetFragment.OnFilterApplyListener, ValueSelectionView,
    ItemActionListener, RefreshPageHandler {
    companion object {
        /**
         * The argument keys must match the ones read by paramsJsonString and deeplinkParams. A
         * null deeplink bundle is not stored, so deeplinkParams later falls back to an empty
         * Bundle.
         */
        fun newInstance(deeplinkParams: Bundle?, apiParams: String, isFromTab: Boolean): LeaderboardRankingFragment {
            val fragment = LeaderboardRankingFragment()
            val args = Bundle()
            deeplinkParams?.let { args.putBundle("deeplink_params", it) }
            args.putString("get_params", apiParams)
            args.putBoolean("arg_show_toolbar", isFromTab)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so calls through binding?. after the view
     * is destroyed do nothing.
     */
    var binding: FragmentLeaderboardRankingBinding? = null
    /**
     * Lazy, and requireContext throws if this is first read before the fragment is attached.
     */
    val viewModel by lazy {
        val factory = EpicentreViewModelFactory(requireContext())
        ViewModelProvider(this, factory)[LeaderboardRankingViewModel::class.java]
    }

    private val decorator: StickyHeaderItemDecorator by lazy {
        StickyHeaderItemDecorator()
    }
    /**
     * Renderers come from the view model's snippetCurator, with this fragment as their listener.
     * Being lazy, one adapter lives per fragment instance and is reused if the view is recreated.
     */
    val adapter: ListItemAdapter by lazy {
        val adapter = ListItemAdapter(viewModel.snippetCurator.getViewRenderers(this))
        adapter
    }
    /**
     * Backs onItemClicked and getSnippets. The activity is read once, on first access, and the
     * listener is null if the activity does not implement ViewInteractionListener.
     */
    val interactions: LeaderboardRankingClickActionHandler by lazy {
        LeaderboardRankingClickActionHandler(this, activity as? ViewInteractionListener)
    }

    override fun getRefreshPageConfig(): RefreshPageConfig? = viewModel.refreshConfig

    /**
     * A missing argument becomes an empty string and an empty Bundle, so later parsing and
     * getString calls never see null.
     */
    private val paramsJsonString: String by lazy { arguments?.getString("get_params") ?: "" }
    private val deeplinkParams: Bundle by lazy { arguments?.getBundle("deeplink_params") ?: Bundle() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLeaderboardRankingBinding.inflate(inflater, container, false)
        binding.also { this.binding = it }
        return binding.root
    }

    /**
     * Dropping the binding lets the inflated views be freed while the fragment instance itself
     * stays alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The source screen is the deeplink's non-blank "type", else the "type" of the api params.
        viewModel.sourceScreen = deeplinkParams.getString("type")?.takeIf { it.isNotBlank() }
            ?: ListUtils2.getOrDefaultNonNull(ApiRequestUtils.parseMap(paramsJsonString), "type", "")

        // repeatOnLifecycle(STARTED) cancels collection when the view stops and restarts it on
        // start, so state is rendered only while visible, and the scope ends with the view
        // lifecycle.
        val stateFlow = viewModel.state
        val owner = viewLifecycleOwner
        val stateCollector = LeaderboardRankingStateCollector(this)
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect(stateCollector)
            }
        }
        // These LiveData observers use viewLifecycleOwner, so they detach when the view is
        // destroyed rather than when the fragment is.
        viewModel.clickActionEvents.observe(viewLifecycleOwner, LeaderboardClickActionHandler(this)::invoke)
        viewModel.noContentStateEvents.observe(viewLifecycleOwner, LeaderboardNoContentBinder(this)::invoke)
        // Null navigation events are skipped before they reach RankingLoadingCallback.
        viewModel.fragmentNavigationEvents.observe(viewLifecycleOwner) { it?.let(RankingLoadingCallback(this)::invoke) }

        binding?.run {
            toolbar.setNavigationOnClickListener(BackClickListener(this@LeaderboardRankingFragment, 5))
            val layoutManager = SpanLayoutConfigGridLayoutManager(
                rvLeaderboardRanking.context,
                provider = AdapterItemProvider(rvLeaderboardRanking)
            )
            rvLeaderboardRanking.layoutManager = layoutManager
            rvLeaderboardRanking.adapter = adapter
            // Tells the RecyclerView that adapter changes do not alter its own size, so it skips a
            // relayout of the view itself.
            rvLeaderboardRanking.setHasFixedSize(true)
            // Attached after the adapter is set, because the decorator is given both the recycler
            // and the adapter that supplies the headers.
            decorator.attachToRecyclerView(rvLeaderboardRanking, adapter)

            swipeRefresh.setOnRefreshListener(FragmentCallbacks(this@LeaderboardRankingFragment, 4))
            bottomContainerTitle.setDebouncedClick(TitleClickCallback(this@LeaderboardRankingFragment))
            bottomContainerSubtitle.setDebouncedClick(SubtitleClickCallback(this@LeaderboardRankingFragment))
            bottomContainerRightButton.setDebouncedClick(RightButtonClickCallback(this@LeaderboardRankingFragment))

        }
        // Load the initial data for the leaderboard.
        viewModel.loadInitialData(deeplinkParams, paramsJsonString)
        // Runs after loadInitialData. It is the same call the refresh-page action makes in
        // handleRefreshPageAction.
        viewModel.reloadCurrentParams()
        // The impression event carries the screen name and AppPreferences2.resId.
        AnalyticsEvent(
            "screen_impression", arrayOf("epicentre_leaderboard_screen", AppPreferences2.resId), isScreenImpression = true
        ).send()
    }

    override fun onFiltersApplied(
        filterKey: String,
        label: String?,
        flag: Boolean,
        selectedFilters: List<FilterTypeItem>,
        selectedFilterMaps: List<SelectedFilterCategoryItems>?
    ) {
        // For the lead-list leaderboard, hashes are grouped per identity id. For example, (A,h1),
        // (A,h2), (B,h3) give A→[h1,h2] and B→[h3]. Items without an IdentityConfig are ignored,
        // and a null id groups under "".
        if (viewModel.sourceScreen == "leadlist_leaderboard") {
            val selectedFilterMap = mutableMapOf<String, SelectedFilterItem>()
            selectedFilters.forEach {
                val identityConfig = it.extraData as? IdentityConfig
                if (identityConfig != null) {
                    if (selectedFilterMap.containsKey(ListUtils2.nullToEmpty(identityConfig.id))) {
                        val value = ListUtils2.getOrDefaultNonNull(
                            selectedFilterMap,
                            ListUtils2.nullToEmpty(identityConfig.id),
                            SelectedFilterItem()
                        )
                        value.id = identityConfig.id
                        // The entry already in the map is updated in place, with a new list
                        // holding the extra hash. If its hashList is null, it stays null.
                        value.hashList = value.hashList?.toMutableList()?.apply { this.add(ListUtils2.nullToEmpty(identityConfig.hash)) }
                    } else {
                        val key = ListUtils2.nullToEmpty(identityConfig.id)
                        val data = SelectedFilterItem(identityConfig.id, arrayListOf(ListUtils2.nullToEmpty(identityConfig.hash)))
                        selectedFilterMap[key] = data
                    }
                }
            }
            // mutableMapOf keeps insertion order, so the list follows each id's first appearance.
            // The fetch reuses the view model's currentParams.
            viewModel.selectedFilters = selectedFilterMap.values.toList()
            viewModel.fetchRankingData(viewModel.currentParams)
        } else {
            // Every other source sends a flat id→hash map. A repeated id keeps the last hash, and
            // items with no IdentityConfig land under "" with an empty value.
            val selectedMap = mutableMapOf<String, String>()
            selectedFilters.forEach {
                val identityConfig = it.extraData as? IdentityConfig
                val key = ListUtils2.nullToEmpty(identityConfig?.id)
                val value = ListUtils2.nullToEmpty(identityConfig?.hash)
                selectedMap[key] = value
            }
            viewModel.fetchWithoutDependents(emptyList(), selectedMap)
            // Reset after the fetch is started, so getFilterMap and getCategories return empty
            // until the view model fills filterCategories again.
            viewModel.filterCategories = LinkedHashMap()
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // A list item that is not a ClickActionProvider passes a null action to the handler.
        interactions.handleClick((item as? ClickActionProvider)?.clickAction)
    }

    override fun getFilterMap() = viewModel.filterCategories

    override fun updateRadioItem(item: FilterTypeItem.FilterRadioItem) {
        // Only a radio item with an IdentityConfig triggers a fetch. Its single id→hash pair is
        // sent with its dependentIds, or an empty list when those are null.
        val identityConfig = item?.extraData as? IdentityConfig
        identityConfig?.let { itemConfig ->
            val selectedFilterMap = mapOf(Pair(ListUtils2.nullToEmpty(itemConfig.id), ListUtils2.nullToEmpty(itemConfig.hash)))
            viewModel.fetchWithoutDependents(itemConfig.dependentIds ?: emptyList(), selectedFilterMap)
        }
    }

    override fun handleClickAction(clickAction: ClickAction): Boolean {
        return false
    }

    override fun getSnippets(): List<ListItem>? {
        return interactions.snippets
    }

    override fun handleRefreshPageAction(action: RefreshPageAction?) {
        // The action's contents are ignored; the page reloads with the view model's current
        // params.
        viewModel.reloadCurrentParams()
    }

    override fun setButton(buttonData: ButtonData) {

    }

    override fun showErrors(errorMessages: Map<String, Set<String>>) {
    }

    override fun clearSelection() {
    }

    override fun getApiCallAction(heightPxStr: String?): ApiCallActionData? {
        return null
    }

    /**
     * Keeps only the filterCategories keys with shouldAddSearchFilter set, in the map's iteration
     * order. For example, keys [X(true), Y(false)] give [X].
     */
    override fun getCategories(): List<FilterCategory> {
        val categories = viewModel.filterCategories
        val result = mutableListOf<FilterCategory>()
        for (key in categories.keys) {
            if (key.shouldAddSearchFilter)
                result.add(key)
        }
        return result
    }

    override fun openAction(
        clickAction: ClickAction,
        identityConfig: IdentityConfig
    ) {
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {

    }
}
