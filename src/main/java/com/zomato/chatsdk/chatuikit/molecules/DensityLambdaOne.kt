/*
 * Divides a numeric pixel value by the screen density and truncates it, then doubles it: 300 at
 * density 2 gives 300.
 */
package com.zomato.chatsdk.chatuikit.molecules

import kotlin.jvm.internal.Lambda

class DensityLambdaOne(private val field: ChatMediaInputField) : Lambda<Long>(1), Function1<Any?, Long> {
    override fun invoke(it: Any?): Long {
        val numberOfColumns =
            (it as Number).toInt() / field.mediaRecyclerView.resources.displayMetrics.density
        return numberOfColumns.toLong() * 2L
    }
}
