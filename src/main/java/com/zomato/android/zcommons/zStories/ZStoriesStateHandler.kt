/*
 * Applies a stories network result to the activity's views and story list. LOADING and ERROR
 * change the views only while no stories are loaded, so a pending or failed page fetch leaves the
 * stories on screen untouched. SUCCESS branches on activity.storyFetchType: INITIAL builds and
 * shows the vertical pager, CLOCKWISE appends stories and ANTI_CLOCKWISE prepends them. Every
 * success then overwrites hasMore and hasPrevious.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.NetworkResource

class ZStoriesStateHandler(private val activity: ZStoriesActivity) : Function1<NetworkResource<*>, Unit> {
    override fun invoke(resource: NetworkResource<*>) {
        when (resource.status) {
            NetworkResource.Status.LOADING -> if (activity.stories.size == 0) {
                activity.loadingView?.visibility = View.VISIBLE
                activity.errorView?.visibility = View.GONE
                activity.contentContainer?.visibility = View.GONE
            }

            NetworkResource.Status.ERROR -> if (activity.stories.size == 0) {
                activity.loadingView?.visibility = View.GONE
                activity.errorView?.visibility = View.VISIBLE
                activity.contentContainer?.visibility = View.VISIBLE
                activity.shimmerView?.visibility = View.GONE
                activity.retryView?.visibility = View.VISIBLE
                activity.errorMessage?.text = resource.message
            }

            NetworkResource.Status.SUCCESS -> {
                // A non-null payload of any other type throws ClassCastException at this cast.
                val data = resource.data as ZStoriesResponseData?

                when (activity.storyFetchType) {
                    ZStoriesActivity.StoryFetchType.INITIAL -> {
                        activity.loadingView?.visibility = View.GONE
                        activity.errorView?.visibility = View.GONE

                        // When storyCollections is null, no adapter is created and the pager stays
                        // hidden, but the top container below is still set up.
                        data?.storyCollections?.let {
                            activity.stories.addAll(it)
                            activity.pagerAdapter = ZStoriesPagerAdapter(activity, activity)
                            activity.viewPager?.setPageTransformer(null)
                            activity.viewPager?.offscreenPageLimit = 1 // Keep only current + adjacent
                            activity.viewPager?.adapter = activity.pagerAdapter
                            activity.viewPager?.registerOnPageChangeCallback(ZStoriesPageChangeCallback(activity))
                            activity.placeholderView?.visibility = View.GONE
                            activity.contentContainer?.visibility = View.VISIBLE
                            activity.viewPager?.visibility = View.VISIBLE
                            activity.viewPager?.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
                        }

                        data?.nextApiCallCounter?.toInt()
                        // This receives data?.topContainer, so it is called with null when the
                        // payload is null.
                        activity.setupTopContainer(data?.topContainer)
                    }

                    ZStoriesActivity.StoryFetchType.CLOCKWISE -> {
                        data?.storyCollections?.let {
                            // Appended at the end, so existing positions stay valid; only the
                            // new range is reported to the adapter.
                            val start = activity.stories.size
                            activity.stories.addAll(it)
                            activity.pagerAdapter?.notifyItemRangeInserted(start, it.size)
                        }
                    }

                    ZStoriesActivity.StoryFetchType.ANTI_CLOCKWISE -> {
                        data?.storyCollections?.let {
                            // Prepending shifts every existing story up by it.size. For example,
                            // with 5 stories and 3 new ones, the story at index 0 moves to 3, and
                            // the adapter is told only of the insertion at positions 0 to 2.
                            activity.stories.addAll(0, it)
                            activity.pagerAdapter?.notifyItemRangeInserted(0, it.size)
                        }
                    }
                }

                // A null payload or a missing flag sets the flag to false.
                activity.hasMore = data?.hasMore ?: false
                activity.hasPrevious = data?.hasPrevious ?: false
            }
        }
    }
}
