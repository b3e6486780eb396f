/*
 * Renders TextFieldSnippetType6Data items in a recycler list by creating a
 * TextFieldSnippetType6View that shares this renderer's interaction callback. Partial updates
 * arrive as payloads: an UpdateInputFieldText payload appends its text as a line to the view
 * already on screen.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type6

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TextFieldSnippetType6VR(

    val interaction: TextFieldInteraction? = null

) : ViewWidthRenderer<TextFieldSnippetType6Data>(
    clazz = TextFieldSnippetType6Data::class.java
) {

    /**
     * Payload types sent with an item change to trigger in-place updates of a bound view.
     */
    sealed class Interaction {
        data class UpdateInputFieldText(val text: String): Interaction()
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextFieldSnippetType6Data> {
        val context = parent.context
        return DataViewHolder(
            TextFieldSnippetType6View(
                context,
                interaction = interaction)
        )
    }

    /**
     * The base rebind runs first, then each UpdateInputFieldText payload is applied in list order,
     * so two such payloads add two lines. Any other payload, a null holder, or a holder whose view
     * is not a TextFieldSnippetType6View is ignored here.
     */
    override fun rebindView(
        item: TextFieldSnippetType6Data,
        holder: DataViewHolder<TextFieldSnippetType6Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? TextFieldSnippetType6View)?.let {
            payloads.forEach { payload ->
                when(payload) {
                    is Interaction.UpdateInputFieldText -> {
                        it.appendLine(text = payload.text)
                    }
                }
            }
        }
    }
}
