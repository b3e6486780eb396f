/*
 * Binds a MessagesListData into a vertical LinearLayout holder, showing one TextView row per
 * message. createViewHolder builds that bare layout with base padding. bind then clears it and
 * adds a fresh row for each entry in messagesList, colouring the text, and any left icon, with the
 * entry's textColorInt. bind casts itemView to LinearLayout, so the holder's root view must stay a
 * LinearLayout.
 */
package com.application.services.partner.ui.viewrenderers

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.atoms.drawables.IconDrawable

class MessagesListVR : ItemViewBinder<MessagesListData, ViewBindingViewHolder<MessagesListData>>(MessagesListData::class.java) {

    override fun bind(data: MessagesListData, holder: ViewBindingViewHolder<MessagesListData>) {
        with(holder.itemView as LinearLayout) {
            // Holders are recycled, so rows from a previously bound item are dropped first;
            // without this, rows would pile up across binds.
            removeAllViews()
            (data.messagesList).forEach { item ->
                TextView(holder.itemView.context).apply {
                    val layoutParams = LinearLayout.LayoutParams(
                        /* width = */ ViewGroup.LayoutParams.WRAP_CONTENT,
                        /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    // Micro spacing sets the row's vertical padding and, when an icon is present,
                    // the gap between icon and text.
                    val padding = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    setPadding(0, padding, 0, padding)
                    if(!item.leftIcon.isNullOrEmpty()) {
                        compoundDrawablePadding = padding
                    }
                    setLayoutParams(layoutParams)

                    text = item.message
                    // This colour is applied both to the text and to the icon drawable.
                    val color = item.textColorInt
                    setTextColor(color)

                    val icon = item.leftIcon
                    if(!icon.isNullOrEmpty()) {
                        val icd = IconDrawable.Builder(context)
                        icd.setIcon(icon)
                        icd.drawable.setColor(color)
                        // The icon is sized to the text size in pixels, so it scales with the
                        // font.
                        icd.setSize(textSize.toInt())
                        val drawable: Drawable? = icd.drawable
                        drawable?.setTint(color)
                       // The relative variant puts the icon at the start edge, which is the left
                       // in LTR and the right in RTL.
                       setCompoundDrawablesRelative(drawable, null,null,null)
                    }

                    // Inside apply, this is the new TextView, and addView resolves to the
                    // enclosing LinearLayout from with, so the row is appended in list order.
                    addView(this)
                }
            }
        }
    }

    /**
     * The layout is created in code with no inflated XML, and it takes full width with height
     * wrapping its rows.
     */
    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<MessagesListData> {
        return ViewBindingViewHolder<MessagesListData>(LinearLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
                    /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                val padding = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                setPadding(padding, padding,padding,padding)
            orientation = LinearLayout.VERTICAL
            }
        )
    }
}
