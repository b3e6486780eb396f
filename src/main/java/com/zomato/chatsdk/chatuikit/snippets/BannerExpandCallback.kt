package com.zomato.chatsdk.chatuikit.snippets

/**
 * How long an expandable banner's body takes to expand: one millisecond per dp of its height.
 */
class BannerExpandCallback(private val banner: ExpandableBanner) : (Int) -> Any? {
    override fun invoke(heightPx: Int): Any? = (heightPx / banner.resources.displayMetrics.density).toLong()
}
