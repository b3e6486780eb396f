/*
 * Supplies a FooterView as a list footer whose item data carries the footer logo drawable.
 */
package com.zomato.android.zcommons.footer

import android.content.Context
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.ProviderRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data

open class SimpleFooterProvider : ItemAdapter.ViewHolderProvider {
    final override fun createViewRenderer(context: Context): DataViewHolder<ProviderRenderer.RendererItem?> {
        val footerViewHolder = FooterView(context)
        footerViewHolder.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // FooterView implements DataBindable, so this cast holds, but its setData ignores the data
        // it is passed.
        return DataViewHolder(footerViewHolder, footerViewHolder as DataBindable<ProviderRenderer.RendererItem?>)
    }
    /**
     * Each read builds a new FooterSnippetType2Data, so callers never share one instance.
     */
    final override val itemData: ProviderRenderer.RendererItem?
        get() = FooterSnippetType2Data(
            defaultImageRes = R.drawable.zomato_footer_logo
        )
    /**
     * Unlike the other members, isFullWidth is not final, so a subclass may make the footer full
     * width.
     */
    override val isFullWidth: Boolean
        get() = false
}
