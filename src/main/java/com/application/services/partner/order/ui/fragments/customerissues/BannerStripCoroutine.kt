/*
 * Fills the order feed's title strip from a ZMStripBanner and makes it clickable. run() first
 * loads the banner text off the main thread through TopStripBannerTextLoader, then binds it to the
 * title view back on the caller's context. The click handler opens the banner's deeplink through
 * the fragment and may send an analytics event. Because run() suspends, it has to be launched from
 * a coroutine whose context can touch views.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.databinding.OrderVideoFeedBinding
import com.application.services.partner.order.viewmodels.customerissues.TopStripBannerTextLoader
import com.application.services.partner.ui.snippet.model.ZMStripBanner
import com.application.services.partner.utils.parseUriSafe
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setOnDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerStripCoroutine(
    private val binding: OrderVideoFeedBinding,
    private val fragment: CustomerIssuesFragment,
    private val banner: ZMStripBanner
)  {
    suspend fun run() {
            // Throws if the binding has no titleView, so the layout used with this class must
            // include one.
            val titleView = binding.titleView!!
            val viewModel = fragment.viewModel
            // With no view model nothing is loaded, and the view is bound with null text.
            val text: TextData? = if(viewModel==null){
                null
            }else{
                // The banner text is loaded on the Default dispatcher; binding happens after return
                // on the caller's context.
                withContext(Dispatchers.Default) { TopStripBannerTextLoader(banner, viewModel).load() }
            }
            titleView.bindTextView(text)
            // The click handler reads the banner at tap time, so the deeplink and analytics come
            // from the banner passed to the constructor.
            titleView.setOnDebouncedClickListener {
                // Any missing link in the clickAction, deeplink or url chain gives a null uri,
                // which is still passed on to the deeplink handler.
                val uri = banner.clickAction?.deeplink?.url?.parseUriSafe()
                androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(fragment, uri, 2)
                val analytics = banner.impressionEvent
                val eventId = analytics?.eventName
                // Tracking needs both an impressionEvent and a non-blank eventName, so an event
                // with an empty or whitespace name is skipped.
                if (analytics != null && !eventId.isNullOrBlank()) {
                    AnalyticsEvent(
                            eventId,
                            "complaint_screen",
                            fragment.getResId(),
                            analytics.value1,
                            analytics.value2,
                            analytics.value3,
                            analytics.value4,
                            analytics.value5,
                            analytics.value6)
                        .track()
                }
            }
    }
}
