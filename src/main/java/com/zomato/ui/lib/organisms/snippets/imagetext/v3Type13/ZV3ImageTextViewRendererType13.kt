/*
 * Supplies the recycler row for `ZV3ImageTextSnippetDataType13` items by creating an
 * `ImageTextSnippetType13View` wired to the given callback and optional lifecycle observer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The item class passed to `ViewWidthRenderer` ties this renderer to
 * `ZV3ImageTextSnippetDataType13` data.
 */
class ZV3ImageTextViewRendererType13(
    private val interaction: ActionCallback,
    private val observer: ZLifecycleObserver? = null
) :
    ViewWidthRenderer<ZV3ImageTextSnippetDataType13>(
        ZV3ImageTextSnippetDataType13::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType13> {
        // The same `interaction` and `observer` are shared by every view this renderer creates. A
        // null observer is forwarded as is.
        val view = ImageTextSnippetType13View(parent.context, interaction = interaction, lifecycleObserver = observer)
        // The same view instance fills both constructor arguments.
        return DataViewHolder(view, view)
    }
}
