/*
 * Divides a pixel Number by the banner's screen density, truncates and doubles it: 45 at density
 * 2.0 gives 44.
 */
package com.zomato.chatsdk.chatuikit.snippets

import kotlin.jvm.internal.Lambda

class BannerSpacingMapper(
    @JvmField val banner: ExpandableBanner
) : Lambda<Long>(1), Function1<Number, Long> {

    override fun invoke(value: Number): Long =
        (value.toInt() / banner.resources.displayMetrics.density).toLong() * 2L
}
