/*
 * Routes clicks on a V3ImageTextType34Snippet by clickType: 0 reports a tap on the snippet with
 * its current data, 1 reports one switch item with the data's id, and any other value flips the
 * checkbox.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.view.View

class V3ImageTextType34ClickListener(
    val host: V3ImageTextType34Snippet,
    val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> host.interaction?.onV3ImageTextSnippetType34Clicked(host.currentData)

            // Only a two-item switch is handled; the first item not marked selected is reported.
            1 -> host.currentData?.switchData?.let { switchData ->
                switchData.items?.takeIf { it.size == 2 }
                    ?.let { _ ->
                        host.currentData?.switchData?.items?.firstOrNull { it.isSelected != true }?.let {
                            // Nothing is reported when switchData or its items are null, when the
                            // list does not hold exactly two items, or when both items have
                            // isSelected true.
                            host.interaction?.onV3ImageTextSnippetType34SwitchItemClicked(it, host.currentData?.id)
                        }
                    }
            }

            else -> host.checkBox.isChecked = !host.checkBox.isChecked
        }
    }
}
