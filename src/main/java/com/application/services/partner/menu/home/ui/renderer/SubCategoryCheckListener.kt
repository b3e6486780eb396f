/*
 * Keeps a selectable sub-category row's model in step with its checkbox: each change is written to
 * the bound item's isSelected flag before the selector's listener, if any, gets the item and its
 * binding-adapter position.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.widget.CompoundButton
import com.application.services.partner.menu.home.ui.model.SelectableTextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SubCategoryCheckListener(
    private val holder: ViewBindingViewHolder<*>,
    private val selector: DeleteSubCategorySelectorVR
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        (holder.item as SelectableTextData?)?.isSelected = isChecked
        selector.listener?.onItemClicked(holder.item as ListItem?, holder.bindingAdapterPosition)
    }
}
