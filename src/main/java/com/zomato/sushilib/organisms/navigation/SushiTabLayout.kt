package com.zomato.sushilib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import com.application.services.partner.R
import com.google.android.material.tabs.TabLayout
import com.zomato.sushilib.utils.theme.ThemeUtils

/**
 * TabLayout gets no defStyleRes argument; that style is applied by wrapping the context with
 * ThemeUtils.getThemedContext.
 */
open class SushiTabLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyle,
    defStyleRes: Int = 0
) : TabLayout(ThemeUtils.getThemedContext(defStyleRes, ctx), attrs, defStyleAttr)
