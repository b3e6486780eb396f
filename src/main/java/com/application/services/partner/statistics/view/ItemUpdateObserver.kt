/*
 * Applies in-place row updates to a list that is already shown, with kind choosing the branch and
 * the value type it expects. Kind 0 takes a Resource holding a row index and redraws that row.
 * Kind 1 takes a file URL string and places an image row right after a marker row in
 * StatisticsHomeFragment's adapter. Other kinds take a Resource holding a list and hand it to
 * DeliveredOrdersDetailsFragment through a posted runnable. Each branch casts both the fragment
 * and the value, so a mismatched kind throws.
 */
package com.application.services.partner.statistics.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.rendererdata.ImageRvData
import com.application.services.partner.statistics.viewrenderer.TopDishRvData
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.utils.recyclerview.data.list.ListItem as UniversalListRVData
import com.application.services.uikit.utils.showShortToast

class ItemUpdateObserver(val fragment: BaseFragment, val kind: Int): Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(kind){
            0 -> {
                val result = it as Resource<*>
                with(
                    fragment as StatisticsHomeFragment
                ) {
                    binding?.swipeRefreshLayout?.isRefreshing =
                        result.status === Resource.Status.LOADING
                    if (result.status === Resource.Status.SUCCESS) {
                        (result.data as Int?)?.let {
                            // Only that one position is redrawn; a SUCCESS carrying a null index
                            // redraws nothing.
                            mAdapter.notifyItemChanged(it)
                        }
                    }
                    if (result.status === Resource.Status.ERROR)
                        context?.showShortToast(result.message.toString())
                }
            }
            1 -> {
                with(
                    fragment as StatisticsHomeFragment
                ) {
                    (it as String).takeIf {
                        // A blank URL becomes null, so the branch does nothing and leaves the
                        // refresh spinner as it was.
                        it.isNotBlank()
                    }.let { newFileUrl ->
                        if (newFileUrl != null) {
                            binding?.swipeRefreshLayout?.isRefreshing = false
                            onDataLoaded()

                            mAdapter.apply {
                                // Removes the first existing type-2 image so that the new URL
                                // takes its place.
                                items.firstOrNull { (it as? ImageRvData)?.type == 2 }?.let {
                                    removeItem(it)
                                }
                                // The marker is the first type-2 TopDishRvData. If there is none,
                                // indexOf receives null and returns -1 (when no item is null), so
                                // the image is inserted at index 0.
                                val indexOfKptMarker =
                                    items.indexOf(items.firstOrNull { (it as? TopDishRvData)?.type == 2 })

                                // insert the new image only if none is left in the list
                                if (items.firstOrNull { (it as? ImageRvData)?.type == 2 } == null)
                                    insertItem(
                                        indexOfKptMarker + 1,
                                        ImageRvData(newFileUrl, type = 2)
                                    )
                            }
                        }
                    }
                }
            }
            //deliveredOrdersDetails contentUpdate
            else ->{
                val result = it as Resource<*>
                with(
                    fragment as DeliveredOrdersDetailsFragment
                ) {
                    binding?.swipeRefreshLayout?.isRefreshing =
                        result.status === Resource.Status.LOADING
                    // The content view is made visible before the list update is posted, so it
                    // shows while the new items wait for a later turn of the UI thread.
                    if (result.status == Resource.Status.SUCCESS) {
                        binding?.contentView?.visibility = View.VISIBLE
                        (result.data as List<UniversalListRVData>?)?.let {
                            view?.post(UniversalListUpdater(this,it))
                        }
                    }
                }
            }
        }
    }
}
