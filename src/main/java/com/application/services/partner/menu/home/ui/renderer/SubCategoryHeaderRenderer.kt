/*
 * Renders a sub-category header row: a title made of the name plus a bold item count, and a stock
 * switch shown only where the item enables it. A bind with payloads lets the base class handle
 * them, then reruns bindToggle for each Int payload. User flips of the switch reach a
 * SubCategoryToggleListener built afresh on each bind.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.databinding.SubCategoryHeaderBinding
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.google.android.play.core.splitinstall.l0

class SubCategoryHeaderRenderer(
    val listener: HomeActionListener
) : ItemViewBinder<MenuSubCategoryRVData, ViewBindingViewHolder<MenuSubCategoryRVData>>(
    MenuSubCategoryRVData::class.java
) {

    override fun bind(item: MenuSubCategoryRVData, holder: ViewBindingViewHolder<MenuSubCategoryRVData>) {
        val binding = holder.binding
        if (binding is SubCategoryHeaderBinding) {
            val subCategoryName = item.subCategoryName
            // The item count after the name is shown in bold
            binding.tvSubCategoryTitle.text = if (subCategoryName != null) {
                // For a name "Drinks" with 4 menu items the title reads "Drinks" followed by a
                // bold " (4)"; a null menuItems list shows " (0)".
                l0.spannableOf(subCategoryName).apply {
                    bold {
                        append(" (${item.menuItems?.size ?: 0})")
                    }
                }
            } else {
                // Without a name the title is cleared, so text from a recycled row does not
                // linger.
                null
            }
            bindToggle(item, holder)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SubCategoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<MenuSubCategoryRVData>(binding)
    }

    override fun bindWithPayloads(
        item: MenuSubCategoryRVData,
        holder: ViewBindingViewHolder<MenuSubCategoryRVData>,
        payloads: List<Any>
    ) {
        super.bindWithPayloads(item, holder, payloads)
        payloads.forEach {
            // Only the payload's type matters: any Int, whatever its value, refreshes the switch.
            if (it is Int) {
                bindToggle(item, holder)
            }
        }
    }

    fun bindToggle(item: MenuSubCategoryRVData, holder: ViewBindingViewHolder<MenuSubCategoryRVData>) {
        val binding = holder.binding
        if (binding is SubCategoryHeaderBinding) {
            // Detached first so that setting isChecked below does not fire the old listener, which
            // would send analytics and dispatch an action for a change the user never made.
            binding.swSubCategoryToggle.setOnCheckedChangeListener(null)
            when (item.isInStockEnabled) {
                true -> {
                    binding.swSubCategoryToggle.visibility = View.VISIBLE
                    // A null isInStock shows as off.
                    binding.swSubCategoryToggle.isChecked = item.isInStock == true
                    binding.swSubCategoryToggle.setOnCheckedChangeListener(
                        SubCategoryToggleListener(item, this, holder)
                    )
                }
                else -> {
                    // A false or null isInStockEnabled hides the switch and leaves it with no
                    // listener.
                    binding.swSubCategoryToggle.visibility = View.GONE
                }
            }
        }
    }
}
