/*
 * Renders TextFieldData rows as full-width TextFieldSnippetView inputs. Each view reports to the
 * given TextFieldActionListener and applies the optional InputFilter. Views are created once per
 * holder, and rebindView reapplies their text when a TextFieldData payload arrives during a
 * partial update.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.text.InputFilter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.textfield.TextFieldActionListener
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldSnippetView

class TextFieldViewRenderer(
    private val formFieldInteraction: TextFieldActionListener,
    private val inputFilter: InputFilter? = null,
    viewType: Int = 1
) : ViewWidthRenderer<TextFieldData>(TextFieldData::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextFieldData> {
        val view =
            TextFieldSnippetView(
                parent.context,
                formFieldListener = formFieldInteraction,
                filter = inputFilter
            )

        // The field spans the list's width and wraps its content's height, so row height follows
        // the field.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: TextFieldData,
        holder: DataViewHolder<TextFieldData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // When any payload is a TextFieldData, applyInitialText runs with the bound item rather
        // than with the payload. A null holder, or a view that is not a TextFieldSnippetView, is
        // skipped.
        payloads.forEach {
            if (it is TextFieldData) {
                holder?.itemView?.let { view ->
                    (view as? TextFieldSnippetView)?.applyInitialText(item)
                }
            }
        }
    }

}
