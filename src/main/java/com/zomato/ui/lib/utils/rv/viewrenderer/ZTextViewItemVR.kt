/*
 * Renders ZTextViewSnippetData items from an inflated layout into TextViewHolder instances that
 * carry an optional click listener. Partial rebinds push new text from payloads into the holder's
 * current data and redraw only the title.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextViewHolder

/**
 * ZTextViewItemVR is ViewRenderer used for ZTextSnippet.
 * Takes input of Type {@link ZTextViewSnippetData}
 * @param interaction click interaction for the text item
 */
class ZTextViewItemVR
@JvmOverloads constructor(
    val interaction: TextViewHolder.ItemClickListener? = null
) : DataBindingViewRenderer<ZTextViewSnippetData, TextViewHolder>(ZTextViewSnippetData::class.java) {

    override fun createViewHolder(group: ViewGroup): TextViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself, but the parent is
        // still passed so that the layout's root parameters resolve.
        val view = LayoutInflater.from(group.context).inflate(R.layout.item_res_text_generic, group, false)
        return TextViewHolder(view, interaction)
    }

    override fun rebindView(item: ZTextViewSnippetData, holder: TextViewHolder?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)

        // Payloads are applied in order, so with several text payloads the last one's text wins.
        // The text is written before bindTitle so that the redraw reads it, and nothing changes
        // when the holder has no current data.
        payloads.forEach { payload ->
            if (payload is TextViewPayloads.TextViewPayload && holder != null) {
                holder.currentData?.textViewItemData?.text?.apply {
                    text = payload.text
                }
                holder.currentData?.let { holder.bindTitle(it) }
            }
        }
    }
}
