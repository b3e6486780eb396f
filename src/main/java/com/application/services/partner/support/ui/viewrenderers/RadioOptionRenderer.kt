/*
 * Renders a support option as a radio row and shows the option's extra controls only while the row
 * is selected. Each bind reads the option's metadata. Its type picks which input field and detail
 * text appear, its title and body lines fill the two texts, and an optional action button gets its
 * label and click. Typed input goes back through two text listeners that write into the item. Each
 * input keeps its current watcher in its tag, so the watcher is swapped on every bind.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.support.databinding.viewLine
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.support.databinding.LayoutItemRadioButtonBinding
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setDebouncedClick

/**
 * interactionListener is public so the text listeners, which are given this renderer, can report
 * edits through it.
 */
class RadioOptionRenderer(val interactionListener: SupportListener) :
    ItemViewBinder<OptionSelectionData, ViewBindingViewHolder<OptionSelectionData>>(OptionSelectionData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<OptionSelectionData> {
        return LayoutItemRadioButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ViewBindingViewHolder<OptionSelectionData>(this)
            }
    }

    override fun bind(item: OptionSelectionData, holder: ViewBindingViewHolder<OptionSelectionData>) {
        // Only holders built with the radio layout are filled, and any other binding returns at
        // once.
        val binding = holder.binding as? LayoutItemRadioButtonBinding
            ?: return
        // INVISIBLE rather than GONE keeps the line's space in the layout for rows that are not
        // primary.
        binding.viewLine.visibility = if (item.isPrimary) View.VISIBLE else View.INVISIBLE
        binding.apply {
            // Everything below runs only when the item has an option, and a null option leaves
            // these views as they are.
            item.option?.let { option ->
                cbItemOption.text = option.text?.textVal
                cbItemOption.isChecked = item.isSelected
                cbItemOption.setDebouncedClick(OptionSelectionClickLambda(item, this@RadioOptionRenderer, holder))
                val metaData = option.metaData
                // Both fields are GONE for unselected rows, and the single metadata type allows at
                // most one of them to show.
                etOptionInput.visibility =
                    if (metaData?.type == "input_amount" && item.isSelected)
                        View.VISIBLE else View.GONE
                etOtherIssue.visibility =
                    if (metaData?.type == "input_text" && item.isSelected)
                        View.VISIBLE else View.GONE

                val header =
                    metaData?.title?.textVal
                tvOptionMsg.text = header
                tvOptionMsg.visibility = if (header.isNullOrBlank()) View.GONE else View.VISIBLE

                var details = ""
                // size is the index of the last body line, so a newline follows every line but the
                // last. With three lines, indices 0 and 1 add a break, giving two breaks. A null
                // bodyText gives size 0, skips the loop and leaves details empty.
                val size = metaData?.bodyText?.size?.minus(1) ?: 0
                metaData?.bodyText?.forEachIndexed { index, text ->
                    details += text.textVal
                    if (index < size)
                        details += "\n"
                }
                tvOptionDetails.text = details
                // Details stay hidden for file_upload options even when there is text, and for
                // rows that are not selected.
                tvOptionDetails.visibility =
                    if (details.isNotBlank() && metaData?.type != "file_upload" && item.isSelected)
                        View.VISIBLE else View.GONE

                // Label and click are set only when a button exists, while the visibility below is
                // set in both cases.
                metaData?.actionButton?.let { button ->
                    btnAction.text = button.supportText?.textVal
                    btnAction.setDebouncedClick(SupportButtonClickLambda(this@RadioOptionRenderer, button))
                }
                btnAction.visibility =
                    if (metaData?.actionButton == null || !item.isSelected)
                        View.GONE else View.VISIBLE

                // The listener from the previous bind is removed before a new one is added, so a
                // recycled holder only reports for the item it shows.
                (etOptionInput.tag as? TextWatcher)?.let { etOptionInput.removeTextChangedListener(it) }
                val inputListener = OptionInputTextListener(item, this@RadioOptionRenderer, holder)
                // The watcher returned here is kept in the tag, so the next bind of this holder
                // can find it and remove it.
                etOptionInput.tag = etOptionInput.addTextChangeListener(inputListener)
                (etOtherIssue.tag as? TextWatcher)?.let { etOtherIssue.removeTextChangedListener(it) }
                val detailListener = OptionDetailTextListener(item, this@RadioOptionRenderer, holder)
                etOtherIssue.tag = etOtherIssue.addTextChangeListener(detailListener)
            } }
    }
}
