/*
 * Dispatches a click on a V3ImageTextType34Snippet by clickType: 0 reports the bottom button and 1
 * the tooltip button, each with the snippet's current data, and any other value flips its
 * checkbox.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.view.View

class V3ImageTextType34ButtonClickListener(
    val host: V3ImageTextType34Snippet,
    val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> host.interaction?.onV3ImageTextSnippetType34BottomButtonClicked(host.currentData)
            1 -> host.interaction?.onV3ImageTextSnippetType34TooltipButtonClicked(host.currentData)
            else -> host.checkBox.isChecked = !host.checkBox.isChecked
        }
    }
}
