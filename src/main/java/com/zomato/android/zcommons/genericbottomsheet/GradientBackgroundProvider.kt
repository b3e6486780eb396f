/*
 * Supplies gradient backgrounds for the sheet's list. The adapter item at a position is returned
 * only if it is itself a GradientColorHolder; otherwise the result is null.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.organisms.snippets.helper.GradientBackgroundDecoration.GradientBackgroundLookup

class GradientBackgroundProvider(
    val sheet: BaseGenericBottomSheet,
) : GradientBackgroundLookup {
    override fun getGradientBackground(pos: Int): GradientColorHolder? =
        getOrNull(
            pos,
            sheet
                .adapter
                ?.items,
        ) as? GradientColorHolder
}
