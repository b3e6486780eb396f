/*
 * Creates holders for ImageTextCheckBox3Data items and handles partial rebinds, where each Refresh
 * payload flips the snippet's checkbox after the base rebind has run.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

class ZCheckBoxType3ViewRenderer(
    private val interaction: ZCheckBoxType3Snippet.Interaction?
) : ViewWidthRenderer<ImageTextCheckBox3Data>(
    ImageTextCheckBox3Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextCheckBox3Data> {
        val context = parent.context
        val zCheckBoxType3Snippet = ZCheckBoxType3Snippet(context).apply {
            interaction = this@ZCheckBoxType3ViewRenderer.interaction
        }
        // Only the view is passed here, unlike the other renderers, which pass the view twice.
        return DataViewHolder(zCheckBoxType3Snippet)
    }

    override fun rebindView(
        item: ImageTextCheckBox3Data,
        holder: DataViewHolder<ImageTextCheckBox3Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Refresh toggles rather than sets, so two Refresh payloads in one list leave the checkbox
        // as it was; payloads of other types fall through the when untouched.
        payloads.forEach {
            when (it) {
                is ZCheckBoxType3Snippet.Payload.Refresh -> {
                    (holder?.itemView as? ZCheckBoxType3Snippet)?.apply {
                        this.checkBox.toggle()
                    }
                }
            }
        }
    }
}
