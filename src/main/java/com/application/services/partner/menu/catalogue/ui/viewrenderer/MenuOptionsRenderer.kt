/*
 * Renders an AvailableEditData as a vertical list of service rows, one per key of its
 * selectionMap, each with a name, an icon, an optional checkbox and a divider. createViewHolder
 * inflates only the empty container. bind fills it with rows, rebuilding them when their count
 * differs from the map's size and otherwise rebinding the existing children by index. bindOption
 * writes one row from that key's entry. For items that are not customizable, it also attaches a
 * fresh ServiceTypeCheckListener carrying the item, the key, this renderer and the holder's
 * adapter position.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.widget.LinearLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.catalogue.ui.model.AvailableEditData
import com.application.services.partner.menu.databinding.AvailableOnBinding
import com.application.services.partner.menu.databinding.ServiceItemBinding
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.IconFont
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

class MenuOptionsRenderer(val actionHandler: HomeActionListener?) :
    ItemViewBinder<AvailableEditData, RecyclerView.ViewHolder>(
        AvailableEditData::class.java
    ) {

    override fun bind(
        item: AvailableEditData,
        holder: RecyclerView.ViewHolder
    ) {
        // Hard cast: a holder of any other class throws here, while a binding that is not
        // AvailableOnBinding only makes the whole bind a no-op.
        val viewHolder = holder  as ViewBindingViewHolder<*>
        val binding = viewHolder.binding as? AvailableOnBinding
        binding?.let {
            val container = it.rvItemAvailableOn
            // Rows are inflated when their count does not match selectionMap and reused afterwards
            if(it.rvItemAvailableOn.childCount != item.selectionMap.size){
                container.removeAllViews()

                item.selectionMap.keys.forEachIndexed { index,option ->
                    val optionBinding = ServiceItemBinding
                        .bind(
                            LayoutInflater.from(binding.root.context)
                                .inflate(R.layout.view_edit_available_service_type, null, false)
                        )
                    // Divider on every row but the last: with three keys, indices 0 and 1 show it
                    // and index 2 hides it.
                    optionBinding.lineDivider.isVisible = index<(item.selectionMap.size-1)
                    container.addView(optionBinding.layout)
                    // The adapter position is read now and fixed into the row's listener.
                    bindOption(optionBinding.checkBox, optionBinding.nameText, optionBinding.icon ,item, option, viewHolder.bindingAdapterPosition)}
            }
        else{
                // Reuse relies on the keys iterating in the same order as when the rows were
                // added, so child i is rebound to the i-th key; dividers keep the visibility set
                // when the rows were inflated.
                item.selectionMap.keys.forEachIndexed { index,option ->
                    val optionBinding = ServiceItemBinding
                        .bind(container.getChildAt(index))
                    bindOption(optionBinding.checkBox, optionBinding.nameText,optionBinding.icon, item, option, viewHolder.bindingAdapterPosition)
                }

            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AvailableOnBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_edit_available_on,
            parent,false))
        return ViewBindingViewHolder<AvailableEditData>(binding)
    }

    fun bindOption(
        checkBox: SushiCheckBox?,
        option: SushiTextView?,
        icon: IconFont?,

        item: AvailableEditData,
        optionType: String,
        position: Int
    ) {
        // Each selectionMap entry supplies the row's name (first), checked state (second) and icon
        // source (third); a missing key leaves the name null.
        option?.text = item.selectionMap[optionType]?.first
        icon?.text = OrderingStateAndCurlRecorder.iconFontGlyph(item.selectionMap[optionType]?.third)
        // A hidden checkbox still gets its state and listener below whenever the item is not
        // customizable, for example when isAllFieldsEditable is false.
        checkBox?.isVisible = !item.isCustomizableItem && item.isAllFieldsEditable

        if (!item.isCustomizableItem){
            // The old listener left on a reused row is cleared before isChecked, so it does not
            // receive this programmatic change.
            checkBox?.setOnCheckedChangeListener(null)
            // Only an exact true checks the box; a null or missing entry leaves it unchecked.
            checkBox?.isChecked = item.selectionMap[optionType]?.second == true
            checkBox?.setOnCheckedChangeListener(ServiceTypeCheckListener(item, optionType, this, position))
        }
    }


}

// The row views by the names this renderer reads: the rows' container (the layout's root) and, in each
// service row, its checkbox, name, icon and divider.
private val AvailableOnBinding.rvItemAvailableOn: LinearLayout
    get() = root

/**
 * Safe casts: a view of another class yields null, and bindOption then skips that view through its
 * null-safe calls.
 */
private val ServiceItemBinding.checkBox: SushiCheckBox?
    get() = cbService as? SushiCheckBox

private val ServiceItemBinding.nameText: SushiTextView?
    get() = tvServiceName as? SushiTextView

private val ServiceItemBinding.icon: IconFont?
    get() = iconImage as? IconFont

private val ServiceItemBinding.lineDivider: View
    get() = divider

