package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.partner.databinding.FragmentResSelectorBinding
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.ResSelectorVM
import com.application.services.partner.ui.viewrenderers.RestaurantCardVR
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The outlet selector: lists the user's outlets with a search and an open-only filter, and
 * switches the app to the outlet tapped. Its observers, listeners and switch steps are the
 * ResSelector* classes beside it.
 */
class ResSelectorFragment : BaseFragment(R.layout.fragment_res_selector) {

    var binding: FragmentResSelectorBinding? = null
    var viewModel: ResSelectorVM? = null
    var adapter: ListAdapter? = null

    val searchView: androidx.appcompat.widget.SearchView?
        get() = binding?.searchView

    /** Runs the switch action that a tapped outlet carries. */
    val switchOutletHelper: Lazy<ClickActionHandler> = lazy {
        ClickActionHandler(activity as? ViewInteractionListener, this, "switch_outlet")
    }

    companion object Factory {
        private const val ARG_SOURCE_SCREEN = "source_screen"
        private const val ARG_RES_ID_TO_BE_SELECTED = "res_id_to_be_selected"
        private const val ARG_PARAMS = "params"

        fun newInstance(sourceScreen: String? = null, resIdToBeSelected: String? = null): ResSelectorFragment =
            ResSelectorFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SOURCE_SCREEN, sourceScreen)
                    putString(ARG_RES_ID_TO_BE_SELECTED, resIdToBeSelected)
                }
            }

        /** The deeplink's query parameters are kept as the screen's arguments. */
        fun newInstance(params: Map<String, String?>): ResSelectorFragment =
            ResSelectorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAMS, HashMap(params))
                }
            }

        /** Asks before switching; only the positive button runs the switch. */
        fun showSwitchConfirmDialog(
            fragment: ResSelectorFragment,
            title: String,
            subtitle: String,
            positiveText: String,
            negativeText: String,
            onConfirm: () -> Unit,
            icon: String,
            iconColor: Int
        ) {
            val context = fragment.context ?: return
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(subtitle)
                .setPositiveButton(positiveText) { _, _ -> onConfirm() }
                .setNegativeButton(negativeText, null)
                .show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentResSelectorBinding.bind(view)
        viewModel = ViewModelProvider(this, PartnerViewModelFactory(requireContext()))[ResSelectorVM::class.java]
        val clickListener = ResSelectorClickListener(this)
        adapter = ListAdapter(arrayListOf(RestaurantCardVR(clickListener), SimpleTextViewVR(clickListener)))
        binding?.run {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.adapter = adapter
            searchView.setOnQueryTextListener(ResSelectorSearchListener(this@ResSelectorFragment))
            searchView.setOnClickListener(DispatchingClickListener(0, searchView, this@ResSelectorFragment))
            cbShowOnlyOpen.setOnCheckedChangeListener(CheckedChangeHandler(this@ResSelectorFragment, 1))
        }
        // Observed with the view lifecycle, so a recreated view does not stack observers.
        viewModel?.results?.observe(viewLifecycleOwner) { ResSelectorStateObserver(this).invoke(it) }
        viewModel?.connectionState?.observe(viewLifecycleOwner) { ResSelectorStateObserver2(this).invoke(it) }
        viewModel?.cardEvents?.observe(viewLifecycleOwner) { ResCardTapAdapter(this).invoke(it) }
        viewModel?.getMultiResData()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Shows the fragment over this screen in the given manager. */
    fun openFragment(fragment: Fragment, addToBackStack: Boolean, fragmentManager: FragmentManager) {
        showFragmentInActivity(fragment, addToBackStack, fragmentManager)
    }

    /** The toolbar's subtitle counts the user's outlets; with none it is cleared. */
    fun updateSubtitle() {
        val count = viewModel?.totalResCount ?: 0
        binding?.toolbar?.subtitle = if (count > 0) getString(R.string.outlets_count, count) else null
    }

    fun onOutletClicked(item: RestaurantCardRVData) {
        viewModel?.getDevicesCount()?.observe(viewLifecycleOwner) { ResSelectorStateObserver3(this, item.id.orEmpty()).invoke(it) }
    }

    fun onResCardTapped(item: RestaurantCardRVData) {
        viewLifecycleOwner.lifecycleScope.launch { proceedWithRestaurant(item) }
    }

    /** Switches to the outlet whose id is the tag, if the loaded list holds it. */
    fun fetchResDetailsAndSwitch(tag: String) {
        viewModel?.fullResList
            ?.filterIsInstance<RestaurantCardRVData>()
            ?.firstOrNull { it.id == tag }
            ?.let { onResCardTapped(it) }
    }

    suspend fun proceedWithRestaurant(item: RestaurantCardRVData) {
        coroutineScope { ResSelectionCoroutine(this@ResSelectorFragment, item).invoke(this) }
    }
}
