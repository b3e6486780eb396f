/*
 * Turns a (row, index in row) pair into an adapter redraw. When both values are set, one pill is
 * rebound by payload; an index of -1 rebinds the whole row; a row of -1 or a null pair does
 * nothing.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

class ItemChangeLambda(
    private val sheet: FiltersBottomSheet
) : Function1<Pair<Int, Int>?, Unit> {
    override fun invoke(p: Pair<Int, Int>?) {
        p?.let {
            if (!(p.first == -1 || p.second == -1)) {
                sheet.adapter?.notifyItemChanged(p.first, HorizontalListVR.HorizontalVRPayload.ItemChangedPayload(p.second))
            } else if (p.first != -1) {
                sheet.adapter?.notifyItemChanged(p.first)
            }
        }
    }
}
