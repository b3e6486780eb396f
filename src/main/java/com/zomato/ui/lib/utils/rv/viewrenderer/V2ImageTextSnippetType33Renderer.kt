/*
 * Renders version-2 type-33 image-text snippets and can reuse prebuilt views from
 * V2ImageTextSnippetPool. When initialSelected is true, holder creation takes the pool's next
 * unused instance, tracked by the shared counter instanceCount. It falls back to a new view once
 * the pool is used up or a lookup fails. Every view then gets match-parent width, wrap-content
 * height and the items-per-screen width.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.setWidthForItemsPerScreen
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetPool
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetView

class V2ImageTextSnippetType33Renderer(
    val interaction: V2ImageTextSnippetView.V2ImageTextSnippetInteraction,
    viewType: Int = 2,
    val initialSelected: Boolean? = false
) : ViewWidthRenderer<V2ImageTextSnippetDataType33>(V2ImageTextSnippetDataType33::class.java, viewType) {

    override fun bindView(item : V2ImageTextSnippetDataType33, holder : DataViewHolder<V2ImageTextSnippetDataType33>?) {
        super.bindView(item, holder)
        holder?.setData(item)

    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType33> {

        // When initialSelected is null or false, a fresh view is always built.
        val snippetView = if(this.initialSelected == true) {
            try {
                val instances = V2ImageTextSnippetPool.instances
                // For example, with 3 pooled views the first three holders take indices 0, 1 and
                // 2, and the fourth gets a new view.
                if (V2ImageTextSnippetPool.instanceCount < instances.size) {
                    getOrNull(
                        V2ImageTextSnippetPool.instanceCount,
                        instances
                    )?.apply {
                        // The counter advances only when an instance was actually returned, so a
                        // null slot is tried again next time.
                        V2ImageTextSnippetPool.instanceCount++
                    }
                } else {
                    null
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // The error is logged and treated like an empty pool, so holder creation still
                // succeeds.
                SharedAppState.uiInitProvider?.logThrowable(e)
                null
            } ?: V2ImageTextSnippetView(parent.context)
        } else {
            V2ImageTextSnippetView(parent.context)
        }

        snippetView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        snippetView.setWidthForItemsPerScreen(
            R.dimen.items_per_screen_image_text_v2_type_33,
            viewWidth
        )
        return DataViewHolder(snippetView, snippetView)
    }

}
