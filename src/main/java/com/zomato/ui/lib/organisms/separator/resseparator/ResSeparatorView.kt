/*
 * Draws a thin full-width RecyclerView separator whose visibility, top and bottom padding and
 * height come from ResSeperatorData. The constructor sets pico-spacing-high layout params and a
 * grey theme color. setData then updates padding and replaces the layout params only when the
 * requested height differs from the cached one.
 */
package com.zomato.ui.lib.organisms.separator.resseparator

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.setPadding
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class ResSeparatorView(
    context: Context,
    attrs: AttributeSet? = null
) : NitroZSeparator(context, attrs), DataBindable<ResSeperatorData> {

    /**
     * Pixel height of the current layout params. setData compares against it so that the params
     * are rebuilt only on a real change.
     */
    var separatorHeight: Int = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_pico)

    init {
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            separatorHeight
        )
        separatorColor = ThemeUtils.getThemeColor(context, R.color.sushi_grey_100)
    }

    override fun setData(data: ResSeperatorData?) {
        data ?: return
        visibility = data.visiblity
        // True is passed only when the data carries no spacing configuration.
        setBothSideIntented(data.spacingConfiguration == null)

        val top = if (data.topPaddingEnabled) {
            AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_extra)
        } else {
            0
        }
        // The custom dimension resource is used first, with extra spacing as the fallback. When
        // padding is disabled, the bottom is zero even if a custom value is set.
        val bottom = if (data.bottomPaddingEnabled) {
            data.bottomCustomPadding?.let { AtomicLibUtils.getDimensionSize(it) }
                ?: AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_extra)
        } else {
            0
        }
        setPadding(top = top, bottom = bottom)
        // customHeight is a dimension resource id, converted here to pixels. With default data it
        // equals the initial height, so the params are left as they are.
        val newSeparatorHeight = AtomicLibUtils.getDimensionSize(data.customHeight)
        if (separatorHeight != newSeparatorHeight) {
            val params = RecyclerView.LayoutParams(layoutParams)
            params.height = newSeparatorHeight
            setLayoutParams(params)
            separatorHeight = newSeparatorHeight
        }
    }
}
