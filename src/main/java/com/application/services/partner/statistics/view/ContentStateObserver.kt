/*
 * Turns LiveData emissions into screen state for one of two fragments, with the branch fixed by
 * the kind given at construction. Kinds 0 and 1 expect a Resource and a StatisticsHomeFragment.
 * Kind 0 replaces the whole adapter list, and kind 1 swaps the row at the fragment's targetIndex.
 * Any other kind expects a nullable Int and a DeliveredOrdersDetailsFragment, and drives its
 * no-content view. The kind must match both the fragment and the value type, since each cast
 * throws otherwise.
 */
package com.application.services.partner.statistics.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.viewrenderer.HeaderListData
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.utils.recyclerview.data.list.ListItem as UniversalListRVData
import com.application.services.uikit.utils.showToast

class ContentStateObserver(val fragment: BaseFragment, val kind: Int): Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(kind){
            0 ->{
                val result = it as Resource<*>
                with(
                    fragment as StatisticsHomeFragment
                ) {
                    // The spinner is on only while LOADING, so both SUCCESS and ERROR stop it.
                    binding?.swipeRefreshLayout?.isRefreshing =
                        result.status === Resource.Status.LOADING
                    if (result.status === Resource.Status.SUCCESS) {
                        mAdapter.setItems(result.data as List<UniversalListRVData>)
                        // The runnable is posted after setItems has run, so it executes on the UI
                        // thread later with the new items already in place; if the fragment has no
                        // view, nothing is posted.
                        view?.post(FragmentActionRunnable(this, 2))
                    }
                }
            }
            1 ->{
                val result = it as Resource<*>
                with(
                    fragment as StatisticsHomeFragment
                ) {
                    binding?.swipeRefreshLayout?.isRefreshing =
                        result.status === Resource.Status.LOADING
                    if (result.status === Resource.Status.SUCCESS) {
                        val items = mAdapter.items
                        // A null targetIndex or null data leaves the list untouched; otherwise the
                        // whole list is redrawn, not only the replaced row.
                        targetIndex?.let { index ->
                            (result.data as HeaderListData?)?.let { data ->
                                items[index] = data

                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    if (result.status === Resource.Status.ERROR)
                        context?.let { showToast(R.color.sushi_merchant_grey_800, it, result.message) }
                }
            }
            //deliveredOrdersDetails content states
            else -> {
                val result = it as Int?
                with(
                    fragment as DeliveredOrdersDetailsFragment
                ) {
                    when (result) {
                        // Null hides the empty-state view; any value other than 3 shows it with a
                        // tab handler and hides the content view.
                        null -> binding?.noContentView?.visibility = View.GONE
                        3 -> {
                            binding?.noContentView?.updateContent(3, "")
                        }
                        else -> {
                            binding?.noContentView?.updateContent(
                                result,
                                pListener = DeliveredTabsHandler(this)
                            )
                            binding?.contentView?.visibility = View.GONE
                        }
                    }
                }
            }
        }

    }
}
