/*
 * Applies a fixed padding to each page a ViewPager2 lays out, whatever its scroll position. Each
 * side is given in dp and converted to pixels, and a null side becomes 0. The secondary
 * constructor copies one value to all four sides.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPx

class PaddingPageTransformer(
    private val paddingStart: Int? = null,
    private val paddingTop: Int? = null,
    private val paddingEnd: Int? = null,
    private val paddingBottom: Int? = null
) : ViewPager2.PageTransformer {
    constructor(padding: Int? = null) : this(
        paddingStart = padding,
        paddingTop = padding,
        paddingEnd = padding,
        paddingBottom = padding
    )

    override fun transformPage(view: View, position: Float) {
        // The conversion uses the page's own context, so it is redone on every transform call
        // instead of being cached.
        val startPadding = paddingStart?.dpToPx(view.context) ?: 0
        val topPadding = paddingTop?.dpToPx(view.context) ?: 0
        val endPadding = paddingEnd?.dpToPx(view.context) ?: 0
        val bottomPadding = paddingBottom?.dpToPx(view.context) ?: 0

        with(view) {
            setPadding(
                startPadding,
                topPadding,
                endPadding,
                bottomPadding
            )
        }
    }
}
