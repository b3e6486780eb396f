/*
 * Marks as default-selected only the radio items whose id matches that of the RadioButtonItem in
 * the pair's first slot, clears the flag on the rest, then refreshes the whole list.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem

class SelectedRadioUpdater(private val sheet: GenericFormBottomSheet) : Function1<Pair<*, *>, Unit> {
    override fun invoke(data: Pair<*, *>) {
        sheet.adapter?.items?.filterIsInstance<RadioButtonItem>()?.forEach {
            // Two null ids count as equal, so with a null selected id every item that also lacks
            // an id becomes selected.
            val selectedId = (data.first as RadioButtonItem).radioButtonData?.id
            it.defaultSelected = (selectedId == it.radioButtonData?.id)
        }
        sheet.adapter?.notifyDataSetChanged()
    }
}
