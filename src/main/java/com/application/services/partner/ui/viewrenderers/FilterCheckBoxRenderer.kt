/*
 * Renders FilterTypeItem.FilterCheckBoxItem rows as a single checkbox built in code and reports
 * user toggles to a FilterValueInteraction. createViewHolder styles the checkbox once and attaches
 * a kind-0 CheckedChangeHandler2 that holds the holder and this renderer. bind only pushes item
 * state into the recycled view. Because the listener reads holder.item and adapterPosition when an
 * event arrives, one listener per holder stays correct across rebinds.
 */
package com.application.services.partner.ui.viewrenderers

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setCompoundTint
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

class FilterCheckBoxRenderer(
    val interaction: FilterValueInteraction
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(FilterTypeItem.FilterCheckBoxItem::class.java) {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val checkBox = SushiCheckBox(parent.context).also {checkbox->
            val spacingBase = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            checkbox.layoutParams = RecyclerView.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            ).apply {
                marginStart = spacingBase / 2
            }
            checkbox.setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
            checkbox.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            checkbox.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
            )
        }
        val holder = ViewBindingViewHolder<ListItem>(checkBox)
        // The listener is set once per holder rather than in bind().
        checkBox.setOnCheckedChangeListener(CheckedChangeHandler2(0, holder, this))

        return holder
    }


    /**
     * The casts throw if any other item or holder type is routed here. Setting isChecked fires the
     * kind-0 listener, which ignores the change because the view is not pressed.
     */
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        (item as FilterTypeItem.FilterCheckBoxItem).let { filterItem ->
            (holder as ViewBindingViewHolder<*>).itemView.run {
                (this as SushiCheckBox).also {checkbox->
                    checkbox.isChecked = filterItem.isSelected
                    // A disabled item still shows its saved selection. Disabling blocks user
                    // toggles, and the tint switches from blue to the disabled text colour.
                    checkbox.isEnabled = filterItem.isEnabled
                    checkbox.setCompoundTint(
                        if (filterItem.isEnabled) R.color.sushi_blue_500 else R.color.textColorDisabled
                    )
                    checkbox.text = filterItem.title
                }
            }
        }
    }
}
