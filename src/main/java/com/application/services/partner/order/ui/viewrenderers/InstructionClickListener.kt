/*
 * Handles a click on an item instruction row. It marks the instruction as not accepted, passes it
 * to the renderer's listener, and then has the renderer reset the buttons from the updated data.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.ItemInstructionRVData
import com.application.services.partner.order.databinding.InstructionItemBinding
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class InstructionClickListener(
    private val itemData: ItemInstructionRVData,
    private val viewRenderer: ItemLevelInstructionVR,
    private val binding: InstructionItemBinding,
    private val holder: ViewBindingViewHolder<*>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The status is changed before the callback and the button refresh so both see the new
        // value; a null instruction skips both of these steps, but the buttons are still
        // refreshed.
        itemData.instructions?.acceptedStatus = ItemInstructionRVData.toAcceptanceStatus(false)
        itemData.instructions?.let { instruction ->
            viewRenderer.listner?.onInstructionClicked(instruction)
        }
        viewRenderer.setButtonTypes(itemData, binding)
    }
}
