package com.zomato.commons.helpers

/**
 * Names the app module that owns a network tag, for request metrics: the tag's last dotted part
 * when it starts with the package prefix, otherwise the tag itself.
 */
object PackageHelpers {

    @JvmStatic
    fun getPackageTag(packagePrefix: String, tag: String?): String {
        tag ?: return ""
        return if (tag.startsWith(packagePrefix)) tag.substringAfterLast('.') else tag
    }

    @JvmStatic
    fun getAppName(packagePrefix: String, tag: String?): String = getPackageTag(packagePrefix, tag)
}
