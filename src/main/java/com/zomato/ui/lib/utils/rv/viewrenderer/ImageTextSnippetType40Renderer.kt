package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * A renderer that the snippet renderer factory lists beside ImageTextViewRendererType40, so it draws
 * another data type than that one. Its snippet's data and view classes are not in this tree (each type 40
 * data class that the app parses has its own renderer): it registers a data type of its own, which no
 * answer makes, and draws an empty view.
 */
class ImageTextSnippetType40Renderer(interaction: Any? = null, viewWidth: Int = 1) :
    ViewWidthRenderer<ImageTextSnippetType40Renderer.Data>(Data::class.java, viewWidth) {

    /** The data of this renderer's snippet. */
    class Data : SnippetItem

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<Data> =
        DataViewHolder(View(parent.context), object : DataBindable<Data> {
            override fun setData(data: Data?) = Unit
        })
}
