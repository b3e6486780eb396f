package com.application.services.partner.ads.view

import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.screens.videoads.budget.VideoAdsBudgetFragment
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.uikit.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.VideoSelector

/*
 * The ads home's tab screens under the call forms the ads home uses.
 */

/** The ads home, opened on [deeplink] (which it reads from its arguments, "deeplink"). */
internal fun AdsHomeFragment.Companion.newInstance(deeplink: Uri?): AdsHomeFragment =
    AdsHomeFragment().apply { arguments = Bundle().apply { putParcelable("deeplink", deeplink) } }

/** The campaigns tab, opened on [deeplink] (which it reads from its arguments, "deeplink"). */
internal fun AdsTrackingFragment.Companion.newInstance(deeplink: Uri?): AdsTrackingFragment =
    AdsTrackingFragment().apply { arguments = Bundle().apply { putParcelable("deeplink", deeplink) } }

/** The event [action] with the values [eventProps] (each sent as its text), sent at once when [sendImmediately]. */
internal fun AnalyticsEvent(action: String, eventProps: Array<out Any?>, sendImmediately: Boolean): AnalyticsEvent =
    AnalyticsEvent(
        eventName = action,
        tags = eventProps.map { it?.toString() }.toTypedArray(),
        sendImmediately = sendImmediately,
    )

/**
 * The video ads budget screen for the product [productId] in the flow [flowType]; [useGateway]
 * goes to the screen's "use_gateway" argument (the keys its onStubViewCreated reads).
 */
internal fun VideoAdsBudgetFragment.Companion.newInstance(
    productId: String?,
    flowType: String?,
    useGateway: Boolean,
): VideoAdsBudgetFragment = VideoAdsBudgetFragment().apply {
    arguments = Bundle().apply {
        putString("arg_product_id", productId)
        putString("flow_type", flowType)
        putBoolean("use_gateway", useGateway)
    }
}

/**
 * The playback-info key policy of the list: set when the list is a video-aware [Container]
 * (a plain RecyclerView keeps no playback state, so there is nothing to set).
 */
internal fun RecyclerView.setCacheManager(cacheManager: CacheManager?) {
    (this as? Container)?.cacheManager = cacheManager
}

/** Which of the list's videos play: set when the list is a video-aware [Container] (null: none). */
internal fun RecyclerView.setPlayerSelector(selector: VideoSelector?) {
    (this as? Container)?.playerSelector = selector
}

/**
 * Adds [fragment] into [containerId] of [fragmentManager]; with [addToBackStack] as the other
 * screens are added (on the back stack, back removes it), else added in place (back leaves the
 * host screen instead).
 */
internal fun com.application.services.partner.ui.activities.BaseActivity.Companion.addFragmentWithDefaults(
    fragmentManager: androidx.fragment.app.FragmentManager?,
    containerId: Int,
    fragment: androidx.fragment.app.Fragment,
    addToBackStack: Boolean,
) {
    if (addToBackStack) {
        addFragmentWithDefaults(fragmentManager, containerId, fragment)
    } else {
        fragmentManager?.beginTransaction()
            ?.add(containerId, fragment, fragment.javaClass.simpleName)
            ?.commitAllowingStateLoss()
    }
}
