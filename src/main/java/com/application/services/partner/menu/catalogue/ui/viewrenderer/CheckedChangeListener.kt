/*
 * Handles a user toggle of the apply-same checkbox. It stores the new state on the holder's
 * current item, then calls the renderer's listener with that item and the holder's binding-adapter
 * position.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.widget.CompoundButton
import com.application.services.partner.menu.catalogue.ui.model.ApplySameRVData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class CheckedChangeListener(
    private val holder: ViewBindingViewHolder<ApplySameRVData>,
    private val adapter: ApplySameRulesRenderer
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val (holder, adapter) = this.holder to this.adapter
        // Only pressed changes count, so the isChecked value set in bind is never reported.
        if (buttonView.isPressed) {
            holder.item?.isChecked = isChecked
            adapter.listener.onItemClicked(holder.item, holder.bindingAdapterPosition)
        }
    }
}
