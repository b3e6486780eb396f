/*
 * Passes the view to WindowAwareViewHolder twice and relays the base class's window attach and
 * detach hooks to that same view. As a result, the view's onAttachToWindow and onDetachFromWindow
 * run whenever the holder's hooks fire.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ImageTextSnippetV2Type53View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53

class ImageTextSnippetV2Type53ViewHolder(
    private val interaction: ImageTextSnippetV2Type53View
) : WindowAwareViewHolder<V2ImageTextSnippetDataType53>(interaction, interaction) {
    override fun onAttachToWindow() {
        interaction.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        interaction.onDetachFromWindow()
    }
}
