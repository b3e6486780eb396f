package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import android.view.View

/**
 * One listener per clickable area; clickType picks which area was tapped.
 */
class V2ImageTextClickListener(
    val host: ImageTextSnippet,
    val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Type 0 is the right icon; every other type is handled by the host
        when (clickType) {
            // With no right icon listener set, the tap does nothing.
            0 -> {
                host.interaction?.onV2Type72RightIconClicked(host.snippetData?.rightIcon?.clickAction)
            }

            else -> {
                host.handleClick()
            }
        }
    }
}
