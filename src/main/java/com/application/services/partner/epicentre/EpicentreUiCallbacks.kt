/*
 * Combines four listener roles in one class and picks its behaviour by casting target to the type
 * each role expects. For reselected bottom items that is the activity; for tab titles, a list of
 * GenericTabData; for swipe refresh, one of three fragments; for fragment results,
 * AddMeetingFragment. Only onRefresh reads index, using it to pick which fragment target is. Each
 * instance must be built with a target that matches the role it is registered for; otherwise the
 * cast throws ClassCastException when the callback fires.
 */
package com.application.services.partner.epicentre

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.application.services.partner.data.model.GenericTabData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.meetingsTracker.model.compressAndUploadFromImagePath
import com.application.services.partner.epicentre.meetingsTracker.ui.AddMeetingFragment
import com.application.services.partner.epicentre.meetingsTracker.ui.MeetingsFragment
import com.application.services.partner.epicentre.meetingsTracker.ui.resolvePhotoPath
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmFragment
import com.application.services.partner.epicentre.ui.fragments.LeadListDriveResponseUserInputFragment
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreGovCmViewModel
import com.application.services.partner.epicentre.ui.viewmodels.LeadListViewModel2
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.AppUtils2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout

class EpicentreUiCallbacks(
    val target: Any,
    val index: Int
) : NavigationBarView.OnItemReselectedListener,
    FragmentResultListener,
    SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * The item id is used directly as the pager page index.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        val activity = target as EpicentreActivity
        val newIndex = item.itemId
        val currentIndex = activity.binding?.pager?.currentItem
        // compareTo != 0 is plain inequality, so reselecting the current page does nothing. For
        // example, on page 1 with item id 3, page 1 gets onTabUnselected, the pager jumps to 3
        // without animation, and page 3 gets trackScreenView(3, null).
        if (currentIndex == null || currentIndex.compareTo(newIndex) != 0) {
            if (currentIndex != null) {
                // getOrNull returns null for ids beyond fragmentStack.items, and the safe cast
                // skips entries that are not TabsBaseFragment.
                activity.fragmentStack.items.getOrNull(currentIndex).let {
                    (it as? TabsBaseFragment)?.onTabUnselected()
                }
            }

            activity.binding?.pager?.setCurrentItem(newIndex, false)
            activity.fragmentStack.items.getOrNull(newIndex).let {
                (it as? TabsBaseFragment)?.trackScreenView(newIndex, null)
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes the list directly, so the tab count must not exceed the list size or
        // the lookup throws.
        val tabData = (target as List<GenericTabData>)[position]
        if (tabData != null) {
            tab.text = tabData.title?.text
            tab.tag = tabData.tabId
        }
    }

    override fun onRefresh() {
        // index selects which screen owns this refresh callback
        when (index) {
            // Index 2 means target is MeetingsFragment and 4 means GrowthCentreGovCmFragment. Any
            // other index assumes LeadListDriveResponseUserInputFragment and fails the cast if
            // target is something else.
            2 -> (target as MeetingsFragment).viewModel.refresh()
            4 -> (target as GrowthCentreGovCmFragment).viewModel.restartSearch()
            else -> (target as LeadListDriveResponseUserInputFragment).viewModel.relaunchSearchJob()
        }
    }

    /**
     * The two keys are checked independently, so a result carrying both a path and a URI starts
     * both an upload and a path resolution.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = target as AddMeetingFragment
        val activity = fragment.activity

        val localPhotoPath = result.getString("arg_photo_path")
        if (localPhotoPath != null) {
            AppUtils2.hideKeyboard(activity, null)
            // Compression and upload run on Dispatchers.Default in viewModelScope, so they outlive
            // the fragment's view for as long as the view model lives.
            fragment.viewModel.viewModelScope.launch(Dispatchers.Default) {
                fragment.viewModel.compressAndUploadFromImagePath(localPhotoPath)
            }
        }

        val rawPhotoUri = result.getString("arg_photo_uri")
        if (rawPhotoUri != null) {
            AppUtils2.hideKeyboard(activity, null)
            // Resolution runs in the fragment's lifecycleScope and is cancelled when the fragment
            // is destroyed.
            fragment.lifecycleScope.launch { resolvePhotoPath(fragment, rawPhotoUri) }
        }
    }
}
