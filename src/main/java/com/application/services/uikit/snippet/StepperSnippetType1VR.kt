/*
 * Binds a stepper row (title, counter text, increase and decrease icons) into a
 * StepperType1Binding and reports taps on the row, counter text and both icons to the optional
 * listener. A full bind sets every view and the root's size and background. A partial bind through
 * bindWithPayloads reacts only to a value-update payload carrying this item's id. It then reruns
 * bindCounter, so the title and configs stay as they were.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.uikit.databinding.StepperType1Binding
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class StepperSnippetType1VR(
    val interactionListener: ItemActionListener? = null
) :
    ItemViewBinder<StepperSnippetType1Data, ViewBindingViewHolder<StepperSnippetType1Data>>(
        StepperSnippetType1Data::class.java
    ) {

    override fun bindItem(
        data: StepperSnippetType1Data,
        holder: ViewBindingViewHolder<StepperSnippetType1Data>
    ) {
        (holder.binding as? StepperType1Binding)?.apply {
            title.bindTextView(data.title)
            // bindCounter is shared with the payload path, so a value update refreshes exactly the
            // views set here.
            bindCounter(this, data)
            root.applySizeConfig(data.layoutConfigData)
            root.applyBackgroundConfig(data.bgConfigData)
        }
    }

    /**
     * Covers only the counter text and the two icons, the parts that change when the value steps.
     */
    private fun bindCounter(binding: StepperType1Binding, data: StepperSnippetType1Data) {
        binding.time.bindTextView(data.stepperText)
        binding.increase.bindIconTextView(data.increaseIcon)
        binding.decrease.bindIconTextView(data.decreaseIcon)
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<StepperSnippetType1Data> {
        val binding =
            StepperType1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Listeners are attached once per holder, not per bind, so each one captures the holder
        // rather than a data item.
        val holder = ViewBindingViewHolder<StepperSnippetType1Data>(binding)
        binding.root.setDebouncedClick {
            interactionListener?.onActionClick(binding.root, holder)
        }
        binding.time.setDebouncedClick {
            interactionListener?.onActionClick(binding.time, holder)
        }
        // Increase and decrease use the plain click listener, while the row and counter text go
        // through setDebouncedClick.
        binding.increase.setOnClickListener {
            interactionListener?.onActionClick(binding.increase, holder)
        }
        binding.decrease.setOnClickListener {
            interactionListener?.onActionClick(binding.decrease, holder)
        }
        return holder
    }

    override fun bindWithPayloads(
        data: StepperSnippetType1Data,
        holder: ViewBindingViewHolder<StepperSnippetType1Data>,
        payloads: List<Any>
    ) {
        // Payloads of another type, or whose id differs from data.id (say 5 against 7), are
        // skipped. An empty list binds nothing here.
        payloads.forEach { payload ->
            if (payload is StepperPayload) {
                // A value update for this item only refreshes the counter views
                if (payload.id == data.id) {
                    if (payload is StepperPayload.StepperValueUpdatePayload) {
                        // If the binding is not a StepperType1Binding, the update is silently
                        // dropped.
                        holder.binding.let {
                            if (it is StepperType1Binding) {
                                bindCounter(it, data)
                            }
                        }
                    }
                }
            }
        }
    }
}
