/*
 * Creates ZSectionHeaderType5 views for SectionHeaderType5Data and hands the optional
 * HeaderRightButtonListener to each view as its interactionHandler.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.HeaderRightButtonListener
import com.zomato.ui.lib.organisms.snippets.headers.ZSectionHeaderType5
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

/**
 * viewWidth defaults to 2 here, while several sibling renderers default to 1.
 */
class ZSectionHeaderType5VR(
    viewWidth: Int = 2,
    private val interactionHandler: HeaderRightButtonListener? = null
): ViewWidthRenderer<SectionHeaderType5Data>(SectionHeaderType5Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SectionHeaderType5Data> {
        val context = parent.context
        val view = ZSectionHeaderType5(context, interactionHandler = interactionHandler)
        // The holder is a HelperViewRenderer built with the view twice. It is returned where a
        // DataViewHolder is expected.
        return HelperViewRenderer(view, view)
    }

}
