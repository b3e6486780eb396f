/*
 * Gives the spacing decoration each position's spacing from the bottom sheet's adapter item. It
 * does this only when that item is a SpacingWrapper, and returns null for other items or a missing
 * adapter.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

class BottomSheetSpacingProvider2(private val bottomSheet: BaseGenericBottomSheet) : SpacingDecoration.SpacingConfigProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): Spacing? {
        return bottomSheet.adapter?.getItem(position)
            ?.let { it as? SpacingWrapper }
            ?.getSpacingData()
    }
}
