/*
 * Supplies the RecyclerView view holder for ZSeparatorWithTextData items: each holder wraps a new
 * ZSeparatorWithText that fills the parent's width and sizes its height to its content.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithText
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData

/**
 * No view width is given, so the base ViewWidthRenderer's default applies.
 */
class ZSeparatorWithTextVR : ViewWidthRenderer<ZSeparatorWithTextData>(ZSeparatorWithTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZSeparatorWithTextData> {
        val view = ZSeparatorWithText(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return DataViewHolder(view)
    }
}
