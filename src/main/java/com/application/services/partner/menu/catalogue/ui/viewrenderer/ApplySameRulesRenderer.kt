/*
 * Renders an ApplySameRVData row as a single checkbox labelled with the copy_same_to string
 * formatted with the item's title, and passes user toggles on to the ItemActionListener.
 * createViewHolder attaches one CheckedChangeListener per holder. That listener reads holder.item
 * when the event fires, so a recycled holder reports whichever item it currently shows.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.model.ApplySameRVData
import com.application.services.partner.menu.databinding.CheckBoxPairBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

internal class ApplySameRulesRenderer(internal val listener: ItemActionListener) :
    ItemViewBinder<ApplySameRVData, ViewBindingViewHolder<ApplySameRVData>>(ApplySameRVData::class.java) {
    override fun bind(item: ApplySameRVData, holder: ViewBindingViewHolder<ApplySameRVData>) {
        val binding = holder.binding as? CheckBoxPairBinding ?: return
        val copyRuleText = AppContextHolder.mContext.resources.getString(R.string.copy_same_to, item.title)
        binding.firstCheckBox.also {
            it.text = copyRuleText
            // A null isChecked shows the box ticked. Setting it here is not a press, so
            // CheckedChangeListener ignores the callback it triggers.
            it.isChecked = item.isChecked ?: true
        }

    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<ApplySameRVData> {
        val checkBox = (LayoutInflater.from(parent.context)
            .inflate(com.application.services.partner.zmfeaturemenu.R.layout.view_apply_same_rules, parent, false)
            ?: throw NullPointerException("rootView")) as SushiCheckBox
        // The inflated checkbox is both the root and firstCheckBox of the binding, so bind writes
        // to the inflated view itself.
        return ViewBindingViewHolder<ApplySameRVData>(
            CheckBoxPairBinding(checkBox, checkBox)
        ).also {
            checkBox.setOnCheckedChangeListener(
                CheckedChangeListener(
                    it,
                    this@ApplySameRulesRenderer
                )
            )
        }
    }
}
