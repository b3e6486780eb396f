/*
 * Creates ImageTextV2Type7ViewHolder views for ZV2ImageTextSnippetDataType7, sized from the v2
 * type-7 items-per-screen dimension and viewWidth. Each view is wrapped in a
 * V2ImageTextType7ViewRenderer and returned as a WindowAwareViewHolder. Unlike the other renderers
 * here, this one extends FixedWidthRenderer instead of ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextV2Type7Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextV2Type7ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

internal class V2ImageTextType7ViewRenderer2(private val interaction: ImageTextV2Type7Listener, viewWidth: Int=1) : FixedWidthRenderer<ZV2ImageTextSnippetDataType7>(ZV2ImageTextSnippetDataType7::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<ZV2ImageTextSnippetDataType7> {
        // The interaction is passed as the constructor's listener argument, so it is handed over
        // once at creation.
        val v2NoteSnippetView = ImageTextV2Type7ViewHolder(parent.context, listener = interaction)
        ViewUtils2.setWidthForItemsPerScreen(v2NoteSnippetView, R.dimen.items_per_screen_image_text_v2_type_7, viewWidth)
        return V2ImageTextType7ViewRenderer(v2NoteSnippetView)
    }
}
