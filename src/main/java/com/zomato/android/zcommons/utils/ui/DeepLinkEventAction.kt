package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.utils.LegacyUtils
import com.zomato.android.zcommons.utils.openDeeplink
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * A deeplink event from a snippet, run on the live activity: [url] is opened. The page type, item
 * and tracking values are those of the tap that raised it.
 */
class DeepLinkEventAction(
    val pageType: String?,
    val itemId: String?,
    val handler: SnippetClickHandler,
    val trackId: String?,
    val trackData: DeeplinkActionData?,
    val url: String,
) : (FragmentActivity, FragmentActivity) -> Unit {
    override fun invoke(receiver: FragmentActivity, activity: FragmentActivity) {
        LegacyUtils.openDeeplink(activity, url, null)
    }
}
