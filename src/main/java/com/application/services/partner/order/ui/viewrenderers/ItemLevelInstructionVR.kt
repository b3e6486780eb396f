/*
 * Binds an instruction row for either the whole order or one item, and lets the user accept or
 * reject it. bind picks the heading and instruction text from the entity type, sets both button
 * types from the current accepted status, and attaches two listeners. Each listener sends a copy
 * of the instruction with acceptedStatus set to "REJECTED" or "ACCEPTED" to the
 * InstructionListener. The row is not changed here, so the buttons only update when the row is
 * bound again with new data.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.data.model.order.Instruction
import com.application.services.partner.data.model.order.ItemInstructionRVData
import com.application.services.partner.order.databinding.InstructionItemBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ItemLevelInstructionVR(val listner: InstructionListener? = null) :
    ItemViewBinder<ItemInstructionRVData, ViewBindingViewHolder<*>>(ItemInstructionRVData::class.java) {
    /**
     * The button matching the status gets type 0 and the other gets 1. "ADDED" or null sets both
     * to 1. Any other status matches no branch, so a recycled row keeps its previous button types.
     */
    fun setButtonTypes(item: ItemInstructionRVData, cardBinding: InstructionItemBinding) {
        val status = item.instructions?.acceptedStatus
        when (status) {
            "ACCEPTED" -> {
                cardBinding.rejectInstructionButton.buttonType = 1
                cardBinding.acceptInstructionButton.buttonType = 0
            }

            "REJECTED" -> {
                cardBinding.acceptInstructionButton.buttonType = 1
                cardBinding.rejectInstructionButton.buttonType = 0
            }

            "ADDED", null -> {
                cardBinding.acceptInstructionButton.buttonType = 1
                cardBinding.rejectInstructionButton.buttonType = 1
            }
        }
    }

    /**
     * Attached to the reject button. If the row has no instruction, a click does nothing.
     */
    class InstructionClickListener(
        val item: ItemInstructionRVData,
        val render: ItemLevelInstructionVR,
        val cardBinding: InstructionItemBinding,
        val holder: ViewBindingViewHolder<*>
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            item.instructions?.also { renderable ->
                render.listner?.onInstructionClicked(
                    renderable.copy(acceptedStatus = "REJECTED")
                )
            }
        }
    }


    /**
     * Attached to the accept button. It works like the reject listener but sends "ACCEPTED".
     */
    class InstructionClickListener2(
        val item: ItemInstructionRVData,
        val render: ItemLevelInstructionVR,
        val cardBinding: InstructionItemBinding,
        val holder: ViewBindingViewHolder<*>
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            item.instructions?.also { renderable ->
                render.listner?.onInstructionClicked(
                    renderable.copy(acceptedStatus = "ACCEPTED")
                )
            }
        }
    }

    override fun bind(item: ItemInstructionRVData, holder: ViewBindingViewHolder<*>) {
        holder.binding?.let { binding ->
            (binding as? InstructionItemBinding)?.also { cardBinding ->
                val instructionmodel = item.instructions
                val instructionTextView = cardBinding.itemInstruction
                val heatingItemView = cardBinding.itemName

                val entityType = instructionmodel?.entityType
                // The match is exact and case-sensitive, so "order" falls to the last branch.
                if (entityType != null && entityType.contentEquals("ORDER")) {
                    val viewEndgoal: SpannableStringBuilder = SpannableStringBuilder()

                    val boldSpan = StyleSpan(Typeface.BOLD)
                    // The builder is still empty, so this is 0 and the bold span starts at the
                    // beginning.
                    val spanConfig: Int = viewEndgoal.length
                    viewEndgoal.append(
                        AppContextHolder.mContext.resources.getString(R.string.order_instruction)
                    )
                    // SPAN_INCLUSIVE_EXCLUSIVE does not grow at its end. The space appended next
                    // stays outside the span, so the heading reads as the bold order_instruction
                    // string followed by a plain space.
                    viewEndgoal.setSpan(
                        boldSpan,
                        spanConfig,
                        viewEndgoal.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    viewEndgoal.append(" ")
                    heatingItemView.text = viewEndgoal

                    // Falls back to the first action's value. If both are null, the instruction
                    // view keeps its previous text.
                    val instrText =
                        instructionmodel?.instructionText ?: instructionmodel?.actions?.firstOrNull()?.value
                    instrText?.let {
                        instructionTextView.text = it
                    }
                } else if (instructionmodel?.entityType?.contentEquals("ITEM") == true) {
                    val instrText =
                        instructionmodel?.instructionText ?: instructionmodel?.actions?.firstOrNull()?.value
                    instrText?.let {
                        // For example, an instruction "no onion" shows as the item_instruction
                        // string, a space, then "no onion".
                        instructionTextView.text = AppContextHolder.mContext.resources.getString(
                            R.string.item_instruction
                        ) + " $it"
                    }

                    heatingItemView.text = item.itemName
                } else {
                    heatingItemView.text = item.itemName
                    val instrText =
                        instructionmodel?.instructionText ?: instructionmodel?.actions?.firstOrNull()?.value
                    instrText?.let {
                        instructionTextView.text = it
                    }

                }
                // Button types and both listeners are reset on every bind, so a recycled row acts
                // on the current item, not the one it showed before.
                setButtonTypes(item, cardBinding)
                val clickListener1 = InstructionClickListener(
                    item, this, cardBinding, holder
                )
                cardBinding.rejectInstructionButton.setOnClickListener(clickListener1)
                val clickListener2 = InstructionClickListener2(
                    item, this, cardBinding, holder
                )
                cardBinding.acceptInstructionButton.setOnClickListener(clickListener2)
            }

        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<*> {
        // The view is inflated with attachToParent false because the RecyclerView attaches it
        // itself.
        return ViewBindingViewHolder<Any>(
            InstructionItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(
                        com.application.services.partner.zmfeatureorder.R.layout.order_level_instruction_item,
                        parent,
                        false
                    )
            )
        )
    }

    interface InstructionListener {
        /**
         * Receives a copy of the instruction with the new acceptedStatus. The item held by the row
         * is left unchanged.
         */
        fun onInstructionClicked(instruction: Instruction)
    }
}
