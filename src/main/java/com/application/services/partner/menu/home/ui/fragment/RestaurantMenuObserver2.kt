/*
 * Shares one observer class across several RestaurantMenuFragment LiveData streams. caseIndex
 * picks how each emitted value is cast and handled, so the observed type must match its case or
 * onChanged throws a ClassCastException. The cases cover scheduling the menu refresh timer,
 * opening category options, showing inventory result feedback, opening timing edits, and copying
 * secondary and restaurant info into the shared view model.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.menu.catalogue.ui.fragment.CategoryOptionsBottomSheet
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.showShortToast
import java.util.Timer

class RestaurantMenuObserver2<T>(private val fragment: RestaurantMenuFragment, private val caseIndex: Int) : Observer<T> {
    override fun onChanged(it: T) {
        when (caseIndex) {
            //time span result
            0 -> {
                // The delay is in milliseconds: 30000 runs MenuRefreshTimerTask once after thirty
                // seconds. Zero or negative spans schedule nothing.
                val timeSpan = it as Long
                if (timeSpan > 0) {
                    // The timer is created lazily and then reused, so repeated emissions queue
                    // more tasks on the same timer thread.
                    if (fragment.timer == null)
                        fragment.timer = Timer()
                    fragment.timer?.schedule(MenuRefreshTimerTask(fragment), timeSpan)
                }
            }
            //category select
            1 -> {
                val categoryData = it as MenuCategoryRVData
                // The selection is stored even when the name is blank; the options sheet opens
                // only for a non-blank name.
                fragment.viewModel?.selectedCategory = categoryData
                categoryData.categoryName?.takeIf { name -> name.isNotBlank() }?.let { catName ->
                    CategoryOptionsBottomSheet.newInstance(catName).show(fragment.childFragmentManager, null)
                }
            }
            //menu state handler
            2 -> {
                val result = it as Resource<Triple<Int?, Any?, Pair<Any?, Any?>?>?>?
                result?.let {
                    // The loading overlay shows only during LOADING and is hidden for SUCCESS,
                    // ERROR and any other status.
                    fragment.binding.loadingView.visibility =
                        if (result.status == Resource.Status.LOADING) View.VISIBLE
                        else View.GONE
                    when (result.status) {
                        Resource.Status.SUCCESS -> {
                            // On success, feedback appears only when the triple's third element is
                            // present; the use case turns that pair into the toast text.
                            result.data?.third?.let { pair ->
                                fragment.context?.let { ctx ->
                                    val msg = fragment.viewModel?.inventoryUseCases?.buildMessage(pair)
                                    ctx.showShortToast(msg)
                                }
                            }
                        }

                        Resource.Status.ERROR -> {
                            // Payload 1 asks the adapter to rebind only the row at the failed
                            // position, so that row redraws from its current data.
                            result.data?.first?.let { pos -> fragment.mAdapter.notifyItemChanged(pos, 1) }
                            fragment.context?.showShortToast(result.message.toString())
                        }

                        else -> {}
                    }
                }
            }
            //timings result
            3 -> {
                val result = it as Pair<String?, MenuCategoryRVData?>?
                result?.let {
                    result.second?.let { item ->
                        fragment.sharedViewModel?.infoLiveData?.value = item
                        fragment.openEditTimings(result.first)
                    }
                }
            }

            else -> {
                val secondaryInfo = it as MenuSecondaryInfo
                fragment.sharedViewModel?.let { vm ->
                    if (vm.secondaryInfo == null) {
                        vm.secondaryInfo = secondaryInfo
                    } else {
                        vm.secondaryInfo = secondaryInfo
                    }
                    // Restaurant info is copied along with the secondary info, even when the
                    // fragment's view model is null, in which case null is stored.
                    vm.restaurantInfo = fragment.viewModel?.restaurantInfo
                }
            }
        }
    }
}
