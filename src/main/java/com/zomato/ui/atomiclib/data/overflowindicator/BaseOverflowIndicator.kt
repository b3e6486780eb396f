package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Paint
import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.lang.ref.WeakReference

/**
 * Shared paint and scroll state for indicators; position holds the last scrollTo value and feeds
 * the subclasses' drawing math.
 */
abstract class BaseOverflowIndicator(weakReference: WeakReference<Context>) : OverflowIndicator {

    protected var position: Int = 0
    var provider: IndicatorSizeCallback? = null
    protected val inactivePaint: Paint = Paint().apply { isAntiAlias = true }
    protected val activePaint: Paint = Paint().apply { isAntiAlias = true }
    protected val strokePaint: Paint = Paint().apply { isAntiAlias = true }

    final override fun scrollTo(position: Int) {
        this.position = position
    }

    final override fun getScrollPosition(): Int {
        return position
    }

    override fun reset() {}

    override fun getIndexForPosition(index: Int):Int{
        // E.g. index 3 with position 10 gives 16.
        return (index * 2) + position
    }

    final override fun setActiveColor(activeColor: Int) {
        activePaint.color = activeColor
    }

    final override fun isEnabled(): Boolean? {
        // Null when no provider is attached, which is distinct from false.
        return provider?.isSizeOverrideEnabled()
    }

    final override fun getSizeOverride(state: Int): Int? {
        return provider?.getSize(state)
    }

    override fun isScrollable(): Boolean {
        return false
    }

    override fun update() {}

    final override fun setInactiveColor(inactiveColor: Int) {
        inactivePaint.color = inactiveColor
    }

    final override fun setStroke(strokeColor: Int) {
        strokePaint.color = strokeColor
    }

    override fun refresh() {}

    override fun getBackgroundColor(): Int {
        return AtomicLibUtils.getColor(R.color.sushi_grey_300)
    }
}
