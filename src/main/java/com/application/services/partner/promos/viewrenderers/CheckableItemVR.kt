/*
 * Shows a selectable option as a SushiCheckBox built and styled in code, with no inflated layout.
 * createViewHolder attaches one OfferCheckChangeListener that receives the holder and this
 * renderer. bind then sets the title and checked state for each item.
 */
package com.application.services.partner.promos.viewrenderers

import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.offer.viewrenderer.OfferCheckChangeListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

class CheckableItemVR(val universalInteractionListener: ItemActionListener? = null) :
    ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
        CheckableRvData::class.java
    ) {
    /**
     * Setting isChecked runs the listener attached in createViewHolder whenever the recycled box's
     * state differs from selected. That listener therefore also sees changes made by binding, not
     * only by taps.
     */
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val checkableRvData = item as CheckableRvData
        // The cast holder is not used inside the block; the checkbox is reached through itemView.
        with(holder as ViewBindingViewHolder<ViewBinding>) {
            (holder.itemView as? SushiCheckBox)?.text = checkableRvData.title
            (holder.itemView as? SushiCheckBox)?.isChecked = checkableRvData.selected
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val checkBox = SushiCheckBox(parent.context).apply {
            val padding = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_base).toInt()
            this.setPadding(padding, padding, padding, padding)
            // getDimension gives float pixels, toInt truncates them, and the margin is half of
            // that rounded down. For example, 16.5 px gives 16 px padding on every side and an 8
            // px start margin, and 15 px would give a 7 px margin.
            val leftMargin = padding / 2
            this.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply {
                this.marginStart = leftMargin
            }
            // The check mark is tinted with sushi_blue_500, resolved from the box's own context.
            CompoundButtonCompat.setButtonTintList(
                this,
                ContextCompat.getColorStateList(this.context, R.color.sushi_blue_500)
            )
            // COMPLEX_UNIT_PX is used because getDimension already returns pixels; a scaled unit
            // would scale the size a second time.
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300)
            )
            this.setTextColor(
                AppContextHolder.mContext.resources.getColor(
                    R.color.textColorPrimary,
                    AppContextHolder.mContext.theme
                )
            )
        }
        val viewHolder = ViewBindingViewHolder<ListItem>(checkBox)
        // The listener is set once per holder, so the same instance serves every item later bound
        // to it.
        checkBox.setOnCheckedChangeListener(OfferCheckChangeListener(1, viewHolder, this))
        return viewHolder
    }
}
