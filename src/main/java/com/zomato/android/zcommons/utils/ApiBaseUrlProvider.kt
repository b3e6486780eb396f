/*
 * Resolves the API base url for a network tag, builds SpacingConfig values from dimension
 * resources, and decides whether a url points at the app's own hosts. These are static helpers
 * with no shared state, and the global commons network tag is read only when no tag is passed.
 */
package com.zomato.android.zcommons.utils

import android.text.TextUtils
import com.application.services.partner.R
import kotlin.jvm.internal.AppGlobals
import com.zomato.commons.network.NetworkConfigHolder
import java.net.URI
import java.net.URISyntaxException

object ApiBaseUrlProvider {

    // Without a tag, the AppGlobals.commons's network tag decides the base url.
    @JvmStatic
    fun getBaseUrl(tag: String?): String {
        return if (tag == null || tag.isEmpty()) {
            // The global tag is used only when it is set and its config has a non-empty baseUrl;
            // otherwise an empty string is returned.
            if (AppGlobals.commons.networkTag != null && NetworkConfigHolder.getConfig(AppGlobals.commons.networkTag!!).baseUrl.let { it != null && it.length > 0 }) {
                NetworkConfigHolder.getConfig(AppGlobals.commons.networkTag!!).baseUrl!!
            } else {
                ""
            }
        } else {
            // An explicit tag is used as given, and a null baseUrl becomes an empty string.
            NetworkConfigHolder.getConfig(tag).baseUrl ?: ""
        }
    }

    @JvmOverloads
    @JvmStatic
    fun createSpacing(
        left: Int = R.dimen.dimen_0,
        top: Int = R.dimen.dimen_0,
        right: Int = R.dimen.dimen_0,
        bottom: Int = R.dimen.dimen_0
    ): SpacingConfig {
        // SpacingConfig takes left, top, right, bottom, the parameter order here.
        return SpacingConfig(left, top, right, bottom)
    }

    /** [createSpacing] under the names a snippet's spacing is given with. */
    @JvmStatic
    fun getSpacingLayoutConfig(
        spacingStart: Int = R.dimen.dimen_0,
        spacingTop: Int = R.dimen.dimen_0,
        spacingEnd: Int = R.dimen.dimen_0,
        spacingBottom: Int = R.dimen.dimen_0
    ): SpacingConfig = createSpacing(spacingStart, spacingTop, spacingEnd, spacingBottom)

    @JvmStatic
    fun isOwnDomainUrl(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) return false
        try {
            val uri = URI(url)
            val scheme = uri.scheme
            val host = uri.authority ?: return false
            if (scheme == null || scheme != "http" && scheme != "https") {
                return false
            }

            return Regex("(shop.example)|(link.example)|([A-Za-z0-9.]*\\.shop.example)|([A-Z,a-z0-9.]*\\.link.example)").matches(host)

        } catch (e: URISyntaxException) {
            // A malformed url is logged and ends in false.
            AppGlobals.commons.logAndPrintException(e)
        }

        return false
    }
}
