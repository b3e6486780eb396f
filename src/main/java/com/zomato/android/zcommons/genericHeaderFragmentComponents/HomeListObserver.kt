/*
 * Observes changes for the fragment in one of two modes. Mode 0 ignores the value and asks the
 * view model to fetch data again. Any other mode treats the value as a NetworkResource and uses
 * its status to drive the swipe-refresh indicator, the overlay type and the list contents. A
 * successful load with data adjusts the top padding, runs the fragment's post setup and replaces
 * the adapter items. After the first rendered frame it sets overlay type 0 and shows the header
 * app bar.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.application.services.partner.R
import com.zomato.commons.network.NetworkResource
import com.zomato.lifecycle.ChangeObserver
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.runAfterRenderedOnFirstFrame
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4

class HomeListObserver(
    private val fragment: HomeListGenericHeaderFragment,
    private val mode: Int
) : ChangeObserver<Any?> {
    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                fragment.viewModel.fetchData(
                    null
                )
            }

            else -> {
                val resource = it as NetworkResource<*>
                when (resource.status) {
                    NetworkResource.Status.SUCCESS -> {
                        // Success and error both stop the refresh spinner before anything else
                        // changes.
                        fragment.binding5?.swipeRefreshInnerLayout?.isRefreshing = false
                        val dataList = resource.data as List<SnippetItem>?
                        if (dataList != null) {
                            // The top padding is zero when the first item is an
                            // ImageTextSnippetDataType12 or a VideoSnippetDataType4, and size_20
                            // for any other first item.
                            fragment.recyclerView.setPaddingDimens(
                                top = if (getOrNull(0, dataList) is ImageTextSnippetDataType12 ||
                                    getOrNull(0, dataList) is VideoSnippetDataType4
                                ) R.dimen.dimen_0 else R.dimen.size_20
                            )
                            fragment.onPostSetup()
                            fragment.headerAdapter.replaceItems(dataList)
                            // The overlay and app bar changes are deferred until the recycler view
                            // renders its first frame, not applied right after replaceItems.
                            fragment.recyclerView?.runAfterRenderedOnFirstFrame {
                                fragment.overlay?.overlayType = 0
                                fragment.headerAppBar?.visibility = View.VISIBLE
                            }
                        } else {
                            // A success without data ends the same way as an error, with overlay
                            // type 1.
                            HomeListGenericHeaderFragment.setOverlayType(fragment, 1)
                        }
                    }

                    NetworkResource.Status.ERROR -> {
                        fragment.binding5?.swipeRefreshInnerLayout?.isRefreshing = false
                        HomeListGenericHeaderFragment.setOverlayType(fragment, 1)
                    }

                    NetworkResource.Status.LOADING -> {
                        // While the overlay is visible, loading shows overlay type 2. Otherwise
                        // the swipe-refresh spinner is turned on, and the check leaves it alone if
                        // it is already refreshing.
                        if (fragment.viewModel.isOverlayVisible) {
                            HomeListGenericHeaderFragment.setOverlayType(fragment, 2)
                        } else {
                            if (fragment.binding5?.swipeRefreshInnerLayout?.isRefreshing != true) {
                                fragment.binding5?.swipeRefreshInnerLayout?.isRefreshing =
                                    true
                            }
                        }
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }
}
