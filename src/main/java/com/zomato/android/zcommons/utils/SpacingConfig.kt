package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.utils.rv.data.Spacing

/**
 * The spacing of a snippet as four dimension resource ids, in the order left, top, right, bottom.
 * The callers name them isFirstItem (left), topSpacing (top), bottomSpacing (right) and isLastItem
 * (bottom, which they widen for the last item of a list).
 */
class SpacingConfig(
    isFirstItem: Int,
    topSpacing: Int,
    bottomSpacing: Int,
    isLastItem: Int
) : Spacing {
    override val leftSpacing: Int = isFirstItem
    override val topSpacing: Int = topSpacing
    override val rightSpacing: Int = bottomSpacing
    override val bottomSpacing: Int = isLastItem
}
