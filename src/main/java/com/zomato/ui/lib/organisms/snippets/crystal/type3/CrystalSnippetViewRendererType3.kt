/*
 * Lets a recycler adapter build rows for CrystalSnippetDataType3. createViewHolder makes a fresh
 * CrystalSnippetType3View and wraps it in a HelperViewRenderer. The same view is passed both as
 * the item view and as the DataBindable that receives each bound item.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type3

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HelperViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3

/**
 * The class token tells the base renderer which data type it serves; viewWidth defaults to 1 and
 * is handed to ViewWidthRenderer unchanged.
 */
class CrystalSnippetViewRendererType3(viewWidth: Int = 1): ViewWidthRenderer<CrystalSnippetDataType3>(CrystalSnippetDataType3::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalSnippetDataType3> {
        val view = CrystalSnippetType3View(parent.context)
        // Rows fill the parent's width and take their height from their content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return HelperViewRenderer<CrystalSnippetDataType3>(view, view)
    }

}
