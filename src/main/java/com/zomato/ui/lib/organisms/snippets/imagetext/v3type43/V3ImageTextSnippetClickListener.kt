/*
 * Handles whole-snippet clicks: type 0 sends the snippet's click action to the interaction
 * listener, and any other type toggles the view's checkbox.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import android.view.View

class V3ImageTextSnippetClickListener constructor(
    val view: ImageTextSnippetType43View,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                view.interaction?.onSnippetClicked(view.snippetData?.clickAction)
            }
            // toggles the checkbox
            else -> {
                view.checkBoxButton?.let { it.isChecked = !it.isChecked }
            }
        }
    }
}
