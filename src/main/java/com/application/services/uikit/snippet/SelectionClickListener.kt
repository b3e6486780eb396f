/*
 * Selects the tab at the fixed position and rebinds the holder's data.
 */
package com.application.services.uikit.snippet

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SelectionClickListener(
    private val vr: SwitchTabVR,
    private val holder: ViewBindingViewHolder<BindingContext>,
    private val position: Int
) :
    Function2<View, View, Unit> {


    override fun invoke(p1: View, p2: View) {
        val rvData =  holder.item

        // Marks only the tab at position as selected. With four tabs and position 2 this gives
        // false, false, true, false. The flags change even when no renderListener is set.
        rvData?.tabItems?.forEachIndexed { index, switchTabItemData ->
            switchTabItemData?.isSelected = index == position
        }
        vr.renderListener?.let {
            // A null item returns before bind is called.
            it.bind(rvData ?: return)
        }
    }
}
