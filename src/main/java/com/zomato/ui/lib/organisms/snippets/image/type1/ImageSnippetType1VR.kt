package com.zomato.ui.lib.organisms.snippets.image.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders ImageSnippetType1Data with an [ImageSnippetType1View] that is both the item view and its
 * binder.
 */
class ImageSnippetType1VR : ViewWidthRenderer<ImageSnippetType1Data>(ImageSnippetType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageSnippetType1Data> {
        val view = ImageSnippetType1View(parent.context)
        return DataViewHolder(view, view)
    }
}
