/*
 * One observer class serves several LiveData streams and picks its handling from the type number
 * fixed at construction: 0 for an image-upload flag, 1 for category actions, 2 for item-update
 * results, 3 for search events, and any other number for subcategory-deletion results. Each branch
 * casts the incoming value to the type it expects, so an instance must be registered on a matching
 * stream or the cast throws. The handlers read and change state held on the fragment, its adapter
 * and its shared and menu view models. Some work is posted to the item list or launched on the
 * view lifecycle scope so it runs outside this callback.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.catalogue.ui.fragment.EditCategoryFragment
import com.application.services.partner.menu.catalogue.ui.fragment.EditSubCategoryFragment
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData
import com.application.services.partner.menu.home.ui.renderer.MenuCategoryRenderer.CategoryAction
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MenuStateObserver2(
    private val fragment: RestaurantMenuFragment,
    private val type: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A non-null cast, so a null value throws here.
                val isUpload = value as Boolean
                val menuItemRVData: MenuItemRVData? = fragment.restaurantMenuViewModel?.selectedItem
                val secondaryInfo: MenuSecondaryInfo? = fragment.menuSharedViewModel?.secondaryInfo
                // The list holds 4 only when isDialogShown is explicitly false; a true flag or a
                // missing secondaryInfo both give null.
                val activatedModule: ArrayList<Int>? =
                    if (fragment.menuSharedViewModel?.secondaryInfo?.isDialogShown == false) {
                        arrayListOf(4)
                    } else {
                        null
                    }
                // A false flag does nothing in this branch.
                if (isUpload) {
                    fragment.imageUploader.checkAndShowGuideline(secondaryInfo, menuItemRVData, fragment, activatedModule)
                }
            }

            1 -> {
                val categoryAction = value as CategoryAction
                val menuSharedViewModel = fragment.menuSharedViewModel
                when (categoryAction) {
                    is CategoryAction.HeaderAction -> {
                        (fragment.activity as? BaseActivity)?.let { activity ->
                            EditCategoryFragment.newInstance(
                                categoryAction.menuCategory.categoryId,
                                categoryAction.menuCategory.categoryName
                            ).let { categoryFragment ->
                                activity.showFragment(categoryFragment)
                            }
                        }
                    }

                    is CategoryAction.ToggleAction -> {
                        val category = categoryAction.menuCategory
                        // Each entry pairs an id with a name, and a null name becomes an empty
                        // string; null subCategoryData leaves the list empty.
                        val subCategories: ArrayList<Pair<String, String>> = ArrayList()
                        category.subCategoryData?.forEach {
                            subCategories.add(Pair(it.subCategoryId, it.subCategoryName ?: ""))
                        }
                        (fragment.activity as? BaseActivity)?.let { activity ->
                            activity.showFragment(
                                EditSubCategoryFragment.newInstance(
                                    category.categoryId,
                                    category.categoryName,
                                    category.serviceRole?.id,
                                    subCategories
                                )
                            )
                        }
                    }

                    is CategoryAction.TimingsAction -> {
                        fragment.openEditTimings(categoryAction.menuCategory)
                    }

                    is CategoryAction.ViewAction -> {
                        // The category is placed in the shared LiveData before the sheet is shown,
                        // so it is already set when the sheet appears.
                        menuSharedViewModel?.infoLiveData?.value = categoryAction.menuCategory
                        DeleteSubCategoryBottomSheet().show(fragment.childFragmentManager, null)
                    }

                    is CategoryAction.TimingInfoAction -> {
                        menuSharedViewModel?.infoLiveData?.value = categoryAction.menuCategory
                        // A null canEditCategoryTimings counts as false.
                        CategoryTimingsBottomSheet.newInstance(
                            categoryAction.menuCategory.canEditCategoryTimings == true
                        ).show(fragment.childFragmentManager, null)
                    }

                    is CategoryAction.ExpandAction -> {
                        menuSharedViewModel?.infoLiveData?.value = categoryAction.menuCategory
                        // Expanding only stores the category and calls handleSelectedCategory with
                        // null; the list itself is not edited here.
                        fragment.handleSelectedCategory(null)
                    }

                    is CategoryAction.ItemPositionAction -> {
                        val pos = categoryAction.position
                        val adapter = fragment.mAdapter
                        val category = categoryAction.menuCategory
                        val cId = category.categoryId
                        // The current flag picks the direction: collapsed rows expand, expanded
                        // rows collapse.
                        val isExpanded = category.isExpanded
                        if (!isExpanded) {
                            category.isExpanded = true
                            // The header row is refreshed on its own so it redraws with the new
                            // flag.
                            adapter.notifyItemChanged(pos)
                            // A copy is edited, so the adapter's current list stays as it is until
                            // submitList.
                            val currentList = ArrayList(adapter.getCurrentList())
                            // Example: header at 2 in [H, C, X, Y, M] with M the marker for this
                            // category: X and Y are dropped and the items are inserted at 3,
                            // before M.
                            var index = pos + 1
                            // Drop everything up to the category's end marker, then insert its items
                            while (index < currentList.size) {
                                val it = currentList.getOrNull(index)
                                if (it is DummyViewData2 && it.id == cId) {
                                    break
                                }
                                currentList.removeAt(index)
                            }
                            // With no marker found the loop removes every row after the header,
                            // index equals the size and the items are appended at the end.
                            currentList.addAll(index, category.items)
                            adapter.submitList(currentList)
                        } else {
                            category.isExpanded = false
                            adapter.notifyItemChanged(pos)
                            // A category with no items only gets its header refreshed.
                            if (category.items.isNotEmpty()) {
                                val currentList = ArrayList(adapter.getCurrentList())
                                var index = pos + 1
                                // Keep sub-category rows, remove the rest until the category's end marker
                                for (s in pos + 1..currentList.size - 1) {
                                    val it = currentList.getOrNull(index)
                                    if (it is DummyViewData2 && it.id == cId) {
                                        break
                                    } else if (it is MenuCategoryRVData) {
                                        // A nested category row gets its flag cleared before it is
                                        // removed.
                                        it.isExpanded = false
                                    }
                                    // Example: [H, I1, S, I2, M] collapses to [H, S, M], keeping
                                    // the sub-category row and the marker.
                                    if (it is MenuSubCategoryRVData) {
                                        index++
                                    } else {
                                        currentList.removeAt(index)
                                    }
                                }
                                adapter.submitList(currentList)
                            }
                        }
                        // The expanded state is recorded by categoryId in both directions,
                        // including when the list was left unchanged.
                        fragment.restaurantMenuViewModel?.stockVisibilityMap?.put(
                            category.categoryId,
                            category.isExpanded
                        )
                    }
                }
            }

            2 -> {
                // The nullable cast lets a null value return early instead of throwing.
                val resource = value as Resource<*>? ?: return
                fragment.binding.menuProgressBar.visibility =
                    if (resource.status == Resource.Status2.LOADING)
                        View.VISIBLE
                    else View.GONE

                if (resource.status == Resource.Status2.SUCCESS) {
                    // The pair is read as (payload, position): (3, 7) refreshes row 7 with payload
                    // 3.
                    val data: Pair<Int, Int>? = resource.data as Pair<Int, Int>?
                    data?.second?.takeIf { it >= 0 }?.let {
                        fragment.mAdapter.notifyItemChanged(it, data.first)
                    } ?: fragment.binding.itemsList.post {
                        fragment.mAdapter.notifyDataSetChanged()
                    }
                } else {
                    // Errors refresh rows the same way as success and then show the message; other
                    // statuses only update the progress bar.
                    if (resource.status == Resource.Status2.ERROR) {
                        val data: Pair<Int, Int>? = resource.data as Pair<Int, Int>?
                        data?.second?.takeIf { it >= 0 }?.let {
                            fragment.mAdapter.notifyItemChanged(it, data.first)
                        } ?: fragment.binding.itemsList.post {
                            fragment.mAdapter.notifyDataSetChanged()
                        }
                        fragment.context?.showToast(resource.message.toString())
                    }
                }
            }

            3 -> {
                // The first element must be a Boolean or the cast throws.
                val searchEvent = value as Pair<*, *>
                if (searchEvent.first as Boolean) {
                    // Highlighting runs on the Default dispatcher in the view lifecycle scope, so
                    // it is cancelled when the fragment's view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        Dispatchers.Default,
                        block = { fragment.highlightSelectedItem() }
                    )
                    val restaurantMenuViewModel = fragment.restaurantMenuViewModel
                    restaurantMenuViewModel?.searchQuery = ""
                    // The refetch uses AUTO_REFRESH and the order type resolved from the shared
                    // orderTypeName.
                    restaurantMenuViewModel?.fetchRestaurantMenu(
                        fragment.requireContext(),
                        LoadState.AUTO_REFRESH,
                        fragment.restaurantMenuViewModel?.getOrderType(fragment.menuSharedViewModel?.orderTypeName)
                    )
                } else {
                    // A false event only posts RestaurantMenuTask with 0 to the list.
                    fragment.binding.itemsList.post(RestaurantMenuTask(fragment, 0))
                }
            }

            else -> {
                // A non-null cast, so a null value throws here.
                val resource: Resource<*> = value as Resource<*>
                fragment.binding.menuProgressBar.visibility =
                    if (resource.status == Resource.Status2.LOADING) View.VISIBLE else View.GONE
                when (resource.status) {
                    Resource.Status2.SUCCESS -> {
                        // The toggle is sent only while the fragment is attached to an activity;
                        // postValue may be called from any thread.
                        fragment.activity?.let {
                            // The pair has the same (Boolean, value) shape that the type 3 branch
                            // reads.
                            fragment.menuSharedViewModel?.toggleEvent?.postValue(Pair(true, null))
                        }
                        // The text comes from the resources of the context in AppContextHolder,
                        // not from the fragment's context.
                        fragment.context?.showToast(
                            AppContextHolder.mContext.resources.getString(R.string.subcategory_deleted)
                        )
                    }

                    Resource.Status2.ERROR -> {
                        fragment.context?.showToast(resource.message.toString())
                    }

                    else -> {}
                }
            }
        }
    }
}
