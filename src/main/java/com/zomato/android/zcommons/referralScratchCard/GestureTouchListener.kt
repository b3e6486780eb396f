package com.zomato.android.zcommons.referralScratchCard

import com.zomato.ui.atomiclib.utils.rv.data.Spacing

/**
 * Stands for the spacing (under a leftover name) that ReferralScratchCardCurator gives a separator
 * with a background colour: none on any side, so the coloured band runs edge to edge.
 */
class GestureTouchListener : Spacing {
    override val topSpacing: Int = 0
    override val bottomSpacing: Int = 0
    override val leftSpacing: Int = 0
    override val rightSpacing: Int = 0
}
