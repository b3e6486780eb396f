/*
 * Supplies the view's snippet image width as minimum and image height as maximum, each falling
 * back to the view's defaultImageWidth when absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import com.zomato.ui.atomiclib.data.interfaces.IntRangeProvider

class V3ImageTextSnippetSizeProvider(
    private val view: V3ImageTextSnippetType74View,
) : IntRangeProvider {
    override fun getMin(): Int =
        view.snippetData?.imageWidth ?: view.defaultImageWidth

    override fun getMax(): Int =
        view.snippetData?.imageHeight ?: view.defaultImageWidth
}
