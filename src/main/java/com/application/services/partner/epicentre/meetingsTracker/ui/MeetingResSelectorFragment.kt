/*
 * Runs a selection screen: it asks its view model to load data, shows list items through an
 * adapter built from the view model's renderers, and passes item clicks to a ClickActionHandler.
 * The view model's uiState is collected by a separate collector object while the view is at least
 * STARTED. A search bar is created in code and given its own listener. Picking a radio item pops
 * the screen and posts the chosen id, hash and title as a fragment result under
 * "result_selected_radio", and API responses from the click handler toggle the loader and show
 * toasts.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R as partnerR
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.EpicentreViewModelFactory
import com.application.services.partner.epicentre.databinding.MeetingResSelectBinding
import com.application.services.partner.epicentre.meetingsTracker.model.LayoutConfigBuilder
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsResSelectorViewModel
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.isLoading
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.zmfeatureepicentre.R
import com.application.services.uikit.customviews.SearchBarView
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.showShortToast
import androidx.lifecycle.lifecycleScope
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import kotlinx.coroutines.launch

class MeetingResSelectorFragment : BaseFragment(R.layout.fragment_meetings_res_selector),
    ItemActionListener, ValueSelectionView, ClickActionHandler.ResponseCallback {

    /**
     * The binding is nulled when the view is destroyed, so every use goes through a safe call.
     */
    var binding: MeetingResSelectBinding? = null

    /**
     * Built on first access with requireContext(), so it must not be read before the fragment is
     * attached, or it throws.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            EpicentreViewModelFactory(requireContext())
        )[MeetingsResSelectorViewModel::class.java]
    }

    /**
     * Reading the adapter also creates the view model. The renderers get this fragment as their
     * listener, so taps on rows come back to onItemClicked.
     */
    val adapter by lazy {
        ListAdapter(viewModel.snippetCurator.getViewRenderers(this))
    }
    /**
     * The activity is passed only when it implements ViewInteractionListener, and null otherwise.
     * The page name string is the same one sent in the impression event in onViewCreated.
     */
    private val interactionHelper by lazy {
        ClickActionHandler(
            if (activity is ViewInteractionListener) activity as ViewInteractionListener
            else null, this, "meeting_res_select_page", this
        )
    }

    /**
     * Only items that carry a click action are forwarded, so taps on any other row do nothing.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is ClickActionProvider) {
            interactionHelper.handleClick(item.clickAction)
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding again here keeps it null whichever of the two teardown callbacks
        // runs last.
        binding = null
    }

    override fun getSnippets(): List<ListItem> {
        // The first call to this creates the click handler if it does not exist yet.
        return interactionHelper.snippets
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is started before the binding exists. Results reach the UI only through the
        // uiState collection launched below, so the view is bound by the time they are rendered.
        viewModel.getMeetingResSelectData()
        binding = MeetingResSelectBinding.bind(view)

        // 1. Start collecting state
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
            // destroyed rather than when the fragment is destroyed.
            viewModel.uiState.collectWithLifecycle(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                MeetingResSelectorStateCollector(this@MeetingResSelectorFragment)
            )
        }

        // 2. Setup UI Components
        binding?.toolbarMeetingsResSelect?.navigationIcon =
            AppContextHolder.mContext.resources.getDrawable(
                partnerR.drawable.ic_back_arrow,
                AppContextHolder.mContext.theme
            )

        binding?.toolbarMeetingsResSelect?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // 3. Setup RecyclerView
        binding?.rv?.apply {
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@MeetingResSelectorFragment.adapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // With no item animator, list updates take effect at once with no change animations.
            itemAnimator = null
        }

        // 4. Setup Search Bar
        context?.let {
            // The search bar is built only while a context is available. It is attached to the
            // container first and then given its hint snippet.
            val searchBar = SearchBarView(it)
            searchBar.setInteractionListener(MeetingResSelectorSearchListener(this))
            binding?.searchContainer?.addView(searchBar)
            searchBar.setSearchBarRVData(
                SnippetItem(
                    name = null,
                    text = TextData(AppContextHolder.mContext.resources.getString(partnerR.string.kam_search_hint)),
                    layoutConfigData = LayoutConfigData().apply(LayoutConfigBuilder)
                )
            )
        }

        // 5. Analytics
        AnalyticsEvent(
            "screen_impression",
            arrayOf("meeting_res_select_page", PartnerSettings.resId)
        ).send()
    }

    override fun showErrors(stringArray: Map<String, Set<String>>) {
    }

    override fun clearSelection() {
    }

    override fun setButton(button: ButtonData) {
    }

    override fun updateRadioItem(filterRadioItem: FilterTypeItem.FilterRadioItem) {
        // The screen is popped before the result is posted. This still works because
        // setFragmentResult keeps the bundle for the key until a listener for it is started. The
        // id and hash may be null, while a null title becomes an empty string.
        activity?.onBackPressed()
        val bundle = Bundle().apply {
            putString("result_radio_id", filterRadioItem.identityConfig?.id)
            putString("result_radio_hash", filterRadioItem.identityConfig?.hash)
            putString(
                "result_radio_title",
                filterRadioItem.title?.toString().nullToEmpty()
            )
        }
        parentFragmentManager.setFragmentResult("result_selected_radio", bundle)
    }



    override fun handleClickAction(clickAction: ClickAction): Boolean {
        return false
    }

    override fun openAction(clickAction: ClickAction, identityConfig: IdentityConfig) {
    }

    override fun onApiResponse(resource: Resource<GenericApiResponse>) {
        // The loader is set before the status branch, so every response updates it: it shows only
        // while loading and is hidden for success, error and anything else.
        binding?.pbLoader?.isVisible = resource.isLoading()
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A success shows the server message when there is one, an error shows its
                // message or the generic error string, and other statuses show nothing.
                resource.data?.message?.let { context?.showShortToast(it) }
            }

            Resource.Status.ERROR -> {
                context?.showShortToast(
                    resource.message
                        ?: AppContextHolder.mContext.resources.getString(partnerR.string.something_went_wrong)
                )
            }

            else -> {

            }
        }
    }

    companion object
}
