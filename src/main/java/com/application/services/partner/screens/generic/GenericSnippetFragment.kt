/*
 * Hosts a generic snippet page whose data URL and parameter bundle arrive as fragment arguments
 * under "api_url" and "bundle". When the stub view is created it binds the layout, saves the
 * status bar colour, attaches a grid-managed adapter and debounced click listeners, and then hands
 * the arguments to the view model. Observers are registered before getData runs, so results reach
 * the UI: state is collected while the view is STARTED, and click-action and no-content events are
 * observed. Picking a radio filter pushes its ids and key/value into the view model and refetches
 * the same URL. When the view is destroyed, the binding is cleared and the saved status bar colour
 * is restored.
 */
package com.application.services.partner.screens.generic

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.databinding.LayoutGenericSnippetFragmentBinding
import com.application.services.partner.screens.generic.model.GenericSnippetState
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.customviews.AppBarStateChangeListener
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.TextProvider
import com.application.services.partner.utils.mapToBundle as bundle
import com.application.services.partner.utils.getOrDefaultNonNull
import com.application.services.partner.utils.isLoading
import com.application.services.partner.utils.map
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.viewLifecycleRepeatOnLifecycle
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setStatusBarColor
import com.application.services.uikit.utils.isDarkMode

class GenericSnippetFragment : TabsBaseFragment(), TextProvider, ClickActionHandler.ResponseCallback, ValueSelectionView {

    /**
     * Set in onStubViewCreated and cleared in onDestroyView, so every access goes through safe
     * calls and reads null outside the view's lifetime.
     */
    private var _binding: LayoutGenericSnippetFragmentBinding? = null

    val binding
        get() = _binding

    /**
     * requireContext throws while the fragment is detached, so the first access must come after
     * attach.
     */
    val viewModel: GenericSnippetViewModel by lazy { createViewModel() }

    /**
     * Null when either the nested bundle or its "page_type" entry is missing.
     */
    private val pageTypeLazy: Lazy<String?> = lazy { arguments?.getBundle("bundle")?.getString("page_type") }


    var savedStatusBarColor: Int? = null

    var appBarState: AppBarStateChangeListener.AppBarState? = null

    private fun createViewModel() = ViewModelProvider(
        this,
        PartnerViewModelFactory(this.requireContext().applicationContext)
    ).get(GenericSnippetViewModel::class.java)

    /**
     * String form of the argument map, used only as an analytics parameter for the screen
     * impression.
     */
    private val bundleStringLazy by lazy { arguments?.getBundle("bundle")?.map()?.toString() }

    /**
     * Built once from the curator's renderers. Because it reads viewModel, first use also creates
     * the view model.
     */
    val adapterLazy by lazy { ListAdapter(viewModel.snippetCurator.getViewRenderers(viewModel)) }


    /**
     * The safe cast gives the handler a null listener, instead of a crash, when the hosting
     * activity does not implement ViewInteractionListener.
     */
    private val interactionsLazy = lazy { ClickActionHandler(activity as? ViewInteractionListener, this, pageName, this) }

    val interactions: ClickActionHandler
        get() = interactionsLazy.value

    /**
     * Recomputed on each read by string concatenation, so a missing page type yields
     * "generic_page_null".
     */
    val pageName: String
        get() = "generic_page_" + pageTypeLazy.value


    override fun setButton(data: ButtonData) {}


