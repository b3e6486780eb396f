package com.zomato.chatsdk.chatuikit.snippets

/**
 * How long an expandable banner's body takes to collapse: one millisecond per dp of its height.
 */
class BannerCollapseCallback(private val banner: ExpandableBanner) : (Int) -> Any? {
    override fun invoke(heightPx: Int): Any? = (heightPx / banner.resources.displayMetrics.density).toLong()
}
