/*
 * Renders ExpandableTextHeaderData as a single SushiTextView built in code. When the item is
 * expandable, it appends tappable text and a chevron icon, and taps are reported to clickListener.
 * createViewHolder sets default padding, size and line spacing, and bind then overrides them from
 * the item's optional fields. The chevron direction follows isExpanded at bind time, so it changes
 * only when the item is bound again.
 */
package com.application.services.partner.promos.viewrenderers

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.applyPaddingConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.sushilib.atoms.drawables.SushiIcons
import com.zomato.sushilib.atoms.textviews.SushiTextView

class ExpandableTextVR(val clickListener: ItemActionListener?) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(
    ExpandableTextHeaderData::class.java
) {

    override fun createViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder {

        val textView = SushiTextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        val padding = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        textView.setPadding(padding,padding,padding,padding)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300))
        // Adds no extra pixels and multiplies line height by 1.5.
        textView.setLineSpacing(1f,1.5f)
        return ViewBindingViewHolder<ExpandableTextHeaderData>(textView)
    }

    override fun bind(data: ListItem, viewHolder: RecyclerView.ViewHolder) {
        // These casts hold because this binder is registered for ExpandableTextHeaderData.
        val item = data as ExpandableTextHeaderData
        val holder = viewHolder as ViewBindingViewHolder<ExpandableTextHeaderData>
        val textView = holder.itemView as? SushiTextView
        val titleText = item.title
        val desiredSize = item.textSize

        textView?.let {
            if (item.isExpandable) {
                val clickableSpan = LinkClickableSpan(this, holder)
                val clickableTextColor = AppContextHolder.getColor(R.color.sushi_blue_500)
                val foregroundColor = ForegroundColorSpan(clickableTextColor)
                // Without LinkMovementMethod the ClickableSpan would never receive taps.
                it.movementMethod = LinkMovementMethod.getInstance()

                val iconBuilder = SushiIcons.Builder(it.context)
                iconBuilder.setText(
                    if (item.isExpanded) AppContextHolder.getString(R.string.iconfont_chevron_up_large) else AppContextHolder.getString(R.string.iconfont_chevron_down_large)
                )
                // The icon matches the text size truncated to whole pixels, or the default text
                // size when none is set.
                iconBuilder.setTextSize(desiredSize?.toInt() ?: AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_300))
                iconBuilder.drawable.setColor(AppContextHolder.getColor(R.color.sushi_blue_500))
                val iconDrawable = iconBuilder.drawable

                // E.g. clickableText "more" gives title + " more  " and len 6; the last space will
                // carry the icon.
                val ss = SpannableStringBuilder(titleText ?: "").append(" ").append(item.clickableText ?: "").append("  ")
                val len = (item.clickableText?.length?:0) + 2

                ss.setSpan(ImageSpan(iconDrawable, 1), ss.length - 1, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Click and colour spans cover the last len characters: the clickable text and
                // both trailing spaces, including the icon, but not the separating space. With
                // null clickableText, only the two trailing spaces are clickable.
                ss.setSpan(clickableSpan, ss.length - len, ss.length, 0)
                ss.setSpan(foregroundColor, ss.length - len, ss.length, 0)
                it.text = ss
            } else it.text = titleText

            it.applyPaddingConfig(item.layoutConfigData)
            it.applyLayoutMargins(item.layoutConfigData)

            // Each optional attribute is set only when non-null, so a null leaves the value
            // already on the view.
            desiredSize?.let { size -> it.setTextSize(TypedValue.COMPLEX_UNIT_PX,size) }
            item.textColor?.let { color -> it.setTextColor(color) }
            item.textBckColor?.let { color -> it.setBackgroundColor(color) }
            item.letterSpacing?.let { spacing -> it.letterSpacing = spacing }
            it.gravity = item.gravity
            item.textFontWeight?.let { fontWeight -> it.setTextFontWeight(fontWeight) }
            // Stops the tapped link from showing a highlight background.
            it.highlightColor = Color.TRANSPARENT
        }
    }
}