    companion object {

        /**
         * dataId is later passed unchanged to getData, and dataBundle is converted to a nested
         * Bundle that onStubViewCreated reads back.
         */
        fun newInstance(dataId: String?, dataBundle: Map<String, Any?>) =
            GenericSnippetFragment().apply {
                arguments = Bundle().apply {
                    putBundle("bundle", dataBundle.bundle())
                    putString("api_url", dataId)
                }
            }

        // Title and back arrow sit on the collapsing toolbar only while the app bar is collapsed.
        fun updateToolbarForAppBarState(fragment: GenericSnippetFragment) {
            // Any state other than COLLAPSED, including a null state before the first offset
            // callback, takes the else branch and clears the title and navigation icon.
            when (fragment.appBarState) {
                AppBarStateChangeListener.AppBarState.COLLAPSED -> {
                    fragment._binding?.collapsingToolbar?.title = fragment.viewModel.readOnlyState.value.pageTitle
                    // Loaded through the app-wide context, so it does not depend on this fragment
                    // being attached.
                    fragment._binding?.collapsingToolbar?.let { toolbar ->
                        val drawable = AppContextHolder.mContext.resources.getDrawable(
                            R.drawable.ic_back_arrow,
                            AppContextHolder.mContext.theme
                        )
                        toolbar.navigationIcon = drawable
                    }
                    // When no colour config is set, the toolbar keeps its default title and icon
                    // colours.
                    val colorConfig = fragment.viewModel.readOnlyState.value.toolbarTitleColorConfig
                    if (colorConfig != null) {
                        fragment._binding?.collapsingToolbar?.setTitleTextColor(colorConfig.resolveColor())
                        fragment._binding?.collapsingToolbar?.navigationIcon?.setTint(colorConfig.resolveColor())
                    }
                }
                else -> {
                    fragment._binding?.collapsingToolbar?.title = ""
                    fragment._binding?.collapsingToolbar?.navigationIcon = null
                    // In the non-collapsed state the configured colour goes to the right toolbar
                    // icon rather than the toolbar title.
                    fragment.viewModel.readOnlyState.value.toolbarTitleColorConfig?.let {
                        fragment._binding?.rightToolbarIcon?.setTextColor(it.resolveColor())
                    }
                }
            }
        }

    }

    /**
     * The first call creates the ClickActionHandler, which needs pageName and the hosting
     * activity.
     */
    override fun getSnippets(): List<ListItem> {
        return interactions.snippets
    }


    /**
     * The action button container is shown only while the resource is loading and is hidden for
     * every other result.
     */
    override fun onApiResponse(resource: Resource<GenericApiResponse>) {
        binding?.actionButtonContainer?.visibility =
            if (resource.isLoading()) View.VISIBLE else View.GONE

    }

    override fun openAction(action: ClickAction, config: IdentityConfig) {
    }

    override fun getStubLayoutId(): Int {
        return R.layout.layout_generic_snippet_fragment
    }

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = LayoutGenericSnippetFragmentBinding.bind(view)

        // Captured before anything on this screen can change the colour, so onDestroyView can
        // restore the value the page started with.
        savedStatusBarColor = activity?.window?.statusBarColor

        binding?.rv?.let { rv ->
            val layoutManager = SpanLayoutConfigGridLayoutManager(
                rv.context,
                provider = ItemAtPositionProvider(rv)
            )
            rv.layoutManager = layoutManager
            rv.adapter = adapterLazy
            // Declares that adapter updates do not change the RecyclerView's own size, so layout
            // can skip re-measuring it on content changes.
            rv.setHasFixedSize(true)
        }

        binding?.ncv?.setPageName(this.pageName)


        binding?.toolbar?.setNavigationOnClickListener {
            pop()
        }

        binding?.collapsingToolbar?.setNavigationOnClickListener {
            pop()
        }

        binding?.collapsingBannerImage?.apply { setDebouncedClick(ImageClickListener(this@GenericSnippetFragment)) }

        binding?.genericPageAppbar?.addOnOffsetChangedListener(AppBarStateListener(this))


        binding?.actionButton?.apply { setDebouncedClick(PrimaryButtonClickListener(this@GenericSnippetFragment)) }

        binding?.secondaryButton?.apply { setDebouncedClick(SecondaryButtonClickListener(this@GenericSnippetFragment)) }

        binding?.icBack?.apply { setDebouncedClick(IconClickListener(this@GenericSnippetFragment)) }

