/*
 * Reports ViewPager page selections as tracking events, picking the event name by swipe direction.
 * onPageSelected reads and writes the activity's skipTracking and lastPosition, so those fields
 * carry state from one selection to the next. The scroll callbacks are left empty.
 */
package com.zomato.android.zcommons.zStories

import androidx.viewpager.widget.ViewPager
import com.application.services.partner.atomic.ApiCallActionTracking
import com.facebook.internal.security.SharedAppState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class StoryPageChangeTracker(private val activity: ZStoriesActivity) :
    ViewPager.SimpleOnPageChangeListener() {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        if (!activity.skipTracking) {
            // A move to a lower index sends "tap". Any other move, including reselecting the same
            // index, sends "tap1". For example, lastPosition 4 to position 2 gives "tap".
            if (activity.lastPosition > position) {
                // Nothing is sent while no uiInitProvider is set. prepareTracking runs on the
                // calling thread, and the event is then handed to a GlobalScope coroutine that is
                // not bound to the activity's lifecycle.
                SharedAppState.uiInitProvider?.let { provider ->
                    provider.prepareTracking()
                    activity.piggybackData?.trackingDataProvider?.trackingDataList?.let { list ->
                        GlobalScope.launch(Dispatchers.Default) {
                            ApiCallActionTracking(list, "tap", null)
                        }
                    }
                }
            } else {
                SharedAppState.uiInitProvider?.let { provider ->
                    provider.prepareTracking()
                    activity.piggybackData?.trackingDataProvider?.trackingDataList?.let { list ->
                        GlobalScope.launch(Dispatchers.Default) {
                            ApiCallActionTracking(list, "tap1", null)
                        }
                    }
                }
            }
        }
        // This reset runs on every selection, so setting skipTracking suppresses exactly one
        // selection.
        activity.skipTracking = false
        activity.lastPosition = position
    }

}
