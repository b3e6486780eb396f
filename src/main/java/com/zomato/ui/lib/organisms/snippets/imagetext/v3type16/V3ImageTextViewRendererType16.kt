/*
 * Creates and rebinds list rows for the type 16 image-text snippet. `createViewHolder` builds a
 * snippet view wired to the optional click listener. `rebindView` runs the base rebind first and
 * then handles a title-only payload.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type16

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType16(
    val interaction: V3ImageTextSnippetType16View.V3ImageTextSnippetType16ClickListener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType16>(V3ImageTextSnippetDataType16::class.java, viewWidth) {

    /**
     * The same view is passed as both the holder's item view and its delegate, which lets
     * `rebindView` reach it through `delegate`.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetDataType16> {
        val context = parent.context
        val view = V3ImageTextSnippetType16View(context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType16, holder: DataViewHolder<V3ImageTextSnippetDataType16>?, payloads: List<Any>) {
        val dataViewHolder = holder as DataViewHolder<*>?
        super.rebindView(item, holder, payloads)
        // Only the first payload is examined; any other payload type needs nothing beyond the base
        // rebind.
        when (val payload = getOrNull(0, payloads)) {
            is V3ImageTextPayload.TitlePayload -> {
                // Writing the new title into the item keeps later full binds of this item showing
                // the updated text.
                item.title = payload.title
                dataViewHolder?.delegate.let {
                    if (it is V3ImageTextSnippetType16View) {
                        // Reads the title through the view's bound data, styled as text type 37 in
                        // grey 900.
                        it.title.setTextData(ZTextData.create(type = 37, data = it.data?.title,
                            colorResId = R.color.sushi_grey_900))
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Payload types sent through `notifyItemChanged` to update part of a row without a full bind;
     * at present only the title.
     */
    sealed class V3ImageTextPayload {
        class TitlePayload(val title: TextData) : V3ImageTextPayload()
    }
}
