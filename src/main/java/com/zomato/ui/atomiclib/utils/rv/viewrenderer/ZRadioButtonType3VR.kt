/*
 * Renders RadioButton3Snippet rows with a RadioButtonSnippetType3View built in code and wrapped in
 * a DataViewHolder. The full bind is left to ViewWidthRenderer. rebindView also applies
 * CheckedPayload partial updates: it silences the radio button's change listener, writes the new
 * state into the view's snippet data and the button, then restores the listener.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonSnippetType3View
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZRadioButtonType3VR(
    val interaction: RadioButtonSnippetType3View.RadioButtonSnippetType3Listener,
) : ViewWidthRenderer<RadioButton3Snippet>(RadioButton3Snippet::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<RadioButton3Snippet> {
        val context = parent.context
        return DataViewHolder(RadioButtonSnippetType3View(context, null, interaction))
    }

    /**
     * Payload that updates only the checked state of a row that is already bound.
     */
    class CheckedPayload(
        val checked: Boolean,
    )

    override fun rebindView(
        item: RadioButton3Snippet,
        holder: DataViewHolder<RadioButton3Snippet>?,
        payloads: List<Any>,
    ) {
        val itemData = item as RadioButton3Snippet
        val viewHolder = holder
        super.rebindView(itemData, viewHolder, payloads)
        (viewHolder?.itemView as? RadioButtonSnippetType3View)?.apply {
            // Payloads of any other type are ignored here.
            payloads.forEach { payload ->
                when (payload) {
                    is CheckedPayload -> {
                        val checked = payload.checked
                        // Detaching first stops the isChecked assignment below from firing
                        // checkedChangeListener and notifying the interaction again.
                        radioButton.setOnCheckedChangeListener(null)
                        // Keeps the view's snippet data in step with the button; with no data,
                        // only the button changes.
                        snippetData?.isSelected = checked
                        radioButton.isChecked = checked
                        radioButton.setOnCheckedChangeListener(checkedChangeListener)
                    }
                }
            }
        }
    }
}
