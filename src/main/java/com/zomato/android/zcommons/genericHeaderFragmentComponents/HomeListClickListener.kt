/*
 * Handles taps for the fragment. Action 0 runs the bottom button's click action and sends its tap
 * tracking. Any other action value triggers the activity's back press.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeListClickListener(
    private val fragment: HomeListGenericHeaderFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.bottomButton?.currentData?.clickAction?.let { clickData ->
                    fragment.takeIf { fragment -> fragment.isAdded }?.let { fragment ->
                        fragment.activity?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                            ?.let {
                                BaseCommonsKitLazyStubFragment.handleItemAction(fragment, clickData)
                            }
                    }
                }
                // Tracking does not depend on the fragment check above; it runs only when a UI
                // init provider is set. The provider is initialized first. Then a tap event for
                // the button's tracking data is launched on the default dispatcher without waiting
                // for it to finish.
                SharedAppState.uiInitProvider?.let { provider ->
                    provider.initTracking()
                    fragment.bottomButton?.currentData?.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(
                            Dispatchers.Default,
                            block = TapTrackingEvent(trackingDataList, "tap", null, null)
                        )
                    }
                }
            }

            else -> {
                fragment.activity?.onBackPressed()
            }
        }
    }
}
