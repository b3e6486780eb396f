/*
 * Binds an expand/collapse control in a RecyclerView, shown either as a text button or, when text
 * is hidden, as an icon only. setData picks that target view, gives it (or the whole row, in
 * full-width mode) a bordered background and a click listener, and shows the expanded or collapsed
 * text or icon according to isExpanded. It then sets the button padding and separator visibility
 * from shouldShowSeparator and applies gravity. applyBackground reads colours from the data field,
 * so setData assigns that field before calling it.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.ClickDispatcher
import com.zomato.sushilib.molecules.inputfields.ClickHandler
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.CollapsibleItemClickListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import androidx.core.content.ContextCompat

class ZCollapsibleButtonViewHolder(itemView: View, val listener: CollapsibleItemClickListener?) : RecyclerView.ViewHolder(itemView), DataBindable<ZCollapsibleButtonRendererData> {

    var button: ZTextView
    /**
     * Renamed on the JVM so the property setter does not clash with the setData(item) override.
     */
    @set:JvmName("setDataValue")
    var data: ZCollapsibleButtonRendererData? = null
    var icon: StaticIconView

    init {
        button = itemView.findViewById(R.id.collapsibleButton)
        icon = itemView.findViewById(R.id.collapsibleIcon)
    }

    var separator: View

    init {
        separator = itemView.findViewById(R.id.separator)
    }

    override fun setData(item: ZCollapsibleButtonRendererData?) {
        val collapsibleData = item as ZCollapsibleButtonRendererData?
        data = collapsibleData
        if (collapsibleData == null) return
        // The icon is the target only when shouldHideText is exactly true; null or false selects
        // the text button.
        val v: View = if (collapsibleData.shouldHideText == true) icon else button
        // In full-width mode the whole row is styled and clickable. Otherwise only the target view
        // is, and the row's listener is cleared so a recycled row does not keep the listener from
        // its previous bind.
        if (data?.shouldShowFullWidth == true) {
            applyBackground(itemView)
            itemView.setOnClickListener(ClickHandler(this, 5))
        } else {
            applyBackground(v)
            itemView.setOnClickListener(null)
            v.setOnClickListener(ClickDispatcher(this, 14))
        }
        ViewUtils2.applyLayoutConfig(button, data?.layoutConfig)
        // Text mode hides the icon and shows expandedText or collapsedText; a null isExpanded
        // counts as collapsed.
        if (collapsibleData.shouldHideText != true) {
            icon.visibility = View.GONE
            if (collapsibleData.isExpanded == true) {
                ViewUtils2.setTextData(button, TextData3.factory.fromTextModel(22, collapsibleData.expandedText))
            } else {
                ViewUtils2.setTextData(button, TextData3.factory.fromTextModel(22, collapsibleData.collapsedText))
            }
        } else {
            button.visibility = View.GONE
            // Icon mode takes the icon from the iconData of the matching expanded or collapsed
            // text, drawn in grey at the icon font size.
            val iconData = if (collapsibleData.isExpanded == true) {
                collapsibleData.expandedText?.iconData
            } else {
                collapsibleData.collapsedText?.iconData
            }
            StaticViewBinder.bindIconText(
                view = icon,
                data = IconTextData.create(
                    iconData,
                    colorId = R.color.sushi_grey_600,
                    textSize = itemView.context.resources.getDimensionPixelOffset(R.dimen.iconfont_size)
                )
            )
        }
        // With a separator the button gets the narrow femto side padding; without one it gets
        // page-side padding.
        if (collapsibleData.shouldShowSeparator == true) {
            ViewUtils2.setPaddingDimens(button, pStart = R.dimen.sushi_spacing_femto, pEnd = R.dimen.sushi_spacing_femto)
            separator.visibility = View.VISIBLE
        } else {
            ViewUtils2.setPaddingDimens(button, pStart = R.dimen.sushi_spacing_page_side, pEnd = R.dimen.sushi_spacing_page_side)
            separator.visibility = View.GONE
        }
        // Gravity falls back to 17 when the data sets none.
        ViewUtils2.setLayoutGravity(data?.buttonGravity ?: 17, button)
    }

    /**
     * Draws a rounded, bordered background on v. Background falls back to the primary surface
     * theme colour and the border to grey 200; the corner radius and stroke width come from fixed
     * spacing dimensions.
     */
    fun applyBackground(v: View) {
        val context = itemView.context
        val bgColor = ViewUtils2.resolveColor(context, data?.bgColor)
            ?: ViewUtils2.resolveThemeColor(v.context, ColorToken.COLOR_SURFACE_PRIMARY)
        val cornerRadius = ViewUtils2.resolveDimension(R.dimen.sushi_spacing_extra, itemView.context).toFloat()
        val borderColor = ViewUtils2.resolveColor(itemView.context, data?.borderColor)
            ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_200)
        ViewUtils2.setBackgroundWithBorder(
            v,
            bgColor,
            cornerRadius,
            borderColor,
            ViewUtils2.resolveDimension(R.dimen.sushi_spacing_pico, itemView.context)
        )
    }
}
