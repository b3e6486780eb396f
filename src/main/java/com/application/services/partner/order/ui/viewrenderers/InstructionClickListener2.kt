/*
 * Handles a click on an item-level instruction by marking it accepted, passing that instruction to
 * the renderer's listener, and then redrawing the buttons through setButtonTypes.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.ItemInstructionRVData
import com.application.services.partner.order.databinding.InstructionItemBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class InstructionClickListener2(
    val itemData: ItemInstructionRVData,
    val mIL: ItemLevelInstructionVR,
    val binding: InstructionItemBinding,
    val holder: ViewBindingViewHolder<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        itemData.instructions?.acceptedStatus = ItemInstructionRVData.toAcceptanceStatus(true)
        itemData.instructions?.let { instruction ->
            mIL.listner?.let { listener ->
                holder.adapterPosition
                listener.onInstructionClicked(instruction)
            }
        }
        mIL.setButtonTypes(itemData, binding)
    }
}
