package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData

/**
 * The passed item is unused; every RadioButton6RenderData in the list gets isSelected set to false.
 */
class RadioSelectionResetter(private val sheet: GenericFormBottomSheet) : Function1<RadioButton6RenderData, Unit> {
    override fun invoke(it: RadioButton6RenderData) {
        sheet.adapter?.items?.forEachIndexed { i, item ->
            if (item is RadioButton6RenderData) {
                item.isSelected = false
                // Each item is written back through setItemAt so that its row rebinds.
                sheet.adapter?.setItemAt(i, item)
            }
        }
    }
}
