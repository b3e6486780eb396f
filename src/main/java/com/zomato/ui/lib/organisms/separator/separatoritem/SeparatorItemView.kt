/*
 * Draws a full-width separator row that is inset on both sides by the page side padding from
 * SeparatorItemData. The constructor sets match-parent by wrap-content layout params. setData then
 * sets the background, margins and horizontal padding, and resets the separator type.
 */
package com.zomato.ui.lib.organisms.separator.separatoritem

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.getColorForCurrentTheme
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMargins
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class SeparatorItemView(
    context: Context,
    attrs: AttributeSet? = null
) : NitroZSeparator(context, attrs), DataBindable<SeparatorItemData> {

    init {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT )
    }

    override fun setData(data: SeparatorItemData?) {
        data ?: return
        // The theme lookup result is used when it is non-null. Otherwise the data's color resource
        // is resolved through the theme.
        setBackgroundColor(context.getColorForCurrentTheme(null) ?: ThemeUtils.getThemeColor(context, data.backgroundColor))
        val pageSidePadding = data.pageSidePadding
        setMargins(pageSidePadding, 0, pageSidePadding, 0)
        // Only the left and right padding change; the current top and bottom padding are kept.
        setPadding(pageSidePadding, paddingTop, pageSidePadding, paddingBottom)
        zSeparatorType = 0
    }
}
