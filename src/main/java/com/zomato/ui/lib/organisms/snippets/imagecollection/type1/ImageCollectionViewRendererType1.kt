package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders ImageCollectionSnippetType1Data with an [ImageCollectionSnippetType1View] that is both
 * the item view and its binder.
 */
class ImageCollectionViewRendererType1(
    private val listener: ImageCollectionSnippetType1Interaction? = null,
) : ViewWidthRenderer<ImageCollectionSnippetType1Data>(ImageCollectionSnippetType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageCollectionSnippetType1Data> {
        val view = ImageCollectionSnippetType1View(parent.context, listener = listener)
        return DataViewHolder(view, view)
    }
}
