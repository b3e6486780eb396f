/*
 * Renders RadioButton5Data rows with a RadioButtonSnippetType5View built in code and wrapped in a
 * DataViewHolder. The full bind goes through ViewWidthRenderer. rebindView handles CheckedPayload
 * partial updates: it detaches the change listener, sets the view's current data and the button to
 * the new state, reattaches the listener, then redraws the stroke.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonSnippetType5View
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZRadioButtonType5VR(
    val interaction: RadioButtonSnippetType5View.Interaction,
) : ViewWidthRenderer<RadioButton5Data>(RadioButton5Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<RadioButton5Data> {
        val context = parent.context
        return DataViewHolder(RadioButtonSnippetType5View(context, null, interaction))
    }

    /**
     * Payload that updates only the checked state of a row that is already bound.
     */
    class CheckedPayload(
        val checked: Boolean,
    )

    override fun rebindView(
        item: RadioButton5Data,
        holder: DataViewHolder<RadioButton5Data>?,
        payloads: List<Any>,
    ) {
        val itemData = item as RadioButton5Data
        val viewHolder = holder as DataViewHolder<*>?
        super.rebindView(itemData, holder, payloads)
        (viewHolder?.itemView as? RadioButtonSnippetType5View)?.apply {
            // Payloads of any other type are ignored here.
            payloads.forEach { payload ->
                when (payload) {
                    is CheckedPayload -> {
                        val checked = payload.checked
                        // Without this, setting isChecked would fire checkedChangeListener as if
                        // the user had tapped.
                        radioButton.setOnCheckedChangeListener(null)
                        currentData?.defaultSelected = checked
                        radioButton.isChecked = checked
                        radioButton.setOnCheckedChangeListener(checkedChangeListener)
                        // Runs after isChecked and defaultSelected are set, so the stroke is drawn
                        // from the new state.
                        updateStroke()
                    }
                }
            }
        }
    }
}
