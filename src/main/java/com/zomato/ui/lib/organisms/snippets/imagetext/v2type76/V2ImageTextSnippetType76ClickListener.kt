/*
 * Forwards a click on the type76 snippet to the holder's interaction, passing the holder's current
 * data. CLICK_TYPE_SNIPPET and every other type make the same call, and nothing happens when
 * interaction is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import android.view.View

class V2ImageTextSnippetType76ClickListener(
    val holder: V2ImageTextSnippetType76ViewHolder,
    val type: Int
) : View.OnClickListener {

    companion object {
        const val CLICK_TYPE_SNIPPET = 0
    }

    override fun onClick(view: View) {
        when (type) {
            CLICK_TYPE_SNIPPET -> {
                holder.interaction?.onV2ImageTextSnippetType76Clicked(
                    data = holder.data
                )
                return
            }
            else -> {
                holder.interaction?.onV2ImageTextSnippetType76Clicked(
                    data = holder.data
                )
                return
            }
        }
    }
}
