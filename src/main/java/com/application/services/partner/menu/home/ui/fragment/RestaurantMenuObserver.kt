/*
 * A single Observer serves three LiveData streams of RestaurantMenuFragment. The type given at
 * construction decides how the untyped value is cast and applied. The three paths update category
 * timings in the adapter's current list, refresh one adapter row, or handle a photo upload result
 * by showing success and reloading the menu.
 */
package com.application.services.partner.menu.home.ui.fragment

import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuTimingsRVData
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.utils.showToast

internal class RestaurantMenuObserver(
  private val fragment: RestaurantMenuFragment,
  private val type: Int
) : Observer<Any?> {
  override fun onChanged(it: Any?) {
    with(fragment) {
      // 0: photo upload result, 1: single item refresh, anything else: category timings
      when (type) {
        // The value is a pair of category id and timings list. Every matching MenuCategoryRVData
        // is updated in place, and only the last matching position is kept. For example, matches
        // at 2 and 7 give index 7.
        !in 0..1 -> {
          (it as Pair<String?, List<MenuTimingsRVData>?>).let { timingInfo ->
            viewModel?.let { model ->
              val categoryId = timingInfo.first
              val timingsRvData = timingInfo.second
              var index = -1
              mAdapter.currentList.forEachIndexed { position, listItem ->
                if (listItem is MenuCategoryRVData &&
                  listItem.categoryId == categoryId && timingsRvData != null
                ) {
                  listItem.hasTiming = true
                  // The category's timings are replaced by the new ones (the list type is read-only).
                  listItem.timingsRVData = ArrayList(timingsRvData)
                  index = position
                }
              }
              // This is emitted even when nothing matched, or when the timings list was null, in
              // which case it is -1.
              model.indexEvent.value = index
            }
          }
        }
        1 -> {
          // A position of -1 means there is no row to refresh.
          val position = it as Int?
          if (position != -1) mAdapter.notifyItemChanged(position!!)
        }
        else -> {
          with(it as Resource<*>) {
            if (status == Resource.Status.SUCCESS) {
              val menuItem = data as MenuItemRVData?
              val media: String? = menuItem?.imageFile?.toURI()?.toString() ?: menuItem?.name
              showPhotoUploadSuccess(media, true)
              // The search query is cleared before the menu is fetched again with AUTO_REFRESH and
              // the order type derived from the shared view model's orderTypeName.
              viewModel?.searchQuery = ""
              viewModel?.fetchRestaurantMenu(
                requireContext(),
                LoadState.AUTO_REFRESH,
                viewModel?.getOrderType(sharedViewModel?.orderTypeName)
              )
            } else if (status == Resource.Status.ERROR) {
              context?.let { ctx -> showToast(R.color.sushi_merchant_grey_800, ctx, "$error") }
            }
          }
        }
      }
    }
  }
}
