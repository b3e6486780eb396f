/*
 * Shows a troubleshoot details list for the type passed in the fragment arguments. The fragment
 * builds a ListAdapter from the view model's curator renderers and registers itself as the
 * listener, so clicks on rows come back to onItemClicked. It watches the no-content events through
 * LiveData and the page state through a StateFlow collected while the view is at least STARTED.
 * Once everything is wired, it asks the view model for data and logs an impression. Clicking an
 * image item opens a gallery in the activity.
 */
package com.application.services.partner.screens.troubleshoot.details

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.FragmentTroubleshootDetailsBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.BgStartPermissionHelper
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.viewBinding
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TroubleshootDetailsFragment : BaseFragment(R.layout.fragment_troubleshoot_details), ItemActionListener {

    /**
     * This is null when there are no arguments or the key is missing. The value is passed as-is to
     * getTroubleshootData and to the analytics tags.
     */
    val troubleshootType by lazy { arguments?.getString(TROUBLESHOOT_TYPE) }
    val bgStartPermissionHelper by lazy { BgStartPermissionHelper() }
    val binding by viewBinding(FragmentTroubleshootDetailsBinding::bind)
    /**
     * The view model is lazy, so requireContext runs only on first access, after the fragment is
     * attached. The provider returns the same instance for this fragment across configuration
     * changes.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            PartnerViewModelFactory(requireContext())
        ).get(TroubleshootDetailsViewModel::class.java)
    }
    /**
     * Passing this registers the fragment as the ItemActionListener for the renderers. Reading the
     * adapter for the first time also creates the view model.
     */
    val adapter by lazy { ListAdapter(viewModel.curator.getViewRenderers(this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because, inside apply, adapter would mean the
            // RecyclerView's own property.
            adapter = this@TroubleshootDetailsFragment.adapter
            setHasFixedSize(true)
        }

        binding.actionButton.setDebouncedClick(ActionClickListener(this))
        
        // Null events are ignored. Using viewLifecycleOwner stops the observer when the view is
        // destroyed.
        viewModel.noContentStateEvents.observe(viewLifecycleOwner) { it?.let(ErrorStateObserver(this)) }

        // Collect StateFlow with lifecycle awareness
        collectWithLifecycle(
            flow = viewModel.state,
            owner = viewLifecycleOwner,
            state = Lifecycle.State.STARTED,
            renderer = StateRenderer(this@TroubleshootDetailsFragment)
        )

        // Fetch data
        viewModel.getTroubleshootData(troubleshootType)
        // Like the data request above it, this event is sent every time the view is created,
        // including when the user comes back from the back stack. The tags may contain a null
        // troubleshootType.
        AnalyticsEvent(
            eventName = "screen_impression",
            tags = arrayOf(
                "troubleshoot_details_page",
                AppPreferences2.resId,
                troubleshootType
            ),
            isScreenEvent = true
        ).send()
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Only image snippets react to clicks, and each one opens a gallery holding just its own
        // image.
        if (item is ImageSnippetData) {
            showFragmentInActivity(
                GalleryFragment.newInstance(
                    listOf(item.imageUrl.nullToEmpty())
                )
            )
        }
    }

    /**
     * Value changes from items are ignored on this screen.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {}

    companion object {
        /**
         * The caller must put the type into the fragment arguments under this exact key; otherwise
         * troubleshootType is null.
         */
        private const val TROUBLESHOOT_TYPE = "troubleshoot_type"
    }
}

/** collectWithLifecycle in the named form this screen calls it with. */
private fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, state: Lifecycle.State, renderer: FlowCollector<T>) =
    flow.collectWithLifecycle(owner, state, renderer)
