package com.application.services.partner.ui.viewrenderers

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/** Draws a section header of the order alerts: its text in its size, colour and weight (500 and up bold) on its colour. */
class SectionHeaderVR : ItemViewBinder<SectionHeaderData, ViewBindingViewHolder<SectionHeaderData>>(SectionHeaderData::class.java) {
    override fun bindViewHolder(item: SectionHeaderData, holder: ViewBindingViewHolder<SectionHeaderData>) {
        (holder.itemView as TextView).apply {
            text = item.text
            setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize)
            setTextColor(item.textColor)
            setBackgroundColor(item.bgColor)
            setTypeface(null, if (item.fontWeight >= 500) Typeface.BOLD else Typeface.NORMAL)
            setPadding(paddingLeft, item.verticalPadding, paddingRight, item.verticalPadding)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewBindingViewHolder<SectionHeaderData>(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        })
}
