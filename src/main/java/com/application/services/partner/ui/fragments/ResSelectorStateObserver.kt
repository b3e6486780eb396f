/*
 * Updates the selector screen for each state of a list load. On SUCCESS it opens the no-outlet
 * screen when the view model's total count is zero; otherwise it submits the items and sets the
 * show-only-open checkbox. On ERROR it clears the list and, for one server error code, shows the
 * message in the no-content view. For every status it then sets the progress bar and list
 * visibility and asks the fragment to update its subtitle.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.NoOutletConfig
import com.application.services.partner.databinding.FragmentResSelectorBinding
import com.application.services.partner.exception.ServerException
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

class ResSelectorStateObserver(val fragment: ResSelectorFragment) : Function1<Resource<List<ListItem>>, Unit> {
    override fun invoke(resource: Resource<List<ListItem>>) {
        val status = resource.status
        if (status == Resource.Status.SUCCESS) {
            val viewModel = fragment.viewModel
            // A missing view model counts as zero, which sends a successful load to the no-outlet
            // screen.
            val totalResCount = viewModel?.totalResCount ?: 0
            val data = resource.data
            if (data != null) {
                // A zero total opens the no-outlet screen even when the returned list has items.
                // The view model's config travels in the new fragment's arguments under
                // arg_no_outlet_config, and it may be null.
                if (totalResCount == 0) {
                    val config: NoOutletConfig? = viewModel?.noOutletConfig
                    val noOutletFragment: Fragment = NoOutletFoundFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_no_outlet_config", config)
                    noOutletFragment.arguments = bundle
                    fragment.openFragment(noOutletFragment, false, fragment.parentFragmentManager)
                } else {
                    fragment.adapter?.submitList(data)
                    val binding: FragmentResSelectorBinding? = fragment.binding
                    val sushiCheckBox: SushiCheckBox? = binding?.cbShowOnlyOpen
                    if (sushiCheckBox != null) {
                        // A non-empty list always shows the checkbox. An empty list shows it only
                        // while the view model's showOnlyOpen flag is set and hides it otherwise,
                        // including when there is no view model.
                        sushiCheckBox.visibility = if (data.isEmpty()) {
                            val currentViewModel = fragment.viewModel
                            if (currentViewModel == null || !currentViewModel.showOnlyOpen) View.GONE else View.VISIBLE
                        } else {
                            View.VISIBLE
                        }
                    }
                }
            }
        } else if (status == Resource.Status.ERROR) {
            // Every error first clears the list.
            fragment.adapter?.submitList(null)
            val error = resource.throwable
            if (error != null) {
                val serverException = error as? ServerException
                val errorResponse = serverException?.errorResponse
                // Only a ServerException whose error response has code 1800 puts its message in
                // the no-content view and reveals the search view. Other errors leave both as they
                // are.
                if (errorResponse != null && errorResponse.code == 1800) {
                    fragment.binding?.ncvResSelector?.updateContent(4, error.message)
                    fragment.searchView?.visibility = View.VISIBLE
                }
            }
        }
        // These steps run for every status. The progress bar shows only during LOADING, and the
        // list shows only on SUCCESS, including a SUCCESS with null data.
        val binding: FragmentResSelectorBinding? = fragment.binding
        val progressBar: ProgressBar? = binding?.progressBar
        val currentStatus = resource.status
        progressBar?.visibility = if (currentStatus == Resource.Status.LOADING) View.VISIBLE else View.GONE
        val recyclerView: RecyclerView? = fragment.binding?.recyclerView
        recyclerView?.visibility = if (currentStatus == Resource.Status.SUCCESS) View.VISIBLE else View.GONE
        // The subtitle is refreshed after each state change, whatever the status.
        fragment.updateSubtitle()
    }
}
