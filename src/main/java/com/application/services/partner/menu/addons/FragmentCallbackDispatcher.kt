/*
 * Routes fragment results to the host fragment. callbackType chooses which screen class the host
 * is cast to and what is reloaded, updated or forwarded there. The same object also serves as a
 * pull-to-refresh listener that ignores callbackType. Each branch needs a host of the matching
 * class; a mismatched pair throws ClassCastException when a result or refresh arrives.
 */
package com.application.services.partner.menu.addons

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.ui.customviews.AppBarStateChangeListener
import com.application.services.partner.menu.catalogue.ui.fragment.UploadMenuPhotoFragment
import com.application.services.partner.menu.home.ui.fragment.RestaurantMenuFragment
import com.application.services.partner.menu.home.ui.fragment.inventory.InventoryViewFragment
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.menuscore.ui.MenuScoreDetailsFragment
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryFragment
import com.application.services.partner.menu.zomatogallery.itemselection.ZomatoGalleryMenuItemsSelectionFragment
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.utils.InputSelectionItem

class FragmentCallbackDispatcher(private val fragment: BaseFragment, private val callbackType: Int) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Because callbackType is ignored here, this listener works only when the host is a
     * MenuScoreDetailsFragment, whatever type it was built with.
     */
    override fun onRefresh() {
        (fragment as MenuScoreDetailsFragment).loadMenuScore(LoadState.PULL_TO_REFRESH)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (callbackType) {
            // Forwards the filter bundle to the gallery's result listener, if one is set. The
            // screen is then popped even when that listener is null.
            FILTER_ZOMATO_CALLBACK -> {
                (fragment as ZomatoGalleryFragment).galleryResultListener?.onFilterResult(result)

                fragment.activity?.onBackPressed()
            }
            FILTER_SORT_FRAGMENT_CALLBACK -> {
                val inventoryViewFragment = fragment as InventoryViewFragment

                // The result bundle is not read. Inventory is reloaded with the shared order type,
                // or with DELIVERY_TAKEAWAY when the shared view model or its name is null.
                inventoryViewFragment.inventoryViewModel.loadInventory(
                    menuOrderType = inventoryViewFragment.menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY",
                    requestType = LoadState.NORMAL
                )
            }
            FILTER_SELECTOR_RESULT_CALLBACK -> {
                // Only the value of the first selected InputSelectionItem is used. An empty or
                // missing list gives null, which is stored below as DELIVERY_TAKEAWAY.
                val orderTypeNames = result.getParcelableArrayList<InputSelectionItem>("selected_input_items")?.firstOrNull()?.value

                val restaurantMenuFragment = fragment as RestaurantMenuFragment

                restaurantMenuFragment.sharedViewModel?.apply {
                    orderTypeName = orderTypeNames ?: "DELIVERY_TAKEAWAY"
                }

                // The order type is stored in the shared view model first, so this fetch reads the
                // new name. If the shared view model is null, getOrderType receives null.
                restaurantMenuFragment.menuViewModel?.fetchRestaurantMenu(
                    context = restaurantMenuFragment.requireContext(),
                    requestType = LoadState.PULL_TO_REFRESH,
                    orderType = restaurantMenuFragment.menuViewModel?.getOrderType(restaurantMenuFragment.sharedViewModel?.orderTypeName)
                )

                // The title is updated with true only when the app bar state is COLLAPSED; a null
                // view model gives false.
                restaurantMenuFragment.updateToolbarTitle(restaurantMenuFragment.viewModel?.appBarState == AppBarStateChangeListener.AppBarState.COLLAPSED)
            }
            ADD_ON_OOS_STATUS_UPDATE -> {
                // Nothing happens without an oos_data parcelable. If operation_result is missing,
                // getInt returns 0, so the row is only redrawn, at itemPosition or -1 when that is
                // null. Any nonzero value sends the data to the view model's markAddOnOOS.
                result.getParcelable<MenuOOSData>("oos_data")?.let { addOnOOSData ->
                    if (result.getInt("operation_result") == 0) {
                        (fragment as MenuAddOnsOOSDetailsFragment).adapter.notifyItemChanged(addOnOOSData.itemPosition ?: -1)
                    } else {
                        (fragment as MenuAddOnsOOSDetailsFragment).viewModel.markAddOnOOS(addOnOOSData)
                    }
                }
            }
            MULTIPLE_PHOTOS_PICKER_RESULT_CALLBACK -> {
                // For this type, results under any other request key are ignored.
                if (requestKey == "arg_multiple_photos_paths") {
                    (fragment as UploadMenuPhotoFragment).apply {
                        // The path list is stored on the fragment even when it is null; the steps
                        // below run only for a non-null list.
                        photoPaths = result.getStringArrayList("arg_photos_paths")

                        photoPaths?.let { paths ->
                            val reviewedPhotos = updateReviewedPriceCurator.value.buildReviewedList(
                                filePaths = paths,
                                linkedHashMap = menuSharedViewModel()?.requestsByKey,
                                isMultiSelect = true
                            )

                            updatePhotos(reviewedPhotos)

                            // Done is enabled only if at least one path came back, so an empty
                            // list leaves it disabled.
                            binding?.doneBtn?.isEnabled = paths.isNotEmpty()

                            // Once photos are selected clear the result.
                            activity?.supportFragmentManager?.clearFragmentResultListener(requestKey)

                            activity?.supportFragmentManager?.clearFragmentResultListener("arg_multiple_photos_paths")
                        }
                    }
                }
            }
            // MENU_ITEM_PHOTO_PICKER_RESULT_CALLBACK and any other type
            else -> {
                (fragment as ZomatoGalleryMenuItemsSelectionFragment).onPhotoSelected(result.getString("arg_photo_path"))
            }
        }
    }

    /**
     * These are the callbackType codes. REFRESH_MENU_SCORE_CALLBACK has no branch in
     * onFragmentResult, so with code 4 a result falls to the else branch there.
     */
    companion object {
        const val ADD_ON_OOS_STATUS_UPDATE = 0
        const val MULTIPLE_PHOTOS_PICKER_RESULT_CALLBACK = 1
        const val FILTER_SELECTOR_RESULT_CALLBACK = 2
        const val FILTER_SORT_FRAGMENT_CALLBACK = 3
        const val REFRESH_MENU_SCORE_CALLBACK = 4
        const val FILTER_ZOMATO_CALLBACK = 5
        const val MENU_ITEM_PHOTO_PICKER_RESULT_CALLBACK = 6
    }
}
