/*
 * Renders ZV3ImageTextSnippetDataType60 items in a RecyclerView by building a
 * ZV3ImageTextType60Snippet view for each holder and sizing it from an items-per-screen resource.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.applyWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType60(private val interaction: ZV3ImageTextType60Snippet.V3Type60ClickListener? = null,
                                    viewWidth: Int = 2)
    : ViewWidthRenderer<ZV3ImageTextSnippetDataType60>(ZV3ImageTextSnippetDataType60::class.java,viewWidth) {
    /**
     * Each new holder gets a fresh snippet wired to the optional click listener. Its width comes
     * from items_per_screen_image_text_v3_type_60 together with viewWidth, which defaults to 2.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType60> {
        val snippet = ZV3ImageTextType60Snippet(parent.context, listener = interaction)
        snippet.applyWidth(
            itemsPerScreenRes = R.dimen.items_per_screen_image_text_v3_type_60,
            viewWidth = viewWidth
        )
        return DataViewHolder(snippet, snippet)
    }
}
