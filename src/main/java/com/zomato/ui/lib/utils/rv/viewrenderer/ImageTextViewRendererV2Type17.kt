/*
 * Builds and updates list rows for V2ImageTextSnippetDataType17 items. createViewHolder makes a
 * V2ImageTextSnippetType17View wired to the optional click listener and sizes it from the
 * items-per-screen dimen and viewWidth. rebindView lets the base renderer handle the change first,
 * then pushes any full data object found among the payloads into the existing view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.applyDimens
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType17View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType17View.V2ImageTextSnippetType17ItemClickListener

class ImageTextViewRendererV2Type17(val interaction: V2ImageTextSnippetType17ItemClickListener? = null, viewWidth: Int = 1) :
    ViewWidthRenderer<V2ImageTextSnippetDataType17>(V2ImageTextSnippetDataType17::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType17> {
        val v = V2ImageTextSnippetType17View (parent.context, clickListener = interaction)
        applyDimens(v, R.dimen.items_per_screen_v2_image_text_snippet_type_17, viewWidth)
        // The same view is passed as both holder arguments.
        return DataViewHolder<V2ImageTextSnippetDataType17>(v, v)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType17,
        holder: DataViewHolder<V2ImageTextSnippetDataType17>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only payloads that are themselves V2ImageTextSnippetDataType17 are applied, each through
        // setData; other payload types are skipped, and so is everything when the holder is null
        // or its itemView is another type.
        payloads.forEach {
            (it as? V2ImageTextSnippetDataType17)?.let { dataTypeImageText ->
                (holder?.itemView as? V2ImageTextSnippetType17View)?.let { v ->
                    v.setData(dataTypeImageText)
                }
            }
        }
    }
}
