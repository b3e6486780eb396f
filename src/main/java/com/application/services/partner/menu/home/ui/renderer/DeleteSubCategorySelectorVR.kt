/*
 * Shows one sub-category as a labelled check box in a delete selector. createViewHolder inflates
 * the row and attaches a single check-change listener built from the holder and this renderer.
 * bind copies the item's title and selection into the box.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.menu.databinding.CheckBoxBinding
import com.application.services.partner.menu.home.ui.model.SelectableTextData
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class DeleteSubCategorySelectorVR(val listener: ItemActionListener? = null): ItemViewBinder<SelectableTextData, ViewBindingViewHolder<SelectableTextData>>(SelectableTextData::class.java) {

    override fun bind(data: SelectableTextData, holder: ViewBindingViewHolder<SelectableTextData>) {
        val binding = holder.binding
        if (binding is CheckBoxBinding) {
            binding.checkBox?.apply {
                text = data.title
                // A null selection shows as unchecked. Setting isChecked here triggers the
                // listener added in createViewHolder whenever the value actually changes, so
                // rebinding a recycled row can report a change.
                isChecked = data.isSelected == true
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<SelectableTextData> {
        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.view_sub_category_delete,
            parent,
            false
        )
        val binding = CheckBoxBinding.bind(root)
        val viewHolder = ViewBindingViewHolder<SelectableTextData>(binding)
        binding.checkBox.setOnCheckedChangeListener(SubCategoryCheckListener(viewHolder, this))
        return viewHolder
    }
}
