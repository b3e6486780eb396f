/*
 * Shows a list of timing rows for editing and saves them through a fragment-scoped
 * EditTimingViewModel. onViewCreated wires everything: the curator builds the row renderers,
 * sectionItems feeds the ListAdapter, and timingsResult drives both the result handler and the
 * success popup. The save button and onPriceChanged both call saveTimings with the selected tab's
 * tag and the shared view model's secondaryInfo. A successful save clears the base class's
 * hasUnsavedChanges, so leaving no longer prompts.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.catalogue.helper.PriceVariantListener
import com.application.services.partner.menu.catalogue.ui.model.ApplySameRVData
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditTimingViewModel
import com.application.services.partner.menu.databinding.EditTimingsBinding
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.string

class EditTimingsFragment :
    MenuEditBaseFragment(),
    PriceVariantListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so each use goes through ?. and does
     * nothing while no view exists.
     */
    var binding: EditTimingsBinding? = null

    var viewModel: EditTimingViewModel? = null

    var adapter: ListAdapter? = null

    var homeViewModel: MenuSharedViewModel? = null
    var defaultType: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return EditTimingsBinding.inflate(
            inflater,
            container,
            false
        ).apply { binding = this }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Empties the view model's results and current menu when the fragment leaves its activity.
        viewModel?.apply {
            timingsResult.value = null
            sectionItems.value = null
            currentMenu = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            // The provider is scoped to this fragment rather than the activity, so the view model
            // lives as long as the fragment; the factory receives the activity.
            viewModel = ViewModelProvider(this@EditTimingsFragment, MenuViewModelFactory(this)).get(EditTimingViewModel::class.java)
            defaultType = arguments?.getString("KEY_DEFAULT_TYPE") ?: ""
            // The fragment is passed in so the renderers can call back into onItemClicked and
            // onPriceChanged below.
            val items = viewModel?.curator?.buildRenderers(this@EditTimingsFragment)
            items?.apply {
                adapter = ListAdapter(this)
                // Without a binding the adapter is still created but never attached.
                binding?.rvList?.let {
                    it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                    it.adapter = adapter
                }
            }
            homeViewModel = MenuSharedViewModel.getInstance(activity)
            homeViewModel?.infoLiveData?.observe(viewLifecycleOwner, CategoryObserver(this@EditTimingsFragment, 2))
            // Each emission is the selected service's rows (the null set in onDetach clears the list).
            viewModel?.sectionItems?.observe(viewLifecycleOwner) { condition ->
                adapter?.setData(condition)
            }
            // A saved result goes to the menu's category row (the shared timings), an error is toasted.
            viewModel?.timingsResult?.observe(viewLifecycleOwner, EditTimingsResultHandler(this@EditTimingsFragment)::invoke)
            // Only a saved result marks the timings saved and shows the success message; a save still
            // running or refused, or the null set in onDetach, does not.
            viewModel?.timingsResult?.observe(viewLifecycleOwner) { result ->
                if (result?.status == Resource.Status.SUCCESS) handler.postDelayed({
                    // Runs 300 ms after the success, on the base class's handler, which its
                    // onDestroyView cancels. Clearing the flag makes isEditable return false.
                    hasUnsavedChanges = false
                    // Here this is the activity; the popup is skipped unless it is an
                    // AppCompatActivity in RESUMED, e.g. when the app went to the background
                    // during the delay.
                    if (this is AppCompatActivity &&
                        lifecycle.currentState == Lifecycle.State.RESUMED
                    ) {
                        showSuccessSnackbar(string(R.string.msg_timings_success), true)
                    }
                }, 300)
            }
        }
        binding?.apply {
            btnSave.setOnDebouncedClickListener {
                // The button passes -1 as the position where onPriceChanged passes a row's
                // position; the tag is null when no tab is selected or its tag is not a String.
                viewModel?.saveTimings(-1, tabLayout.getTabAt(tabLayout.selectedTabPosition)?.tag as? String, homeViewModel?.secondaryInfo)
            }
        }
    }

    /**
     * Row edits need no handling here.
     */
    override fun onItemChanged(item: ListItem?, position: Int, id: String?) = Unit

    override fun onItemClicked(
        item: ListItem?,
        position: Int
    ) {
        // Only ApplySameRVData rows are redrawn on click; any other item, or null, is ignored.
        when (item) {
            is ApplySameRVData -> {
                adapter?.notifyItemChanged(position)
            }
        }
    }

    override fun onPriceChanged(position: Int) {
        // Returns without saving once the view, and so the tab layout, is gone.
        val tabs = binding?.tabLayout ?: return
        viewModel?.saveTimings(position, tabs.getTabAt(tabs.selectedTabPosition)?.tag as? String, homeViewModel?.secondaryInfo)
    }

    companion object {
        /**
         * Stores defaultType under the key onViewCreated reads; a null value reads back there as
         * an empty string.
         */
        fun newInstance(defaultType: String?) = EditTimingsFragment().apply {
            arguments = Bundle().apply { putString("KEY_DEFAULT_TYPE", defaultType) }
        }
    }
}
