/*
 * Handles clicks for a type-3 story fragment, covering two targets in one class. The order of the
 * constructor arguments picks the mode: (fragment, data) gives mode 1 for the top container, and
 * (data, fragment) gives mode 0 for the share icon. Each tap sends a "tap" event from the matching
 * tracking list on a Dispatchers.Default coroutine. It also dispatches the matching click action
 * through the fragment with the crystal action item resolver flow type.
 */
package com.zomato.android.zcommons.zStories

import android.view.HapticFeedbackConstants
import android.view.View
import com.application.services.partner.atomic.ApiCallActionTracking
import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ZStoryClickListener private constructor(
    // 0: action button tap, 1: top container click
    private val mode: Int,
    private val fragment: ZStoryFragmentType3,
    private val data: ZStoryType3Data,
) : View.OnClickListener {

    constructor(fragment: ZStoryFragmentType3, data: ZStoryType3Data) : this(1, fragment, data)

    constructor(data: ZStoryType3Data, fragment: ZStoryFragmentType3) : this(0, fragment, data)

    override fun onClick(v: View) {
        // Any mode other than 0 takes the top container branch.
        when (mode) {
            0 -> {
                // FLAG_IGNORE_GLOBAL_SETTING requests the feedback regardless of the system haptic
                // setting.
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                data.shareIcon?.let { trackingData ->
                    SharedAppState.uiInitProvider?.let { provider ->
                        provider.prepareTracking()
                        trackingData.trackingDataList?.let { list ->
                            GlobalScope.launch(Dispatchers.Default) {
                                ApiCallActionTracking(list, "tap", null)
                            }
                        }
                    }
                }
                // The share action runs only while the fragment is added and its activity is
                // neither finishing nor destroyed, but the tracking above is sent either way.
                // Because `and` does not short-circuit, both activity checks are evaluated.
                fragment.takeIf { it.isAdded }?.activity?.let { activity ->
                    if (!activity.isFinishing and !activity.isDestroyed) {
                        data.shareIcon?.clickAction?.let { fragment.handleActionClick(it, ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null) }
                    }
                }
            }

            else -> {
                // Unlike mode 0, the click action is dispatched before tracking, and there is no
                // check on the fragment's state.
                data.topContainer?.clickAction?.let { fragment.handleActionClick(it, ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null) }
                SharedAppState.uiInitProvider?.let { provider ->
                    provider.prepareTracking()
                    data.topContainer?.trackingDataList?.let { list ->
                        GlobalScope.launch(Dispatchers.Default) {
                            ApiCallActionTracking(list, "tap", null)
                        }
                    }
                }
            }
        }
    }
}
