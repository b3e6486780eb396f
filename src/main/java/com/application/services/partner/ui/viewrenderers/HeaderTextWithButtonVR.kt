/*
 * Binds header rows that pair a title with a button. The debounced click handler is set once, when
 * the holder is made, so it reads the holder's current item and position at tap time. Binding
 * picks the title format and the button style from the item's type.
 */
package com.application.services.partner.ui.viewrenderers

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import kotlin.math.max

class HeaderTextWithButtonVR(private val clickListener: ItemActionListener?) :
    ItemViewBinder<HeaderTextWithButtonModel, CallHeaderViewHolder>(HeaderTextWithButtonModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): CallHeaderViewHolder {
        return CallHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.header_text_with_button, parent, false)
        ).also {
            it.callButton.setOnDebouncedClickListener { _ -> clickListener?.onItemClicked(it.item, it.adapterPosition) }
        }
    }

    override fun onBindViewHolder(
        item: HeaderTextWithButtonModel,
        holder: CallHeaderViewHolder
    ) {
        val headerViewItemBinding = holder.header
        val text = item.tvTitle
        // Only types 1 and 2 set the title and the button style. Any other type keeps what the
        // recycled holder last showed, and only its button text is reset.
        when(item.type){
            // customer header
            1->{
                headerViewItemBinding.text=
                    AppContextHolder.mContext.resources.getString(R.string.customer_with_name,text?:"")
                holder.callButton.configure(
                    buttonType = 1,
                    buttonColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_green_500, AppContextHolder.mContext.theme)
                )
            }
            // header with a trailing "view on map" link
            2->{
                val string = SpannableString(AppContextHolder.getStringFormatted(R.string.append_view_on_map, text ?: ""))
                // colour only the appended "view on map" part
                string.setSpan(
                    ForegroundColorSpan(android.graphics.Color.BLUE),
                    max(string.length - AppContextHolder.getString(R.string.view_on_map).length, 0),
                    string.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                headerViewItemBinding.text = string
                holder.callButton.configure(buttonType = 0, buttonColor = AppContextHolder.getColor(R.color.sushi_blue_300))

            }
        }
        // A null button title clears the text instead of leaving the previous one on a reused
        // holder.
        holder.callButton.text = item.buttonTitle ?: ""
    }
}
