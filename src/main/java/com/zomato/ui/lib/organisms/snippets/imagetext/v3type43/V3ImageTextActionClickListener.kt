/*
 * Sends a click on part of the type-43 snippet to the view's interaction listener, or flips its
 * checkbox, as clickType picks.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import android.view.View

class V3ImageTextActionClickListener constructor(
    val view: ImageTextSnippetType43View,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 passes the title icon's action and 1 the bottom button's action; any other value, such
        // as 2, toggles the checkbox.
        when (clickType) {
            0 -> {
                view.interaction?.onZV3ImageTextSnippetType43TitleClicked(
                    view.snippetData?.titleData?.iconData?.clickAction
                )
            }
            1 -> {
                view.interaction?.onBottomButtonClickHandled(view.snippetData?.bottomButton?.clickAction)
            }
            // toggles the checkbox
            else -> {
                view.checkBoxButton?.let { it.isChecked = !it.isChecked }
            }
        }
    }
}
