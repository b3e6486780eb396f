package com.zomato.ui.atomiclib.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Flexbox layout for a RecyclerView: items flow in rows and wrap onto the next row, as the flex
 * direction and wrap set by the caller decide.
 */
open class FlexboxRVLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    /**
     * Items per row: each child's flex basis is set to an equal share of the row, so a row wraps
     * after this many items. 0 (the default) leaves the children their own width.
     */
    var itemsPerRow: Int = 0
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        if (itemsPerRow > 0 && lp is LayoutParams) lp.flexBasisPercent = 1f / itemsPerRow
        return super.checkLayoutParams(lp)
    }
}
