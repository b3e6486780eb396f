/*
 * Handles a choice in a radio dropdown: it marks the chosen item as the only selected one, closes
 * the popup, and copies that item's title into the snippet's right button. The shared button data
 * is changed first and only then re-bound to the button view, so the button shows the new title.
 */
package com.zomato.ui.lib.data.connectingLink

import android.widget.PopupWindow
import com.application.services.partner.R
import com.zomato.sushilib.molecules.inputfields.RadioGroupView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull

class ConnectingLinkRadioSelectionListener(
    private val dropdownObject: ConnectingLinkType1RadioDropdownObject,
    private val popupWindow: PopupWindow,
    private val snippetView: ConnectingLinkSnippetType1View
) : RadioGroupView.OnRadioSelectedListener {

    /**
     * An index outside the list finds nothing, so every item ends up unselected and the button
     * text is set to null. For example, with three items and index 1, items 0 and 2 become false
     * and item 1 becomes true.
     */
    override fun onRadioSelected(radioGroup: RadioGroupView, index: Int, isChecked: Boolean) {
        dropdownObject.items?.forEach {
            it.isSelected = false
        }
        dropdownObject.items?.getOrNull(index)?.isSelected = true
        popupWindow.dismiss()
        snippetView.connectingLinkData?.rightButtonData?.apply {
            text = dropdownObject.items?.getOrNull(index)?.titleData?.text
        }

        val drawablePadding =
            ViewUtils.resolveDimen(R.dimen.sushi_spacing_nano, snippetView.context)

        // setButtonData is given the same rightButtonData object whose text was just replaced.
        snippetView.rightButton.run {
            compoundDrawablePadding = drawablePadding
            setButtonData(snippetView.connectingLinkData?.rightButtonData)
        }
    }
}
