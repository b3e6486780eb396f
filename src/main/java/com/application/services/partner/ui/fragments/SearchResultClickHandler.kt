/*
 * Handles a tap on a help search result and ignores both views passed in. The query's deeplink is
 * routed through the host activity only if that activity is a DeepLinkHandler. The keyboard is
 * then hidden, and the tap is tracked with the screen name, res id, query name and deeplink.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.HelpSearchQuery
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.hideKeyboard
import com.application.services.partner.utils.parseUriSafe

class SearchResultClickHandler(
    val fragment: ShareFeedbackFragment,
    val query: HelpSearchQuery
) : (View, View) -> Unit {

    override fun invoke(view1: View, view2: View) {
        (fragment.activity as? DeepLinkHandler)?.handleDeepLink(query.deeplink.parseUriSafe())

        // Hide the keyboard.
        hideKeyboard(fragment.requireActivity(), null)

        // Track the "searched_result_tapped" event.
        AnalyticsEvent(
            "searched_result_tapped",
            arrayOf("feedback_screen", PartnerSettings.resId, query.name, query.deeplink)
        ).track()
    }
}
