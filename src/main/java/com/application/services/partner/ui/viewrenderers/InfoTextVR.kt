package com.application.services.partner.ui.viewrenderers

import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.createIconDrawable
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Draws InfoTextData rows as one text line with the info icon before it. A tap tells [listener]
 * the row's action (onItemActionClicked), or that the row was clicked when it has none.
 */
class InfoTextVR(private val listener: ItemActionListener? = null) :
    ItemViewBinder<InfoTextData, ViewBindingViewHolder<InfoTextData>>(InfoTextData::class.java) {

    override fun bindViewHolder(item: InfoTextData, holder: ViewBindingViewHolder<InfoTextData>) {
        holder.item = item
        val textView = holder.itemView as SushiTextView
        textView.text = item.text
        val color = item.textColor ?: AppContextHolder.mContext.resources.getColor(
            R.color.textColorSecondary, AppContextHolder.mContext.theme
        )
        textView.setTextColor(color)
        val icon = item.iconData?.let { createIconDrawable(it, textView.context) }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val textView = SushiTextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
        val padding = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        textView.setPadding(padding, padding / 2, padding, padding / 2)
        textView.compoundDrawablePadding = padding / 2
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_200)
        )
        val holder = ViewBindingViewHolder<InfoTextData>(textView)
        textView.setDebouncedClick { _, _ ->
            val item = holder.item
            val position = holder.bindingAdapterPosition
            if (item?.action != null) listener?.onItemActionClicked(item, position, item.action)
            else listener?.onItemClicked(item, position)
        }
        return holder
    }
}
