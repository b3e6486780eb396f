/*
 * Routes clicks on the checkbox snippet by a click-type code: type 0 toggles the checkbox or, if
 * it is disabled, reports its click action, and any other type reports the title's suffix-icon
 * action.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import android.view.View

class CheckBoxClickListener(val view: CheckBoxSnippetType5View,
                            val clickType: Int) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        when (clickType) {
            0 -> {
                val checkBoxData = view.currentData?.topContainerData?.checkBoxData
                // With no checkbox data, neither branch matches, so the click is ignored.
                if (checkBoxData != null && (view.currentData?.topContainerData?.checkBoxData?.isDisabled != true)) {
                    view.checkBox.toggle()
                } else if (view.currentData?.topContainerData?.checkBoxData?.isDisabled == true) {
                    // A disabled checkbox reports the click instead of toggling
                    view.interaction?.onZCheckBoxType5Clicked(
                        view.currentData?.topContainerData?.checkBoxData?.clickActionData ?: view.currentData?.topContainerData?.clickAction
                    )
                }

            }
            else -> {
                // Reached for any click type other than 0, such as the 1 that the title uses.
                view.interaction?.onZCheckBoxType5SuffixIconClicked(view.currentData?.topContainerData?.titleData?.suffixIcon?.clickAction)
            }
        }
    }
}
