/*
 * Renders StepperSnippetType2Data rows in a RecyclerView through view binding. createViewHolder
 * inflates the layout once per holder and wires the increment and decrement views to report
 * step_increase and step_decrease actions with the holder's event id; it never changes the count
 * itself. bind fills the title, the stepper icons and count text, and the layout and background of
 * both the stepper and the row. bindWithPayloads redraws only the count text, for a CountChanged
 * payload whose id matches the item's stable id.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.StepperSnippetType2Binding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig as applyLayoutConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ActionId
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionResult
import com.zomato.sushilib.atoms.textviews.SushiIconTextView

class StepperSnippetType2VR(
    val interaction: ItemActionListener? = null
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(StepperSnippetType2Data::class.java) {

    /**
     * Expects a StepperSnippetType2Data model and a ViewBindingViewHolder; if the binding is of
     * another class, the row is left untouched.
     */
    override fun bind(model: ListItem, holder: RecyclerView.ViewHolder) {
        val item = model as StepperSnippetType2Data
        val vh = holder as ViewBindingViewHolder<*>
        val binding = vh.binding as? StepperSnippetType2Binding ?: return
        binding.run {
            title.bindTextView(item.title)
            // Inside this apply, root resolves to the stepper binding's own root, so the stepper's
            // config styles the stepper box. The settings after this block style the whole row.
            stepper.apply {
                increment.bindIconTextView(item.stepper?.plusIcon)
                decrement.bindIconTextView(item.stepper?.minusIcon)
                count.bindTextView(item.stepper?.text)
                root.applyLayoutConfig(item.stepper?.layoutConfigData)
                root.applyBackgroundConfig(item.stepper?.bgConfigData)
            }
            root.applyLayoutConfig(item.layoutConfigData)
            root.applyBackgroundConfig(item.bgConfigData)
        }
    }

    /**
     * Applies the payloads of a partial update one by one, leaving the rest of the row as it was.
     * Payloads of any other type are ignored.
     */
    override fun bindWithPayloads(model: ListItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = model as StepperSnippetType2Data
        val vh = holder as ViewBindingViewHolder<*>
        payloads.forEach {
            when (it) {
                is StepperPayload -> {
                            // Skips a payload keyed to another row. For example, a CountChanged
                            // for a row titled "Guests" does not touch a row titled "Rooms", since
                            // the ids are the title texts.
                            if (it.id == item.getStableId())
                                (vh.binding as? StepperSnippetType2Binding)?.apply {
                                    when (it) {
                                        is StepperPayload.CountChanged -> stepper.count.bindTextView(it.text)
                                    }
                                }
                }
            }
        }

    }

    /**
     * Runs once per holder, so the click listeners set here serve every item later bound to this
     * holder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_stepper_snippet_type_2, parent, false)
        val binding = StepperSnippetType2Binding.bind(view)
        // The holder is typed to StepperSnippetType2Data, while bind reaches the views by casting
        // its binding back to StepperSnippetType2Binding.
        val viewHolder = ViewBindingViewHolder<StepperSnippetType2Data>(binding)
        binding.stepper.apply {
            (increment as SushiIconTextView).setOnClickListener {
                // With no interaction listener, taps on the increment view do nothing.
                interaction?.onItemActionsOccurred(
                    ItemActionResult(
                        viewHolder.getEventId(),
                        ActionId("step_increase")
                    )
                )
            }
            (decrement as SushiIconTextView).setOnClickListener {
                // Mirrors the increment handler with step_decrease; the count text changes only
                // when a CountChanged payload or a fresh bind arrives.
                interaction?.onItemActionsOccurred(
                    ItemActionResult(
                        viewHolder.getEventId(),
                        ActionId("step_decrease")
                    )
                )
            }
        }
        return viewHolder
    }


}
