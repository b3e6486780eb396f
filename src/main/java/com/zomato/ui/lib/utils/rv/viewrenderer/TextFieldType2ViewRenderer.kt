/*
 * Renders TextFieldType2Data rows as full-width TextFieldType2View inputs that report to the given
 * TextFieldActionListener and apply the optional InputFilter. createViewHolder builds the view
 * once per holder. Later partial updates come through rebindView, which pushes new text into the
 * existing view from payloads carrying TextFieldType2Data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.text.InputFilter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.textfield.TextFieldActionListener
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldType2View

class TextFieldType2ViewRenderer(
    private val formFieldInteraction: TextFieldActionListener,
    private val inputFilter: InputFilter? = null,
    viewType: Int = 1
) : ViewWidthRenderer<TextFieldType2Data>(TextFieldType2Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextFieldType2Data> {
        val view =
            TextFieldType2View(
                parent.context,
                listener = formFieldInteraction,
                filter = inputFilter
            )

        // The field stretches across the list's width and its height follows its content. No
        // items-per-screen sizing is used here.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: TextFieldType2Data,
        holder: DataViewHolder<TextFieldType2Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Each payload that is itself a TextFieldType2Data goes to updateText, in list order.
        // Other payload types are left to the base rebindView called above, and a null holder or a
        // different view type is skipped.
        payloads.forEach {
            if (it is TextFieldType2Data) {
                holder?.itemView?.let { view ->
                    (view as? TextFieldType2View)?.updateText(it)
                }
            }
        }
    }
}
