/*
 * Routes statistics LiveData emissions into StatisticsHomeFragment or
 * DeliveredOrdersDetailsFragment, with the kind fixed at construction choosing the branch and its
 * expected value type. Kind 1 inserts a loaded list after a marker row. Kind 2 sends a change
 * payload to a single row. Kind 0 drives the empty-state view from a nullable Int. Any other kind
 * hands a successful Resource to the delivered-orders fragment through a posted PostRunnable. In
 * kind 1 and the default branch, the loading status drives the swipe spinner and an ERROR shows a
 * toast.
 */
package com.application.services.partner.statistics.view

import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.data.forkpt.UpdatedForKpt
import com.application.services.partner.statistics.rendererdata.ImageRvData
import com.application.services.partner.statistics.viewrenderer.TopDishRvData
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.utils.recyclerview.data.list.ListItem as UniversalListRVData
import com.application.services.uikit.utils.showToast

class StatisticsObserver(val fragment: BaseFragment, val kind: Int) :Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(kind){
            1 -> {
                val result = it as Resource<*>
                with(fragment as StatisticsHomeFragment) {
                    binding?.swipeRefreshLayout?.isRefreshing =
                        result.status == Resource.Status.LOADING
                    if (result.status == Resource.Status.SUCCESS) {
                        onDataLoaded()

                        mAdapter.apply {
                            // Any earlier type-2 image row is removed first so reloads don't stack
                            // them, and the marker index is read after that removal so it reflects
                            // the current positions.
                            items.firstOrNull { (it as? ImageRvData)?.type == 2 }?.let { removeItem(it) }
                            val indexOfTopDishMarker =
                                items.indexOf(items.firstOrNull { (it as? TopDishRvData)?.type == 2 })
                            (result.data as Pair<*, *>?)?.let {
                                insertItems(
                                    indexOfTopDishMarker + 1,
                                    it.first as List<UniversalListRVData>
                                )
                            }
                        }
                        view?.post(StatisticsHomeRefresher(fragment))
                    }
                    if (result.status == Resource.Status.ERROR)
                        context?.let { showToast(R.color.sushi_merchant_grey_800, it, result.message) }
                }
            }
            2 -> {
                val result = it as Resource<*>
                with(fragment as StatisticsHomeFragment) {
                    if (result.status == Resource.Status.SUCCESS) {
                        // filterId serves as the adapter position, and forKpt is passed as the
                        // change payload; a null filterId skips the update, while a null result
                        // still notifies the row with a null payload.
                        fragmentViewModel.filterId?.let { indexInList ->
                            mAdapter.notifyItemChanged(
                                indexInList.toInt(),
                                (result.data as UpdatedForKpt?)?.forKpt
                            )
                        }
                    }
                }
            }
            0 ->{
                val result = it as Int?
                with(fragment as StatisticsHomeFragment){
                    // 3 is the only value that gets an empty second argument and no retry
                    // listener; null and every other value get the retry listener.
                    if (result == null || result != 3)
                        binding?.noContentView?.updateContent(
                            result,
                            pListener = StatisticsHomeRetryClickListener(this)
                        )
                    else binding?.noContentView?.updateContent(3, "")
                }
            }
            //deliveredOrdersDetailsFragment statuses
            else -> {
                val result = it as Resource<*>
                with(
                    fragment as DeliveredOrdersDetailsFragment
                ) {
                    binding?.swipeRefreshLayout?.isRefreshing =
                        result.status == Resource.Status.LOADING
                    if (result.status == Resource.Status.SUCCESS) {
                        view?.post(
                            PostRunnable(
                                0,
                                result,
                                fragment
                            )
                        )
                    }
                    if (result.status == Resource.Status.ERROR)
                        context?.let { showToast(R.color.sushi_merchant_grey_800, it, result.message) }
                }
            }
        }
    }
}
