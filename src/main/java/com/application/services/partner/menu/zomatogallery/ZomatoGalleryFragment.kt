/*
 * Runs a screen with a grid list and a horizontal filter row, backed by ZomatoGalleryViewModel.
 * onCreateView inflates and binds the layout. onViewCreated wires the toolbar, lists and tap
 * handlers, then observes the view model's state flow and LiveData events and registers
 * fragment-result listeners. It then applies any filter and editability flag passed in the
 * arguments and starts the load. The binding exists only between onCreateView and onDestroyView,
 * so every view access goes through a null-checked binding. As an EditableChecker, the fragment
 * answers isEditable by popping the PhotoGuidelineFragment back-stack entry, but only while
 * resumed.
 */
package com.application.services.partner.menu.zomatogallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.addons.FragmentCallbackDispatcher
import com.application.services.partner.menu.catalogue.ui.fragment.FragmentClickListener
import com.application.services.partner.menu.catalogue.ui.fragment.FragmentEventDispatcher
import com.application.services.partner.menu.databinding.MenuEmptyStateBinding
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.photoshoot.PhotoGuidelineFragment
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.setCircleBackground
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.launch

class ZomatoGalleryFragment : BaseFragment(), EditableChecker {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared in onDestroyView so the
     * dead view hierarchy is not retained.
     */
    var binding: MenuEmptyStateBinding? = null

    /**
     * Stays null unless assigned from outside; galleryResultListener simply returns whatever is
     * stored here.
     */
    var listener: GalleryResultListener? = null

    /** The gallery's result listener ([listener]), as the filter result hands it the filters. */
    val galleryResultListener: GalleryResultListener?
        get() = listener

    /**
     * Resolved on first access. If the fragment has no activity at that moment, the lazy caches
     * null for the rest of the fragment's life.
     */
    val homeViewModel: MenuSharedViewModel? by lazy {
        activity?.let {
            MenuSharedViewModel.getInstance(
                it
            )
        }
    }

    // --- ViewModel Instantiation ---
    val viewModel: ZomatoGalleryViewModel by lazy {
        // Scoped to this fragment, and the factory receives the application context rather than
        // the activity. requireContext throws if the first access happens while the fragment is
        // detached.
        ViewModelProvider(
            this,
            MenuViewModelFactory(requireContext().applicationContext)
        ).get(ZomatoGalleryViewModel::class.java)
    }

    /**
     * Each adapter is seeded by its own buildItems() call the first time onViewCreated assigns it
     * to a list.
     */
    val galleryAdapter: ListAdapter by lazy { ListAdapter(viewModel.buildItems()) }

    val filtersAdapter: ListAdapter by lazy { ListAdapter(viewModel.buildItems()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_zomato_gallery, container, false)
        binding = MenuEmptyStateBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->

            binding.toolbar.apply {
                // Resources.getDrawable with a Theme argument requires API 21 or later.
                navigationIcon = AppContextHolder.mContext.resources.getDrawable(
                    com.application.services.partner.R.drawable.ic_back_arrow,
                    AppContextHolder.mContext.theme
                )
                setNavigationOnClickListener(FragmentClickListener(this@ZomatoGalleryFragment, 6))
            }

            binding.galleryList.apply {
                // Declares that adapter changes never change the RecyclerView's own size, so it
                // can skip re-measuring on updates.
                setHasFixedSize(true)
                // Inside apply, this is the RecyclerView, so the span provider is built around the
                // grid list and not the fragment.
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    context, provider = RecyclerViewItemProvider(
                        this
                    )
                )
                adapter = galleryAdapter
            }

            binding.itemsList.apply {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = filtersAdapter
            }

            binding.iconText.setCircleBackground(
                AppContextHolder.mContext.resources.getColor(
                    com.application.services.partner.R.color.colorPrimary,
                    AppContextHolder.mContext.theme
                ),
                0,
                null
            )

            // Each debounced tap handler receives the fragment, and repeated rapid taps are
            // dropped.
            binding.iconText.setDebouncedClick(DeleteTapListener(this))

            binding.actionButton.setDebouncedClick(MapTapListener(this))

            binding.cardView.setDebouncedClick(ViewMediaListener(this))

        }

        // --- Observers ---
        val lifecycleOwner = viewLifecycleOwner
        // The outer launch is tied to the view lifecycle. repeatOnLifecycle cancels collection
        // when the view falls below STARTED and restarts it on the next start, so state is never
        // collected while the screen is stopped.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect(ZomatoGalleryStateCollector(this@ZomatoGalleryFragment))
            }
        }

        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so a
        // recreated view does not get a duplicate.
        viewModel.mediaSelectedLiveEvent.observe(
            viewLifecycleOwner,
            // The event is nullable; a null url opens nothing.
            LiveDataObserver<String?> { url -> url?.let(OpenGalleryLambda(this)) }
        )

        viewModel.connectionStateEvents.observe(
            viewLifecycleOwner, LiveDataObserver(UpdateNoContentViewLambda(this))
        )

        viewModel.selectedMediaData.observe(
            viewLifecycleOwner, LiveDataObserver(UpdateMediaHeaderLambda(this))
        )

        // add lisnter to get result
        parentFragmentManager.setFragmentResultListener(
            "result_map_gallery_success", viewLifecycleOwner,
            FragmentCallbackDispatcher(
                this, 5
            )
        )

        // Unlike the listener registered on parentFragmentManager above, this one is on the
        // activity's fragment manager. Only results set there under this key reach it.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "pick_photo_request", viewLifecycleOwner,
            FragmentEventDispatcher(
                this, 3
            )
        )

        // --- Data Setup ---
        arguments?.let { bundle ->

            bundle.getString("arg_filter")
                ?.takeIf { it.isNotBlank() }?.let { viewModel.applyFilter(it) }

        }

        // Only an explicit true enables selection. Missing arguments or a missing key both yield
        // false.
        viewModel.selectionEnabled =
            arguments?.getBoolean("arg_is_menu_editable") == true

        // The filter argument and selection flag are set before this launch. The load runs in the
        // view model's scope, so it keeps going if the view is destroyed and stops only when the
        // view model is cleared.
        viewModel.viewModelScope.launch { viewModel.getZomatoGallery() }


        // The event name is followed by the screen name and PartnerSettings.resId, which are
        // spread as varargs into the event.
        val eventParams = arrayOf("menu_z_gallery", PartnerSettings.resId)

        AnalyticsEvent("screen_impression", *eventParams) // Send additional parameters
            .track()

    }

    override fun onDestroyView() {
        // Cleared before super so that nothing reaches the views once they are torn down.
        binding = null
        super.onDestroyView()
    }

    companion object {}

    override fun isEditable(): Boolean {
        // When at least RESUMED, it pops the entry named by PhotoGuidelineFragment's canonical
        // name and every entry above it. It returns true only if something was popped, and false
        // whenever the fragment is not resumed.
        return if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            parentFragmentManager.popBackStackImmediate(
                PhotoGuidelineFragment::class.java.canonicalName, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else false
    }
}
