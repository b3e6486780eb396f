/*
 * Renders each menu load result on the restaurant menu screen. A non-empty success refreshes the
 * horizontal menu, header, filters and lock disclaimer, submits the new list and re-links the
 * selected item to its fresh row. An empty success rebuilds the recycler view, and an error shows
 * the error view. Several steps run as separate coroutines in the view lifecycle scope, so they
 * stop when the view is destroyed.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.ui.customviews.AppBarStateChangeListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

class MenuResourceStateObserver(
    private val fragment: RestaurantMenuFragment
) : Function1<Resource<List<ListItem>>, Unit> {

    override fun invoke(resource: Resource<List<ListItem>>) {
        val status = resource.status
        // The progress bar is hidden for both success and error, and stays visible only while
        // loading.
        if (status != Resource.Status2.LOADING) {
            fragment.binding?.menuProgressBar?.visibility = View.GONE
        }

        val data = resource.data

        if (status == Resource.Status2.SUCCESS && data != null) {

            data
                .takeIf { it.isNotEmpty() }
                ?.let { menu ->
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        menuHorizontalListCoroutine(fragment)
                    }
                    // The header title follows the collapsed state of the app bar recorded in the
                    // view model.
                    fragment.updateHeaderTitle(fragment.viewModel?.appBarState == AppBarStateChangeListener.AppBarState.COLLAPSED)
                    val filtersList = fragment.binding.filtersList
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.renderFilters(filtersList)
                    }
                    fragment.binding.contentLayout.requestLayout()

                    // Both sizes are read before submitList, so the second count is the previous
                    // list size. For example, a first load of 40 rows sends "menu_screen", the
                    // restaurant id, "40", "0".
                    val counts = arrayListOf(menu.size.toString(), fragment.mAdapter.currentList.size.toString())
                    val params = arrayListOf("menu_screen", AppPreferences2.getResId())
                    params.addAll(counts)
                    AnalyticsEvent("menu_list_submit", *params.toTypedArray()).send()
                    // The callback runs once the new list is committed, so the scroll to the top
                    // applies to the new rows rather than the old ones.
                    fragment.mAdapter.submitList(menu) {
                        (fragment.binding.itemsList.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
                    }
                    fragment.binding?.fabScrollToTop?.visibility = View.GONE
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        MenuLockDisclaimerVisibilityCoroutine(fragment).run()
                    }
                    val selectedItemId = fragment.sharedViewModel?.selectedItem?.value?.itemId
                    // The selected item is found again by id and reassigned, so the shared view
                    // model holds the instance from the new list instead of the stale one.
                    menu
                        .firstOrNull { it is MenuItemRVData && it.itemId == selectedItemId }
                        ?.let { it as? MenuItemRVData }
                        ?.let { clickedItem ->
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                categoryListUpdateCoroutine(fragment, clickedItem)
                            }
                            fragment.sharedViewModel?.selectedItem?.value = clickedItem
                        }
                    // When no row matches, selectedItem is left unchanged, so this still sends the
                    // previous selected id, or null if nothing was selected.
                    fragment.sharedViewModel?.messageEvent?.value =
                        (fragment.sharedViewModel?.selectedItem?.value)?.itemId
                } ?: run {
                // Reached only when a successful load returns an empty list.
                fragment.setupRecyclerView()
            }
        } else if (status == Resource.Status2.ERROR) {
            fragment.binding?.errorView?.visibility = View.VISIBLE
        }
    }
}
