/*
 * Connects ZV3ImageTextSnippetDataType80 items to RecyclerView rows. createViewHolder builds an
 * ImageTextV3Type80Snippet that shares the renderer's interaction, and viewWidth, default 1, goes
 * to the base renderer. rebindView lets the base class rebind first, then applies partial-update
 * payloads. Count/label and spannable-text payloads both go to updateCountAndText, and a loading
 * payload updates both the bound data and the right button's loader.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.SpannableTextData
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.LabelCount

class ZV3ImageTextViewRendererType80(
    val interaction: ZV3ImageTextType80Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType80>(
    clazz = ZV3ImageTextSnippetDataType80::class.java,
    viewWidth = viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType80> {
        // The snippet view is both the holder's item view and its data receiver, which is why
        // rebindView can cast itemView back to ImageTextV3Type80Snippet.
        val snippet = ImageTextV3Type80Snippet(parent.context, interaction = interaction)
        return DataViewHolder(snippet, snippet)
    }

    override fun rebindView(
        item: ZV3ImageTextSnippetDataType80,
        holder: DataViewHolder<ZV3ImageTextSnippetDataType80>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are applied in list order and unknown types are skipped; a null holder or a
        // view of another class turns each branch into a no-op.
        payloads.forEach { payload ->
            when (payload) {
                is LabelCount -> {
                    (holder?.itemView as? ImageTextV3Type80Snippet)?.updateCountAndText(
                        payload.count,
                        payload.label
                    )
                }

                is SpannableTextData -> {
                    (holder?.itemView as? ImageTextV3Type80Snippet)?.updateCountAndText(
                        payload.position,
                        payload.text
                    )
                }

                is LoadingStatePayload -> {
                    (holder?.itemView as? ImageTextV3Type80Snippet)?.run {
                        val shouldShowLoader = payload.shouldShowLoader
                        // Writing the flag into the bound data as well as the view keeps the two
                        // in step; when data is null only the button changes.
                        data?.isLoading = shouldShowLoader
                        setRightButtonLoading(shouldShowLoader)
                    }
                }
            }
        }
    }
}
