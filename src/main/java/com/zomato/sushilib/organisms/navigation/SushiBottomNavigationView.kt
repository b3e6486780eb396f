package com.zomato.sushilib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import com.application.services.partner.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zomato.sushilib.StyleableIds

class SushiBottomNavigationView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.bottomNavigationStyle) :
        BottomNavigationView(ctx, attrs, defStyleAttr) {

    /**
     * Index 0 of StyleableIds.chipAttrs is read as the icon tint, resolved through defStyleAttr
     * with no default style resource.
     */
    init {
        val styledAttrs = context.theme?.obtainStyledAttributes(
                attrs,
                StyleableIds.chipAttrs,
                defStyleAttr,
                0
        )
        // With no theme, the default icon tint stays; the array is recycled only after reading.
        styledAttrs?.let {
            this.itemIconTintList = it.getColorStateList(0)
            it.recycle()
        }
    }

    private fun setStartDestination(itemId: Int) {
        selectedItemId = itemId
    }
}
