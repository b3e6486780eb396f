/*
 * A SushiTabLayout whose constructors all pass through to the four-argument super constructor,
 * using R.attr.tabStyle as the default style attribute and 0 as the default style resource; the
 * layout and scroll overrides only delegate to the superclass.
 */
package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import com.application.services.partner.R
import com.zomato.sushilib.organisms.navigation.SushiTabLayout

class ZTabsLayout : SushiTabLayout {

    /**
     * The one- and two-argument constructors fill in R.attr.tabStyle so that inflation without an
     * explicit style attribute still picks up the tab style.
     */
    constructor(ctx: Context) : this(ctx, null, R.attr.tabStyle)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, R.attr.tabStyle)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(ctx, attrs, defStyleAttr, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(ctx, attrs, defStyleAttr, defStyleRes)

    /**
     * Lazily created the first time it is read.
     */
    private val impressionSet: HashSet<Int> by lazy {
        HashSet()
    }

    interface TabImpressionListener

    fun setTabImpressionListener(listener: TabImpressionListener) {
    }

    /**
     * Delegates to the superclass unchanged.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }
}
