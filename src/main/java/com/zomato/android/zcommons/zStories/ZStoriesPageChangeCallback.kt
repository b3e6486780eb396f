/*
 * Handles ViewPager2 page selections for the stories pager. It first sends a tracking event built
 * from the newly selected story's tracking data. It then records the page on the activity, calls
 * updateStoryPage, marks wasPageChanged and cancels both the progress timer and the advance timer.
 */
package com.zomato.android.zcommons.zStories

import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.atomic.ApiCallActionTracking
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ZStoriesPageChangeCallback(private val activity: ZStoriesActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (!activity.skipTracking) {
            // Direction is judged against lastPage. A lower index sends "tap1", and any other move
            // sends "tap". For example, lastPage 2 to position 1 gives "tap1".
            if (activity.lastPage > position) {
                SharedAppState.uiInitProvider?.let { provider ->
                    provider.prepareTracking()
                    // This reads stories[position], so the list must already hold that index. The
                    // var3 map captures activity.lastPosition at the moment of selection.
                    val trackingData = BaseTrackingData.create(activity.stories[position].trackingDataList)
                    val extraData = hashMapOf("var3" to activity.lastPosition)
                    trackingData.trackingDataList?.let { list ->
                        GlobalScope.launch(Dispatchers.Default) {
                            ApiCallActionTracking(list, "tap1", extraData)
                        }
                    }
                }
            } else {
                SharedAppState.uiInitProvider?.let { provider ->
                    provider.prepareTracking()
                    val trackingData = BaseTrackingData.create(activity.stories[position].trackingDataList)
                    val extraData = hashMapOf("var3" to activity.lastPosition)
                    trackingData.trackingDataList?.let { list ->
                        GlobalScope.launch(Dispatchers.Default) {
                            ApiCallActionTracking(list, "tap", extraData)
                        }
                    }
                }
            }
        }

        // The page bookkeeping and both timer cancels run even when skipTracking is set. This
        // callback never clears skipTracking.
        activity.lastPage = position
        activity.updateStoryPage(position)
        activity.wasPageChanged = true

        activity.progressTimer.cancel()
        activity.advanceTimer.cancel()
    }
}
