/*
 * Renders ZV3ImageTextSnippetDataType12 items as list rows, with one ZV3ImageTextSnippetType12View
 * created per row that shares this renderer's interaction. On rebind the base class binds first,
 * and then stepper event markers go to the row's stepper helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.EventMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextViewRendererType12(
    val interaction: ZV3ImageTextSnippetType12View.Interaction? = null,
    viewWidth: Int = 1,
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType12>(
    ZV3ImageTextSnippetDataType12::class.java,
    viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType12> {
        val zv3ImageSnippetType12View = ZV3ImageTextSnippetType12View(parent.context, interaction = interaction)
        // The row takes the parent's full width and wraps its content height.
        zv3ImageSnippetType12View.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
        return DataViewHolder(zv3ImageSnippetType12View, zv3ImageSnippetType12View)
    }

    override fun rebindView(
        item: ZV3ImageTextSnippetDataType12,
        holder: DataViewHolder<ZV3ImageTextSnippetDataType12>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads that are not EventMarker get no handling here beyond the base call. A null
        // holder, a row of another view class or a null stepperHelper makes the safe calls do
        // nothing.
        payloads.forEach { payload ->
            if (payload is EventMarker) {
                val itemView = holder?.itemView
                (itemView as? ZV3ImageTextSnippetType12View)
                    ?.stepperHelper?.handleMarker(payload)
            }
        }
    }
}
