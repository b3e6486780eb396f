/*
 * Converts a pixel Number to twice its density-independent value, truncated: 90 at density 3.0
 * gives 60.
 */
package com.zomato.chatsdk.chatuikit.snippets

import kotlin.jvm.internal.Lambda

class BannerSizeMapper(
    @JvmField val banner: ExpandableBanner
) : Lambda<Long>(1), Function1<Number, Long> {

    override fun invoke(value: Number): Long =
        (value.toInt() / banner.resources.displayMetrics.density).toLong() * 2L
}
