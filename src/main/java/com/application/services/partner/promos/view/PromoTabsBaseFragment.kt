/*
 * Handles deep links for promo tab screens. When no Uri is passed, it takes one from the hosting
 * activity's intent. It picks a screen name from the path segments, and for "promo-create" it
 * opens CreatePromoFragment with values from the query string. A missing link or any other screen
 * name does nothing.
 */
package com.application.services.partner.promos.view

import android.net.Uri
import android.os.Bundle
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import io.perfmark.NavigationHelpers

abstract class PromoTabsBaseFragment : TabsBaseFragment() {
    override fun handleDeepLink(deepLinkData: Uri?, bundle: Bundle?) {
        var deepLinkData = deepLinkData
        if (deepLinkData == null) {
            deepLinkData = activity?.intent?.let { NavigationHelpers.deepLinkOf(it) }
        }
        if (deepLinkData != null) {
            val paths: List<String> = deepLinkData.pathSegments
            var screenName: String? = null
            if (!paths.isEmpty()) {
                // With a scheme, the first segment is used; without one, the third. For example,
                // segments [a, b, promo-create] give promo-create only when there is no scheme.
                screenName = if (deepLinkData.scheme != null) {
                    if (paths.size > 0) paths[0] else if (paths.size > 2) paths[2] else null
                } else {
                    if (paths.size > 2) paths[2] else null
                }
            }
            if ("promo-create" == screenName) {
                var type = deepLinkData.getQueryParameter("type")
                // Missing query values become empty strings so that the fragment always gets
                // non-null arguments.
                if (type == null) type = ""
                var promoId = deepLinkData.getQueryParameter("promoId")
                if (promoId != null) {
                    // A blank promoId is normalised to an empty string.
                    promoId = promoId.ifBlank { "" }
                }
                if (promoId == null) promoId = ""
                // defaultFill defaults to false when it is absent.
                val isDefaultFill = deepLinkData.getBooleanQueryParameter("defaultFill", false)
                var category = deepLinkData.getQueryParameter("category")
                if (category == null) category = ""
                (activity as? BaseActivity)?.showFragment(
                    CreatePromoFragment.newInstance(category, type, promoId, isDefaultFill)
                )
            }
        }
    }
}
