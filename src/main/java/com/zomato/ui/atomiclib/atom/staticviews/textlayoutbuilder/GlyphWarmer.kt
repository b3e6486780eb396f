package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder

import android.text.Layout

/**
 * Prepares the glyphs of a freshly built layout ahead of its first draw.
 */
interface GlyphWarmer {
    fun warmLayout(layout: Layout)
}
