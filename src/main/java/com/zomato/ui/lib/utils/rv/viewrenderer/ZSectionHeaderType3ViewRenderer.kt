/*
 * Creates SectionHeaderType3View holders for SectionHeaderData2 items. Each view is built from the
 * parent's context and passed to DataViewHolder in both argument positions.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderData2
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType3View

/**
 * viewWidth defaults to 1 and is handed unchanged to the base renderer.
 */
class ZSectionHeaderType3ViewRenderer(
    viewWidth: Int = 1
): ViewWidthRenderer<SectionHeaderData2>(SectionHeaderData2::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SectionHeaderData2> {
        val context = parent.context
        val view = SectionHeaderType3View(context)
        return DataViewHolder(view, view)
    }

}
