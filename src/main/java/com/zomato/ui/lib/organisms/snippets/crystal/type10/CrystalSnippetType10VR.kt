/*
 * Renderer that creates one CrystalSnippetType10View per holder and hands it the optional
 * image-click interaction; viewWidth defaults to 1 and goes to the base renderer.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type10

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * When no interaction is given, image taps reach nothing, because the view calls it through a safe
 * call.
 */
class CrystalSnippetType10VR(
    private val interaction: CrystalSnippetType10View.CrystalSnippetType10Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<CrystalSnippetType10Data>(CrystalSnippetType10Data::class.java, viewWidth) {

    override fun createViewHolder(
        parent: ViewGroup
    ): DataViewHolder<CrystalSnippetType10Data> {
        val view = CrystalSnippetType10View(parent.context, interaction = interaction)
        return DataViewHolder(view)
    }
}