        binding?.rightToolbarIcon?.apply { setDebouncedClick(BackClickListener(this@GenericSnippetFragment)) }


        // A missing argument bundle becomes an empty map, so the lookups below fall back to their
        // defaults.
        val bundle = arguments?.getBundle("bundle")?.map() ?: emptyMap()

        viewModel.apply {
            // Stored so that updateRadioItem can refetch the same URL after a filter change.
            currentSnippetId = arguments?.getString("api_url")
            // Uses the bundle's "page_title" when present and otherwise keeps the state's current
            // title.
            fallbackTitle = bundle.getOrDefaultNonNull("page_title", readOnlyState.value.pageTitle)
            // Seeds the view model with no ids and the full argument map before the first fetch.
            updateDependentValues(emptyList(), bundle)

            // Collection runs only while the view is STARTED and restarts each time it returns to
            // that state.
            readOnlyState.viewLifecycleRepeatOnLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) {
                GenericSnippetStateCollector<GenericSnippetState>(this@GenericSnippetFragment).emit(it)
            }

            // The fully qualified name selects the handler in this package, not the imported utils
            // ClickActionHandler.
            clickActionEvents.observe(viewLifecycleOwner, androidx.lifecycle.Observer(com.application.services.partner.screens.generic.ClickActionHandler(this@GenericSnippetFragment)))

            noContentStateEvents.observe(viewLifecycleOwner, NoContentBinder(this@GenericSnippetFragment))

            // Runs after every observer is registered, so the first response is not missed.
            getData(arguments?.getString("api_url"))


        }

        // Sent on every view creation, so returning from the back stack logs a new impression.
        AnalyticsEvent(
            "screen_impression",
            arrayOf("snippet_fragment", PartnerSettings.getResId(), bundleStringLazy),
            isScreenImpression = true
        ).send()
    }

    override fun showErrors(errorMap: Map<String, Set<String>>) {}

    /**
     * The toolbar is refreshed on every state, but the list is re-submitted only when
     * updateAdapter is set.
     */
    private fun GenericSnippetState.render() {
        updateToolbarForAppBarState(this@GenericSnippetFragment)

        if (updateAdapter) {
            adapterLazy.update(list)
        }
    }

    /**
     * Items whose extraData is not an IdentityConfig are ignored entirely, including for
     * analytics.
     */
    override fun updateRadioItem(itemRadio: FilterTypeItem.FilterRadioItem) {
        (itemRadio.extraData as? IdentityConfig)?.let { identifierKeyValue ->
            viewModel.apply {
                // Null ids become an empty list, and a null key or value becomes an empty string
                // via nullToEmpty, giving a single-entry map such as mapOf("k" to "").
                updateDependentValues(
                    identifierKeyValue.ids
                        ?: emptyList(), mapOf(
                        identifierKeyValue.key.nullToEmpty() to identifierKeyValue.value.nullToEmpty()
                    )
                )
                // Refetches with the URL stored during onStubViewCreated.
                getData(currentSnippetId)

            }

            AnalyticsEvent(
                "click_action",
                arrayOf(
                    "filter_apply_tap",
                    PartnerSettings.getResId(),
                    "snippet_fragment",
                    pageName,
                    itemRadio.title.toString(),
                    itemRadio.key.toString(),
                    identifierKeyValue.value.nullToEmpty()
                )
            ).send()
        }
    }

    override fun getText() = pageTypeLazy.value.nullToEmpty()

    override fun clearSelection() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that later state emissions find a null binding.
        _binding = null
        savedStatusBarColor?.let {
            // The second argument is the inverse of dark mode, so light mode gets true.
            setStatusBarColor(
                it, !MerchantApp.getContext().isDarkMode()
            )
        }
    }

    /**
     * Returns false for every action.
     */
    override fun handleClickAction(clickAction: ClickAction): Boolean = false

}
