/*
 * LiveData observer for the catalogue edit screen whose behaviour is fixed by the constructor's
 * event type: 0 handles list data, and any other value opens the menu photo upload flow. For 0, an
 * empty adapter (unless actionType is 2) starts the first item load on the fragment's lifecycle
 * scope and publishes the item as selected, while a filled adapter only refreshes the affected
 * row. The upload branch registers the photo result listener before showing the upload fragment,
 * so the result can reach this fragment.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.viewmodel.loadNewItem
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.launch

class EditCatalogueObserver(
    private val fragment: EditCatalogueFragment,
    private val eventType: Int
) :
    Observer<Any?> {
    override fun onChanged(event: Any?) {
        when (eventType) {
            0 -> {
                // The value is cast unchecked to a pair whose second element carries the category
                // rows, which may be null.
                val eventType = event as Pair<Int, List<MenuCategoryRVData>?>?
                val adapter = fragment.adapter
                // An empty or null list means nothing is rendered yet, so the screen needs its
                // initial load; actionType 2 never takes this path.
                if (adapter.currentList.isNullOrEmpty() &&
                    fragment.actionType != 2
                ) {
                    fragment.viewModel?.let {
                        val menuResponse =
                            (fragment.homeViewModel as RestaurantMenuViewModel?)?.menuResponse
                        fragment.lifecycleScope.launch {
                            it.loadNewItem(
                                eventType?.second,
                                fragment.menuViewModel?.secondaryInfo,
                                menuResponse,
                                fragment.actionType == 1
                            )
                        }
                    }
                    fragment.hasUnsavedChanges =
                        fragment.actionType == 3 || fragment.actionType == 4
                    fragment.menuViewModel?.selectedItem?.value = fragment.viewModel?.menuItem
                } else if (eventType != null) {
                    eventType.second?.let {
                        // countOptionGroups yields a row index; any negative result means no
                        // single row can be targeted, so the whole list is redrawn instead.
                        fragment.viewModel?.catalogueHelper?.countOptionGroups(it)?.let { index ->
                            if (index > -1)
                                fragment.adapter.notifyItemChanged(index)
                            else
                                fragment.adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            else -> {
                // The listener is bound to the view lifecycle, so it is dropped when the view is
                // destroyed and cannot fire into a dead view.
                fragment.activity?.supportFragmentManager?.setFragmentResultListener(
                    "upload_menu_photo_request",
                    fragment.viewLifecycleOwner,
                    fragment.photoResultListener
                )
                (fragment.activity as? BaseActivity)?.showFragment(
                    UploadMenuPhotoFragment.newPriceInstance(fragment.viewModel?.menuItem?.discount?.toString())
                )
                AnalyticsEvent(
                    "upload_menu_photo_tap",
                    "edit_menu_screen",
                    AppPreferences.getResId(),
                    fragment.viewModel?.menuItem?.choices?.firstOrNull()?.prices?.firstOrNull()?.displayPrice.toString(),
                    fragment.viewModel?.menuItem?.discount?.toString()
                ).track()
            }
        }
    }
}
