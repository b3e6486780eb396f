/*
 * Shows the meetings list screen: it binds the layout's views, collects the view model's state
 * while the view is started, and starts a search when the view is created. The view model, adapter
 * and click handler are created lazily on first use, and the adapter's renderers come from the
 * view model's snippet curator, so reading the adapter also creates the view model. User input
 * reaches the view model through small listener objects that receive this fragment, most with a
 * type number: back clicks, pull-to-refresh, the search bar, and results for submitted meeting
 * forms and ratings. Most of the value-selection callbacks do nothing on this screen.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.EpicentreUiCallbacks
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.LeadListDetailsTabBinding
import com.application.services.partner.epicentre.kamchat.domain.FragmentCallbacks
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsViewModel
import com.application.services.partner.epicentre.meetingsTracker.model.SpacingLayoutConfigBuilder
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.zmfeatureepicentre.R as zmfeatureepicentreR
import com.application.services.uikit.customviews.SearchBarView
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.launch

class MeetingsFragment : BaseFragment(zmfeatureepicentreR.layout.fragment_meetings), ItemActionListener,
    ValueSelectionView {
    /**
     * Null before the view is built and after it is destroyed, so every use goes through a safe
     * call.
     */
    var binding: LeadListDetailsTabBinding? = null

    val adapter by lazy {
        ListAdapter(
            viewModel.snippetCurator.getViewRenderers(
                this@MeetingsFragment,
            )
        )
    }

    // interactionHelper handles snippets and click interactions
    val interactionHelper by lazy {
        // A host activity that is not a ViewInteractionListener is passed as null, not a failed
        // cast; the screen name matches the one the impression event reports.
        ClickActionHandler(activity as? ViewInteractionListener, this, "meetings_page")
    }
    /**
     * Scoped to this fragment, so repeated reads return the same instance; the first read needs
     * the fragment attached, since requireContext throws otherwise.
     */
    val viewModel: MeetingsViewModel by lazy {
        ViewModelProvider(
            this, EpicentreViewModelFactory(requireContext())
        )[MeetingsViewModel::class.java]
    }

    override fun clearSelection() {

    }

    /**
     * Returning false reports every click action as not handled by this screen.
     */
    override fun handleClickAction(clickAction: ClickAction): Boolean {
        return false
    }


    override fun setButton(data: ButtonData) {
    }

    override fun onItemClicked(item: ListItem?, itemPosition: Int) {
        // Null items and items without a click action are ignored.
        if (item is ClickActionProvider) interactionHelper.handleClick(item.clickAction)
    }


    override fun onItemChanged(item: ListItem?, itemPosition: Int, actionType: String?) {
    }

    override fun getSnippets(): MutableList<ListItem> {
        // The cast is unchecked, so element types are not checked here, and the handler's own list
        // is returned.
        @Suppress("UNCHECKED_CAST")
        return interactionHelper.snippets as MutableList<ListItem>
    }

    override fun openAction(clickAction: ClickAction, identityConfig: IdentityConfig) {
    }

    override fun updateRadioItem(radioButton: FilterTypeItem.FilterRadioItem) {
    }

    override fun showErrors(list: Map<String, Set<String>>) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the destroyed view hierarchy from being held by the fragment
        // while it sits on the back stack.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // Each lookup result is cast to its view class, and a null result throws the missing-view
        // error, so a layout lacking any of these views fails as soon as the view is created.
        val bottomButton = l0.N(zmfeatureepicentreR.id.bottom_button, view) as ZButton?
            ?: throw missingView(zmfeatureepicentreR.id.bottom_button)
        val noContentView = l0.N(zmfeatureepicentreR.id.ncv, view) as NoContentView?
            ?: throw missingView(zmfeatureepicentreR.id.ncv)
        val progressBar = l0.N(zmfeatureepicentreR.id.progress_bar, view) as ProgressBar?
            ?: throw missingView(zmfeatureepicentreR.id.progress_bar)
        val recyclerView = l0.N(zmfeatureepicentreR.id.rv, view) as RecyclerView?
            ?: throw missingView(zmfeatureepicentreR.id.rv)
        val searchContainer = l0.N(zmfeatureepicentreR.id.search_container, view) as FrameLayout?
            ?: throw missingView(zmfeatureepicentreR.id.search_container)
        val toolbar = l0.N(zmfeatureepicentreR.id.toolbar_meetings, view) as Toolbar?
            ?: throw missingView(zmfeatureepicentreR.id.toolbar_meetings)
        val swipeRefreshLayout = l0.N(zmfeatureepicentreR.id.view_swipe_refresh, view) as SwipeRefreshLayout?
            ?: throw missingView(zmfeatureepicentreR.id.view_swipe_refresh)
        // The root view must be a ConstraintLayout or this cast throws.
        binding = LeadListDetailsTabBinding(
            view as ConstraintLayout,
            bottomButton,
            noContentView,
            progressBar,
            recyclerView,
            searchContainer,
            toolbar,
            swipeRefreshLayout,
            0
        ).apply {
            // The views this screen and its state collector read by name
            this.bottomButton = bottomButton; this.recyclerView = recyclerView; this.swipeRefreshLayout = swipeRefreshLayout
            swipeRefresh = swipeRefreshLayout; ncv = noContentView; addButton = bottomButton; filterLayout = searchContainer
        }

        val lifecycleOwner = viewLifecycleOwner
        // Launched in the view's lifecycle scope, so collection ends when the view is destroyed
        // and only runs while the view is at least STARTED.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectWithLifecycleContinuation(
                lifecycleOwner,
                Lifecycle.State.STARTED,
                MeetingsStateCollector(this@MeetingsFragment)
            )
        }
        // Listen for meeting form submission result
        parentFragmentManager.setFragmentResultListener(
            "meeting_form_submitted",
            viewLifecycleOwner,
            FragmentCallbacks(this, 2)
        )
        // Type 1 matches no explicit branch in DispatchingListener.onFragmentResult, so a
        // submitted rating falls to the default branch and restarts the search; tying it to the
        // view lifecycle removes the listener with the view.
        parentFragmentManager.setFragmentResultListener(
            "meeting_rating_submitted",
            viewLifecycleOwner,
            DispatchingListener(this, 1)
        )
        binding?.toolbar?.apply {
            // The drawable is loaded through the application context's resources and theme, not
            // this fragment's.
            navigationIcon = AppContextHolder.mContext.resources.getDrawable(
                R.drawable.ic_back_arrow,
                AppContextHolder.mContext.theme
            )
        }
        // Type 2 selects the MeetingsFragment branch, which forwards to the activity's back press.
        binding?.toolbar?.setNavigationOnClickListener(
            BackClickListener(this, 2)
        )
        (binding?.bottomButton as ZButton?)?.text = resources.getString(zmfeatureepicentreR.string.plus_meeting)
        (binding?.recyclerView as RecyclerView?)?.apply {
            val screenLayoutManager = LinearLayoutManager(context)

            layoutManager = screenLayoutManager
            adapter = this@MeetingsFragment.adapter
            // Fixed size and no item animator mean list updates neither trigger a relayout of the
            // RecyclerView itself nor animate changes.
            setHasFixedSize(true)
            itemAnimator = null
        }
        (binding?.swipeRefreshLayout as SwipeRefreshLayout?)?.setOnRefreshListener(
            EpicentreUiCallbacks(this,2)
        )
        // With no context no search bar is built, and the container is left empty and unchanged.
        val searchBar = context?.let {
            SearchBarView(
                it
            ).apply {
                setInteractionListener(MeetingsSearchListener(this@MeetingsFragment))
            }
        }
        if (searchBar != null) {
            binding?.searchContainer?.addView(searchBar)
            // Users in the "GROWTH" view mode get the restaurant search hint, and all others get
            // the meeting manager hint.
            val searchHint =
                if (AppPreferences2.getUserViewMode() == "GROWTH") AppContextHolder.mContext.resources.getString(
                    R.string.search_restaurant
                ) else AppContextHolder.mContext.resources.getString(R.string.meeting_manager_search_hint)
            searchBar.setSearchBarRVData(
                SnippetItem(
                    name = null,
                    text = com.application.services.uikit.utils.TextData(searchHint),
                    layoutConfigData = com.application.services.uikit.utils.LayoutConfigData().apply(SpacingLayoutConfigBuilder)
                )
            )
            // The bar is added but its container starts hidden; nothing in this method shows it.
            binding?.searchContainer?.isVisible = false
        }
        // The state collector is already launched, but it only runs once the view reaches STARTED,
        // which comes after this method.
        viewModel.startSearch()
        // Sent each time the view is created, including when the screen comes back from the back
        // stack.
        AnalyticsEvent("screen_impression", arrayOf("meetings_page", AppPreferences2.getResId())).send()
    }

    companion object
}
