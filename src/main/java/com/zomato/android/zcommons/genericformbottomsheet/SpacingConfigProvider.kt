/*
 * Supplies per-position spacing to a RecyclerView SpacingDecoration by reading the sheet adapter's
 * item at that position. Items that are not SpacingWrapper, or a null adapter, give null spacing.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

class SpacingConfigProvider(private val sheet: GenericFormBottomSheet) :
    SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): Spacing? {
        val item: SpacingWrapper? = sheet.adapter?.getItem(position) as? SpacingWrapper
        return item?.getSpacingData()
    }
}
