/*
 * Supplies a FooterSnippetType2View as a list footer with no item data and not full width; every
 * member is final.
 */
package com.zomato.android.zcommons.footer

import android.content.Context
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.ProviderRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2View

open class FooterProviderType2 : ItemAdapter.ViewHolderProvider {
    final override fun createViewRenderer(context: Context): DataViewHolder<ProviderRenderer.RendererItem?> {
        val footerViewHolder = FooterSnippetType2View(context)
        // The width fills the parent while the height wraps the footer's content.
        footerViewHolder.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The view is cast to DataBindable to act as the binder; if it does not implement that
        // interface, the cast throws ClassCastException.
        return DataViewHolder(footerViewHolder, footerViewHolder as DataBindable<ProviderRenderer.RendererItem?>)
    }
    final override val itemData: ProviderRenderer.RendererItem?
        get() = null
    final override val isFullWidth: Boolean
        get() = false
}
