/*
 * Renders ImageTextSnippetDataType26 rows with views of the class imported as
 * ImageTextSnippetType262, and handles partial-update payloads on rebind. After the base rebind, a
 * reset event puts the stepper back to the snippet's stored quantity. A position event uses its
 * position as the stepper's maximum count.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.data.interfaces.PositionEvent
import com.zomato.ui.atomiclib.data.interfaces.ResetPositionEvent
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType262 as ImageTextSnippetType262

/**
 * viewWidth defaults to 1 and is handed unchanged to the ViewWidthRenderer base along with the
 * data class.
 */
class ImageTextSnippetType26Renderer(private val interaction :
ImageTextSnippetType262.ImageTextSnippetType26Interaction,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType26>(ImageTextSnippetDataType26 :: class.java, viewWidth){
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType26> {
        val view = ImageTextSnippetType262(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: ImageTextSnippetDataType26,
        holder: DataViewHolder<ImageTextSnippetDataType26>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, so the payload handling below acts on the view after the
        // base class's own update.
        super.rebindView(item, holder, payloads)
        // Payloads are applied in list order, and payloads of any other type are ignored.
        payloads.forEach { payload ->
            when(payload) {
                is ResetPositionEvent -> {
                    (holder?.itemView as? ImageTextSnippetType262)?.let {
                        // A null quantity resets the visible count to 0: quantity 3 gives count 3,
                        // and null gives 0.
                        it.stepper?.count = it.snippetData?.quantity ?: 0
                        // The same quantity is copied into the stepper data held by the snippet
                        // data. Unlike the line above, a null quantity is stored as null here, not
                        // 0.
                        it.snippetData?.stepperData?.count = it.snippetData?.quantity
                    }
                }

                is PositionEvent -> {
                    (holder?.itemView as? ImageTextSnippetType262)?.let {
                        // The event's position becomes the upper limit for the stepper count.
                        it.stepper?.setMaxCount(payload.position)
                    }
                }
            }
        }
    }
}
