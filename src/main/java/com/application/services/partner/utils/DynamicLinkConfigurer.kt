/*
 * Fills a Firebase DynamicLink.Builder for one path: the deep link and its domain, the Android and
 * iOS parameters, and then an optional long link that carries a fallback URL.
 */
package com.application.services.partner.utils

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

class DynamicLinkConfigurer(
    private val path: String,
    private val packageName: String?,
    private val fallbackUrl: String?,
    private val iosMinVersion: String?
) : (DynamicLink.Builder) -> Unit {

    override fun invoke(shortLinkAsync: DynamicLink.Builder) {
        val link = "https://www.merchant-portal.example/$path"
        shortLinkAsync.setLink(Uri.parse(link))
        shortLinkAsync.setDomainUriPrefix("https://links.merchant-portal.example")

        // A null package name falls back to the app's own package, and AndroidParametersConfigurer
        // then adjusts the builder.
        val androidParameters = DynamicLink.AndroidParameters.Builder(
            packageName ?: "com.application.services.partner"
        ).apply {
            AndroidParametersConfigurer.invoke(this)
        }
        shortLinkAsync.setAndroidParameters(androidParameters.build())

        val iOSParametersBuilder = DynamicLink.IosParameters.Builder("com.example.partner")
            .apply {
                // A null or blank minimum version leaves the minimum unset.
                this@DynamicLinkConfigurer.iosMinVersion
                    ?.takeIf { it.isNotBlank() }
                    ?.let { setMinimumVersion(it) }
                setAppStoreId("APP_STORE_ID")
            }
        shortLinkAsync.setIosParameters(iOSParametersBuilder.build())

        // Only a null fallback gets the store URL. An empty string reaches the blank check and
        // returns without setting a long link.
        val url = fallbackUrl ?: "https://play.google.com/store/apps/details?id=com.application.services.partner"
        if (url.isBlank()) {
            return
        }
        // Everything set above goes into this build, and the fallback is then appended as &ofl=.
        val link2 = shortLinkAsync.buildDynamicLink().uri
        shortLinkAsync.setLongLink("${link2}&ofl=$url".parseUriSafe())
    }
}
