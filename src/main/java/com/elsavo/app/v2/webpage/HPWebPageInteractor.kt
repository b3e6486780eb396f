package com.elsavo.app.v2.webpage

import android.os.Parcelable
import com.elsavo.app.v2.base.BaseHPInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.parcelize.Parcelize

/**
 * State of the web page screen: the request that loads the page, the page once loaded, and
 * whether the screen offers a back button.
 */
class HPWebPageInteractor(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    var apiData: ApiData? = null

    var webPageData: WebPageData? = null

    var showBackButton: Boolean? = null

    /** The path, relative to the base URL, that answers with the page to show. */
    @Parcelize
    data class ApiData(
        val url: String? = null
    ) : Parcelable

    /** The page: its address, heading, how it opens, and the CTA under it. */
    @Parcelize
    data class WebPageData(
        val webViewUrl: String? = null,
        val ctaText: String? = null,
        val actionType: String? = null,
        val actionData: String? = null,
        val heading: String? = null,
        val navigationType: String? = null
    ) : Parcelable {
        /** [webViewUrl] under the name the activity's page observer reads. */
        val url: String? get() = webViewUrl

        /** [ctaText], the CTA's title on the activity. */
        val title: String? get() = ctaText

        /** [actionType] as the CTA's redirection type. */
        val pageType: String? get() = actionType
        val ctaActionType: String? get() = actionType

        /** [actionData] as the CTA's redirection data. */
        val pageData: String? get() = actionData
        val ctaActionData: String? get() = actionData
    }

    /** Which of the header's two images shows, and its title. */
    data class HeaderState(
        val primaryImageVisibility: Boolean? = null,
        val secondaryImageVisibility: Boolean? = null,
        val title: String? = null
    )
}
